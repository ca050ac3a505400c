/*
 * Connects the views of one inflated layout to typed fields of its binding. A static table maps
 * view resource ids to slots, the library's mapBindings fills a 57-slot array from the view tree,
 * and the private constructor passes those slots to the superclass in a fixed order. A single
 * long, mDirtyFlags, records whether a rebind is pending: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it, each under the object's lock. The
 * class declares no variables and no observable fields, so a rebind only resets that flag.
 */
package com.landarel.comma.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landarel.comma.R;

public class FragmentCommaPayBindingImpl extends FragmentCommaPayBinding  {

    /**
     * No other layouts are included, so mapBindings has no included-binding slots to fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root layout,
     * so the ids use 1 through 56. A repeated slot number would make one view overwrite another.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.text_title, 1);
        sViewsWithIds.put(R.id.img_setting, 2);
        sViewsWithIds.put(R.id.iv_set_badge, 3);
        sViewsWithIds.put(R.id.text_profile, 4);
        sViewsWithIds.put(R.id.text_name, 5);
        sViewsWithIds.put(R.id.text_email, 6);
        sViewsWithIds.put(R.id.img_thumb, 7);
        sViewsWithIds.put(R.id.shadow1, 8);
        sViewsWithIds.put(R.id.shadow2, 9);
        sViewsWithIds.put(R.id.view_pager, 10);
        sViewsWithIds.put(R.id.block_touch_view_pager, 11);
        sViewsWithIds.put(R.id.btn_qr_pay, 12);
        sViewsWithIds.put(R.id.img_qr_pay, 13);
        sViewsWithIds.put(R.id.btn_charge, 14);
        sViewsWithIds.put(R.id.img_charge, 15);
        sViewsWithIds.put(R.id.btn_usage_history, 16);
        sViewsWithIds.put(R.id.img_usage, 17);
        sViewsWithIds.put(R.id.btn_notice, 18);
        sViewsWithIds.put(R.id.layout_notice, 19);
        sViewsWithIds.put(R.id.img_notice, 20);
        sViewsWithIds.put(R.id.view_notice_new, 21);
        sViewsWithIds.put(R.id.btn_event, 22);
        sViewsWithIds.put(R.id.img_event, 23);
        sViewsWithIds.put(R.id.layout_new_event, 24);
        sViewsWithIds.put(R.id.text_new_event, 25);
        sViewsWithIds.put(R.id.btn_franchise, 26);
        sViewsWithIds.put(R.id.img_franchise, 27);
        sViewsWithIds.put(R.id.btn_gift_shop, 28);
        sViewsWithIds.put(R.id.img_shop, 29);
        sViewsWithIds.put(R.id.btn_travel, 30);
        sViewsWithIds.put(R.id.img_travel, 31);
        sViewsWithIds.put(R.id.btn_mall, 32);
        sViewsWithIds.put(R.id.img_mall, 33);
        sViewsWithIds.put(R.id.btn_bug_report, 34);
        sViewsWithIds.put(R.id.img_bug_report, 35);
        sViewsWithIds.put(R.id.btn_wallet, 36);
        sViewsWithIds.put(R.id.img_wallet, 37);
        sViewsWithIds.put(R.id.btn_exchange, 38);
        sViewsWithIds.put(R.id.img_exchange, 39);
        sViewsWithIds.put(R.id.view_line, 40);
        sViewsWithIds.put(R.id.banner_container, 41);
        sViewsWithIds.put(R.id.view_pager_banner, 42);
        sViewsWithIds.put(R.id.indigator_container, 43);
        sViewsWithIds.put(R.id.shadow3, 44);
        sViewsWithIds.put(R.id.tutorial1, 45);
        sViewsWithIds.put(R.id.tutorial2, 46);
        sViewsWithIds.put(R.id.tutorial3, 47);
        sViewsWithIds.put(R.id.tutorial_btns, 48);
        sViewsWithIds.put(R.id.tutorial1_next, 49);
        sViewsWithIds.put(R.id.tutorial_2_btns, 50);
        sViewsWithIds.put(R.id.tutorial2_pre, 51);
        sViewsWithIds.put(R.id.tutorial2_next, 52);
        sViewsWithIds.put(R.id.tutorial3_complete, 53);
        sViewsWithIds.put(R.id.layout_fail_data, 54);
        // For example, R.id.btn_retry goes to slot 55, and the constructor casts bindings[55] to a
        // TextView.
        sViewsWithIds.put(R.id.btn_retry, 55);
        sViewsWithIds.put(R.id.rl_progress, 56);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public FragmentCommaPayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 57 must stay one more than the highest slot in sViewsWithIds, so that every mapped
        // slot fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }
    private FragmentCommaPayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange has nothing to
        // handle. Each cast view reaches a superclass parameter only by position. The argument
        // order, not the slot number, decides which field gets which view; for example,
        // bindings[41] (banner_container) is passed first.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[41]
            , (android.view.View) bindings[11]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[55]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[29]
            , (com.landarel.comma.custom.view.CornerRoundImageView) bindings[7]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[56]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[44]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.TextView) bindings[49]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[51]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.TextView) bindings[53]
            , (android.widget.FrameLayout) bindings[48]
            , (android.view.View) bindings[40]
            , (android.view.View) bindings[21]
            , (androidx.viewpager.widget.ViewPager) bindings[10]
            , (androidx.viewpager.widget.ViewPager) bindings[42]
            );
        // The root RelativeLayout always sits at slot 0. Its tag is cleared once the lookup is
        // done, so the tag is free again.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Must come after every field is assigned, because it schedules the first binding pass
        // through requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with one bit; any nonzero value counts as
                // pending.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers take, so a 64-bit write is never seen half done.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reports every variable id as set without storing anything, because this layout binds no
     * variables.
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
            // There are no expressions to evaluate, so clearing the flag is the whole pass.
            // hasPendingBindings then returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
