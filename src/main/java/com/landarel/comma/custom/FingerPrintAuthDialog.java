/*
 * A dialog whose only wired control is a cancel text. Tapping it reports option 0 to the listener,
 * if one was given, and then closes the dialog.
 */
package com.landarel.comma.custom;

import android.content.Context;

import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseDialog;
import com.landarel.comma.databinding.DialogFingerPrintAuthBinding;

public class FingerPrintAuthDialog extends BaseDialog<DialogFingerPrintAuthBinding> {
    public interface OnItemClickListener {
        void onItemClick(int option);
    }

    /**
     * May be null; the cancel tap then only closes the dialog.
     */
    private OnItemClickListener mListener = null;

    public FingerPrintAuthDialog(Context context, OnItemClickListener listener) {
        super(context);
        mListener = listener;
    }

    @Override
    protected void initializeUIComponent() {

    }

    @Override
    protected void setUIEventListener() {
        mBinding.textCancel.setOnClickListener(view -> {
            if(mListener != null) {
                mListener.onItemClick(0);
            }
            dismiss();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_finger_print_auth;
    }

    @Override
    protected void initView() {

    }
}
