/*
 * Shows a two-button alert with an optional title, plain or HTML content and an optional cancel
 * button. The setters only store values, which initView then copies into the views. Left reports
 * index 0 and right reports index 1 to the optional listener, and both dismiss the dialog. Cancel
 * dismisses without any callback.
 */
package com.landarel.comma.custom;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseDialog;
import com.landarel.comma.databinding.DialogSelectAlertBinding;

public class SelectAlertDialog extends BaseDialog<DialogSelectAlertBinding> {

    boolean mIsHtml = false;
    String mTitle;
    String mContent;
    private String mLeftButtonName;
    private String mRightButtonName;
    private boolean mIsVisibleCancel = false;

    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(int nIndex);
    }

    public SelectAlertDialog(Context context, String title, String content, OnItemClickListener listener) {
        super(context);
        this.mTitle = title;
        this.mContent = content;
        this.mListener = listener;
    }

    public SelectAlertDialog(Context context, String title, String content) {
        this(context, title, content, null);
    }

    /**
     * Like the other setters, this is read only in initView, so a change made after the views are
     * set up doesn't reach them.
     */
    public void isHtml(boolean html) {
        this.mIsHtml = html;
    }
    public void setLeftButtonText(String name) { this.mLeftButtonName = name; }
    public void setRightButtonText(String name) { this.mRightButtonName = name; }

    public void setIsVisibleCancel(boolean visible) { this.mIsVisibleCancel = visible; }

    @Override
    protected void initializeUIComponent() {

    }

    @Override
    protected void initView() {
        // An empty or null name keeps the button text defined in the layout.
        if(!TextUtils.isEmpty(mLeftButtonName)) mBinding.textLeft.setText(mLeftButtonName);
        if(!TextUtils.isEmpty(mRightButtonName)) mBinding.textRight.setText(mRightButtonName);

        if(mIsVisibleCancel) mBinding.btnCancel.setVisibility(View.VISIBLE);
        else mBinding.btnCancel.setVisibility(View.GONE);

        mBinding.textTitle.setText(mTitle);
        // An empty or null title hides the title view entirely instead of leaving a blank line.
        mBinding.textTitle.setVisibility(TextUtils.isEmpty(mTitle) ? View.GONE : View.VISIBLE);
        // When the HTML flag is set, the content is parsed with Html.fromHtml so markup such as
        // bold tags renders instead of showing as text.
        if(mIsHtml == false) mBinding.textContent.setText(mContent);
        else mBinding.textContent.setText(Html.fromHtml(mContent));

        mBinding.textLeft.setOnClickListener(v -> {
            if(mListener != null) mListener.onItemClick(0);
            dismiss();
        });

        mBinding.textRight.setOnClickListener(v -> {
            if(mListener != null) mListener.onItemClick(1);
            dismiss();
        });

        mBinding.btnCancel.setOnClickListener(v -> {
            dismiss();
        });
    }

    @Override
    protected void setUIEventListener() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_select_alert;
    }
}
