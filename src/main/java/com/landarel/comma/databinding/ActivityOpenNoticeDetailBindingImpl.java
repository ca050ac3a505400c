/*
 * Concrete binding for activity_open_notice_detail that finds its views in one walk of the view
 * tree and stores them in the parent class's fields. A static table maps each view id to a slot in
 * the array that mapBindings returns. The private constructor casts each slot into its field, and
 * slot 0 holds the root RelativeLayout. The layout has no variables or observed fields, so the
 * binding cycle is only a dirty flag: the constructor sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reads it.
 */
package com.landarel.comma.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landarel.comma.R;

public class ActivityOpenNoticeDetailBindingImpl extends ActivityOpenNoticeDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 21 with no gaps, and slot 0 is kept for the root, which is why
        // mapBindings is asked for 22 entries. Adding an id needs a free slot, a larger count and
        // a matching cast in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_top, 1);
        sViewsWithIds.put(R.id.img_back, 2);
        sViewsWithIds.put(R.id.text_title, 3);
        sViewsWithIds.put(R.id.btn_language_flag, 4);
        sViewsWithIds.put(R.id.btn_language, 5);
        sViewsWithIds.put(R.id.btn_list, 6);
        sViewsWithIds.put(R.id.view_topline, 7);
        sViewsWithIds.put(R.id.layout_contents, 8);
        sViewsWithIds.put(R.id.img_profile, 9);
        sViewsWithIds.put(R.id.text_admin_id, 10);
        sViewsWithIds.put(R.id.text_reg_date, 11);
        sViewsWithIds.put(R.id.text_view_count, 12);
        sViewsWithIds.put(R.id.text_content_title, 13);
        sViewsWithIds.put(R.id.text_contents, 14);
        sViewsWithIds.put(R.id.iv_heart, 15);
        sViewsWithIds.put(R.id.text_like, 16);
        sViewsWithIds.put(R.id.layout_reply, 17);
        sViewsWithIds.put(R.id.iv_reply, 18);
        sViewsWithIds.put(R.id.text_reply, 19);
        sViewsWithIds.put(R.id.layout_trans_bubble, 20);
        sViewsWithIds.put(R.id.img_arrow_up, 21);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityOpenNoticeDetailBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the array before the private constructor runs, so the super call can
        // read from it. For example, R.id.btn_language is put at slot 5, so bindings[5] becomes
        // btnLanguage.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityOpenNoticeDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, which matches onFieldChange never reacting to any field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[2]
            , (com.landarel.comma.custom.view.CornerRoundImageView) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[7]
            );
        // The root is cached separately because the parent class has no field for it. Its plain
        // tag is cleared, then setRootTag attaches this binding to the root so the binding can be
        // looked up from the view.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one rebind pending, so executeBindings runs once even though no variable is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with the single bit 1, which stands for the
                // whole layout; hasPendingBindings treats any nonzero value as pending.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use when they
        // write it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable fields exist here, so nothing is stored and true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change can arrive and no rebind is requested
        // from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, this only clears the flag, so hasPendingBindings
        // returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
