package com.landarel.comma.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.landarel.comma.R;

/**
 * Binds activity_permission: a LinearLayout root plus 32 id'd views and no variables. Apart from
 * the two ids at slots 1 and 2, the views come in six groups of five per permission row.
 */
public class ActivityPermissionBindingImpl extends ActivityPermissionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots follow the alphabetical order of the id names. Inserting a name shifts every later
        // slot, so the map, the count and every cast after it must all move together.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 and 2 hold the agree_next_button and back_text_view ids, outside the per-row
        // groups.
        sViewsWithIds.put(R.id.agree_next_button, 1);
        sViewsWithIds.put(R.id.back_text_view, 2);
        // Each row takes five consecutive slots in the same order: arrow image, button, content
        // text, title text, container. For example, camera uses 3 to 7, contact 8 to 12, and
        // telephone 28 to 32.
        sViewsWithIds.put(R.id.camera_arrow_image_view, 3);
        sViewsWithIds.put(R.id.camera_button, 4);
        sViewsWithIds.put(R.id.camera_content_text_view, 5);
        sViewsWithIds.put(R.id.camera_text_view, 6);
        sViewsWithIds.put(R.id.camera_view, 7);
        sViewsWithIds.put(R.id.contact_arrow_image_view, 8);
        sViewsWithIds.put(R.id.contact_button, 9);
        sViewsWithIds.put(R.id.contact_content_text_view, 10);
        sViewsWithIds.put(R.id.contact_text_view, 11);
        sViewsWithIds.put(R.id.contact_view, 12);
        sViewsWithIds.put(R.id.gps_arrow_image_view, 13);
        sViewsWithIds.put(R.id.gps_button, 14);
        sViewsWithIds.put(R.id.gps_content_text_view, 15);
        sViewsWithIds.put(R.id.gps_text_view, 16);
        sViewsWithIds.put(R.id.gps_view, 17);
        sViewsWithIds.put(R.id.mike_arrow_image_view, 18);
        sViewsWithIds.put(R.id.mike_button, 19);
        sViewsWithIds.put(R.id.mike_content_text_view, 20);
        sViewsWithIds.put(R.id.mike_text_view, 21);
        sViewsWithIds.put(R.id.mike_view, 22);
        sViewsWithIds.put(R.id.storage_arrow_image_view, 23);
        sViewsWithIds.put(R.id.storage_button, 24);
        sViewsWithIds.put(R.id.storage_content_text_view, 25);
        sViewsWithIds.put(R.id.storage_text_view, 26);
        sViewsWithIds.put(R.id.storage_view, 27);
        sViewsWithIds.put(R.id.telephone_arrow_image_view, 28);
        sViewsWithIds.put(R.id.telephone_button, 29);
        sViewsWithIds.put(R.id.telephone_content_text_view, 30);
        sViewsWithIds.put(R.id.telephone_text_view, 31);
        sViewsWithIds.put(R.id.telephone_view, 32);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPermissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is 2 standalone ids plus 6 rows times 5 views, plus the root at slot 0: 2 + 30 + 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActivityPermissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Within each five-slot group the casts repeat ImageView, Button, TextView, TextView,
        // LinearLayout. A layout element of any other type at that position throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.Button) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.Button) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.Button) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.Button) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.LinearLayout) bindings[32]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The flag is left at 1, so hasPendingBindings returns true until the first
        // executeBindings.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so the rebind is just this reset.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
