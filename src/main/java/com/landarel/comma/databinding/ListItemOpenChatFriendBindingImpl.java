/*
 * Concrete binding for list_item_open_chat_friend: one traversal fills a five-slot array with the
 * LinearLayout root, user image, live and grade images, and user name. The four child views go to
 * ListItemOpenChatFriendBinding. The constructor then clears the root's tag, links the binding to
 * the root and marks it dirty. executeBindings only clears that flag, because no variables or
 * observed fields exist.
 */
package com.landarel.comma.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landarel.comma.R;

public class ListItemOpenChatFriendBindingImpl extends ListItemOpenChatFriendBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = new android.util.SparseIntArray();
        // Indexes 1 to 4 must match the reads in the private constructor; 0 is the root.
        viewsWithIds.put(R.id.iv_user_image, 1);
        viewsWithIds.put(R.id.iv_live, 2);
        viewsWithIds.put(R.id.iv_grade, 3);
        viewsWithIds.put(R.id.text_user_name, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ListItemOpenChatFriendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }
    private ListItemOpenChatFriendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Read as 3, 2, 1, 4 to fit the base order grade, live, user image, user name; the two
        // ImageViews share a type, so swapping them would go unnoticed at runtime.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
