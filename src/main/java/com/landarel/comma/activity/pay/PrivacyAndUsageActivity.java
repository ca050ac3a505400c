/*
 * Shows the privacy and usage terms with one button whose label and action depend on an int extra
 * that initView reads into mOpenType. CLICKED_SHOW is also used when the extra is absent; its
 * button reads "ok" and just closes the screen. CLICKED_AGREEMENT labels the button with the agree
 * text, opens the pay password screen and then closes. setUIEventListener reads mOpenType, so it
 * relies on initView having run first.
 */
package com.landarel.comma.activity.pay;

import androidx.annotation.IntDef;

import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.databinding.ActivityPrivacyAndUsageBinding;
import com.landarel.comma.utils.Navigator;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PrivacyAndUsageActivity extends BaseActivity<ActivityPrivacyAndUsageBinding> {

    /**
     * Extra key under which callers pass one of the OPEN_TYPE values.
     */
    public static String INTENT_OPEN_TYPE = "open_type";

    @OPEN_TYPE
    int mOpenType;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_privacy_and_usage;
  }

  @Override
  protected void initializeUIComponent() {
  }

  @Override
  protected void initView() {
      // A value that matches neither constant falls through both switches, leaving the layout's
      // own button text and no click listener.
      mOpenType = getIntent().getIntExtra(INTENT_OPEN_TYPE, OPEN_TYPE.CLICKED_SHOW);
      switch (mOpenType) {
          case OPEN_TYPE.CLICKED_SHOW:
              mBinding.btnAgree.setText(getString(R.string.ok));
              break;

          case OPEN_TYPE.CLICKED_AGREEMENT:
              mBinding.btnAgree.setText(getString(R.string.cmpay_agree));
              break;
      }
  }

  @Override
  protected void setUIEventListener() {
      switch (mOpenType) {
          case OPEN_TYPE.CLICKED_SHOW:
              mBinding.btnAgree.setOnClickListener(v -> {
                  finish();
              });
              break;

          case OPEN_TYPE.CLICKED_AGREEMENT:
              mBinding.btnAgree.setText(getString(R.string.cmpay_agree));
              mBinding.btnAgree.setOnClickListener(v -> {
                  Navigator.goPayPassword(this);
                  finish();
              });
              break;
      }
  }

    /**
     * With SOURCE retention the annotation exists only for lint, which checks that mOpenType holds
     * one of the two constants; nothing enforces it at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            OPEN_TYPE.CLICKED_SHOW,
            OPEN_TYPE.CLICKED_AGREEMENT,
    })
    public @interface OPEN_TYPE {
        int CLICKED_SHOW = 0;
        int CLICKED_AGREEMENT = 1;
    }
}
