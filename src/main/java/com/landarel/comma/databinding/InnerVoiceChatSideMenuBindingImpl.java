/*
 * Fills the voice chat side menu binding from an inflated tree. The id table gives each of the ten
 * views a slot from 1 to 10, and mapBindings fills an 11-slot array. The private constructor then
 * casts the slots into the superclass fields. No variables or expressions exist, so the dirty flag
 * is the only state, and executeBindings just clears it.
 */
package com.landarel.comma.databinding;

import android.view.View;

import com.landarel.comma.R;

/**
 * 음성 채팅 사이드 메뉴
 */
public class InnerVoiceChatSideMenuBindingImpl extends InnerVoiceChatSideMenuBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers index the array from mapBindings. Slot 0 is the root LinearLayout and is not
     * listed.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_thumb_image, 1); // 채팅방 썸네일
        sViewsWithIds.put(R.id.text_thread_name, 2); // 채팅방 이름
        sViewsWithIds.put(R.id.btn_link, 3); // 링크 버튼
        sViewsWithIds.put(R.id.text_link, 4); // 링크 텍스트
        sViewsWithIds.put(R.id.btn_chat_member, 5); // 채팅 멤버 버튼
        sViewsWithIds.put(R.id.btn_chat_alarm, 6); // 알람 버튼
        sViewsWithIds.put(R.id.text_translation, 7); // 번역 on/off 텍스트
        sViewsWithIds.put(R.id.btn_translation_on_off, 8); // 번역 on/off 버튼
        sViewsWithIds.put(R.id.btn_translation_language, 9); // 번역 언어 설정하기 버튼
        sViewsWithIds.put(R.id.btn_chat_exit, 10); // 채팅방 나가기 버튼
    }
    private final android.widget.LinearLayout mboundView0;

    public InnerVoiceChatSideMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 11 is the ten id-mapped slots plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private InnerVoiceChatSideMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, btn_chat_alarm was given slot 6, so bindings[6] becomes btnChatAlarm. The
        // thumbnail slot is cast to CornerRoundImageView, so the layout must use that view type
        // there.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]// 알람 버튼
            , (android.widget.TextView) bindings[10] // 채팅방 나가기 버튼
            , (android.widget.RelativeLayout) bindings[5] // 채팅 멤버 버튼
            , (android.widget.LinearLayout) bindings[3]// 링크 버튼
            , (android.widget.RelativeLayout) bindings[9] // 번역 언어 설정하기 버튼
            , (android.widget.ImageView) bindings[8] // 번역 on/off 버튼
            , (com.landarel.comma.custom.view.CornerRoundImageView) bindings[1] // 채팅방 썸네일
            , (android.widget.TextView) bindings[4] // 링크 텍스트
            , (android.widget.TextView) bindings[2] // 채팅방 이름
            , (android.widget.TextView) bindings[7] // 번역 on/off 텍스트
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root's marker tag once mapping is finished.
        this.mboundView0.setTag(null);
        // Records this binding on the root for later lookup from the view.
        setRootTag(root);
        // Leaves the flag at 1 and schedules one empty pass.
        invalidateAll();
    }

    /**
     * Sets the flag to 1 under the lock, then calls requestRebind outside it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    /**
     * Stays true until executeBindings clears the flag.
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
     * Accepts any id and value, stores nothing and always returns true.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No fields are observed, so this never requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The only work is resetting the flag to 0.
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
