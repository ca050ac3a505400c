/*
 * Tracks agreement to four sign-up terms (usage, privacy, location, age 14) in a boolean array
 * indexed by enum codes, and shows each as a check image; an "all" control sets all four at once.
 * All five agreement buttons share one listener that routes to onClickItem, which flips an item by
 * comparing its image's current drawable with the cached "on" drawable and then re-derives the all
 * mark. After each tap the listener enables the next button only when all four flags are true.
 * Next returns RESULT_OK to the caller and finishes; back clears activities and returns to the
 * intro screen.
 */
package com.landarel.comma.activity.intro;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.landarel.comma.CommaApplication;
import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.databinding.ActivitySignupAgreementBinding;
import com.landarel.comma.utils.Navigator;

/**
 * 회원가입 - > 이용약관 동의 페이지
 */
public class SignUpAgreementActivity extends BaseActivity<ActivitySignupAgreementBinding> {

    /**
     * Cached once in initView. onClickItem reads an item's state by comparing getDrawable() with
     * these exact instances, so an image still holding its layout drawable reads as unchecked, and
     * the first tap turns it on.
     */
    private Drawable checkOnDrawable, checkOffDrawable;

    // 개별 동의 항목(USAGE, PRIVACY, GPS, AGE14)의 체크 상태
    private boolean[] isChecked = new boolean[4];

    @Override
    protected int getLayoutId() {
        return R.layout.activity_signup_agreement;
    }

    @Override
    protected void initializeUIComponent() {
    }

    @Override
    protected void initView() {
        // Loaded once so that every setImageDrawable call and every identity check in onClickItem
        // uses the same two objects.
        checkOnDrawable = ContextCompat.getDrawable(this, R.drawable.agreement_check_on);
        checkOffDrawable = ContextCompat.getDrawable(this, R.drawable.agreement_check_off);
    }

    @Override
    protected void setUIEventListener() {

        // Shared by all five agreement buttons. Once the tap is routed, the next button's enabled
        // state is recomputed from isChecked.
        View.OnClickListener listener = view -> {
            switch (view.getId()) {
                case R.id.agreeAge14Button:
                    onClickItem(AGREEMENT.AGE14);
                    break;
                case R.id.agreeAllButton:
                    onClickItem(AGREEMENT.ALL);
                    break;
                case R.id.gpsAgreeButton:
                    onClickItem(AGREEMENT.GPS);
                    break;
                case R.id.privacyAgreeButton:
                    onClickItem(AGREEMENT.PRIVACY);
                    break;
                case R.id.usageAgreeButton:
                    onClickItem(AGREEMENT.USAGE);
                    break;
            }

            // Example: AGE14, USAGE and PRIVACY checked but GPS not gives false, so next stays
            // disabled until GPS is also checked.
            if (isCheckAll()) {
                mBinding.agreeNextButton.setEnabled(true);
            } else {
                mBinding.agreeNextButton.setEnabled(false);
            }
        };

        mBinding.agreeAllButton.setOnClickListener(listener);
        mBinding.agreeAge14Button.setOnClickListener(listener);
        mBinding.usageAgreeButton.setOnClickListener(listener);
        mBinding.privacyAgreeButton.setOnClickListener(listener);
        mBinding.gpsAgreeButton.setOnClickListener(listener);

        // Each detail button only opens the matching terms text in a web-view screen with its
        // title; agreement state is unchanged.
        mBinding.usageAgreeGoPageButton.setOnClickListener(view -> {
            Navigator.goTextWebviewActivity(this, "http://app.service.example/api/etc/terms", getString(R.string.setting_terms_of_service));
        });
        mBinding.privacyAgreeGoPageButton.setOnClickListener(view -> {
            Navigator.goTextWebviewActivity(this, "http://app.service.example/api/etc/privacy", getString(R.string.setting_terms_of_info));
        });
        mBinding.gpsAgreeGoPageButton.setOnClickListener(view -> {
            Navigator.goTextWebviewActivity(this, "http://app.service.example/api/etc/location", getString(R.string.setting_terms_of_location));
        });
        // Reachable only while enabled, so RESULT_OK tells the launching screen that all four
        // terms were accepted.
        mBinding.agreeNextButton.setOnClickListener(view -> {
            setResult(RESULT_OK);
            finish();
        });
        mBinding.backTextView.setOnClickListener(view -> {
            // Back leaves the whole sign-up flow: clearActivity runs before the intro screen is
            // opened.
            CommaApplication.clearActivity();
            Navigator.goIntro(this);
        });

    }

    /**
     * 클릭 이벤트 처리
     */
    private void onClickItem(SignUpAgreementActivity.AGREEMENT agreement) {

        // Each single-item case toggles its own flag and image. Unchecking also clears the all
        // mark, while checking leaves the all mark to the isCheckAll step at the end.
        switch (agreement) {
            case ALL:
                // ALL is driven by its own image, not by the array. If the all mark is on, every
                // item is turned off; otherwise every item is turned on, including ones already
                // on.
                if (mBinding.agreeAllImageView.getDrawable() == checkOnDrawable) {
                    mBinding.agreeAge14ImageView.setImageDrawable(checkOffDrawable);
                    mBinding.privacyAgreeImageView.setImageDrawable(checkOffDrawable);
                    mBinding.usageAgreeImageView.setImageDrawable(checkOffDrawable);
                    mBinding.gpsAgreeImageView.setImageDrawable(checkOffDrawable);
                    mBinding.agreeAllImageView.setImageDrawable(checkOffDrawable);
                    isChecked[AGREEMENT.AGE14.getCode()] = false;
                    isChecked[AGREEMENT.USAGE.getCode()] = false;
                    isChecked[AGREEMENT.PRIVACY.getCode()] = false;
                    isChecked[AGREEMENT.GPS.getCode()] = false;
                } else {
                    mBinding.agreeAge14ImageView.setImageDrawable(checkOnDrawable);
                    mBinding.privacyAgreeImageView.setImageDrawable(checkOnDrawable);
                    mBinding.usageAgreeImageView.setImageDrawable(checkOnDrawable);
                    mBinding.gpsAgreeImageView.setImageDrawable(checkOnDrawable);
                    mBinding.agreeAllImageView.setImageDrawable(checkOnDrawable);
                    isChecked[AGREEMENT.AGE14.getCode()] = true;
                    isChecked[AGREEMENT.USAGE.getCode()] = true;
                    isChecked[AGREEMENT.PRIVACY.getCode()] = true;
                    isChecked[AGREEMENT.GPS.getCode()] = true;
                }
                break;
            case AGE14:
                if (mBinding.agreeAge14ImageView.getDrawable() == checkOnDrawable) {
                    isChecked[AGREEMENT.AGE14.getCode()] = false;
                    mBinding.agreeAge14ImageView.setImageDrawable(checkOffDrawable);
                    mBinding.agreeAllImageView.setImageDrawable(checkOffDrawable);
                } else {
                    isChecked[AGREEMENT.AGE14.getCode()] = true;
                    mBinding.agreeAge14ImageView.setImageDrawable(checkOnDrawable);
                }
                break;
            case USAGE:
                if (mBinding.usageAgreeImageView.getDrawable() == checkOnDrawable) {
                    isChecked[AGREEMENT.USAGE.getCode()] = false;
                    mBinding.usageAgreeImageView.setImageDrawable(checkOffDrawable);
                    mBinding.agreeAllImageView.setImageDrawable(checkOffDrawable);
                } else {
                    isChecked[AGREEMENT.USAGE.getCode()] = true;
                    mBinding.usageAgreeImageView.setImageDrawable(checkOnDrawable);
                }
                break;
            case PRIVACY:
                if (mBinding.privacyAgreeImageView.getDrawable() == checkOnDrawable) {
                    isChecked[AGREEMENT.PRIVACY.getCode()] = false;
                    mBinding.privacyAgreeImageView.setImageDrawable(checkOffDrawable);
                    mBinding.agreeAllImageView.setImageDrawable(checkOffDrawable);
                } else {
                    isChecked[AGREEMENT.PRIVACY.getCode()] = true;
                    mBinding.privacyAgreeImageView.setImageDrawable(checkOnDrawable);
                }
                break;
            case GPS:
                if (mBinding.gpsAgreeImageView.getDrawable() == checkOnDrawable) {
                    isChecked[AGREEMENT.GPS.getCode()] = false;
                    mBinding.gpsAgreeImageView.setImageDrawable(checkOffDrawable);
                    mBinding.agreeAllImageView.setImageDrawable(checkOffDrawable);
                } else {
                    isChecked[AGREEMENT.GPS.getCode()] = true;
                    mBinding.gpsAgreeImageView.setImageDrawable(checkOnDrawable);
                }
                break;
        }

        // Example: with USAGE, PRIVACY and AGE14 already on, checking GPS makes every flag true,
        // so the all mark turns on without a tap on ALL.
        if (isCheckAll()) {
            mBinding.agreeAllImageView.setImageDrawable(checkOnDrawable);
        }
    }

    /**
     * Returns true only when every entry of isChecked is true; the array always has the four item
     * slots.
     */
    private boolean isCheckAll() {
        boolean result = true;
        for (int i = 0; i < isChecked.length; i++) {
            if (!isChecked[i]) result = false;
        }
        return result;
    }

    /**
     * Codes 0 to 3 index isChecked. ALL's code 4 is never used as an index; it only selects the
     * bulk branch in onClickItem.
     */
    enum AGREEMENT {
        USAGE(0),
        PRIVACY(1),
        GPS(2),
        AGE14(3),
        ALL(4);

        private int code;

        AGREEMENT(int code) {
            this.code = code;
        }

        int getCode() {
            return this.code;
        }
    }
}
