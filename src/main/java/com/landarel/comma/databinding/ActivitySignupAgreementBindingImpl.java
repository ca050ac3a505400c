package com.landarel.comma.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.landarel.comma.R;

/**
 * Concrete binding for activity_signup_agreement. It has no variables or observed fields, so a
 * pass only clears the dirty flag.
 */
public class ActivitySignupAgreementBindingImpl extends ActivitySignupAgreementBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value is a slot in the bindings array. The values 1 to 15 must stay contiguous and
        // match the casts in the constructor, with slot 0 reserved for the root.
        sViewsWithIds.put(R.id.agreeAge14Button, 1);
        sViewsWithIds.put(R.id.agreeAge14ImageView, 2);
        sViewsWithIds.put(R.id.agreeAllButton, 3);
        sViewsWithIds.put(R.id.agreeAllImageView, 4);
        sViewsWithIds.put(R.id.agreeNextButton, 5);
        sViewsWithIds.put(R.id.backTextView, 6);
        sViewsWithIds.put(R.id.gpsAgreeButton, 7);
        sViewsWithIds.put(R.id.gpsAgreeGoPageButton, 8);
        sViewsWithIds.put(R.id.gpsAgreeImageView, 9);
        sViewsWithIds.put(R.id.privacyAgreeButton, 10);
        sViewsWithIds.put(R.id.privacyAgreeGoPageButton, 11);
        sViewsWithIds.put(R.id.privacyAgreeImageView, 12);
        sViewsWithIds.put(R.id.usageAgreeButton, 13);
        sViewsWithIds.put(R.id.usageAgreeGoPageButton, 14);
        sViewsWithIds.put(R.id.usageAgreeImageView, 15);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySignupAgreementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 16 is the root plus the fifteen mapped ids. A smaller count would leave
        // mapped views without a slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivitySignupAgreementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[14]
            , (android.widget.ImageView) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag, then setRootTag records this binding on the root so that
        // bind(view) can return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first pass. hasPendingBindings returns true until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is flag 0, the only flag in the mapping.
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
        // Returns true for every id and stores nothing, since no variables are declared.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no fields are observed (the local field count is 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass only resets the flags, because no view takes a bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
