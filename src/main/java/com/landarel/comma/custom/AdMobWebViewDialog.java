/*
 * Dialog with two buttons that each report a fixed index to an optional listener and then close
 * the dialog. The layout comes from getLayoutId, and both click handlers are attached in initView.
 */
package com.landarel.comma.custom;

import android.content.Context;

import androidx.annotation.NonNull;

import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseDialog;
import com.landarel.comma.databinding.DialogAdmobWebviewBinding;

public class AdMobWebViewDialog extends BaseDialog<DialogAdmobWebviewBinding> {
    private Context mContext;
    private OnItemClickListener mListener;
    /**
     * Receives 0 for the receive button and 1 for the doubled-reward button.
     */
    public interface OnItemClickListener {
        public void onItemClick(int position);
    }

    /**
     * With no listener, both buttons still close the dialog.
     */
    public AdMobWebViewDialog(@NonNull Context context) {
        this(context, null);
    }

    public AdMobWebViewDialog(@NonNull Context context, OnItemClickListener listener) {
        super(context);
        this.mContext = context;
        this.mListener = listener;
    }

    @Override
    protected void initializeUIComponent() {

    }

    @Override
    protected void setUIEventListener() {

    }

    @Override
    protected void initView() {
        // The listener is optional, so each handler null-checks it before reporting and dismisses
        // in either case.
        mBinding.btnReceive.setOnClickListener(view -> {
            if (mListener != null)
                mListener.onItemClick(0);
            dismiss();
        });

        mBinding.btnReward2x.setOnClickListener(view -> {
            if (mListener != null)
                mListener.onItemClick(1);
            dismiss();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_admob_webview;
    }




}
