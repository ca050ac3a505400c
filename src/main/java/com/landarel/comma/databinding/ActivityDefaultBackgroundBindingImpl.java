package com.landarel.comma.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.landarel.comma.R;

/**
 * Binding with no variables. Check box states are not bound, so the activity has to set and read
 * them itself.
 */
public class ActivityDefaultBackgroundBindingImpl extends ActivityDefaultBackgroundBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow id name order: chk_first is slot 2 and chk_third slot 6. The layouts take 7
        // to 12, setting_ok 13 and the root 0, so 14 slots are asked for below.
        sViewsWithIds.put(R.id.chk_fifth, 1);
        sViewsWithIds.put(R.id.chk_first, 2);
        sViewsWithIds.put(R.id.chk_forth, 3);
        sViewsWithIds.put(R.id.chk_second, 4);
        sViewsWithIds.put(R.id.chk_sixth, 5);
        sViewsWithIds.put(R.id.chk_third, 6);
        sViewsWithIds.put(R.id.layout_fifth, 7);
        sViewsWithIds.put(R.id.layout_first, 8);
        sViewsWithIds.put(R.id.layout_forth, 9);
        sViewsWithIds.put(R.id.layout_second, 10);
        sViewsWithIds.put(R.id.layout_sixth, 11);
        sViewsWithIds.put(R.id.layout_third, 12);
        sViewsWithIds.put(R.id.setting_ok, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityDefaultBackgroundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityDefaultBackgroundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // All six check boxes share a class, so a slot mix-up here casts without error but wires
        // the wrong box to a field.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0x1 exists. The initial all-ones value is replaced here before any
                // rebind runs.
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
     * No variable is stored; every call returns true and leaves the views unchanged.
     */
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
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
