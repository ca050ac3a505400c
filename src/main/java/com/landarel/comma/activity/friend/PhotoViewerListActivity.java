/*
 * Full-screen swipeable viewer for the media list held by MediaRepository, with download, share
 * and file-info actions for the page being shown. initView copies the repository list, picks the
 * starting item from the position extra, and hands the list to PhotoAdapter, which shows the full
 * image for "image" items and a thumbnail with a video play button for everything else. Page
 * changes update mPosition, mPhotoUrl and mFileName, so the buttons always act on the visible
 * item. Downloads run in DownloadIntentService, and its result broadcasts come back through
 * mDownloadReceiver, which is registered in initializeUIComponent and unregistered in onDestroy.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.activity.openchat.data_repository.MediaRepository;
import com.landarel.comma.data.openchat.MediaInfoItem;
import com.landarel.comma.databinding.ActivityPhotoViewerListBinding;
import com.landarel.comma.service.DownloadIntentService;
import com.landarel.comma.utils.FileCommon;
import com.landarel.comma.utils.PermissionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhotoViewerListActivity extends BaseActivity<ActivityPhotoViewerListBinding> {

    /**
     * Intent extra keys shared by both startActivity overloads and initView, so writer and reader
     * must use the same constants.
     */
    private static final String ARG_PHOTO_URL = "arg_photo_url";
    private static final String ARG_IS_OPTION = "arg_is_option";
    private static final String ARG_WIDTH = "arg_width";
    private static final String ARG_HEIGHT = "arg_height";
    private static final String ARG_SIZE = "arg_size";
    private static final String ARG_TYPE = "arg_type";
    private static final String ARG_POSITION = "arg_position";

    /**
     * Request code that links the download button's permission request to its result in
     * onRequestPermissionsResult.
     */
    private static final int IMAGE_PERMISSION_REQUEST_CODE = 2000;
    private static final String IMAGE_PERMISSIONS[] = { Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private String mPhotoUrl;
    private boolean mIsOption = false;
    private int mWidth = 0;
    private int mHeight = 0;
    private long mSize = 0;
    private String mType = "";
    /**
     * Set by the share button when the file is not yet on disk, so the DOWNLOAD_SUCCESS broadcast
     * opens the share sheet instead of showing a toast; download requests reset it to false.
     */
    private boolean isShare = false;
    /**
     * Last path segment of mPhotoUrl, set by chooseInfo; share looks for the downloaded copy under
     * this name via FileCommon.getExternalPath.
     */
    private String mFileName = "";
    private String mFileType = "";
    /**
     * Index into mMediaInfoList of the page being shown; info, download and share all read the
     * item at this index.
     */
    private int mPosition = 0;
    private PhotoAdapter mAdater;

    private List<MediaInfoItem> mMediaInfoList = new ArrayList<>();

    /**
     * Opens the viewer at position 0 with options off; ARG_TYPE is not put, so initView reads its
     * "" default.
     */
    public static void startActivity(Context context, String photoUrl) {
        Intent intent = new Intent(context, PhotoViewerListActivity.class);
        intent.putExtra(ARG_PHOTO_URL, photoUrl);
        intent.putExtra(ARG_IS_OPTION, false);
        intent.putExtra(ARG_WIDTH, 0);
        intent.putExtra(ARG_HEIGHT, 0);
        intent.putExtra(ARG_SIZE, 0);
        intent.putExtra(ARG_POSITION, 0);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, String photoUrl, boolean isOption, int width, int height, long size, String fileType, int postion) {
        Intent intent = new Intent(context, PhotoViewerListActivity.class);
        intent.putExtra(ARG_PHOTO_URL, photoUrl);
        intent.putExtra(ARG_IS_OPTION, isOption);
        intent.putExtra(ARG_WIDTH, width);
        intent.putExtra(ARG_HEIGHT, height);
        intent.putExtra(ARG_SIZE, size);
        intent.putExtra(ARG_TYPE, fileType);
        intent.putExtra(ARG_POSITION, postion);
        context.startActivity(intent);
    }


    @Override
    protected void initView() {
        // The URL extra is read here but replaced below by the path of the list item at mPosition,
        // so the repository list, not the extra, decides what is shown.
        mPhotoUrl = getIntent().getExtras().getString(ARG_PHOTO_URL, "");
        mIsOption = getIntent().getExtras().getBoolean(ARG_IS_OPTION, false);
        mWidth = getIntent().getExtras().getInt(ARG_WIDTH, 0);
        mHeight = getIntent().getExtras().getInt(ARG_HEIGHT, 0);
        mSize = getIntent().getExtras().getLong(ARG_SIZE, 0);
        mType = getIntent().getExtras().getString(ARG_TYPE, "");
        mPosition = getIntent().getExtras().getInt(ARG_POSITION, 0);

        mMediaInfoList.clear();
        // Requires the repository list to have an item at mPosition; an empty list or an
        // out-of-range position throws on the get below.
        mMediaInfoList.addAll(MediaRepository.getInstance().getMemdiaInfoList());

        if ("image".equals(mMediaInfoList.get(mPosition).file_type)) {
            mPhotoUrl = mMediaInfoList.get(mPosition).file_path;
        } else {
           mPhotoUrl = mMediaInfoList.get(mPosition).file_thumb_path;
        }
        // Fills mFileName before any share or download can be tapped.
        chooseInfo(mPhotoUrl);

        initializeUIComponent();
    }

    @Override
    protected void setUIEventListener() {
        mBinding.ivBack.setOnClickListener(view -> finish());

        mBinding.ivDownload.setOnClickListener(view -> {
            // check permission
            if (PermissionUtils.haveToRequestPermission(this, IMAGE_PERMISSIONS))
                ActivityCompat.requestPermissions(this, IMAGE_PERMISSIONS, IMAGE_PERMISSION_REQUEST_CODE);
            else {
                mBinding.rlInfoLayout.setVisibility(View.GONE);

                isShare = false;
                requestImageDownload(PhotoViewerListActivity.this, mPhotoUrl);

            }
        });

        mBinding.ivShare.setOnClickListener(view -> {
            mBinding.rlInfoLayout.setVisibility(View.GONE);

            // Share reuses an earlier download when a file with the same name already exists
            // locally; otherwise it downloads first and shares from mDownloadReceiver.
            String downalodPath = FileCommon.getExternalPath( this, mFileName);
            File file = new File( downalodPath );

            if( file.exists() ) {

                // The authority string must match the FileProvider declared for the app, or
                // getUriForFile throws.
                Uri fileUri = FileProvider.getUriForFile(this, "com.landarel.comma.fileprovider", file);

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
                shareIntent.setType("image/*");
                startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.share)));

            } else {
                isShare = true;
                requestImageDownload(PhotoViewerListActivity.this, mPhotoUrl);
            }
        });

        mBinding.ivInfo.setOnClickListener(view -> {

            mBinding.tvFileType.setText(mMediaInfoList.get(mPosition).imageType);

            // Videos marked "MOV" have no resolution to show, so a dash stands in for width x
            // height.
            if ("MOV".equals(mMediaInfoList.get(mPosition).imageType))
                mBinding.tvFileResolution.setText("-");
            else
                mBinding.tvFileResolution.setText(String.valueOf(mMediaInfoList.get(mPosition).width) + " x " + String.valueOf(mMediaInfoList.get(mPosition).height));

            // The stored size is printed as-is with a "KB" suffix; no unit conversion happens
            // here.
            mBinding.tvFileSize.setText(String.valueOf(mMediaInfoList.get(mPosition).size) + "KB");
            mBinding.rlInfoLayout.setVisibility(View.VISIBLE);
        });


        // Tapping the info overlay anywhere dismisses it.
        mBinding.rlInfoLayout.setOnClickListener(view -> {
            mBinding.rlInfoLayout.setVisibility(View.GONE);
        });

        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Re-derives URL and file name for the new page, same rule as initView, so
                // download and share never target the previous page.
                mPosition = position;
                if ("image".equals(mMediaInfoList.get(mPosition).file_type)) {
                    mPhotoUrl = mMediaInfoList.get(mPosition).file_path;
                } else {
                    mPhotoUrl = mMediaInfoList.get(mPosition).file_thumb_path;
                }
                chooseInfo (mPhotoUrl);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initializeUIComponent() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction( "com.landarel.comma.IMAGE_DOWNLOAD" );
        intentFilter.addAction( "com.landarel.comma.DOWNLOAD_SUCCESS" );
        intentFilter.addAction( "com.landarel.comma.DOWNLOAD_FAILED" );
        // Receiver is registered here and released in onDestroy; the IMAGE_DOWNLOAD action is also
        // the one requestImageDownload sends to the service.
        registerReceiver(mDownloadReceiver,  intentFilter);

        mAdater = new PhotoAdapter(mMediaInfoList);
        mBinding.viewPager.setAdapter(mAdater);
        // Jumps to the starting item chosen in initView instead of page 0.
        mBinding.viewPager.setCurrentItem(mPosition);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mDownloadReceiver);
    }

    /**
     * Custom PagerAdapter
     */
    class PhotoAdapter extends PagerAdapter {

        /**
         * Private copy of the list, so later changes to the activity's list do not reach the pager
         * unless setData is called.
         */
        private List<MediaInfoItem> mItems = new ArrayList<>();

        public PhotoAdapter(List<MediaInfoItem> items) {
            mItems.clear();
            mItems.addAll(items);
        }

        public void setData(List<MediaInfoItem> items ) {
            mItems.clear();
            mItems.addAll(items);
            notifyDataSetChanged();
        }

        public void clear() {
            mItems.clear();
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            String imageUrl = "";
            // Each page is its own inflated layout, and that layout is the key object returned to
            // ViewPager.
            ViewGroup layout = (ViewGroup) LayoutInflater.from(PhotoViewerListActivity.this).inflate(R.layout.view_pager_items_photoviewer, container, false);
            PhotoView photoView = layout.findViewById(R.id.iv_image);
            ImageView playView = layout.findViewById( R.id.img_play);

            MediaInfoItem item = mItems.get(position);
            // Images load full size and can zoom; any other file_type shows its thumbnail with
            // zoom off and a play overlay.
            if( "image".equals(item.file_type) ) {
                imageUrl = item.file_path;
                playView.setVisibility(View.GONE);
                photoView.setZoomable(true);
            }
            else {
                imageUrl = item.file_thumb_path;
                playView.setVisibility(View.VISIBLE);
                photoView.setZoomable(false);
            }
            playView.setOnClickListener( view -> {

                Uri uri = Uri.parse( item.file_path );
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setDataAndType( uri, "video/*");
                startActivity( intent );

            });

            Glide
                    .with(PhotoViewerListActivity.this)
                    .load(imageUrl)
                    .addListener(new RequestListener<Drawable>() {
                        // Returning false from both callbacks lets Glide go on with its default
                        // handling, so the result still lands in photoView.
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .timeout(10 * 1000)
                    .into(photoView);

            photoView.setOnPhotoTapListener(new OnPhotoTapListener() {
                @Override
                public void onPhotoTap(ImageView view, float x, float y) {
                    // With options off (the default from the short startActivity), taps do nothing
                    // and the button bar is never toggled.
                    if (!mIsOption)
                        return;

                    if (mBinding.llButtonLayout.getVisibility() == View.VISIBLE) {
                        mBinding.llButtonLayout.setVisibility(View.GONE);
                    } else {
                        mBinding.llButtonLayout.setVisibility(View.VISIBLE);
                    }
                }
            });

            container.addView(layout);

            return layout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View)object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Matches because instantiateItem returns the page layout itself as the key.
            return view == object;
        }
    }


    @Override
    public void onBackPressed() {
        // Back is ignored while the download progress overlay is visible, so the user stays until
        // a result broadcast hides it.
        if( mBinding.rlProgress.getVisibility() == View.VISIBLE )
            return;

        finish();
    }

    private BroadcastReceiver mDownloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if( intent == null )
                return;

            String intentAction = intent.getAction();
            // Every received broadcast, whatever its action, hides the progress overlay first.
            mBinding.rlProgress.setVisibility(View.INVISIBLE);

            // The request action is registered too, but receiving it only hides the progress
            // overlay.
            if(  intentAction.equals( "com.landarel.comma.IMAGE_DOWNLOAD" ) ) {

            } else if( intentAction.equals( "com.landarel.comma.DOWNLOAD_SUCCESS" ) ) {

                if( !isShare ) {

                    String resultMessage = intent.getExtras().getString("EXTRA_RESULT_MESSAGE");
                    Toast.makeText(context, resultMessage, Toast.LENGTH_SHORT).show();
                }
                else {
                    // Uses mFileName from the page current at broadcast time, so it must still
                    // name the file that was downloaded.
                    String localPath = FileCommon.getExternalPath( PhotoViewerListActivity.this, mFileName );
                    File file = new File( localPath );
                    Log.e("@@@PASS", "local path : " + localPath );
                    if( file.exists() ) {
                        Uri fileUri = FileProvider.getUriForFile(PhotoViewerListActivity.this, "com.landarel.comma.fileprovider", file);

                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
                        shareIntent.setType("image/*");
                        Intent intent1 = Intent.createChooser(shareIntent, getResources().getString(R.string.share));
                        PhotoViewerListActivity.this.startActivity(intent1);
                    } else {
                        // Shown when the service reports success but no file is found under the
                        // expected name.
                        Toast.makeText(PhotoViewerListActivity.this, "공유 실패!", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            else if( intentAction.equals( "com.landarel.comma.DOWNLOAD_FAILED" ) ) {
                // The service's result message is shown directly as the failure toast.
                final String resultMessage = intent.getExtras().getString( "EXTRA_RESULT_MESSAGE" );
                Toast.makeText(context, resultMessage, Toast.LENGTH_SHORT).show();
            }
        }
    };

    private void requestImageDownload(Context context, String pUrl) {
        // Progress stays visible, and back stays blocked, until mDownloadReceiver gets a result.
        mBinding.rlProgress.setVisibility(View.VISIBLE);

        // Download image
        Intent intent = new Intent(context, DownloadIntentService.class);
        intent.setAction( "com.landarel.comma.IMAGE_DOWNLOAD" );
        intent.putExtra( "EXTRA_IMAGE_URL", pUrl );
        context.startService(intent);
    }

    /**
     * Takes the text after the last '/' as the file name and uppercases the second dot-separated
     * piece as the type, e.g. ".../dir/photo.jpg" gives mFileName "photo.jpg" and mFileType "JPG".
     * A null path throws inside the try, so both fields keep their old values.
     */
    private void chooseInfo (String fullPath) {
        String fileName = "";

        try {
            fileName = fullPath.substring(fullPath.lastIndexOf('/') + 1);
            mFileName = fileName;

            String [] temp = fileName.split("\\.");

            // Names without a dot give a single piece, and mFileType is then left as it was.
            if( temp != null && temp.length > 1 ) {
                mFileType = temp[1].toUpperCase();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // Handle runtime permission
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch( requestCode ) {
            case IMAGE_PERMISSION_REQUEST_CODE:
                // Download starts only if the permissions are now granted; a denial leaves things
                // as they were, with no message.
                if (PermissionUtils.haveGrantedPermission(this, IMAGE_PERMISSIONS)) {
                    mBinding.rlInfoLayout.setVisibility(View.GONE);
                    isShare = false;
                    requestImageDownload(PhotoViewerListActivity.this, mPhotoUrl);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void clickProgress(View view) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_viewer_list;
    }

}
