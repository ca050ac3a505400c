/*
 * Concrete binding for activity_password_input. A static table gives each view id a numbered slot,
 * and mapBindings walks the view tree to fill a 24-slot array. The private constructor then passes
 * those slots to the parent constructor. All binding state is a single long of dirty flags guarded
 * by synchronized(this): invalidateAll sets it and requests a rebind, executeBindings clears it,
 * and hasPendingBindings tests it. The layout binds no variables and watches no fields, so
 * setVariable stores nothing and onFieldChange never reports a change.
 */
package com.landarel.comma.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landarel.comma.R;

public class ActivityPasswordInputBindingImpl extends ActivityPasswordInputBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root view, so the ids here take slots 1 to 23. A new id must take
        // slot 24, and the array size passed to mapBindings must grow to match.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_close, 1);
        sViewsWithIds.put(R.id.text_message, 2);
        sViewsWithIds.put(R.id.layout_input_number, 3);
        sViewsWithIds.put(R.id.iv_pass_0, 4);
        sViewsWithIds.put(R.id.iv_pass_1, 5);
        sViewsWithIds.put(R.id.iv_pass_2, 6);
        sViewsWithIds.put(R.id.iv_pass_3, 7);
        sViewsWithIds.put(R.id.iv_pass_4, 8);
        sViewsWithIds.put(R.id.iv_pass_5, 9);
        sViewsWithIds.put(R.id.btn_forget_password, 10);
        sViewsWithIds.put(R.id.layout_number, 11);
        sViewsWithIds.put(R.id.btn_1, 12);
        sViewsWithIds.put(R.id.btn_2, 13);
        sViewsWithIds.put(R.id.btn_3, 14);
        sViewsWithIds.put(R.id.btn_4, 15);
        sViewsWithIds.put(R.id.btn_5, 16);
        sViewsWithIds.put(R.id.btn_6, 17);
        sViewsWithIds.put(R.id.btn_7, 18);
        sViewsWithIds.put(R.id.btn_8, 19);
        sViewsWithIds.put(R.id.btn_9, 20);
        sViewsWithIds.put(R.id.btn_rear, 21);
        sViewsWithIds.put(R.id.btn_0, 22);
        sViewsWithIds.put(R.id.btn_back_press, 23);
    }

    /**
     * Starts with every bit set, so the binding counts as dirty even before the constructor's
     * invalidateAll lowers the flags to 1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityPasswordInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is one more than the highest slot, 23, so each slot in sViewsWithIds fits in the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityPasswordInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, not slot order. For example,
        // btn0 comes from slot 22, and layoutRoot comes from slot 0, which is the root view
        // itself.
        super(bindingComponent, root, 0
            , (TextView) bindings[22]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (RelativeLayout) bindings[23]
            , (ImageButton) bindings[1]
            , (TextView) bindings[10]
            , (TextView) bindings[21]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[11]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[2]
            );
        // Clears the root's ordinary tag before setRootTag(root) records this binding on the root
        // view, which lets later lookups on that view find this instance.
        this.layoutRoot.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there is only one thing to rebind, the layout as
                // a whole.
                mDirtyFlags = 0x1L;
        }
        // requestRebind is called outside the synchronized block, so the lock is not held while a
        // rebind is scheduled.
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
            // Returns true for every variableId and stores nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so no observed field can call this, and false means nothing
        // needs rebinding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, since there are no view values to push. After
            // this, hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
