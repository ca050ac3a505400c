package com.landarel.comma.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.landarel.comma.R;

/**
 * Binds the chat detail layout, which declares no data variables. It only hands the 29 id-mapped
 * views and the root view to the superclass.
 */
public class ActivityChattingDetailBindingImpl extends ActivityChattingDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so
        // these run 1..29 and must match the bindings[n] casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_mic, 1);
        sViewsWithIds.put(R.id.btn_retry, 2);
        sViewsWithIds.put(R.id.btn_send, 3);
        sViewsWithIds.put(R.id.edit_message, 4);
        sViewsWithIds.put(R.id.emojiRecyclerView, 5);
        sViewsWithIds.put(R.id.img_attach, 6);
        sViewsWithIds.put(R.id.img_bg, 7);
        sViewsWithIds.put(R.id.img_chat_back, 8);
        sViewsWithIds.put(R.id.img_emoji, 9);
        sViewsWithIds.put(R.id.img_emoji_preview, 10);
        sViewsWithIds.put(R.id.img_emoji_preview_close, 11);
        sViewsWithIds.put(R.id.img_more, 12);
        sViewsWithIds.put(R.id.layout_attach, 13);
        sViewsWithIds.put(R.id.layout_emoji, 14);
        sViewsWithIds.put(R.id.layout_emoji_preview, 15);
        sViewsWithIds.put(R.id.layout_emoji_tab, 16);
        sViewsWithIds.put(R.id.layout_fail_data, 17);
        sViewsWithIds.put(R.id.layout_preview_msg, 18);
        sViewsWithIds.put(R.id.recycler_view, 19);
        sViewsWithIds.put(R.id.rl_progress, 20);
        sViewsWithIds.put(R.id.text_call, 21);
        sViewsWithIds.put(R.id.text_camera, 22);
        sViewsWithIds.put(R.id.text_contact, 23);
        sViewsWithIds.put(R.id.text_file, 24);
        sViewsWithIds.put(R.id.text_image, 25);
        sViewsWithIds.put(R.id.text_simple_msg, 26);
        sViewsWithIds.put(R.id.text_simple_user_name, 27);
        sViewsWithIds.put(R.id.text_title, 28);
        sViewsWithIds.put(R.id.text_video, 29);
    }

    public ActivityChattingDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the bindings array length: one root slot plus 29 mapped slots. A new id at slot 30
        // needs this raised too, or bindings[30] is out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityChattingDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must follow the superclass parameter order. That is why the root, bindings[0],
        // sits between slots 18 and 19. Each cast throws ClassCastException if the view at that id
        // is another widget type.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (com.landarel.comma.view.CustomRelativeLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            );
        this.layoutRoot.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with the single flag, so a rebind is pending right
        // after construction.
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
        // Reads the flags under the same lock that invalidateAll and executeBindings use to write
        // them.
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
            // Clearing the flags is the whole binding step, since the layout has no expressions to
            // apply.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
