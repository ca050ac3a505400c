/*
 * Fills a charge-instructions screen. It renders an HTML string resource and writes fixed code and
 * receiving-account text into its views, and it registers no listeners.
 */
package com.landarel.comma.activity.pay;

import android.text.Html;

import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseFragment;
import com.landarel.comma.databinding.FragmentCommapayChargeBinding;

public class CommaPayChargeFragment extends BaseFragment<FragmentCommapayChargeBinding> {

    @Override
    protected void initView() {
        String content2 = getResources().getString(R.string.commapay_charge_content2);
        // Html.fromHtml applies the resource's tags as styling instead of showing them as literal
        // text.
        mBinding.textContent2.setText(Html.fromHtml(content2));

        mBinding.textMyCcode.setText("12345678");

        mBinding.textReceivedAccount.setText("우리은행 | (주)예시회사");
        mBinding.textReceivedNum.setText("12340000000000");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_commapay_charge;
    }

    @Override
    protected void initializeUIComponent() {

    }

    @Override
    protected void setUIEventListener() {

    }
}
