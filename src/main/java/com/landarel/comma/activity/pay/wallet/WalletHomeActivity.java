/*
 * Wallet landing screen that greets the logged-in user with the name shown in color and shows the
 * USDT and COMP balances, loaded once from WalletQuery in initView. Its buttons open the address
 * QR dialog, open the USDT or COMP wallet screens, or close the screen.
 */
package com.landarel.comma.activity.pay.wallet;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.Toast;

import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.data.User;
import com.landarel.comma.databinding.ActivityWalletHomeBinding;
import com.landarel.comma.network.response.WalletAssetResponse;
import com.landarel.comma.network.serverinterface.query.WalletQuery;
import com.landarel.comma.utils.Navigator;
import com.landarel.comma.utils.Preferences;
import com.landarel.comma.utils.Utils;
import com.landarel.comma.view.dialog.QRCodeDialog;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WalletHomeActivity extends BaseActivity<ActivityWalletHomeBinding> {

    @Override
    protected void initView() {
        initializeUIComponent();
        setUIEventListener();
        loadWalletInfo();
    }

    @Override
    protected void setUIEventListener() {
        mBinding.showMyAddress.setOnClickListener(view -> new QRCodeDialog(this).show());
        mBinding.usdtContainer.setOnClickListener(view -> Navigator.goWalletUSDT(this));
        mBinding.compContainer.setOnClickListener(view -> Navigator.goWalletCOMP(this));
        mBinding.imgClose.setOnClickListener(view -> finish());
    }

    @Override
    protected void initializeUIComponent() {
        setUserNameSpannable(getUserName());
    }

    /**
     * The color span covers the first name.length() characters of the formatted message, so it
     * lands on the name only when the welcome string starts with the name placeholder. An empty
     * name gives a zero-length span.
     */
    private void setUserNameSpannable(String name) {
        String msg = String.format(Locale.getDefault(), getString(R.string.wallet_home_welcome), name);
        Spannable spannable = new SpannableStringBuilder(msg);
        spannable.setSpan(new ForegroundColorSpan(Color.rgb(27, 177, 238)), 0, name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mBinding.welcome.setText(spannable);
    }
    /**
     * Returns the stored user's name, or an empty string when no user is stored, so the format and
     * span above always get a value.
     */
    private String getUserName() {
        User user = Preferences.getLoginUserInfo();
        if (user != null) {
            return user.user_name;
        }
        return "";
    }

    /**
     * One request fills both balances, each passed through the shared number formatter. A non-2xx
     * reply shows the server's error message instead.
     */
    private void loadWalletInfo() {
        WalletQuery.getWalletAsset(new Callback<WalletAssetResponse>() {
            @Override
            public void onResponse(Call<WalletAssetResponse> call, Response<WalletAssetResponse> response) {
                if (response.isSuccessful()) {
                    WalletAssetResponse res = response.body();
                    mBinding.usdt.setText(Utils.makeNumberFormat(String.valueOf(res.getUsdt())));
                    mBinding.cmPay.setText(Utils.makeNumberFormat(String.valueOf(res.getComp())));
                } else {
                    Toast.makeText(WalletHomeActivity.this, WalletQuery.parseError(response).error.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<WalletAssetResponse> call, Throwable t) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_home;
    }
}
