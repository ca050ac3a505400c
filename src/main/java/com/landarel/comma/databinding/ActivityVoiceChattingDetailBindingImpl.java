/*
 * Builds the concrete binding for the voice-chatting layout: it walks the inflated tree once,
 * gathers its views into an array by fixed slot, and passes them to the abstract parent's
 * constructor. The layout binds no variables of its own, so its only bound work is the included
 * side-menu binding. Invalidation, pending checks, the lifecycle owner and execution are all
 * forwarded to sideMenu. A long of dirty flags, guarded by synchronizing on this instance, records
 * what still needs binding: invalidateAll sets it and requests a rebind, and executeBindings
 * clears it before it runs the side menu's pending bindings.
 */
package com.landarel.comma.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityVoiceChattingDetailBindingImpl extends ActivityVoiceChattingDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Describes the include tags. The tree has 45 slots, and slot 1, the LinearLayout kept in
        // mboundView1, holds one include of inner_voice_chat_side_menu whose binding goes in slot
        // 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(45);
        sIncludes.setIncludes(1, 
            new String[] {"inner_voice_chat_side_menu"},
            new int[] {2},
            new int[] { com.landarel.comma.R.layout.inner_voice_chat_side_menu});
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, slot 1 the
        // include's parent and slot 2 the side-menu binding, so the ids take slots 3 to 44; that
        // is why the array has 45 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.landarel.comma.R.id.drawer_layout_menu, 3);
        sViewsWithIds.put(com.landarel.comma.R.id.layout_top, 4);
        sViewsWithIds.put(com.landarel.comma.R.id.img_chat_back, 5);
        sViewsWithIds.put(com.landarel.comma.R.id.text_title, 6);
        sViewsWithIds.put(com.landarel.comma.R.id.img_more, 7);
        sViewsWithIds.put(com.landarel.comma.R.id.img_bg, 8);
        sViewsWithIds.put(com.landarel.comma.R.id.recycler_view, 9);
        sViewsWithIds.put(com.landarel.comma.R.id.layout_emoji_preview, 10);
        sViewsWithIds.put(com.landarel.comma.R.id.img_emoji_preview, 11);
        sViewsWithIds.put(com.landarel.comma.R.id.img_emoji_preview_close, 12);
        sViewsWithIds.put(com.landarel.comma.R.id.layout_preview_msg, 13);
        sViewsWithIds.put(com.landarel.comma.R.id.text_simple_user_name, 14);
        sViewsWithIds.put(com.landarel.comma.R.id.text_simple_msg, 15);
        sViewsWithIds.put(com.landarel.comma.R.id.bottomBar, 16);
        sViewsWithIds.put(com.landarel.comma.R.id.timer, 17);
        sViewsWithIds.put(com.landarel.comma.R.id.equalizer_layout, 18);
        sViewsWithIds.put(com.landarel.comma.R.id.sound_btn, 19);
        sViewsWithIds.put(com.landarel.comma.R.id.layout_input, 20);
        sViewsWithIds.put(com.landarel.comma.R.id.record, 21);
        sViewsWithIds.put(com.landarel.comma.R.id.speaker_username, 22);
        sViewsWithIds.put(com.landarel.comma.R.id.hands_up_btn, 23);
        sViewsWithIds.put(com.landarel.comma.R.id.next_person, 24);
        sViewsWithIds.put(com.landarel.comma.R.id.reserved_username, 25);
        sViewsWithIds.put(com.landarel.comma.R.id.layout_attach, 26);
        sViewsWithIds.put(com.landarel.comma.R.id.text_image, 27);
        sViewsWithIds.put(com.landarel.comma.R.id.text_camera, 28);
        sViewsWithIds.put(com.landarel.comma.R.id.text_video, 29);
        sViewsWithIds.put(com.landarel.comma.R.id.text_file, 30);
        sViewsWithIds.put(com.landarel.comma.R.id.text_contact, 31);
        sViewsWithIds.put(com.landarel.comma.R.id.text_call, 32);
        sViewsWithIds.put(com.landarel.comma.R.id.layout_emoji, 33);
        sViewsWithIds.put(com.landarel.comma.R.id.emojiRecyclerView, 34);
        sViewsWithIds.put(com.landarel.comma.R.id.layout_emoji_tab, 35);
        sViewsWithIds.put(com.landarel.comma.R.id.rl_progress, 36);
        sViewsWithIds.put(com.landarel.comma.R.id.layout_fail_data, 37);
        sViewsWithIds.put(com.landarel.comma.R.id.btn_retry, 38);
        sViewsWithIds.put(com.landarel.comma.R.id.voiceChatUsageGuide, 39);
        sViewsWithIds.put(com.landarel.comma.R.id.voiceGuideViewPager, 40);
        sViewsWithIds.put(com.landarel.comma.R.id.voiceGuidePagerIndicator, 41);
        sViewsWithIds.put(com.landarel.comma.R.id.voiceGuidePrevButton, 42);
        sViewsWithIds.put(com.landarel.comma.R.id.voiceGuideNextButton, 43);
        sViewsWithIds.put(com.landarel.comma.R.id.voiceGuideDoneButton, 44);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityVoiceChattingDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 45 in one pass over the tree. Views whose id is in
        // sViewsWithIds go to their mapped slot, tagged views go to the slot their tag names, and
        // the included layout's binding goes to slot 2. The private constructor then reads
        // everything from that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private ActivityVoiceChattingDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's class in the layout, or construction throws
        // ClassCastException. For example, R.id.bottomBar maps to 16 above, so bindings[16] is
        // passed as bottomBar. The 1 after root is the number of observed local fields: the single
        // slot, 0, that onFieldChange uses for sideMenu.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[38]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (pl.droidsonroids.gif.GifImageView) bindings[18]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.github.siyamed.shapeimageview.RoundedImageView) bindings[24]
            , (com.github.siyamed.shapeimageview.RoundedImageView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[25]
            , (android.widget.RelativeLayout) bindings[36]
            , (com.landarel.comma.databinding.InnerVoiceChatSideMenuBinding) bindings[2]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[29]
            , (android.widget.Chronometer) bindings[17]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.Button) bindings[44]
            , (android.widget.Button) bindings[43]
            , (com.rd.PageIndicatorView) bindings[41]
            , (android.widget.Button) bindings[42]
            , (androidx.viewpager2.widget.ViewPager2) bindings[40]
            );
        // The root and the include's parent were found through their tags during mapping, and
        // those tags are cleared once mapping is done. The include's parent has no id, so it is
        // kept only in a private field.
        this.layoutRoot.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view, so later lookups from that view return it.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind, so the side menu is bound without
        // any call from outside.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so a pending side-menu flag is replaced. Any nonzero
                // value is enough for hasPendingBindings to report true.
                mDirtyFlags = 0x2L;
        }
        // The included binding keeps its own dirty state, so it is invalidated separately. Its
        // rebind request reaches this binding through setContainedBinding.
        sideMenu.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the lock on this binding is released, because the side menu guards its
        // flags with its own lock.
        if (sideMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, and every id reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so that the side menu's observed data follows the same lifecycle as
        // this binding.
        sideMenu.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, the side-menu binding, is the only observed slot. Any other id returns
        // false, which means no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSideMenu((com.landarel.comma.databinding.InnerVoiceChatSideMenuBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSideMenu(com.landarel.comma.databinding.InnerVoiceChatSideMenuBinding SideMenu, int fieldId) {
        // Only field id 0, which the data binding library sends when every property of the source
        // has changed, sets the sideMenu flag. Returning true tells the base class to schedule a
        // rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared first, under the lock, so a change that arrives while the side
            // menu is being bound sets them again and is not lost.
            mDirtyFlags = 0;
        }
        // Runs the side menu's pending bindings now, within this pass, instead of in a separate
        // frame.
        executeBindingsOn(sideMenu);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sideMenu
        flag 1 (0x2L): null
    flag mapping end*/
}
