/*
 * Builds the open-chatting detail binding from its view tree and keeps it in step with the two
 * included layouts, chat and side menu. mapBindings fills a 19-slot array and creates nested
 * bindings for the includes in slots 3 and 4; the constructor then hands the slots to the
 * superclass. Every invalidate, pending check, lifecycle-owner change and rebind is passed on to
 * both children. onFieldChange turns a change reported for either child into its own dirty bit.
 * The screen has no variables, so executeBindings does no work of its own beyond running the
 * children.
 */
package com.landarel.comma.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.landarel.comma.R;

public class ActivityOpenChattingDetailBindingImpl extends ActivityOpenChattingDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 19 slots: slot 0 is the root, slots 1 and 2 are the containers holding the includes,
        // slots 3 and 4 are the included bindings, and slots 5 to 18 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // Inside the view in slot 1, the include tagged inner_open_chatting_detail becomes a
        // nested binding in slot 3. The layout id tells mapBindings which binding class to create.
        sIncludes.setIncludes(1, 
            new String[] {"inner_open_chatting_detail"},
            new int[] {3},
            new int[] {R.layout.inner_open_chatting_detail});
        // Likewise, the side-menu include inside slot 2 becomes the nested binding in slot 4.
        sIncludes.setIncludes(2, 
            new String[] {"inner_open_chat_side_menu"},
            new int[] {4},
            new int[] {R.layout.inner_open_chat_side_menu});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.drawable_layout_menu, 5);
        sViewsWithIds.put(R.id.img_back, 6);
        sViewsWithIds.put(R.id.layout_community_info, 7);
        sViewsWithIds.put(R.id.text_chat_title, 8);
        sViewsWithIds.put(R.id.text_chat_info, 9);
        sViewsWithIds.put(R.id.layout_button, 10);
        sViewsWithIds.put(R.id.btn_language, 11);
        sViewsWithIds.put(R.id.btn_home, 12);
        sViewsWithIds.put(R.id.btn_more, 13);
        sViewsWithIds.put(R.id.rl_progress, 14);
        sViewsWithIds.put(R.id.layout_fail_data, 15);
        sViewsWithIds.put(R.id.btn_retry, 16);
        sViewsWithIds.put(R.id.layout_trans_bubble, 17);
        sViewsWithIds.put(R.id.img_arrow_up, 18);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public ActivityOpenChattingDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityOpenChattingDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 matches the two ids handled in onFieldChange: 0 is sideMenu and 1 is
        // chat. The objects in slots 3 and 4 are already bindings, so they are cast to binding
        // types rather than views.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (com.landarel.comma.databinding.InnerOpenChattingDetailBinding) bindings[3]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[5]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[15]
            , (com.landarel.comma.view.CustomRelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[14]
            , (com.landarel.comma.databinding.InnerOpenChatSideMenuBinding) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        // layoutRoot is slot 0, the root itself. Its lookup tag is cleared, as are those of the
        // two containers below.
        this.layoutRoot.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the base bit that belongs to neither child. The child bits 0x1 and
                // 0x2 stay clear because the children are invalidated directly on the next lines.
                mDirtyFlags = 0x4L;
        }
        chat.invalidateAll();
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
        // A child with work pending keeps the whole screen pending even when this binding's own
        // flags are 0.
        if (chat.hasPendingBindings()) {
            return true;
        }
        if (sideMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to both children, so the included layouts follow the same
        // lifecycle as this screen.
        super.setLifecycleOwner(lifecycleOwner);
        chat.setLifecycleOwner(lifecycleOwner);
        sideMenu.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids other than 0 and 1 fall through and report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSideMenu((com.landarel.comma.databinding.InnerOpenChatSideMenuBinding) object, fieldId);
            case 1 :
                return onChangeChat((com.landarel.comma.databinding.InnerOpenChattingDetailBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSideMenu(com.landarel.comma.databinding.InnerOpenChatSideMenuBinding SideMenu, int fieldId) {
        // Only field id 0 sets the side-menu bit 0x1 and returns true; any other id leaves the
        // flags unchanged and returns false. E.g. flags of 0x4 become 0x5.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChat(com.landarel.comma.databinding.InnerOpenChattingDetailBinding Chat, int fieldId) {
        // The same rule applies to chat with bit 0x2; e.g. flags of 0 become 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared without being read first, so both children are executed whatever
        // bits were set.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings within this pass, chat first and then the side menu.
        executeBindingsOn(chat);
        executeBindingsOn(sideMenu);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sideMenu
        flag 1 (0x2L): chat
        flag 2 (0x4L): null
    flag mapping end*/
}
