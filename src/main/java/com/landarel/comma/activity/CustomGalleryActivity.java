/*
 * Activity that only supplies the custom gallery layout to its base class and leaves every setup
 * hook empty.
 */
package com.landarel.comma.activity;

import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.databinding.ActivityCustomGalleryBinding;

public class CustomGalleryActivity extends BaseActivity<ActivityCustomGalleryBinding> {

  /**
   * Setup hooks are empty, so only the inflated layout is shown.
   */
  @Override
  protected void initView() {

  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_custom_gallery;
  }

  @Override
  protected void initializeUIComponent() {

  }

  @Override
  protected void setUIEventListener() {

  }
}
