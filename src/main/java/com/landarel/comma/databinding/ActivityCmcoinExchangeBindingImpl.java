/*
 * Concrete binding for activity_cmcoin_exchange that maps the layout's view ids to fixed slots,
 * collects all views in one mapBindings pass, and hands them to the parent constructor by slot.
 * The layout has no variables or observed fields, so setVariable, onFieldChange and
 * executeBindings have nothing to apply to the views. The only mutable state is mDirtyFlags,
 * guarded by synchronized(this): invalidateAll sets it, hasPendingBindings reads it, and
 * executeBindings clears it. Construction ends with invalidateAll, which schedules one rebind
 * whose only effect is clearing the flag.
 */
package com.landarel.comma.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landarel.comma.R;

public class ActivityCmcoinExchangeBindingImpl extends ActivityCmcoinExchangeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Key is the view's resource id and value is its slot in the bindings array. Slot 0 is
     * reserved for the root, so the ids use slots 1 to 22.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_top, 1);
        sViewsWithIds.put(R.id.img_back, 2);
        sViewsWithIds.put(R.id.text_title, 3);
        sViewsWithIds.put(R.id.view_topline, 4);
        sViewsWithIds.put(R.id.text_remain_comma_pay, 5);
        sViewsWithIds.put(R.id.text_cmcoin_title, 6);
        sViewsWithIds.put(R.id.btn_send, 7);
        sViewsWithIds.put(R.id.text_remain_cmcoin, 8);
        sViewsWithIds.put(R.id.text_cmcoin_krw, 9);
        sViewsWithIds.put(R.id.text_balance_ing, 10);
        sViewsWithIds.put(R.id.text_web_wallet, 11);
        sViewsWithIds.put(R.id.btn_more_view_wallet, 12);
        sViewsWithIds.put(R.id.text_trans_start, 13);
        sViewsWithIds.put(R.id.edit_trans_cmcoin, 14);
        sViewsWithIds.put(R.id.text_exchange_min_limit, 15);
        sViewsWithIds.put(R.id.text_cal_comma_pay, 16);
        sViewsWithIds.put(R.id.edit_comma_pay, 17);
        sViewsWithIds.put(R.id.text_cmcomin, 18);
        sViewsWithIds.put(R.id.text_fee_comma_pay, 19);
        sViewsWithIds.put(R.id.text_after_commapay, 20);
        sViewsWithIds.put(R.id.text_guide_1, 21);
        sViewsWithIds.put(R.id.btn_submit, 22);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityCmcoinExchangeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the array size: the root at 0 plus 22 id slots. Adding an id above means raising
        // this count so it stays one more than the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityCmcoinExchangeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot chosen in the static map. For example, btn_more_view_wallet was
        // put at 12, so bindings[12] becomes btnMoreViewWallet, the first view parameter. The 0
        // passed for _localFieldCount means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (Button) bindings[12]
            , (Button) bindings[7]
            , (Button) bindings[22]
            , (EditText) bindings[17]
            , (EditText) bindings[14]
            , (ImageView) bindings[2]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[20]
            , (TextView) bindings[10]
            , (TextView) bindings[16]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[18]
            , (TextView) bindings[15]
            , (TextView) bindings[19]
            , (TextView) bindings[21]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[13]
            , (TextView) bindings[11]
            , (View) bindings[4]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests its first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the single dirty bit this binding uses; any nonzero value makes
                // hasPendingBindings report true.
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
        // No variable is stored here, and true is returned whatever the id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to push into views, so clearing the flag is the whole pass;
            // hasPendingBindings then returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
