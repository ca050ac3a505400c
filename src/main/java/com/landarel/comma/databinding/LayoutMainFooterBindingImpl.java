/*
 * Concrete binding for layout_main_footer. A static table assigns each of sixteen view ids a slot,
 * and mapBindings fills a seventeen-slot array with the root at slot 0. The private constructor
 * casts those slots into the parent's tab fields and keeps the root LinearLayout privately. The
 * layout has no bound expressions, so the dirty flag only tells whether a scheduled rebind has
 * run.
 */
package com.landarel.comma.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landarel.comma.R;

public class LayoutMainFooterBindingImpl extends LayoutMainFooterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The order follows each tab's button, image and text in turn. The unread count takes slot
        // 7, between tab 2's text and tab 3's button. Sixteen ids plus the root at slot 0 give the
        // array size 17.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_tab_1, 1);
        sViewsWithIds.put(R.id.iv_tab_1, 2);
        sViewsWithIds.put(R.id.tv_tab_1, 3);
        sViewsWithIds.put(R.id.btn_tab_2, 4);
        sViewsWithIds.put(R.id.iv_tab_2, 5);
        sViewsWithIds.put(R.id.tv_tab_2, 6);
        sViewsWithIds.put(R.id.tv_un_read_count, 7);
        sViewsWithIds.put(R.id.btn_tab_3, 8);
        sViewsWithIds.put(R.id.iv_tab_3, 9);
        sViewsWithIds.put(R.id.tv_tab_3, 10);
        sViewsWithIds.put(R.id.btn_tab_4, 11);
        sViewsWithIds.put(R.id.iv_tab_4, 12);
        sViewsWithIds.put(R.id.tv_tab_4, 13);
        sViewsWithIds.put(R.id.btn_tab_5, 14);
        sViewsWithIds.put(R.id.iv_tab_5, 15);
        sViewsWithIds.put(R.id.tv_tab_5, 16);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutMainFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LayoutMainFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast follows the table. For example, btnTab3 is bindings[8] because R.id.btn_tab_3
        // was put with 8, and tvUnReadCount is bindings[7], passed last to match the parent's
        // parameter order.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            );
        // The root is a LinearLayout that the parent class does not expose, so this class keeps it
        // as a private field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag first, then setRootTag records this binding on the root so a
        // lookup from that view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag and schedules a rebind, so right after construction hasPendingBindings is
        // true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a rebind was requested and executeBindings has not yet run. The field
            // starts with all bits set, and the constructor's invalidateAll resets it to 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable fields exist here, so it reports true for every id and nothing changes.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag, because there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
