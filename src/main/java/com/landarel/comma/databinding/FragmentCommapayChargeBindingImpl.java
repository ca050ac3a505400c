/*
 * Concrete binding for the charge layout. A table maps the four text view ids to slots 1 through
 * 4, and mapBindings fills a five-slot array with the LinearLayout root at slot 0. The constructor
 * then passes slots 1 to 4 to the superclass in field order. With no variables, the dirty flag is
 * the only state.
 */
package com.landarel.comma.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landarel.comma.R;

public class FragmentCommapayChargeBindingImpl extends FragmentCommapayChargeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These slot numbers must match the indexes cast in the constructor; for example,
        // text_received_num is slot 4 and becomes textReceivedNum.
        sViewsWithIds.put(R.id.text_content2, 1);
        sViewsWithIds.put(R.id.text_my_ccode, 2);
        sViewsWithIds.put(R.id.text_received_account, 3);
        sViewsWithIds.put(R.id.text_received_num, 4);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentCommapayChargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 is the root slot plus the four mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentCommapayChargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root LinearLayout's tag now that lookup is over.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after all fields are set, and schedules the first binding pass.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because a local field count of 0 means no observable can report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
