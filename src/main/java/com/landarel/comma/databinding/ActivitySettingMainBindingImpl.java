package com.landarel.comma.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.landarel.comma.R;

/**
 * This binding only maps views. The layout has no variables, so a rebind just clears the dirty
 * flag.
 */
public class ActivitySettingMainBindingImpl extends ActivitySettingMainBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each value is a slot in the mapBindings array, and slot 0 is the root LinearLayout.
        // Slots 1 to 19 must follow the same order as the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_alarm, 1);
        sViewsWithIds.put(R.id.btn_push_sound, 2);
        sViewsWithIds.put(R.id.layout_version, 3);
        sViewsWithIds.put(R.id.text_account_setting, 4);
        sViewsWithIds.put(R.id.text_add_info, 5);
        sViewsWithIds.put(R.id.text_app_language, 6);
        sViewsWithIds.put(R.id.text_app_version, 7);
        sViewsWithIds.put(R.id.text_chat_background, 8);
        sViewsWithIds.put(R.id.text_friend, 9);
        sViewsWithIds.put(R.id.text_lock, 10);
        sViewsWithIds.put(R.id.text_logout, 11);
        sViewsWithIds.put(R.id.text_notice, 12);
        sViewsWithIds.put(R.id.text_password, 13);
        sViewsWithIds.put(R.id.text_profile, 14);
        sViewsWithIds.put(R.id.text_push_sound, 15);
        sViewsWithIds.put(R.id.text_quit, 16);
        sViewsWithIds.put(R.id.text_terms, 17);
        sViewsWithIds.put(R.id.text_terms_info, 18);
        sViewsWithIds.put(R.id.text_terms_location, 19);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySettingMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots: the root plus nineteen id'd views. text_terms_location uses slot 19, so
        // the array needs 20 entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivitySettingMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must equal the slot its id got in sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag. setRootTag then stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, because it schedules a rebind that may read the fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps the 64-bit flag write whole for concurrent hasPendingBindings calls.
        synchronized(this) {
                // Replaces the all-ones start value with bit 0, the layout's only flag.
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
        // No variables exist, so every id is accepted and nothing is stored.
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
            // Without this reset, hasPendingBindings would report true forever.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
