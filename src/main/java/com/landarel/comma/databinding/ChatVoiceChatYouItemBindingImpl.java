/*
 * Wires the chat_voice_chat_you_item view tree into ChatVoiceChatYouItemBinding. mapBindings fills
 * an array by the slots in sViewsWithIds, the private constructor casts each slot into its field,
 * and a dirty-flag word records whether a rebind is due. executeBindings sets no view property, so
 * the rebind cycle started by invalidateAll only clears that flag. The root is tagged with this
 * binding before the first rebind is requested.
 */
package com.landarel.comma.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landarel.comma.R;

public class ChatVoiceChatYouItemBindingImpl extends ChatVoiceChatYouItemBinding  {

    /**
     * Null, so no included layouts are resolved by mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 26, with slot 0 kept for the root. layout_text sits at 8 here and
        // text_translated at 18, so these slot numbers differ from the text item's table and
        // cannot be copied across.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_date, 1);
        sViewsWithIds.put(R.id.layout_thumb, 2);
        sViewsWithIds.put(R.id.img_thumb, 3);
        sViewsWithIds.put(R.id.img_nation_flag, 4);
        sViewsWithIds.put(R.id.text_name, 5);
        sViewsWithIds.put(R.id.layout_you_root, 6);
        sViewsWithIds.put(R.id.img_emoji, 7);
        sViewsWithIds.put(R.id.layout_text, 8);
        sViewsWithIds.put(R.id.layout_input, 9);
        sViewsWithIds.put(R.id.text_input, 10);
        sViewsWithIds.put(R.id.img_sound, 11);
        sViewsWithIds.put(R.id.layout_my_trans, 12);
        sViewsWithIds.put(R.id.text_my_trans, 13);
        sViewsWithIds.put(R.id.img_sound_my_trans, 14);
        sViewsWithIds.put(R.id.layout_trans, 15);
        sViewsWithIds.put(R.id.text_trans, 16);
        sViewsWithIds.put(R.id.img_sound_trans, 17);
        sViewsWithIds.put(R.id.text_translated, 18);
        sViewsWithIds.put(R.id.text_show_origin, 19);
        sViewsWithIds.put(R.id.layout_web_info, 20);
        sViewsWithIds.put(R.id.img_web, 21);
        sViewsWithIds.put(R.id.text_site_name, 22);
        sViewsWithIds.put(R.id.text_site_desc, 23);
        sViewsWithIds.put(R.id.text_site_link, 24);
        sViewsWithIds.put(R.id.text_remain_count, 25);
        sViewsWithIds.put(R.id.text_time, 26);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ChatVoiceChatYouItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the slot count: 26 ids plus the root. It must grow if an id with a higher slot is
        // added.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ChatVoiceChatYouItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observable fields. Each cast must match the superclass
        // parameter at that position: the last argument, textTranslated, reads slot 18, and
        // textTrans just before it reads slot 16.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (com.landarel.comma.custom.view.CornerRoundImageView) bindings[3]
            , (com.landarel.comma.custom.view.CornerRoundImageView) bindings[21]
            , (com.landarel.comma.view.MaxLinearLayout) bindings[9]
            , (com.landarel.comma.view.MaxLinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.landarel.comma.view.MaxLinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // bindings[0] is the root RelativeLayout. Clearing its plain tag and then calling
        // setRootTag links root to this binding for later lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for the first rebind.
        invalidateAll();
    }

    /**
     * Replaces the initial all-ones flag with 0x1 under the lock, then requests the rebind outside
     * it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings next runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any variable id without keeping the value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Always false: with no tracked fields there is nothing to invalidate.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the dirty flag. No view is touched, so any state on these views comes from code
     * holding the fields.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
