/*
 * Binds the open chat detail layout's views to typed fields and evaluates no variables or
 * expressions. The public constructor has the library walk the inflated tree once and fill a
 * 26-slot array, whose slot numbers come from the id table in the static block. The private
 * constructor casts those slots into the superclass fields. The dirty flag is the only state:
 * invalidateAll raises it and schedules a pass, executeBindings lowers it without touching any
 * view, and hasPendingBindings reports whether it is raised.
 */
package com.landarel.comma.databinding;

import android.view.View;

import com.landarel.comma.R;

/**
 * 오픈 채팅 페이지의 inner_open_chatting_detail
 */
public class InnerOpenChattingDetailBindingImpl extends InnerOpenChattingDetailBinding  {

    /**
     * Null tells mapBindings that no included layouts need nested bindings of their own.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slots 1 to 25 are used,
     * and slot 0 is kept for the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The slot numbers must stay in step with the bindings[] indexes read in the private
        // constructor below.
        sViewsWithIds.put(R.id.view_pager_notice, 1); // 공지 사항 리스트
        sViewsWithIds.put(R.id.img_bg, 2); // 배경 이미지
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.btn_scroll_down, 4); // 아래로 스크롤 버튼

        sViewsWithIds.put(R.id.layout_emoji_preview, 5);
        sViewsWithIds.put(R.id.img_emoji_preview, 6); // 이모지 미리보기 이미지
        sViewsWithIds.put(R.id.img_emoji_preview_close, 7);
        sViewsWithIds.put(R.id.layout_preview_msg, 8);
        sViewsWithIds.put(R.id.text_simple_user_name, 9);
        sViewsWithIds.put(R.id.text_simple_msg, 10);

        sViewsWithIds.put(R.id.layout_input, 11); // 메시지 입력 부분
        sViewsWithIds.put(R.id.img_attach, 12);
        sViewsWithIds.put(R.id.img_emoji, 13);
        sViewsWithIds.put(R.id.edit_message, 14);
        sViewsWithIds.put(R.id.btn_send, 15);

        sViewsWithIds.put(R.id.btn_mic, 16);
        sViewsWithIds.put(R.id.layout_attach, 17);
        sViewsWithIds.put(R.id.text_image, 18);
        sViewsWithIds.put(R.id.text_camera, 19);
        sViewsWithIds.put(R.id.text_video, 20);
        sViewsWithIds.put(R.id.text_contact, 21);
        sViewsWithIds.put(R.id.text_file, 22);

        sViewsWithIds.put(R.id.layout_emoji, 23);
        sViewsWithIds.put(R.id.emojiRecyclerView, 24);
        sViewsWithIds.put(R.id.layout_emoji_tab, 25);
    }
    private final android.widget.LinearLayout mboundView0;

    public InnerOpenChattingDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 26 is the 25 id-mapped slots plus the root in slot 0. A view that the layout lacks
        // leaves its slot null, and the casts below pass that null on unchecked.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private InnerOpenChattingDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot its id was given above. For example, btn_mic is slot 16, so
        // bindings[16] becomes the voice-send button. The argument order must follow the
        // superclass constructor's parameters, and 0 means no observable local fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[16] // 음성전송 버튼
            , (android.widget.RelativeLayout) bindings[4] // 아래로 스크롤 버튼
            , (android.widget.Button) bindings[15] // 전송 버튼
            , (android.widget.EditText) bindings[14]// 입력부
            , (androidx.recyclerview.widget.RecyclerView) bindings[24] // 이모지 리스트
            , (android.widget.ImageView) bindings[12] // 첨부 버튼
            , (android.widget.ImageView) bindings[2] // 배경 이미지
            , (android.widget.ImageView) bindings[13] // 이모지 선택 버튼
            , (android.widget.ImageView) bindings[6] // 이모지 미리보기 이미지
            , (android.widget.ImageView) bindings[7]// 이모지 미리보기 close 버튼
            , (android.widget.LinearLayout) bindings[17]// 첨부 메뉴 레이아웃
            , (android.widget.LinearLayout) bindings[23] // 이모지 보여주는 레이아웃
            , (android.widget.RelativeLayout) bindings[5] // 이모지 미리보기 레이아웃
            , (android.widget.LinearLayout) bindings[25] // 이모지 탭 레이아웃
            , (android.widget.LinearLayout) bindings[11] // 메시지 입력 레이아웃
            , (android.widget.LinearLayout) bindings[8] // 메시지 미리보기 레이아웃
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]// 채팅 내역 리사이클러 뷰
            , (android.widget.TextView) bindings[19] // 카메라 텍스트
            , (android.widget.TextView) bindings[21] // contact 텍스트
            , (android.widget.TextView) bindings[22] // file 텍스트
            , (android.widget.TextView) bindings[18] // image 텍스트
            , (android.widget.TextView) bindings[10] // 미리보기 메시지
            , (android.widget.TextView) bindings[9] // 미리보기 메시지의 사용자 이름
            , (android.widget.TextView) bindings[20] // 동영상 텍스트
            , (androidx.viewpager.widget.ViewPager) bindings[1]   // 공지 사항 리스트
        );
        // Slot 0 is the layout's root LinearLayout. It is kept here only so its tag can be
        // cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag on the root now that mapping is done.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that lookups from the view, such as the static bind,
        // can find it.
        setRootTag(root);
        // Runs after field initializers, so the flag ends at 1 rather than all ones, and the first
        // empty pass is scheduled.
        invalidateAll();
    }

    /**
     * Sets the flag to 1 under this object's lock, then schedules executeBindings through
     * requestRebind outside the lock.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    /**
     * Returns true from construction or invalidateAll until executeBindings runs, because only
     * those methods change the flag.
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
     * The layout declares no variables. Both arguments are ignored, and every call reports true.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * With a local field count of 0, nothing is observed, so no field change ever asks for a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There is nothing to bind. Clearing the flag under the lock is the whole pass, after which
     * hasPendingBindings returns false.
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
