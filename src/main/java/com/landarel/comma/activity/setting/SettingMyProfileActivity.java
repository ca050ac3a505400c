/*
 * Shows the logged-in user's profile from Preferences: status message, name, email, phone, code,
 * invite code, profile image and background image. It also lets the user replace either image. An
 * edit icon records the target in mSelectImageMode, checks permissions and offers camera or
 * gallery. The result goes through CropImageActivity, and the cropped bitmap is written to a file,
 * rotated by its EXIF orientation, re-encoded and uploaded through UploadViewModel. A successful
 * upload triggers a UserViewModel edit request, and that request's success writes the new file
 * name and URL into the stored user. mSelectImageMode, mImageFileName and mImageUrl carry state
 * across these asynchronous steps, and mIsLock blocks leaving the screen while they run.
 */
package com.landarel.comma.activity.setting;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;

import com.landarel.comma.CommaConst;
import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.activity.friend.PhotoViewerActivity;
import com.landarel.comma.activity.translate.CropImageActivity;
import com.landarel.comma.custom.dialog.SelectImageDialog;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.Status;
import com.landarel.comma.data.UploadProfile;
import com.landarel.comma.data.User;
import com.landarel.comma.databinding.ActivitySettingMyProfileBinding;
import com.landarel.comma.lifecycle.UploadViewModel;
import com.landarel.comma.lifecycle.UserViewModel;
import com.landarel.comma.utils.AppContext;
import com.landarel.comma.utils.FileCommon;
import com.landarel.comma.utils.FileUtils;
import com.landarel.comma.utils.Navigator;
import com.landarel.comma.utils.PermissionUtils;
import com.landarel.comma.utils.Preferences;
import com.landarel.comma.utils.Utils;
import com.yalantis.ucrop.UCrop;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;

public class SettingMyProfileActivity extends BaseActivity<ActivitySettingMyProfileBinding> {
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult, which
     * reopens the image source dialog once every permission in CAMERA_AND_IMAGE_PERMISSIONS is
     * granted.
     */
    private final static int CAMERA_AND_IMAGE_PERMISSION_REQUEST_CODE = 2000;



    /**
     * Values of mSelectImageMode. They decide which camera or gallery request code is used and
     * which edit request follows a successful upload.
     */
    public static final int PROFILE_IMAGE = 0;
    public static final int PROFILE_BG = 1;

    /**
     * Request codes matched in onActivityResult. The _BG variants mark a background image pick,
     * but after cropping both paths join and only mSelectImageMode tells them apart.
     */
    public final static int REQUET_CODE_NICK_NAME_CHANGE = 1001;
    public final static int REQUET_CODE_STATUS_CHANGE = 1002;
    public static final int REQUET_CODE_CAMERA = 1003;
    public static final int REQUET_CODE_CAMERA_BG = 1004;
    public static final int REQUET_CODE_GALLERY = 1005;
    public static final int REQUET_CODE_GALLERY_BG = 1006;
    public static final int NEW_CROP_IMAGE = 2001;
    /**
     * Set by each edit icon before anything else happens. It must stay unchanged until the upload
     * and edit responses arrive, because the upload observer reads it to choose between the
     * profile and background edit.
     */
    private int mSelectImageMode = PROFILE_IMAGE;

    private static final String[] CAMERA_AND_IMAGE_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private UserViewModel mUserViewModel;


    /**
     * True from the moment saveImage starts an upload until an upload error or an edit response
     * arrives. While it is true, both the back arrow and the system back button are ignored.
     */
    private boolean mIsLock = false;

    private Uri photoUri;

    /**
     * Copied from the stored user in setUserInfo. When it is empty, the invite row opens the
     * screen for entering a code.
     */
    private String mInviteFriendCode = "";

    /**
     * Set by the upload observer and read later by the edit observers, which copy these values
     * into the stored user. mImageFileName holds the server file name and mImageUrl the thumbnail
     * URL.
     */
    private String mImageFileName = "";
    /**
     * File name of the latest camera capture target, assigned in createImageFile. onActivityResult
     * uses it to rebuild the path through FileCommon.createFile when the camera returns.
     */
    private String photFileName;
    private String mImageUrl = "";

    private File mTempCropImage = null;

    private UploadViewModel mUploadViewModel;

    @Override
    protected void initView() {
        initObserve();
    }

    @Override
    protected void setUIEventListener() {
        mBinding.layoutStateMsg.setOnClickListener(v -> {
            Navigator.goStateMessage(SettingMyProfileActivity.this);
        });

        mBinding.textMyQrcode.setOnClickListener(v -> Navigator.goMyQrCode(SettingMyProfileActivity.this));

        // 아무것도 하지 않는 영역 클릭
        mBinding.layoutProgress.setOnClickListener(v -> {

        });

        mBinding.imgBack.setOnClickListener(v -> {
            if(!mIsLock) finish();
        });

        mBinding.imgEditProfile.setOnClickListener(v -> {
            mSelectImageMode = PROFILE_IMAGE;
            // If any permission is still missing, only the permission request is made here. The
            // dialog is shown later by onRequestPermissionsResult, using the mode already stored.
            if (PermissionUtils.haveToRequestPermission(SettingMyProfileActivity.this,
                    CAMERA_AND_IMAGE_PERMISSIONS)) {
                ActivityCompat.requestPermissions(SettingMyProfileActivity.this, CAMERA_AND_IMAGE_PERMISSIONS,
                        CAMERA_AND_IMAGE_PERMISSION_REQUEST_CODE);
            } else {
                SelectImageDialog selectImageDialog = new SelectImageDialog(SettingMyProfileActivity.this);
                selectImageDialog.setOnSelectListener(new SelectImageDialog.OnSelectEventListener() {
                    @Override
                    public void onCamera() {
                        requestTakePhotoRequest(REQUET_CODE_CAMERA);
                    }

                    @Override
                    public void onGallery() {
                        requestGallery(REQUET_CODE_GALLERY);
                    }
                });
                selectImageDialog.show();
            }
        });

        // Same flow as the profile edit icon, but it stores PROFILE_BG and uses the background
        // camera and gallery request codes.
        mBinding.imgEditProfileBack.setOnClickListener(v -> {
            mSelectImageMode = PROFILE_BG;
            if (PermissionUtils.haveToRequestPermission(SettingMyProfileActivity.this,
                    CAMERA_AND_IMAGE_PERMISSIONS)) {
                ActivityCompat.requestPermissions(SettingMyProfileActivity.this, CAMERA_AND_IMAGE_PERMISSIONS,
                        CAMERA_AND_IMAGE_PERMISSION_REQUEST_CODE);
            } else {
                SelectImageDialog selectImageDialog = new SelectImageDialog(SettingMyProfileActivity.this);
                selectImageDialog.setOnSelectListener(new SelectImageDialog.OnSelectEventListener() {
                    @Override
                    public void onCamera() {
                        requestTakePhotoRequest(REQUET_CODE_CAMERA_BG);
                    }

                    @Override
                    public void onGallery() {
                        requestGallery(REQUET_CODE_GALLERY_BG);
                    }
                });
                selectImageDialog.show();
            }
        });

        mBinding.imgProfile.setOnClickListener(v -> {
            User loginUser = Preferences.getLoginUserInfo();
            // The stored user keeps the profile image as a file name, so the detail URL is built
            // from the prefix plus that name. The background viewer below uses the stored full URL
            // directly.
            String profileUrl = CommaConst.getProfileUrlDetailPrefix() + loginUser.user_profile_img;
            PhotoViewerActivity.startActivity(this, profileUrl);
        });

        mBinding.imgProfileBack.setOnClickListener(v -> {
            PhotoViewerActivity.startActivity(this, Preferences.getLoginUserInfo().user_background_img_url);
        });

        mBinding.imgEditName.setOnClickListener(v -> {
            Navigator.goChangeName(SettingMyProfileActivity.this);
        });

        mBinding.layoutCCode.setOnClickListener(v -> {
            String copyText = mBinding.textCCode.getText().toString();
            copyClipboard(copyText);
        });

        // Only reacts when no invite code exists yet. Once a code is set, the row just displays it
        // and the arrow is hidden by setUserInfo.
        mBinding.layoutInviteCode.setOnClickListener(v -> {
            if (TextUtils.isEmpty(mInviteFriendCode)) {
                // 초대코드 없음
                EditInviteFriendActivity.startActivity(SettingMyProfileActivity.this);
            }
        });
    }

    /**
     * Places the text on the system clipboard as plain text labelled copy_c_code, then shows a
     * long completion toast.
     */
    private void copyClipboard (String copyText) {
        ClipboardManager clipboardManager = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("copy_c_code", copyText);

        clipboardManager.setPrimaryClip(clipData);

        Toast.makeText(getApplication(), getString(R.string.text_copy_complete), Toast.LENGTH_LONG).show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_my_profile;
    }

    @Override
    protected void initializeUIComponent() {

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refreshes on every resume, so edits made in the name, status or invite screens appear
        // when the user returns here.
        setUserInfo();
    }

    /**
     * Wires the three observers that drive the upload chain. The upload result starts an edit
     * request, and each edit result updates Preferences and releases the lock.
     */
    private void initObserve() {
        mUploadViewModel = ViewModelProvider.obtainUploadViewModel(this);
        mUploadViewModel.getUploadProfileValue().observe(this, new Observer<Resource<UploadProfile>>() {
            @Override
            public void onChanged(Resource<UploadProfile> uploadProfileResource) {
                if (uploadProfileResource == null) {
                    return;
                }

                // Statuses other than SUCCESS and ERROR fall through, leaving the lock and
                // progress overlay as they are.
                if (uploadProfileResource.status == Status.SUCCESS) {
                    UploadProfile uploadProfile = uploadProfileResource.data;

                    if (uploadProfile == null) {
                        return;
                    }

                    // Both branches store the same name and URL. Only the follow-up request
                    // differs, chosen by the mode captured when the image was picked.
                    if(mSelectImageMode == PROFILE_IMAGE) {
                        mImageFileName = uploadProfile.file_name;
                        mImageUrl = uploadProfile.thumb_url;
                        requestEditProfileImage(uploadProfile.file_name);
                    }
                    else {
                        mImageFileName = uploadProfile.file_name;
                        mImageUrl = uploadProfile.thumb_url;
                        requestEditBackgroundImage(uploadProfile.file_name);
                    }

                } else if (uploadProfileResource.status == Status.ERROR) {
                    // The upload failed, so no edit request follows. The lock and overlay are
                    // cleared here because no later observer will run for this attempt.
                    showAlertDialog(uploadProfileResource.message);

                    mIsLock = false;
                    mBinding.layoutProgress.setVisibility(View.GONE);
                }
            }
        });

        mUserViewModel = ViewModelProvider.obtainUserViewModel(this);
        mUserViewModel.getEditUserProfileImg().observe(this, new Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> voidResource) {

                // On success, the stored user is rewritten with the values remembered from the
                // upload so the screen and other readers of Preferences see the new image. On
                // ERROR, only the lock is released and no message is shown.
                if (voidResource.status == Status.SUCCESS) {
                    User loginUserInfo = Preferences.getLoginUserInfo();

                    loginUserInfo.user_profile_img = mImageFileName;
                    loginUserInfo.user_profile_img_url = mImageUrl;
                    Preferences.setLoginUserInfo(loginUserInfo);

                    setUserInfo();

                    mIsLock = false;
                    mBinding.layoutProgress.setVisibility(View.GONE);

                } else if (voidResource.status == Status.ERROR) {

                    mIsLock = false;
                    mBinding.layoutProgress.setVisibility(View.GONE);
                }
            }
        });

        mUserViewModel.getEditUserBackgroundImg().observe(this, new Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> voidResource) {
                // Mirrors the profile edit observer but writes the background fields of the stored
                // user.
                if(voidResource.status == Status.SUCCESS){

                    User loginUserInfo = Preferences.getLoginUserInfo();

                    loginUserInfo.user_background_img = mImageFileName;
                    loginUserInfo.user_background_img_url = mImageUrl;

                    Preferences.setLoginUserInfo(loginUserInfo);

                    setUserInfo();
                    mIsLock = false;
                    mBinding.layoutProgress.setVisibility(View.GONE);
                }
                else if(voidResource.status == Status.ERROR){
                    mIsLock = false;
                    mBinding.layoutProgress.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Fills every profile field from the stored user and returns without touching the views when
     * no user is stored. An empty status message is shown as the setting_no string. An empty
     * profile URL falls back to the icon_user drawable. An empty background URL leaves whatever
     * the background view already shows.
     */
    private void setUserInfo() {
        User loginUserInfo = Preferences.getLoginUserInfo();

        if (loginUserInfo == null) {
            return;
        }

        String stateMsg = loginUserInfo.user_status_msg;
        String nickName = loginUserInfo.user_name;
        String id = loginUserInfo.user_email;
        String number = loginUserInfo.user_phone;
        String cCode = loginUserInfo.c_code;

        if (TextUtils.isEmpty(stateMsg)) {
            stateMsg = getResources().getString(R.string.setting_no);
        }

        mInviteFriendCode = loginUserInfo.invite_code;

        mBinding.textStateMsg.setText(stateMsg);
        mBinding.textName.setText(nickName);
        mBinding.textId.setText(id);
        mBinding.textNumber.setText(number);
        mBinding.textCCode.setText(cCode);

        if (!TextUtils.isEmpty(loginUserInfo.user_profile_img_url)) {
            AppContext.getInstance().setImageWithGlide(loginUserInfo.user_profile_img_url, mBinding.imgProfile);
        } else {
            AppContext.getInstance().setImageWithGlide(R.drawable.icon_user, mBinding.imgProfile);
        }

        if (!TextUtils.isEmpty(loginUserInfo.user_background_img_url)) {
            AppContext.getInstance().setImageWithGlide(loginUserInfo.user_background_img_url, mBinding.imgProfileBack);
        }

        // The arrow hint appears only when there is no invite code, matching the click handler
        // that opens the invite screen only in that case.
        if (TextUtils.isEmpty(mInviteFriendCode)) {
            mBinding.textInviteCode.setText("");
            mBinding.iconInviteArrow.setVisibility(View.VISIBLE);
        } else {
            mBinding.textInviteCode.setText(mInviteFriendCode);
            mBinding.iconInviteArrow.setVisibility(View.GONE);
        }
    }

    private void requestEditProfileImage(String fileName) {
        mUserViewModel.setEditUserProfileImg(fileName);
    }

    private void requestEditBackgroundImage(String fileName){
        mUserViewModel.setEditUserBackgroundImg(fileName);
    }

    /**
     * Starts the upload. The result arrives asynchronously in the observer registered in
     * initObserve.
     */
    private void requestUploadImage(File file) {
        mUploadViewModel.setUploadProfileValue(file);
    }

    /**
     * Creates an empty .jpg file first and passes its Uri as EXTRA_OUTPUT so the camera app writes
     * the full image there. If the file cannot be created, a toast is shown and no camera is
     * launched.
     */
    public void requestTakePhotoRequest(int code) {
        Intent photoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File photoFile = null;
        try {
            photoFile = createImageFile();
        } catch (IOException e) {
            Toast.makeText(this, "이미지 처리 오류! 다시 시도해주세요.", Toast.LENGTH_SHORT).show();
        }
        if (photoFile != null) {
            photoUri = FileUtils.getUriFromFile(this, photoFile);
            photoIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(photoIntent, code);
        }
    }

    final void requestGallery(int code) {
        Intent intent = new Intent();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            intent.setType("*/*");
            String[] mimeTypes = {"image/*"};
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);

        } else {
            intent.setType("image/*");
        }

        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        // The chooser lets the user pick which app supplies the file. The request code tells
        // onActivityResult whether this pick was for the profile or the background.
        startActivityForResult(Intent.createChooser(intent, "Select Media"), code);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only REQUET_CODE_STATUS_CHANGE is handled among the screen-change codes.
        // REQUET_CODE_NICK_NAME_CHANGE is not matched here, so name changes appear through the
        // refresh in onResume.
        if(requestCode == REQUET_CODE_STATUS_CHANGE){
            if(resultCode == Activity.RESULT_OK){
                setUserInfo();
            }
        }
        else if(requestCode == REQUET_CODE_CAMERA || requestCode == REQUET_CODE_CAMERA_BG) {
            if (resultCode == Activity.RESULT_OK) {
                // The path is rebuilt from photFileName rather than taken from the intent, because
                // with EXTRA_OUTPUT the camera writes into the prepared file.
                startNewCropActivity(FileCommon.createFile(this, photFileName).getPath());
            }
        }
        else if(requestCode == REQUET_CODE_GALLERY){
            if (resultCode == Activity.RESULT_OK) {
                // FileUtils.getFileInfo resolves the picked content Uri into a table whose "path"
                // entry is used below. A null table stops processing without any message.
                Hashtable<String, Object> hashtable = FileUtils.getFileInfo(this, data.getData());
                if (hashtable == null || data.getData() == null) {
                    return;
                }

                String path = (String)hashtable.get("path");
                String lowerPath = path.toLowerCase(Locale.ROOT);

                // The type is decided by a case-insensitive substring test on the path. For
                // example, /DCIM/IMG_1.JPG lowercases to contain .jpg and goes to cropping, while
                // /Download/a.gif shows the invalid format alert.
                if(lowerPath.contains(".png") || lowerPath.contains(".jpg") || lowerPath.contains(".jpeg")){
                    startNewCropActivity(path);
                }
                else {
                    showAlertDialog("잘못된 파일 형식입니다.");
                }
            }
        }
        else if(requestCode == REQUET_CODE_GALLERY_BG){
            if(resultCode == Activity.RESULT_OK){
                Hashtable<String, Object> hashtable = FileUtils.getFileInfo(this, data.getData());
                if ( hashtable == null || data.getData() == null)
                    return;

                String path = (String)hashtable.get("path");
                String lowerPath = path.toLowerCase(Locale.ROOT);

                if(lowerPath.contains(".png") || lowerPath.contains(".jpg") || lowerPath.contains(".jpeg")){
                    startNewCropActivity(path);
                }
                else {
                    showAlertDialog("잘못된 파일 형식입니다.");
                }
            }
        }
        else if (requestCode == UCrop.REQUEST_CROP) {
            Log.e("@@@TAG", "request corp activity");
            if(resultCode == RESULT_OK){
                Log.e("@@@TAG", "request cropResult result ok...");
                saveImage(mTempCropImage, mSelectImageMode);
            }
        }
        else if(requestCode == NEW_CROP_IMAGE) {
            if(resultCode == RESULT_OK) {
                cropProcess(data);
            }
        }
    }

    private void startNewCropActivity (String path) {
        // Opens the cropper for the given file path with NEW_CROP_IMAGE as its request code. The
        // result comes back through onActivityResult into cropProcess.
        CropImageActivity.startActivity(this, path, true, NEW_CROP_IMAGE);
    }

    /**
     * Reads the cropped image Uri from the result with UCrop.getOutput and loads it as a bitmap.
     * It writes that bitmap to the file tmp_image.jpg and hands the file to saveImage with the
     * current mode. A null Uri, or any failure while loading or writing, only logs the error, so
     * no upload starts and the lock stays off.
     */
    private void cropProcess(Intent data) {
        final Uri resultUri = UCrop.getOutput(data);
        if (resultUri != null) {
            try {
                Bitmap cropBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);

                File output = FileCommon.createFile(this, "tmp_image.jpg");

                try {
                    output.createNewFile();

                    BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(output));
                    // PNG ignores the quality argument, so the 100 here has no effect on the
                    // output.
                    cropBitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);


                    bos.flush();
                    bos.close();

                    saveImage(output, mSelectImageMode);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void startCropActivity(Uri uri){
        File tempDir = new File(getCacheDir(), "tempImage");
        tempDir.mkdirs();
        mTempCropImage = new File(tempDir, "temp_file.jpg");

        UCrop uCrop = UCrop.of(uri, Uri.fromFile(mTempCropImage));
        uCrop = basicConfigSetting(uCrop);
        uCrop = advancedConfig(uCrop);
        uCrop.start(SettingMyProfileActivity.this);
    }

    private UCrop basicConfigSetting(UCrop uCrop){
        if(mSelectImageMode == PROFILE_IMAGE)
            return uCrop.withAspectRatio(1, 1);
        else
            return uCrop.withAspectRatio(4, 3);
    }

    private UCrop advancedConfig(UCrop uCrop) {
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(50);
        options.setToolbarColor(Color.parseColor("#159de8"));
        options.setActiveWidgetColor(Color.parseColor("#159de8"));
        options.setToolbarTitle("사진 편집");
        options.setHideBottomControls(true);
        options.setFreeStyleCropEnabled(true);

        return uCrop.withOptions(options);
    }

    /**
     * Decodes the file, then reads its EXIF orientation. If the EXIF data cannot be read,
     * ORIENTATION_UNDEFINED is passed to Utils.rotateBitmap. The rotated bitmap is written as JPEG
     * to the external tmp_image.jpg path, and that file is uploaded.
     */
    private void saveImage(File imageFile, int mode) {
        // EXIF 방향 정보에 맞게 이미지 회전
        Bitmap cropBitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
        ExifInterface ei = null;
        try {
            ei = new ExifInterface(imageFile.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }

        int orientation = ei != null ? ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED) : ExifInterface.ORIENTATION_UNDEFINED;

        cropBitmap = Utils.rotateBitmap(cropBitmap, orientation);
        String output = FileCommon.getExternalPath(this, "tmp_image.jpg");
        imageFile = SaveBitmapToFileCache(cropBitmap, output);

        // The lock and overlay are set before the upload request, so every observer outcome that
        // clears them has something to clear.
        mIsLock = true;
        mBinding.layoutProgress.setVisibility(View.VISIBLE);
        requestUploadImage(imageFile);
    }

    /**
     * Creates the file if needed and writes the bitmap as JPEG at quality 100. The File object is
     * returned even when writing threw, since the exception is only logged.
     */
    private File SaveBitmapToFileCache(Bitmap bitmap, String strFilePath) {

        File fileCacheItem = new File(strFilePath);
        OutputStream out = null;

        try {
            fileCacheItem.createNewFile();
            out = new FileOutputStream(fileCacheItem);

            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try
            {
                out.close();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }

        return fileCacheItem;
    }

    /**
     * Makes a unique capture file in the FileCommon directory and records its name in photFileName
     * for the camera result. For example, at 14:23:05 the prefix is IP142305_, and
     * File.createTempFile inserts a random part before .jpg.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("HHmmss").format(new Date());
        String imageFileName = "IP" + timeStamp + "_";

        // The directory is created on demand because createTempFile fails if it does not exist.
        File storageDir = FileCommon.createFile(this, null);

        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }

        File imageFile =  File.createTempFile(
                imageFileName,      /* prefix */
                ".jpg",           /* suffix */
                storageDir                 /* directory */
        );

        photFileName = imageFile.getName();

        return imageFile;
    }

    /**
     * Continues the flow interrupted by the permission request, reopening the source dialog for
     * the mode stored before asking. If any permission was denied, nothing happens and the user
     * must tap the edit icon again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == CAMERA_AND_IMAGE_PERMISSION_REQUEST_CODE) {
            if (PermissionUtils.haveGrantedPermission(SettingMyProfileActivity.this, CAMERA_AND_IMAGE_PERMISSIONS)) {
                if(mSelectImageMode == PROFILE_IMAGE) {
                    SelectImageDialog selectImageDialog = new SelectImageDialog(SettingMyProfileActivity.this);
                    selectImageDialog.setOnSelectListener(new SelectImageDialog.OnSelectEventListener() {
                        @Override
                        public void onCamera() {
                            requestTakePhotoRequest(REQUET_CODE_CAMERA);
                        }

                        @Override
                        public void onGallery() {
                            requestGallery(REQUET_CODE_GALLERY);
                        }
                    });
                    selectImageDialog.show();
                }
                else if(mSelectImageMode == PROFILE_BG){
                    SelectImageDialog selectImageDialog = new SelectImageDialog(SettingMyProfileActivity.this);
                    selectImageDialog.setOnSelectListener(new SelectImageDialog.OnSelectEventListener() {
                        @Override
                        public void onCamera() {
                            requestTakePhotoRequest(REQUET_CODE_CAMERA_BG);
                        }

                        @Override
                        public void onGallery() {
                            requestGallery(REQUET_CODE_GALLERY_BG);
                        }
                    });
                    selectImageDialog.show();
                }
            }
        }
    }

    /**
     * The super call is not made, so back does nothing at all while mIsLock is set, and otherwise
     * just finishes this screen.
     */
    @Override
    public void onBackPressed() {
        if(!mIsLock) finish();
    }
}
