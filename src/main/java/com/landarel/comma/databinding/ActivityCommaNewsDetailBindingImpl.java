/*
 * Completes the news-detail binding by finding its twenty views once and tracking one dirty flag.
 * The static table maps each view id to a slot. mapBindings walks the root into a 21-slot array,
 * and the private constructor casts each slot into the superclass field of matching type. No
 * variables or observed fields exist, so rebinding only sets, tests and clears mDirtyFlags.
 */
package com.landarel.comma.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landarel.comma.R;

public class ActivityCommaNewsDetailBindingImpl extends ActivityCommaNewsDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow layout order. For example, R.id.btn_regist goes to slot 20, which
        // the constructor casts to TextView for btnRegist, and R.id.layoutRoot goes to slot 6.
        // Slot 0 is reserved for the root RelativeLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_top, 1);
        sViewsWithIds.put(R.id.img_back, 2);
        sViewsWithIds.put(R.id.text_title, 3);
        sViewsWithIds.put(R.id.view_topline, 4);
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.layoutRoot, 6);
        sViewsWithIds.put(R.id.layout_thumb, 7);
        sViewsWithIds.put(R.id.img_user, 8);
        sViewsWithIds.put(R.id.img_nation_flag, 9);
        sViewsWithIds.put(R.id.text_user_name, 10);
        sViewsWithIds.put(R.id.text_reg_date, 11);
        sViewsWithIds.put(R.id.text_content, 12);
        sViewsWithIds.put(R.id.img_content, 13);
        sViewsWithIds.put(R.id.text_like, 14);
        sViewsWithIds.put(R.id.text_comment, 15);
        sViewsWithIds.put(R.id.img_like, 16);
        sViewsWithIds.put(R.id.img_comment, 17);
        sViewsWithIds.put(R.id.list_containcer, 18);
        sViewsWithIds.put(R.id.edit_comment, 19);
        sViewsWithIds.put(R.id.btn_regist, 20);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityCommaNewsDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is slot 0 for the root plus the twenty mapped slots 1 to 20; it must grow with any
        // new id added to the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityCommaNewsDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the view types in the layout. A slot holding a different class
        // throws ClassCastException here, when the binding is built.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[20]
            , (android.widget.EditText) bindings[19]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (com.landarel.comma.custom.view.CornerRoundImageView) bindings[9]
            , (com.landarel.comma.custom.view.CornerRoundImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ScrollView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag once mapping is done, then setRootTag registers this binding
        // on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending from the start, so requestRebind triggers the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pending rebind; 0x1 is the only bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use to
            // write it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and any variable id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole binding step; no view is touched, and hasPendingBindings
        // turns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
