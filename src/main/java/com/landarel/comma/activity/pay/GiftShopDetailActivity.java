/*
 * Shows one gift item's sale details and lets the user buy it after confirming their identity.
 * initView registers three observers, creates the loading overlay and reads the goods id from the
 * launching Intent under ARG_GOODS_ID. It then requests the sale detail. The result fills the
 * image, title, affiliate, formatted price, end date and description, and prefills a
 * recipient-number field with the saved user's phone. Pressing buy starts either a fingerprint
 * check or PasswordInputActivity for a result. Both success paths call requestPurchase with the
 * stored goods id and the recipient field's current text. The overlay is shown before each request
 * and hidden by the matching observer.
 */
package com.landarel.comma.activity.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.activity.password.PasswordInputActivity;
import com.landarel.comma.data.Purchase;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.SaleDetail;
import com.landarel.comma.data.Status;
import com.landarel.comma.data.User;
import com.landarel.comma.databinding.ActivityGiftShopDetailBinding;
import com.landarel.comma.lifecycle.GiftShowViewModel;
import com.landarel.comma.lifecycle.UserViewModel;
import com.landarel.comma.utils.AppContext;
import com.landarel.comma.utils.LoadingViewManager;
import com.landarel.comma.utils.Preferences;
import com.landarel.comma.utils.Utils;

public class GiftShopDetailActivity extends BaseActivity<ActivityGiftShopDetailBinding> {
    /**
     * Matched in onActivityResult to tell the password screen's result apart from other results.
     */
    private static final int REQUEST_CODE_PASSWORD = 1001;
    /**
     * Callers pass the goods id under this Intent extra key. If the extra is absent, mGoodsId ends
     * up empty.
     */
    public static final String ARG_GOODS_ID   = "arg_goods_id";

    @Override
    protected int getLayoutId() { return R.layout.activity_gift_shop_detail; }

    @Override
    protected void initializeUIComponent() { }

    @Override
    protected void initView() {
        initObserve();
        mLoadingViewManager = new LoadingViewManager(this, mBinding.rlProgress);
        // Without extras no detail is requested and mGoodsId stays empty, so a later purchase
        // attempt returns early in requestPurchase.
        if (getIntent() == null || getIntent().getExtras() == null) return;
        mGoodsId = getIntent().getExtras().getString(ARG_GOODS_ID, "");
        requestSaleDetail(mGoodsId);
    }

    @Override
    protected void setUIEventListener() {
        mBinding.btnBuy.setOnClickListener(v -> {
            // Fingerprint is used only when the preference is on and the device runs Android M
            // (API 23) or later. Every other case opens the password screen with
            // REQUEST_CODE_PASSWORD.
            if(Preferences.getUseFingerPrintAuth()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // The result listener is assigned first, before the biometric setup and the
                    // check run.
                    setOnFingerPrintListener();
                    initBiometric();
                    checkBiometric();
                } else {
                    PasswordInputActivity.startActivity(this, 1, true, REQUEST_CODE_PASSWORD);
                }
            } else {
                PasswordInputActivity.startActivity(this, 1, true, REQUEST_CODE_PASSWORD);
            }
        });
    }

    private GiftShowViewModel mGiftShowModel;
    private UserViewModel mUserViewModel;
    private LoadingViewManager mLoadingViewManager = null;
    /**
     * Kept from initView so that a purchase triggered later, from onActivityResult or the
     * fingerprint listener, uses the same id.
     */
    private String mGoodsId = "";
    /**
     * Filled from the saved login user when the detail arrives, and read only to prefill the
     * recipient field.
     */
    private String mUserPhone = "";
    /**
     * Observe
     */
    private void initObserve() {
        mGiftShowModel = ViewModelProvider.obtainGiftShowViewModel(this);
        mUserViewModel = ViewModelProvider.obtainUserViewModel(this);
        mGiftShowModel.getSaleDetailValue().observe(this, new Observer<Resource<SaleDetail>>() {
            @Override
            public void onChanged(Resource<SaleDetail> resource) {
                // Hidden before the null check, so the overlay clears on every delivery.
                mLoadingViewManager.show(false);
                if (resource == null) return;
                if(resource.status == Status.SUCCESS) {
                    // A success without data leaves the screen unchanged.
                    if(resource.data == null) return;
                    // If no user is stored, mUserPhone keeps its previous value, which is empty at
                    // start.
                    User userData = Preferences.getLoginUserInfo();
                    if (userData != null) {
                        mUserPhone = userData.user_phone;
                    }
                    SaleDetail saleDetail = resource.data;
                    AppContext.getInstance();
                    AppContext.setImageWithGlideDefault(saleDetail.goods_img, mBinding.imgGoods);
                    mBinding.textTitle.setText(saleDetail.goods_nm);
                    mBinding.textGoods.setText(saleDetail.goods_nm);
                    mBinding.textFranchise.setText(saleDetail.affiliate);
                    mBinding.textGoodsAmount.setText(Utils.makeNumberFormat(saleDetail.total_price));
                    mBinding.textExpDate.setText(saleDetail.end_date);
                    // Purchases read this field's text when identity is confirmed, so a number the
                    // user types in replaces the prefilled phone.
                    mBinding.editReceivedNum.setText(mUserPhone);
                    mBinding.textDetailInfo.setText(saleDetail.desc);
                } else if(resource.status == Status.ERROR) {
                    showAlertDialog(resource.message);
                }
            }
        });

        // Hides the overlay that requestPurchase showed; an error is shown as an alert.
        mGiftShowModel.getPurchaseValue().observe(this, new Observer<Resource<Purchase>>() {
            @Override
            public void onChanged(Resource<Purchase> resource) {
                mLoadingViewManager.show(false);
                if (resource == null) return;
                if(resource.status == Status.SUCCESS) {
                } else if(resource.status == Status.ERROR) {
                    showAlertDialog(resource.message);
                }
            }
        });

        // Same user-info handling as the other pay screens: on success the user is stored in
        // Preferences, then the email check runs.
        mUserViewModel.getUserInfo().observe(this, new Observer<Resource<User>>() {
            @Override
            public void onChanged(Resource<User> resource) {
                if(resource.status == Status.SUCCESS) {
                    Preferences.setLoginUserInfo(resource.data);
                    checkUserEmailPopup();
                } else if(resource.status == Status.ERROR) {
                    showAlertDialog(resource.message);
                }
            }
        });
    }

    private void requestUserInfo() {
        mUserViewModel.setUserInfoValue();
    }

    private void requestSaleDetail(String goodsId) {
        mLoadingViewManager.show(true);
        mGiftShowModel.setSaleDetailValue(goodsId);
    }

    /**
     * Both the goods id and the recipient number must be non-empty. Otherwise the method returns
     * before the overlay is shown, so no overlay is left up without a request.
     */
    private void requestPurchase(String goodsId, String receivedNum) {
        if(TextUtils.isEmpty(goodsId)) return;
        if(TextUtils.isEmpty(receivedNum)) return;
        mLoadingViewManager.show(true);
        mGiftShowModel.setPurchaseValue(goodsId, receivedNum);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the password screen triggers the purchase; a cancel or another
        // request code does nothing.
        if (requestCode == REQUEST_CODE_PASSWORD) {
            if (resultCode == Activity.RESULT_OK) {
                requestPurchase(mGoodsId, mBinding.editReceivedNum.getText().toString());
            }
        }
    }

    private void setOnFingerPrintListener() {
        // Only FingerResult.SUCCESS leads to a purchase; every other result is ignored here.
        mFingerResultListener = result -> {
            if (result == FingerResult.SUCCESS) {
                requestPurchase(mGoodsId, mBinding.editReceivedNum.getText().toString());
            }
        };
    }
}
