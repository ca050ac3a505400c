/*
 * Concrete binding for chat_file_me_item: one pass over the root fills a slot array with the
 * id-bearing views, and the constructor passes them to the abstract parent. The root view goes
 * into the parent's layoutRoot field instead of a separate private field. With no variables or
 * observed fields, rebinding only clears a dirty flag shared under a lock by invalidateAll,
 * hasPendingBindings and executeBindings.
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

@SuppressWarnings("all")
public class ChatFileMeItemBindingImpl extends ChatFileMeItemBinding {

    /**
     * Null since the layout has no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root, so only child ids are listed here, numbered 1 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_date, 1);
        sViewsWithIds.put(R.id.layout_file, 2);
        sViewsWithIds.put(R.id.img_file, 3);
        sViewsWithIds.put(R.id.text_file_name, 4);
        sViewsWithIds.put(R.id.text_file_info, 5);
        sViewsWithIds.put(R.id.text_remain_count, 6);
        sViewsWithIds.put(R.id.text_time, 7);
    }

    /**
     * Starts at -1, all bits set, so the binding reads as pending until the first rebind.
     */
    private long mDirtyFlags = -1L;

    public ChatFileMeItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        // 8 slots: the root plus the seven ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ChatFileMeItemBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // bindings[0], the root, becomes layoutRoot; text_file_info at 5 and text_file_name at 4
        // are swapped to fit the parent's alphabetical parameters.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (RelativeLayout) bindings[2],
            (RelativeLayout) bindings[0], (TextView) bindings[1], (TextView) bindings[5],
            (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[7]);
        // The root is reached through layoutRoot, which the parent constructor has already set;
        // its tag is cleared before setRootTag records this binding.
        this.layoutRoot.setTag(null);
        setRootTag(root);
        // Marks dirty and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Holding the lock keeps the flag consistent with the read in hasPendingBindings and the
        // reset in executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero, including the initial -1, means a rebind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing for any variable id and always reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The reset is the entire rebind; no values are written to the views.
            mDirtyFlags = 0;
        }
    }

}
