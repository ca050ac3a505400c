/*
 * Shows a picked image file and returns its path to the caller. Send ends with RESULT_OK and the
 * same path under the same key, and back ends with RESULT_CANCELED.
 */
package com.landarel.comma.activity;

import android.content.Intent;

import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.databinding.ActivitySendImagePreviewBinding;
import com.landarel.comma.utils.AppContext;

import java.io.File;

public class SendImagePreviewActivity extends BaseActivity<ActivitySendImagePreviewBinding> {
  /**
   * The same key is read from the launching intent and written into the result intent.
   */
  public static final String ARG_FILE_PATH = "arg_file_path";
  private String mFilePath = "";

  @Override
  protected void initView() {
    if(getIntent() != null && getIntent().getExtras() != null) {
      mFilePath = getIntent().getExtras().getString(ARG_FILE_PATH, "");
    }

    // Called here, after the path is read, because the preview needs the path.
    initializeUIComponent();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_send_image_preview;
  }

  @Override
  protected void setUIEventListener() {
    mBinding.imgBack.setOnClickListener(view -> {
      setResult(RESULT_CANCELED);
      finish();
    });

    mBinding.textSend.setOnClickListener(view -> {
      Intent intent = new Intent();
      // Returns the path it received unchanged, so the caller gets back the file it passed in.
      intent.putExtra(ARG_FILE_PATH, mFilePath);
      setResult(RESULT_OK, intent);

      finish();
    });
  }

  @Override
  protected void initializeUIComponent() {
    AppContext.setImageWithGlideFile(new File(mFilePath), mBinding.ivPreviewImage);
  }
}
