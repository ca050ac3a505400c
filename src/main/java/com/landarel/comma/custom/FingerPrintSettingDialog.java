/*
 * A two-choice dialog: tapping textNext reports option 0 and tapping textUse reports option 1 to
 * the listener, and either tap then closes the dialog. The listener is optional; without one, the
 * taps only dismiss.
 */
package com.landarel.comma.custom;

import android.content.Context;

import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseDialog;
import com.landarel.comma.databinding.DialogFingerPrintSettingBinding;

public class FingerPrintSettingDialog extends BaseDialog<DialogFingerPrintSettingBinding> {
    public interface OnItemClickListener {
        void onItemClick(int option);
    }

    private OnItemClickListener mListener = null;

    public FingerPrintSettingDialog(Context context, OnItemClickListener listener) {
        super(context);
        mListener = listener;
    }

    @Override
    protected void initializeUIComponent() {

    }

    @Override
    protected void setUIEventListener() {
        // The callback runs before dismiss, so the listener sees the choice while the dialog is
        // still showing.
        mBinding.textNext.setOnClickListener(view -> {
            if(mListener != null) {
                mListener.onItemClick(0);
            }
            dismiss();
        });
        mBinding.textUse.setOnClickListener(view -> {
            if(mListener != null) {
                mListener.onItemClick(1);
            }
            dismiss();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_finger_print_setting;
    }

    @Override
    protected void initView() {

    }

}
