/*
 * Alert dialog with a title, a message and two buttons. The strings are stored at construction and
 * shown in initView, and each button reports its index to an optional listener before closing.
 */
package com.landarel.comma.custom;

import android.content.Context;

import androidx.annotation.NonNull;

import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseDialog;
import com.landarel.comma.databinding.DialogCmpayChargeAlertBinding;

public class CMPayChargeAlertDialog extends BaseDialog<DialogCmpayChargeAlertBinding> {
    private OnItemClickListener mListener;
    String mTitle;
    String mContent;

    /**
     * Receives 0 for the hide button and 1 for the OK button.
     */
    public interface OnItemClickListener {
        public void onItemClick(int position);
    }

    public CMPayChargeAlertDialog(@NonNull Context context, String title, String content) {
        this(context, title, content, null);
    }

    public CMPayChargeAlertDialog(@NonNull Context context, String title, String content, OnItemClickListener listener) {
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

        // The listener may be null, in which case a tap only dismisses the dialog.
        mBinding.textHide.setOnClickListener(view -> {
            if (mListener != null)
                mListener.onItemClick(0);
            dismiss();
        });

        mBinding.textOk.setOnClickListener(view -> {
            if (mListener != null)
                mListener.onItemClick(1);
            dismiss();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_cmpay_charge_alert;
    }



}
