/*
 * Shows a remittance summary whose account, sender and fee texts are fixed strings set in
 * initView.
 */
package com.landarel.comma.activity.pay;

import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.databinding.ActivityRemitAccountBinding;

public class RemitAccountActivity extends BaseActivity<ActivityRemitAccountBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_remit_account;
    }

    @Override
    protected void initializeUIComponent() {

    }

    @Override
    protected void setUIEventListener() {

    }

    @Override
    protected void initView() {
        // No intent extras or view model data are read.
        mBinding.textAccount.setText("기업은행 000-222-111-111");
        mBinding.textSender.setText("홍길동");
        mBinding.textFees.setText("500원");
    }
}
