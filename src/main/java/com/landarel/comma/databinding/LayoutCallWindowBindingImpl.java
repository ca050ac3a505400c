/*
 * Builds the call window binding. The id table places the caller text, receive button and cancel
 * button in slots 1 to 3, mapBindings fills a 4-slot array with the root in slot 0, and the
 * constructor casts the slots into fields. The dirty flag is the only state, and executeBindings
 * clears it without changing any view.
 */
package com.landarel.comma.databinding;

import android.view.View;

import com.landarel.comma.R;

/**
 * 통화 윈도우 (layout_call_window)
 */
public class LayoutCallWindowBindingImpl extends LayoutCallWindowBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table that mapBindings uses to place each view.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.text_call_user, 1); // 통화 상대 텍스트
        sViewsWithIds.put(R.id.btn_receive, 2); // 수신 버튼
        sViewsWithIds.put(R.id.btn_cancel, 3); // 취소 버튼
    }
    private final android.widget.LinearLayout mboundView0;

    public LayoutCallWindowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 is the three id-mapped views plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutCallWindowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cancel button sits in slot 3 and comes first because the superclass constructor
        // lists it first.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3] // 취소 버튼
            , (android.widget.Button) bindings[2] // 수신 버튼
            , (android.widget.TextView) bindings[1] // 통화 상대 텍스트
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's marker tag after mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and schedules the first, empty pass.
        invalidateAll();
    }

    /**
     * Marks the binding stale under the lock, then requests a rebind.
     */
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
    /**
     * No variables exist. The call ignores its arguments and returns true.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resets the flag, which is all a pass does here.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
