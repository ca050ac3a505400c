/*
 * Concrete binding for fragment_main_friend that declares no variables and watches no fields, so
 * binding reduces to one dirty bit. Construction walks the view tree once to fill 17 slots. It
 * passes sixteen of them up in the parent's parameter order and keeps the LinearLayout root from
 * slot 0. It then records itself on the root and asks for a first pass, and later passes only
 * clear the bit.
 */
package com.landarel.comma.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landarel.comma.R;

public class FragmentMainFriendBindingImpl extends FragmentMainFriendBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Sixteen ids take slots 1 to 16 and slot 0 is kept for the root, hence the size 17 given
        // to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_top_search, 1);
        sViewsWithIds.put(R.id.btn_top_add, 2);
        sViewsWithIds.put(R.id.btn_top_set, 3);
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(R.id.layout_my_info, 5);
        sViewsWithIds.put(R.id.img_user, 6);
        sViewsWithIds.put(R.id.text_user_name, 7);
        sViewsWithIds.put(R.id.text_user_msg, 8);
        sViewsWithIds.put(R.id.newFriendList, 9);
        sViewsWithIds.put(R.id.birthDayFriendList, 10);
        sViewsWithIds.put(R.id.favoriteFriendList, 11);
        sViewsWithIds.put(R.id.recommendFriendList, 12);
        sViewsWithIds.put(R.id.commaFriendList, 13);
        sViewsWithIds.put(R.id.foreignerList, 14);
        sViewsWithIds.put(R.id.friendList, 15);
        sViewsWithIds.put(R.id.contactList, 16);
    }
    /**
     * Root view from slot 0. The cast requires the layout's outermost element to be a
     * LinearLayout.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMainFriendBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentMainFriendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument comes from the slot of its id, not in sequence. birthDayFriendList is the
        // first parameter, but birthDayFriendList was registered at slot 10, so bindings[10] goes
        // first. A wrong index yields a ClassCastException or the wrong view.
        super(bindingComponent, root, 0
            , (com.landarel.comma.view.GroupListLayout) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (com.landarel.comma.view.GroupListSingleLayout) bindings[13]
            , (com.landarel.comma.view.GroupContactListLayout) bindings[16]
            , (com.landarel.comma.view.GroupListLayout) bindings[11]
            , (com.landarel.comma.view.GroupListLayout) bindings[14]
            , (com.landarel.comma.view.GroupListLayout) bindings[15]
            , (com.landarel.comma.custom.view.CornerRoundImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.landarel.comma.view.GroupListLayout) bindings[9]
            , (com.landarel.comma.view.GroupListSingleLayout) bindings[12]
            , (com.landarel.comma.view.CustomNestedScrollView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the plain tag used while mapping. setRootTag then stores this binding on the root
        // for later lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules a pass, so hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value. Only bit 0x1 is ever used here.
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
        // No variable is kept; any id is reported as accepted.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observable field can report a change.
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
