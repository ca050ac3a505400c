/*
 * Builds the concrete wallet binding: it maps the inflated tree into a 12-slot array and hands the
 * typed views to the abstract parent. The layout has no variables, observed fields or includes, so
 * the binding holds no data. invalidateAll only sets a dirty flag and requests a rebind, and
 * executeBindings only clears that flag. hasPendingBindings therefore reports true from
 * construction until the first executeBindings runs.
 */
package com.landarel.comma.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityWalletCmpayBindingImpl extends ActivityWalletCmpayBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no include tags, so mapBindings gets null. The ids below fill slots 1 to 11,
        // and slot 0 is the root.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.landarel.comma.R.id.layout_top, 1);
        sViewsWithIds.put(com.landarel.comma.R.id.text_title, 2);
        sViewsWithIds.put(com.landarel.comma.R.id.comp_logo, 3);
        sViewsWithIds.put(com.landarel.comma.R.id.comp_container, 4);
        sViewsWithIds.put(com.landarel.comma.R.id.comp, 5);
        sViewsWithIds.put(com.landarel.comma.R.id.comp_title, 6);
        sViewsWithIds.put(com.landarel.comma.R.id.charge, 7);
        sViewsWithIds.put(com.landarel.comma.R.id.exchange, 8);
        sViewsWithIds.put(com.landarel.comma.R.id.send, 9);
        sViewsWithIds.put(com.landarel.comma.R.id.empty_container, 10);
        sViewsWithIds.put(com.landarel.comma.R.id.list, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityWalletCmpayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the root plus the 11 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityWalletCmpayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 after root means no local fields are observed, so onFieldChange has nothing to
        // handle and returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[2]
            );
        // The root is a FrameLayout with no id, so it has no public field and is kept privately.
        // Its mapping tag is cleared, and then the binding is stored on the root view.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings clears it.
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
        // No variable is kept, and every id reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole bind pass, because no view values are bound from data.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
