/*
 * Concrete binding for the chat_delete_message layout: it maps each view id to a slot in an array,
 * finds those views under the root once, and hands them to the abstract parent. The layout has no
 * variables or observed fields, so a rebind has nothing to evaluate and only clears the dirty
 * flag. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under a lock on
 * this binding.
 */
package com.landarel.comma.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landarel.comma.R;

@SuppressWarnings("all")
public class ChatDeleteMessageBindingImpl extends ChatDeleteMessageBinding {

    /**
     * Null because the layout pulls in no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its index in the bindings array; index 0 is kept for the root view,
        // so ids start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_date, 1);
        sViewsWithIds.put(R.id.layout_me_root, 2);
        sViewsWithIds.put(R.id.layout_text, 3);
        sViewsWithIds.put(R.id.layout_input, 4);
        sViewsWithIds.put(R.id.text_input, 5);
        sViewsWithIds.put(R.id.text_remain_count, 6);
        sViewsWithIds.put(R.id.text_time, 7);
    }

    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Starts at -1, every bit set, so the binding counts as pending until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public ChatDeleteMessageBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        // The array size of 8 is the root slot plus the seven ids put in sViewsWithIds;
        // mapBindings walks the view tree and fills each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ChatDeleteMessageBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // Indices must match sViewsWithIds: layout_input was put at 4, so bindings[4] becomes
        // layoutInput, and text_date at 1 becomes textDate.
        super(bindingComponent, root, 0, (LinearLayout) bindings[4], (LinearLayout) bindings[2],
            (RelativeLayout) bindings[3], (TextView) bindings[1], (TextView) bindings[5],
            (TextView) bindings[6], (TextView) bindings[7]);
        // The root RelativeLayout sits at slot 0; its tag is cleared and setRootTag then records
        // this binding on the root view.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps the flag write consistent with hasPendingBindings and executeBindings,
        // which read or reset it.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag, including the initial -1, counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and value, stores nothing, and reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole rebind; hasPendingBindings returns false afterwards
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

}
