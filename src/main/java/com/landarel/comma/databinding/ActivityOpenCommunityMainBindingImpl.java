/*
 * Maps the open community main layout onto the fields of ActivityOpenCommunityMainBinding. The
 * constructor runs mapBindings once over the view tree into a 23-slot array, casts each slot into
 * the superclass constructor, and marks the binding dirty. There are no includes, variables or
 * expressions, so the dirty flag has one bit and executeBindings only clears it. Views keep
 * whatever state the layout and other code give them.
 */
package com.landarel.comma.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landarel.comma.R;

public class ActivityOpenCommunityMainBindingImpl extends ActivityOpenCommunityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_close, 1);
        sViewsWithIds.put(R.id.btn_language_flag, 2);
        sViewsWithIds.put(R.id.btn_language, 3);
        sViewsWithIds.put(R.id.btn_top_search, 4);
        sViewsWithIds.put(R.id.btn_create_open_chat, 5);
        sViewsWithIds.put(R.id.layout_comma_pay_info, 6);
        sViewsWithIds.put(R.id.btn_reward, 7);
        sViewsWithIds.put(R.id.text_comm_event_title, 8);
        sViewsWithIds.put(R.id.text_comm_event_point, 9);
        sViewsWithIds.put(R.id.layout_my_open_chat, 10);
        sViewsWithIds.put(R.id.btn_my_community_all, 11);
        sViewsWithIds.put(R.id.recyclerView, 12);
        sViewsWithIds.put(R.id.tab_layout, 13);
        sViewsWithIds.put(R.id.view_pager, 14);
        sViewsWithIds.put(R.id.btn_create_community, 15);
        sViewsWithIds.put(R.id.layout_create_guide, 16);
        sViewsWithIds.put(R.id.img_arrow_up, 17);
        sViewsWithIds.put(R.id.layout_trans_bubble, 18);
        sViewsWithIds.put(R.id.img_arrow_up1, 19);
        sViewsWithIds.put(R.id.layout_fail_data, 20);
        sViewsWithIds.put(R.id.btn_retry, 21);
        sViewsWithIds.put(R.id.rl_progress, 22);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityOpenCommunityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is one more than the highest slot, 22, so every slot fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityOpenCommunityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's field order: btnClose comes from slot 1,
        // btnCreateCommunity from slot 15, and so on. A wrong slot here gives a ClassCastException
        // or silently binds the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[21]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.RelativeLayout) bindings[22]
            , (com.google.android.material.tabs.TabLayout) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (androidx.viewpager.widget.ViewPager) bindings[14]
            );
        // The root RelativeLayout has no field in the superclass, so it is kept here. Its lookup
        // tag is cleared before setRootTag attaches the binding to the root.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags from all ones to 0x1 and requests a rebind.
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
            // Reports true from construction until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout has no variables: every id is ignored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observed field can report a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the single flag; no view is touched.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
