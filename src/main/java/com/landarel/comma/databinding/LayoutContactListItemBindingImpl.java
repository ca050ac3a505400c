/*
 * Builds the contact list item binding. Six ids map to slots 1 to 6, and the root in slot 0
 * becomes layoutRoot. mapBindings fills a 7-slot array that the private constructor casts into the
 * superclass fields. The dirty flag is the only state, and executeBindings only resets it.
 */
package com.landarel.comma.databinding;

import android.view.View;

import com.landarel.comma.R;

/**
 * 연락처 리스트 아이템 (layout_contact_list_item)
 */
public class LayoutContactListItemBindingImpl extends LayoutContactListItemBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids to slots. The root takes slot 0 and has no entry.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.text_group, 1);// 그룹 텍스트
        sViewsWithIds.put(R.id.img_thumb, 2);// 썸네일 이미지
        sViewsWithIds.put(R.id.btn_invite, 3); // 초대하기 버튼
        sViewsWithIds.put(R.id.text_name, 4);// 이름
        sViewsWithIds.put(R.id.text_msg, 5);// 상태 메시지
        sViewsWithIds.put(R.id.view_under, 6); // 하단 뷰
    }

    public LayoutContactListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 is six id-mapped views plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutContactListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, text_group has slot 1 and becomes textGroup. view_under has slot 6 and is
        // cast only to View.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3] // 초대하기 버튼
            , (com.landarel.comma.custom.view.CornerRoundImageView) bindings[2] // 썸네일 이미지
            , (android.widget.LinearLayout) bindings[0] // 최상위 레이아웃
            , (android.widget.TextView) bindings[1] // 그룹 텍스트
            , (android.widget.TextView) bindings[5] // 상태 메시지
            , (android.widget.TextView) bindings[4] // 이름
            , (android.view.View) bindings[6] // 하단 뷰
        );
        // Clears the root's marker tag through layoutRoot, which holds slot 0.
        this.layoutRoot.setTag(null);
        setRootTag(root);
        // Leaves the flag at 1 and schedules one empty pass.
        invalidateAll();
    }

    /**
     * Sets the flag to 1 under the lock, then calls requestRebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    /**
     * No variables exist. The arguments are ignored and true is returned.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flag, so hasPendingBindings returns false afterwards.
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
