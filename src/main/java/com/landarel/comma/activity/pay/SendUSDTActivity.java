/*
 * Screen for sending USDT whose only behaviour here is opening a QR code dialog when the QR code
 * view is tapped. The view setup, resume and result hooks add nothing beyond the base activity.
 */
package com.landarel.comma.activity.pay;

import android.content.Intent;

import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.databinding.ActivitySendUsdtBinding;
import com.landarel.comma.view.dialog.QRCodeDialog;

public class SendUSDTActivity extends BaseActivity<ActivitySendUsdtBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_usdt;
    }

    @Override
    protected void initializeUIComponent() {
        // Do nothing
    }

    @Override
    protected void initView() {
        // Do nothing
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void setUIEventListener() {
        // A new dialog is created on every tap.
        mBinding.qrCode.setOnClickListener(v -> new QRCodeDialog(this).show());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void setOnFingerPrintListener() {
        // Do nothing
    }
}
