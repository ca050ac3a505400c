/*
 * Concrete binding for list_item_new_chat: maps the RelativeLayout root, the CornerRoundImageView
 * and two TextViews into a four-slot array in one walk of the view tree. It then passes the three
 * child views to ListItemNewChatBinding. The root's tag is cleared, the binding attached to the
 * root and a rebind requested. The dirty flag is the only state, and executeBindings just resets
 * it.
 */
package com.landarel.comma.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landarel.comma.R;

public class ListItemNewChatBindingImpl extends ListItemNewChatBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 3 here line up with the base constructor's order, so bindings[1], [2], [3]
        // are read in sequence.
        viewsWithIds.put(R.id.iv_background_image, 1);
        viewsWithIds.put(R.id.text_name, 2);
        viewsWithIds.put(R.id.text_trans, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ListItemNewChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 plus the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }
    private ListItemNewChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.landarel.comma.custom.view.CornerRoundImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that identified the root during mapping, leaving the view's tag free.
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
