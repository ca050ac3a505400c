/*
 * Builds the comment item binding. Six ids map to slots 1 to 6, and the root in slot 0 is handed
 * to the superclass as layoutRoot, so no separate root field is kept. mapBindings fills a 7-slot
 * array that the private constructor casts into fields. The dirty flag is the only state, and
 * executeBindings clears it without binding anything.
 */
package com.landarel.comma.databinding;

import android.view.View;

import com.landarel.comma.R;

/**
 * 댓글 아이템 (layout_comment_item)
 */
public class LayoutCommentItemBindingImpl extends LayoutCommentItemBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids to slots 1 to 6. Slot 0 is the root and needs no entry.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_thumb, 1); // 유저 썸네일 레이아웃
        sViewsWithIds.put(R.id.img_user, 2);// 유저 썸네일 이미지
        sViewsWithIds.put(R.id.img_nation_flag, 3); // 국가 이미지
        sViewsWithIds.put(R.id.text_user_name, 4); // 유저 네임
        sViewsWithIds.put(R.id.text_reg_date, 5); // 댓글 작성 시간
        sViewsWithIds.put(R.id.text_content, 6); // 댓글 내용
    }

    public LayoutCommentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 is the six id-mapped views plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutCommentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, becomes layoutRoot. For example, img_nation_flag was given slot 3 and
        // becomes imgNationFlag.
        super(bindingComponent, root, 0
            , (com.landarel.comma.custom.view.CornerRoundImageView) bindings[3] // 국가 이미지
            , (com.landarel.comma.custom.view.CornerRoundImageView) bindings[2] // 유저 썸네일 이미지
            , (android.widget.LinearLayout) bindings[0] // 최상위 레이아웃
            , (android.widget.RelativeLayout) bindings[1] // 유저 썸네일 레이아웃
            , (android.widget.TextView) bindings[6] // 댓글 내용
            , (android.widget.TextView) bindings[5] // 댓글 작성 시간
            , (android.widget.TextView) bindings[4] // 유저 네임
        );
        // Because layoutRoot is the root, its marker tag is cleared through that field.
        this.layoutRoot.setTag(null);
        setRootTag(root);
        // Leaves the flag at 1 and schedules one empty pass.
        invalidateAll();
    }

    /**
     * Sets the flag to 1 under the lock, then requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    /**
     * Stays true until executeBindings runs.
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
     * Accepts any id and value, stores nothing and returns true.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No fields are observed, so this always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resets the flag to 0.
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
