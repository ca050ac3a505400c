/*
 * Crops one local image with the uCrop library and hands the crop back to the caller as the
 * activity result. A caller starts it through either static starter with a file path and a profile
 * flag. initView reads these, and startCrop builds a UCrop request that writes JPEG output into
 * the cache directory. setupFragment hosts a UCropFragment in the layout's container and styles
 * the toolbar from the same request extras. The crop menu item asks the fragment to crop and save,
 * and onCropFinish forwards the fragment's result code and data before closing.
 */
package com.landarel.comma.activity.translate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;

import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.databinding.ActivityCropImageBinding;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCrop.Options;
import com.yalantis.ucrop.UCropFragment;
import com.yalantis.ucrop.UCropFragmentCallback;

import java.io.File;

public class CropImageActivity extends BaseActivity<ActivityCropImageBinding> implements UCropFragmentCallback {

    /**
     * Output file names in the cache directory, kept separate so that a profile crop and a general
     * crop do not share one destination file.
     */
    private static final String SAMPLE_CROPPED_IMAGE_NAME = "CropImage";
    private static final String SAMPLE_CROPPED_PROFILE_IMAGE_NAME = "CropImageProfile";
    /**
     * Intent extra keys that both starters write and initView reads back.
     */
    public static final String ARG_FILE_PATH = "ARG_FILE_PATH";
    public static final String ARG_IS_PROFILE = "ARG_IS_PROFILE";

    private boolean mIsProfile = false;

    private File mFile;
    private int mToolbarColor;
    private int mStatusBarColor;
    private int mToolbarCancelDrawable;
    private int mToolbarCropDrawable;
    private int mToolbarWidgetColor;
    private String mToolbarTitle;
    private UCropFragment fragment;
    private String mFilePath;
    private boolean mShowLoader;

    /**
     * Starts a non-profile crop. The context must be an Activity because it is cast to one, and
     * the result returns to that activity's onActivityResult with requestCode.
     */
    public static void startActivity(Context context, String camera_path, int requestCode){
        Intent intent = new Intent(context, CropImageActivity.class);
        intent.putExtra(ARG_FILE_PATH, camera_path);
        intent.putExtra(ARG_IS_PROFILE, false);
        ((Activity)context).startActivityForResult(intent, requestCode);

    }
    /**
     * Same as the starter above, but the caller picks profile mode, which here only changes the
     * output file name.
     */
    public static void startActivity(Context context, String camera_path, boolean isProfile, int requestCode){
        Intent intent = new Intent(context, CropImageActivity.class);
        intent.putExtra(ARG_FILE_PATH, camera_path);
        intent.putExtra(ARG_IS_PROFILE, isProfile);
        ((Activity)context).startActivityForResult(intent, requestCode);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_crop_image;
    }

    @Override
    protected void initView() {
        // A missing path defaults to empty, which the check below treats as nothing to crop;
        // getExtras() is assumed non-null, so the intent must carry extras.
        mFilePath = getIntent().getExtras().getString(ARG_FILE_PATH, "");
        mIsProfile = getIntent().getExtras().getBoolean(ARG_IS_PROFILE, false);
        // With no path, RESULT_CANCELED is returned at once, so the caller gets an answer instead
        // of an empty screen.
        if(TextUtils.isEmpty(mFilePath)){
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Log.e("@@@CROPIMAGE", "path : " + mFilePath);
        mFile = new File(mFilePath);
        if(mFile != null){
            startCrop(Uri.fromFile(mFile));
        }
    }

    @Override
    protected void initializeUIComponent() {

    }

    @Override
    protected void setUIEventListener() {

    }



    /**
     * The destination is getCacheDir()/CropImage, or getCacheDir()/CropImageProfile when
     * mIsProfile is true; for example, a profile crop always writes
     * getCacheDir()/CropImageProfile.
     */
    private void startCrop(@NonNull Uri uri) {
        String destinationFileName = SAMPLE_CROPPED_IMAGE_NAME;
        if(mIsProfile){
            destinationFileName = SAMPLE_CROPPED_PROFILE_IMAGE_NAME;
        }

        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), destinationFileName)));
        // advancedConfig has to run before setupFragment because the fragment's arguments are read
        // from the configured request's intent extras.
        uCrop = advancedConfig(uCrop);
        setupFragment(uCrop);
    }

    /**
     * Configure UCrop fragment
     *
     * @param uCrop UCrop.Builder object
     */
    public void setupFragment(UCrop uCrop) {
        // These extras carry the source and destination URIs plus the options set in
        // advancedConfig, and the fragment is built from them.
        Bundle args = uCrop.getIntent(this).getExtras();

        fragment = uCrop.getFragment(args);

        // commitAllowingStateLoss lets the add go ahead even after state has been saved, accepting
        // that the transaction may be lost if the activity is later restored.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fragment_container,fragment, UCropFragment.TAG)
                .commitAllowingStateLoss();

        // The toolbar reads the same extras. advancedConfig sets no toolbar color, icon or title,
        // so the fallback values in setupViews are the ones used.
        setupViews(uCrop.getIntent(this).getExtras());
    }

    @Override
    public void loadingProgress(boolean showLoader) {


    }


    /**
     * Configure UCrop activity views
     *
     * @param intent - UCrop extras
     */
    public void setupViews(Bundle intent) {

        // Each lookup falls back to a uCrop default color or drawable when the extra is absent.
        mToolbarColor = intent.getInt(UCrop.Options.EXTRA_UCROP_COLOR_TOOLBAR,
                ContextCompat.getColor(this, R.color.ucrop_color_toolbar));
        mToolbarCancelDrawable = intent.getInt(UCrop.Options.EXTRA_UCROP_WIDGET_CANCEL_DRAWABLE,
                R.drawable.ucrop_ic_cross);
        mToolbarCropDrawable = intent.getInt(UCrop.Options.EXTRA_UCROP_WIDGET_CROP_DRAWABLE,
                R.drawable.ucrop_ic_done);
        mToolbarWidgetColor = intent.getInt(UCrop.Options.EXTRA_UCROP_WIDGET_COLOR_TOOLBAR,
                ContextCompat.getColor(this, R.color.ucrop_color_toolbar_widget));
        mToolbarTitle = intent.getString(UCrop.Options.EXTRA_UCROP_TITLE_TEXT_TOOLBAR);
        // With no title extra, the title falls back to the uCrop edit-photo label.
        mToolbarTitle = mToolbarTitle != null ? mToolbarTitle : getResources().getString(R.string.ucrop_label_edit_photo);

        setupAppBar();

    }

    /**
     * Configure the toolbar
     */

    private void setupAppBar() {

        mBinding.toolbar.setBackgroundColor(mToolbarColor);
        mBinding.toolbar.setTitleTextColor(mToolbarWidgetColor);
        mBinding.toolbar.setVisibility(View.VISIBLE);

        // The title is drawn in a TextView inside the toolbar; the ActionBar's own title is
        // switched off below so that it is not shown as well.
        final TextView mToolbarTitleText = mBinding.toolbar.findViewById(R.id.toolbar_title);
        mToolbarTitleText.setTextColor(mToolbarWidgetColor);
        mToolbarTitleText.setText(mToolbarTitle);

        // Color buttons inside the Toolbar
        Drawable stateButtonDrawable = ContextCompat.getDrawable(getBaseContext(), mToolbarCancelDrawable);
        if (stateButtonDrawable != null) {
            // mutate() gives this drawable its own state, so the color filter does not tint other
            // drawables loaded from the same resource.
            stateButtonDrawable.mutate();
            stateButtonDrawable.setColorFilter(mToolbarWidgetColor, PorterDuff.Mode.SRC_ATOP);
            mBinding.toolbar.setNavigationIcon(stateButtonDrawable);

        }

        setSupportActionBar(mBinding.toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }

    }

    /**
     * Sets status-bar color for L devices.
     *
     * @param color - status-bar color
     */
    private void setStatusBarColor(@ColorInt int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            if (window != null) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(color);
            }
        }
    }


    /**
     * Applies fixed {@link Options} to the crop:
     * JPEG output at quality 50, hidden bottom controls and free-style cropping.
     */
    private UCrop advancedConfig(@NonNull UCrop uCrop) {
        // Quality 50 on the 0–100 JPEG scale trades image detail for a smaller output file.
        final Options options = new Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(50);
        options.setHideBottomControls(true);
        options.setFreeStyleCropEnabled(true);
        uCrop = uCrop.withOptions(options);

        return uCrop;
    }

    /**
     * Overriding method handles the data ready to crop event
     *
     * @param result result Intent
     */
    @Override
    public void onCropFinish(UCropFragment.UCropResult result) {
        // The fragment's result code and data are passed on unchanged, so the caller receives
        // whatever uCrop produced, including an error result.
        setResult(result.mResultCode, result.mResultData);
        finish();
    }

    /**
     * This method inflates the activity menu and
     * determines its visibility and position
     *
     * @param menu contextual menu
     * @return boolean
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.ucrop_menu_activity, menu);

        MenuItem menuCropItem = menu.findItem(R.id.menu_crop);
        MenuItem menuLoaderItem = menu.findItem(R.id.menu_loader);


        // The loader item's icon is tinted to the widget color and then started as an animation;
        // the cast requires that drawable to be Animatable.
        Drawable cropDrawable = menuLoaderItem.getIcon();
        if (cropDrawable != null) {
            try {
                cropDrawable.mutate();
                cropDrawable.setColorFilter(mToolbarWidgetColor, PorterDuff.Mode.SRC_ATOP);
                menuLoaderItem.setIcon(cropDrawable);
            } catch (IllegalStateException e) {
                Log.i(getClass().getName(), String.format("%s - %s", e.getMessage(), getString(R.string.ucrop_mutate_exception_hint)));
            }
            ((Animatable) menuLoaderItem.getIcon()).start();
        }

        // A resource id of 0 means no drawable was given, so the default done icon is used.
        cropDrawable = ContextCompat.getDrawable(this, mToolbarCropDrawable != 0 ? mToolbarCropDrawable : R.drawable.ucrop_ic_done);
        if (cropDrawable != null) {
            cropDrawable.mutate();
            cropDrawable.setColorFilter(mToolbarWidgetColor, PorterDuff.Mode.SRC_ATOP);
            menuCropItem.setIcon(cropDrawable);
        }
        return true;
    }

    /**
     * This method hides the crop icon
     * if the "crop loader" is active .
     *
     * @param menu contextual menu
     * @return boolean
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Exactly one of the crop and loader items is visible at any time, chosen by mShowLoader.
        menu.findItem(R.id.menu_crop).setVisible(!mShowLoader);
        menu.findItem(R.id.menu_loader).setVisible(mShowLoader);
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * The crop menu item crops and saves the image;
     * the Home menu item cancels and closes the activity.
     *
     * @param item menu item selected
     * @return boolean
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The crop runs only while the fragment is attached; otherwise the tap does nothing. The
        // fragment later reports back through onCropFinish.
        if(item.getItemId() == R.id.menu_crop){
            if (fragment != null && fragment.isAdded()) {
                fragment.cropAndSaveImage();
            }
        } else if (item.getItemId() == android.R.id.home) {
            setResult(RESULT_CANCELED);
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
