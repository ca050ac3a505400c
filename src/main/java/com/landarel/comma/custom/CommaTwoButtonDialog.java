/*
 * Confirm-or-cancel message dialog. The title and content come from the constructor, and isHtml
 * can switch the content to HTML rendering. initView fills in the views and sets both click
 * handlers. Only OK reports to the listener, with index 0; cancel just closes the dialog.
 */
package com.landarel.comma.custom;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseDialog;
import com.landarel.comma.databinding.DialogCommaTwoButtonBinding;

public class CommaTwoButtonDialog extends BaseDialog<DialogCommaTwoButtonBinding> {
    private OnItemClickListener mListener;
    String mTitle;
    String mContent;
    boolean mIsHtml = false;

    public interface OnItemClickListener {
        public void onItemClick(int position);
    }

    public CommaTwoButtonDialog(@NonNull Context context, String title, String content) {
        this(context, title, content, null);
    }

    public CommaTwoButtonDialog(@NonNull Context context, String title, String content, OnItemClickListener listener) {
        super(context);
        mTitle = title;
        mContent = content;
        mListener = listener;
    }

    /**
     * Must be called before initView runs, or it will not change how the content is rendered.
     */
    public void isHtml(boolean isHtml) {
        mIsHtml = isHtml;
    }

    @Override
    protected void initializeUIComponent() {

    }

    @Override
    protected void initView() {
        mBinding.textTitle.setText(mTitle);
        // A null or empty title hides the title view.
        mBinding.textTitle.setVisibility(TextUtils.isEmpty(mTitle) ? View.GONE : View.VISIBLE);

        if (!mIsHtml)
            mBinding.textContent.setText(mContent);
        else {
            mBinding.textContent.setText(Html.fromHtml(mContent));
        }

        mBinding.textOk.setOnClickListener(view -> {
            if (mListener != null)
                mListener.onItemClick(0);
            dismiss();
        });

        // Cancel skips the listener, so through the listener the caller cannot tell a cancel from
        // any other dismissal.
        mBinding.textCancel.setOnClickListener(view -> {
            dismiss();
        });
    }

    @Override
    protected void setUIEventListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_comma_two_button;
    }



}
