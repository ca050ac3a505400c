/*
 * Concrete binding for activity_comma_friend. It fixes the slot of each of its 17 view ids,
 * collects the views with one mapBindings pass over a RelativeLayout root, and feeds them to the
 * parent constructor by slot. No variables or observable fields exist, so its only state is
 * mDirtyFlags under synchronized(this). invalidateAll, which the constructor calls, sets that
 * flag, and executeBindings clears it without touching any view.
 */
package com.landarel.comma.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.landarel.comma.R;

public class ActivityCommaFriendBindingImpl extends ActivityCommaFriendBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Resource id to slot index. Slots 1 to 17 hold ids in layout order, and slot 0 holds the
     * root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_top, 1);
        sViewsWithIds.put(R.id.img_back, 2);
        sViewsWithIds.put(R.id.text_title, 3);
        sViewsWithIds.put(R.id.view_topline, 4);
        sViewsWithIds.put(R.id.layout_recommend_comma, 5);
        sViewsWithIds.put(R.id.text_recommend_title, 6);
        sViewsWithIds.put(R.id.text_recommend_more, 7);
        sViewsWithIds.put(R.id.recycler_view_horizontal, 8);
        sViewsWithIds.put(R.id.layout_reward, 9);
        sViewsWithIds.put(R.id.text_reward_title, 10);
        sViewsWithIds.put(R.id.text_reward_more, 11);
        sViewsWithIds.put(R.id.reward_recycler_view, 12);
        sViewsWithIds.put(R.id.layout_my_comma_friend, 13);
        sViewsWithIds.put(R.id.text_my_comma_titla, 14);
        sViewsWithIds.put(R.id.text_my_comma_count, 15);
        sViewsWithIds.put(R.id.text_my_comma_more, 16);
        sViewsWithIds.put(R.id.my_comma_recycler_view, 17);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityCommaFriendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 entries: the root plus 17 ids. Adding an id requires a new put above and raising this
        // count so it stays one more than the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityCommaFriendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot set in the static map. For example, layout_my_comma_friend is
        // at 13, so bindings[13] becomes layoutMyCommaFriend, the second view parameter. The 0 for
        // _localFieldCount means no fields are observed.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[9]
            , (RelativeLayout) bindings[1]
            , (RecyclerView) bindings[17]
            , (RecyclerView) bindings[8]
            , (RecyclerView) bindings[12]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[14]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            , (View) bindings[4]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending, and 0x1L is the only bit this binding ever
                // sets.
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
        // Returns true for any id without storing a value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is ever registered, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No binding expressions exist, so resetting the flag is the whole pass; it leaves
            // hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
