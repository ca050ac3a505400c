/*
 * Shows one remote image full screen, loaded with Glide into a tap-aware image view, and in option
 * mode offers download, share and info buttons. Launch extras are read into fields in initView,
 * and the file name is cut from the URL so that a local copy can be found later. Download and
 * share both pass the URL to DownloadIntentService and show a progress overlay. A broadcast
 * receiver registered alongside the image load hides that overlay and, depending on isShare,
 * either shows the result as a toast or opens a share chooser for the downloaded file. The
 * download button asks for storage permission first, and onRequestPermissionsResult starts the
 * download once it is granted.
 */
package com.landarel.comma.activity.friend;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.databinding.ActivityPhotoViewerBinding;
import com.landarel.comma.service.DownloadIntentService;
import com.landarel.comma.utils.FileCommon;
import com.landarel.comma.utils.PermissionUtils;

import java.io.File;

public class PhotoViewerActivity extends BaseActivity<ActivityPhotoViewerBinding> {
    /**
     * Extra keys shared by both startActivity overloads and initView; if one side changes a key
     * and the other does not, initView falls back to its defaults.
     */
    private static final String ARG_PHOTO_URL = "arg_photo_url";
    private static final String ARG_IS_OPTION = "arg_is_option";
    private static final String ARG_WIDTH = "arg_width";
    private static final String ARG_HEIGHT = "arg_height";
    private static final String ARG_SIZE = "arg_size";
    private static final String ARG_TYPE = "arg_type";

    /**
     * Ties the permission result back to the download button's request; results with any other
     * code are ignored in onRequestPermissionsResult.
     */
    private static final int IMAGE_PERMISSION_REQUEST_CODE = 2000;
    private static final String[] IMAGE_PERMISSIONS =
            new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };

    private String mPhotoUrl;
    private boolean mIsOption = false;
    private int mWidth = 0;
    private int mHeight = 0;
    private long mSize = 0;
    private String mType = "";
    /**
     * Set before each download so the receiver knows whether DOWNLOAD_SUCCESS should end in a
     * toast (false) or a share chooser (true); the click handlers and mDownloadReceiver both read
     * and write it.
     */
    private boolean isShare = false;

    /**
     * Last path segment of mPhotoUrl, set by chooseInfo; the share button and the receiver both
     * find the local file through it, so it must be set before either runs.
     */
    private String mFileName = "";
    private String mFileType = "";

    /**
     * Plain viewer launch: the option flag is false, so photo taps never show the button bar, and
     * no type extra is sent, which leaves mType empty.
     */
    public static void startActivity(Context context, String photoUrl) {
        context.startActivity(
                new Intent(context, PhotoViewerActivity.class)
                        .putExtra(ARG_PHOTO_URL, photoUrl)
                        .putExtra(ARG_IS_OPTION, false)
                        .putExtra(ARG_WIDTH, 0)
                        .putExtra(ARG_HEIGHT, 0)
                        .putExtra(ARG_SIZE, 0)
        );
    }

    /**
     * Full launch for when the download, share and info buttons should be reachable; width, height
     * and size are only displayed by the info panel.
     */
    public static void startActivity(Context context, String photoUrl, boolean isOption, int width, int height, long size, String type) {
        context.startActivity(
                new Intent(context, PhotoViewerActivity.class)
                        .putExtra(ARG_PHOTO_URL, photoUrl)
                        .putExtra(ARG_IS_OPTION, isOption)
                        .putExtra(ARG_WIDTH, width)
                        .putExtra(ARG_HEIGHT, height)
                        .putExtra(ARG_SIZE, size)
                        .putExtra(ARG_TYPE, type)
        );
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_viewer;
    }

    @Override
    protected void initView() {
        // The fields must be filled before chooseInfo derives the file name and before
        // initializeUIComponent starts the Glide load with mPhotoUrl; a missing URL extra becomes
        // an empty string.
        mPhotoUrl = getIntent().getExtras().getString(ARG_PHOTO_URL, "");
        mIsOption = getIntent().getExtras().getBoolean(ARG_IS_OPTION, false);
        mWidth = getIntent().getExtras().getInt(ARG_WIDTH, 0);
        mHeight = getIntent().getExtras().getInt(ARG_HEIGHT, 0);
        mSize = getIntent().getExtras().getLong(ARG_SIZE, 0);
        mType = getIntent().getExtras().getString(ARG_TYPE, "");
        chooseInfo(mPhotoUrl);
        initializeUIComponent();
    }

    @Override
    protected void setUIEventListener() {
        mBinding.ivBack.setOnClickListener(view -> finish());
        // Taps toggle the button bar only in option mode; in plain mode they are ignored.
        mBinding.ivImage.setOnPhotoTapListener((imageView, v, v1) -> {
            if (!mIsOption) return;

            if (mBinding.llButtonLayout.getVisibility() == View.VISIBLE) {
                mBinding.llButtonLayout.setVisibility(View.GONE);
            } else {
                mBinding.llButtonLayout.setVisibility(View.VISIBLE);
            }
        });

        mBinding.ivDownload.setOnClickListener(view -> {
            // If permission still has to be requested, nothing is downloaded yet;
            // onRequestPermissionsResult starts the download after the grant.
            if(PermissionUtils.haveToRequestPermission(PhotoViewerActivity.this, IMAGE_PERMISSIONS)) {
                ActivityCompat.requestPermissions(this, IMAGE_PERMISSIONS, IMAGE_PERMISSION_REQUEST_CODE);
            } else {
                mBinding.rlInfoLayout.setVisibility(View.GONE);
                isShare = false;
                requestImageDownload(PhotoViewerActivity.this, mPhotoUrl);
            }
        });

        // A copy that has already been downloaded is shared directly; otherwise the image is
        // downloaded first with isShare set, and the receiver opens the chooser on success.
        mBinding.ivShare.setOnClickListener(view -> {
            mBinding.rlInfoLayout.setVisibility(View.GONE);

            String path = FileCommon.getExternalPath(PhotoViewerActivity.this, mFileName);
            File file = new File(path);
            if(file.exists()) {
                Uri uri = FileProvider.getUriForFile(PhotoViewerActivity.this, "com.landarel.comma.fileprovider", file);

                Intent intent = new Intent( Intent.ACTION_SEND );
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.setType("image/*");
                startActivity(Intent.createChooser(intent, getResources().getString(R.string.share)));
            } else {
                isShare = true;
                requestImageDownload(PhotoViewerActivity.this, mPhotoUrl);
            }
        });

        mBinding.ivInfo.setOnClickListener(view -> {
            mBinding.tvFileType.setText(mType);
            // Example: width 1080, height 720 and size 350 show "1080 x 720" and "350KB"; mSize is
            // printed as given, with no conversion.
            mBinding.tvFileResolution.setText(String.valueOf(mWidth) + " x " + String.valueOf(mHeight));
            mBinding.tvFileSize.setText(String.valueOf(mSize) + "KB");
            mBinding.rlInfoLayout.setVisibility(View.VISIBLE);
        });

        // Tapping the panel itself closes it.
        mBinding.rlInfoLayout.setOnClickListener(view -> mBinding.rlInfoLayout.setVisibility(View.GONE));
    }

    @Override
    protected void initializeUIComponent() {
        IntentFilter filter = new IntentFilter();
        // These actions match the strings compared in mDownloadReceiver; an action listed here but
        // not handled there would still be received and would only hide the progress overlay.
        filter.addAction("com.landarel.comma.IMAGE_DOWNLOAD");
        filter.addAction("com.landarel.comma.DOWNLOAD_SUCCESS");
        filter.addAction("com.landarel.comma.DOWNLOAD_FAILED");
        registerReceiver(mDownloadReceiver, filter);

        // Both listener callbacks return false, so Glide carries on with its default handling and
        // the result or error reaches ivImage as usual; the load times out after 10000 ms.
        Glide.with(this)
                .load(mPhotoUrl)
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .timeout(10000)
                .into(mBinding.ivImage);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initializeUIComponent, so the receiver does not outlive
        // the activity.
        unregisterReceiver(mDownloadReceiver);
    }

    @Override
    public void onBackPressed() {
        // While rlProgress is visible a download is in progress, so back presses are ignored until
        // the receiver hides the overlay.
        if(mBinding.rlProgress.getVisibility() == View.VISIBLE) {
            return;
        }

        finish();
    }

    private BroadcastReceiver mDownloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                final String ACTION = intent.getAction();

                // Every received action hides the overlay, the start action included, so the
                // overlay stays up only until the service first reports.
                mBinding.rlProgress.setVisibility(View.INVISIBLE);

                if (ACTION.equals("com.landarel.comma.IMAGE_DOWNLOAD")) {
                    // download started; nothing to do besides hiding the progress
                } else if (ACTION.equals("com.landarel.comma.DOWNLOAD_SUCCESS")) {
                    // isShare false means the download button started this download, so the
                    // service's result message is shown as a toast.
                    if(!isShare) {
                        Toast.makeText(context, intent.getExtras().getString("EXTRA_RESULT_MESSAGE"), Toast.LENGTH_SHORT).show();
                    } else {
                        // Uses the same lookup as the share button: the file is found through
                        // mFileName, so sharing works only if the download was stored under the
                        // URL's last path segment.
                        String path = FileCommon.getExternalPath(PhotoViewerActivity.this, mFileName);

                        File file = new File(path);

                        Log.e("@@@PASS", "local path : " + path);
                        if(file.exists()) {
                            Uri uri = FileProvider.getUriForFile(PhotoViewerActivity.this, "com.landarel.comma.fileprovider", file);

                            Intent intentShare = new Intent(Intent.ACTION_SEND);
                            intentShare.putExtra(Intent.EXTRA_STREAM, uri);
                            intentShare.setType("image/*");
                            Intent chooser = Intent.createChooser(intentShare, getResources().getString(R.string.share));
                            startActivity(chooser);
                        } else {
                            // The downloaded file is not at the expected path, so a short failure
                            // toast is shown instead of the chooser.
                            Toast.makeText( PhotoViewerActivity.this, "공유 실패!", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else if (ACTION.equals("com.landarel.comma.DOWNLOAD_FAILED")) {
                    Toast.makeText(context, intent.getExtras().getString("EXTRA_RESULT_MESSAGE"), Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    @Override
    public void clickProgress(View view) {
    }

    /**
     * Shows the blocking progress overlay, then asks DownloadIntentService to fetch the URL; the
     * result arrives later as a broadcast to mDownloadReceiver.
     */
    private void requestImageDownload(Context context, String imageUrl) {
        mBinding.rlProgress.setVisibility(View.VISIBLE);
        Intent intent = new Intent(context, DownloadIntentService.class);
        intent.setAction("com.landarel.comma.IMAGE_DOWNLOAD");
        intent.putExtra("EXTRA_IMAGE_URL", imageUrl);
        context.startService(intent);
    }

    /**
     * Example: "a/b/cat.jpg" gives mFileName "cat.jpg" and mFileType "JPG". A URL with no slash
     * gives the whole string, since lastIndexOf returns -1 and substring starts at 0. A name with
     * no dot leaves mFileType unchanged.
     */
    private void chooseInfo(String url) {
        try {
            mFileName = url.substring(url.lastIndexOf('/') + 1);
            String[] splits = mFileName.split("\\.");
            if (splits != null && splits.length > 1) {
                mFileType = splits[1].toUpperCase();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The download runs only if every storage permission is now granted; a denial leaves the
        // screen as it was.
        if (requestCode == IMAGE_PERMISSION_REQUEST_CODE && PermissionUtils.haveGrantedPermission(this, IMAGE_PERMISSIONS)) {
            mBinding.rlInfoLayout.setVisibility(View.GONE);
            isShare = false;
            requestImageDownload(PhotoViewerActivity.this, mPhotoUrl);
        }
    }

}
