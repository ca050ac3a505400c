/*
 * Concrete binding for inner_open_chat_side_menu. It finds all twenty-five identified views in one
 * pass and hands them to the parent in that constructor's parameter order. The static table gives
 * each view id a slot in the array returned by mapBindings. The private constructor casts the
 * slots to their view types, keeps the root LinearLayout privately and sets a one-bit dirty flag.
 * invalidateAll sets that bit and requests a rebind, executeBindings clears it without changing
 * any view, and hasPendingBindings reports it.
 */
package com.landarel.comma.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landarel.comma.R;

public class InnerOpenChatSideMenuBindingImpl extends InnerOpenChatSideMenuBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 25 follow the order of the entries below, and slot 0 is reserved for the
        // root, so mapBindings is asked for 26 entries. The count must cover the highest slot plus
        // the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_like, 1);
        sViewsWithIds.put(R.id.text_like, 2);
        sViewsWithIds.put(R.id.btn_like, 3);
        sViewsWithIds.put(R.id.iv_thumb_image, 4);
        sViewsWithIds.put(R.id.text_community_name, 5);
        sViewsWithIds.put(R.id.btn_link, 6);
        sViewsWithIds.put(R.id.text_link, 7);
        sViewsWithIds.put(R.id.btn_chat_notice, 8);
        sViewsWithIds.put(R.id.btn_chat_member, 9);
        sViewsWithIds.put(R.id.btn_chat_album, 10);
        sViewsWithIds.put(R.id.text_album_count, 11);
        sViewsWithIds.put(R.id.btn_chat_link, 12);
        sViewsWithIds.put(R.id.text_link_count, 13);
        sViewsWithIds.put(R.id.btn_chat_alarm, 14);
        sViewsWithIds.put(R.id.text_translation, 15);
        sViewsWithIds.put(R.id.btn_translation_on_off, 16);
        sViewsWithIds.put(R.id.btn_translation_language, 17);
        sViewsWithIds.put(R.id.layout_admin_setting, 18);
        sViewsWithIds.put(R.id.btn_admin_setting, 19);
        sViewsWithIds.put(R.id.btn_chat_exit, 20);
        sViewsWithIds.put(R.id.layout_link_progress, 21);
        sViewsWithIds.put(R.id.layout_media_progress, 22);
        sViewsWithIds.put(R.id.recycler_view_chat_link, 23);
        sViewsWithIds.put(R.id.recycler_view_chat_media, 24);
        sViewsWithIds.put(R.id.text_chat_link_count, 25);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public InnerOpenChatSideMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once, so the constructor below only has to cast
        // array entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private InnerOpenChatSideMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's alphabetical parameter list: btnAdminSetting is slot
        // 19, btnChatAlarm slot 14, btnChatAlbum slot 10, and so on. Each cast must match the type
        // the parent declares for that position.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[20]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (com.landarel.comma.custom.view.CornerRoundImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            );
        // Slot 0 is the root view itself, kept here as the LinearLayout it was inflated as.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapping, then stores this binding on the root so lookups
        // from that view find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty, so hasPendingBindings is true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so the single flag 0x1 is the only bit left set.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use, so it
            // sees their latest write.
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
        // No local fields are tracked, so no localFieldId matches and no field change triggers a
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is reset; no view is written here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
