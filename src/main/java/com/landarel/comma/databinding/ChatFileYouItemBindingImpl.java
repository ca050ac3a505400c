/*
 * Concrete binding for chat_file_you_item that finds the eleven id-bearing children and the root
 * in one pass, stores them in a slot array and passes them to the abstract parent in its
 * alphabetical order. The root doubles as the parent's layoutRoot field. The layout has no
 * variables or observed fields, so a rebind only resets the dirty flag, which invalidateAll,
 * hasPendingBindings and executeBindings share under this object's lock.
 */
package com.landarel.comma.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landarel.comma.R;
import com.landarel.comma.custom.view.CornerRoundImageView;

@SuppressWarnings("all")
public class ChatFileYouItemBindingImpl extends ChatFileYouItemBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Child ids take slots 1 to 11; slot 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_date, 1);
        sViewsWithIds.put(R.id.layout_thumb, 2);
        sViewsWithIds.put(R.id.img_thumb, 3);
        sViewsWithIds.put(R.id.img_nation_flag, 4);
        sViewsWithIds.put(R.id.text_name, 5);
        sViewsWithIds.put(R.id.layout_file, 6);
        sViewsWithIds.put(R.id.img_file, 7);
        sViewsWithIds.put(R.id.text_file_name, 8);
        sViewsWithIds.put(R.id.text_file_info, 9);
        sViewsWithIds.put(R.id.text_remain_count, 10);
        sViewsWithIds.put(R.id.text_time, 11);
    }

    /**
     * -1 sets every bit, so the binding reports pending work before its first rebind.
     */
    private long mDirtyFlags = -1L;

    public ChatFileYouItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        // 12 slots: the root plus eleven child ids, filled by mapBindings while it walks the tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ChatFileYouItemBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // Reordered to the parent's parameters: img_file was put at 7, so bindings[7] comes first
        // as imgFile, and slot 0, the root, becomes layoutRoot.
        super(bindingComponent, root, 0, (ImageView) bindings[7], (ImageView) bindings[4],
            (CornerRoundImageView) bindings[3], (RelativeLayout) bindings[6], (RelativeLayout) bindings[0],
            (RelativeLayout) bindings[2], (TextView) bindings[1], (TextView) bindings[9],
            (TextView) bindings[8], (TextView) bindings[5], (TextView) bindings[10],
            (TextView) bindings[11]);
        // Clears the root's tag through layoutRoot, already set by the parent constructor, before
        // setRootTag records this binding.
        this.layoutRoot.setTag(null);
        setRootTag(root);
        // Flags dirty and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked so the write cannot race the read in hasPendingBindings or the reset in
        // executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag, including the initial -1, means a rebind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id without storing it and reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so a change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag completes the rebind; hasPendingBindings reads false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

}
