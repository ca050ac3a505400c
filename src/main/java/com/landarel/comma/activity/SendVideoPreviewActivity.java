/*
 * Plays a picked video file with standard playback controls and returns its path to the caller.
 * Send ends with RESULT_OK and the path under the same key, and back ends with RESULT_CANCELED and
 * no data.
 */
package com.landarel.comma.activity;

import android.content.Intent;
import android.widget.MediaController;

import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.databinding.ActivitySendVideoPreviewBinding;

public class SendVideoPreviewActivity extends BaseActivity<ActivitySendVideoPreviewBinding> {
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

    // Must run after the path is read, since playback starts from it.
    initializeUIComponent();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_send_video_preview;
  }

  @Override
  protected void setUIEventListener() {
    mBinding.imgBack.setOnClickListener(view -> {
      setResult(RESULT_CANCELED);
      finish();
    });

    mBinding.textSend.setOnClickListener(view -> {
      Intent intent = new Intent();
      intent.putExtra(ARG_FILE_PATH, mFilePath);
      // The result carries the path exactly as it arrived, so the caller can match it to the file
      // it picked.
      setResult(RESULT_OK, intent);

      finish();
    });
  }

  @Override
  protected void initializeUIComponent() {
    //Add Controller
    MediaController mediaController = new MediaController(this);
    // The controller adds play, pause and seek controls to the video view.
    mBinding.videoView.setMediaController(mediaController);

    //Set the path of the video
    mBinding.videoView.setVideoPath(mFilePath);

    //Start Playing Video
    mBinding.videoView.requestFocus();
    // Playback starts right away when the screen opens, with no user action.
    mBinding.videoView.start();
  }
}
