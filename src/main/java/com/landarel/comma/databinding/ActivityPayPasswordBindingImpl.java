/*
 * Concrete binding for activity_pay_password. mapBindings fills an 11-slot array from the view
 * tree: slot 0 is the root RelativeLayout, kept here as mboundView0, and slots 1 to 10 come from
 * sViewsWithIds and go to the parent constructor. A single dirty-flag long guarded by
 * synchronized(this) records whether a pass is pending, and executeBindings only clears it.
 */
package com.landarel.comma.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landarel.comma.R;

public class ActivityPayPasswordBindingImpl extends ActivityPayPasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots are numbered from 1 because slot 0 is the root. A new id needs slot 11, and the
        // array size passed to mapBindings must grow to match.
        sViewsWithIds.put(R.id.layout_top, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.email, 3);
        sViewsWithIds.put(R.id.password_edit, 4);
        sViewsWithIds.put(R.id.length_limit, 5);
        sViewsWithIds.put(R.id.number_char_limit, 6);
        sViewsWithIds.put(R.id.special_char_limit, 7);
        sViewsWithIds.put(R.id.password_confirm_edit, 8);
        sViewsWithIds.put(R.id.not_matched_password, 9);
        sViewsWithIds.put(R.id.btn_confirm, 10);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * Starts with every bit set, so the binding reports pending work from the moment it is built.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityPayPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is one more than the highest slot, 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityPayPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is the parent's alphabetical parameter order. For example, passwordConfirmEdit
        // takes slot 8 and passwordEdit takes slot 4.
        super(bindingComponent, root, 0
            , (Button) bindings[10]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[6]
            , (EditText) bindings[8]
            , (EditText) bindings[4]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's ordinary tag before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is used because the layout binds no variables.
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
            // Returns true for any variableId without storing a value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no bound values, so clearing the flags completes the pass.
            mDirtyFlags = 0;
        }
    }
}
