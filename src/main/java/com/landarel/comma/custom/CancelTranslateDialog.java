/*
 * Two-button confirmation dialog that shows a title and message passed at construction. initView
 * fills in the text and setUIEventListener wires the buttons, each of which reports an index to an
 * optional listener and then dismisses.
 */
package com.landarel.comma.custom;

import android.content.Context;

import androidx.annotation.NonNull;

import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseDialog;
import com.landarel.comma.databinding.DialogCancelTranslateBinding;

public class CancelTranslateDialog extends BaseDialog<DialogCancelTranslateBinding> {
    private OnItemClickListener mListener;
    String mTitle;
    String mContent;

    /**
     * Receives 0 when OK is tapped and 1 when cancel is tapped, so callers must branch on these
     * numbers and not on button position.
     */
    public interface OnItemClickListener {
        public void onItemClick(int position);
    }

    public CancelTranslateDialog(@NonNull Context context, String title, String content) {
        this(context, title, content, null);
    }

    public CancelTranslateDialog(@NonNull Context context, String title, String content, OnItemClickListener listener) {
        super(context);
        mTitle = title;
        mContent = content;
        mListener = listener;
    }



    @Override
    protected void initializeUIComponent() {

    }

    @Override
    protected void initView() {
        // A null title or content shows as empty text in the TextView.
        mBinding.textTitle.setText(mTitle);
        mBinding.textContent.setText(mContent);

    }

    @Override
    protected void setUIEventListener() {

        // Without a listener, both buttons only close the dialog.
        mBinding.textOk.setOnClickListener(view -> {
            if (mListener != null)
                mListener.onItemClick(0);
            dismiss();
        });

        mBinding.textCancel.setOnClickListener(view -> {
            if (mListener != null)
                mListener.onItemClick(1);
            dismiss();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_cancel_translate;
    }



}
