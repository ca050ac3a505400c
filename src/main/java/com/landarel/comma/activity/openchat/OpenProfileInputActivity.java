/*
 * Collects an open chat profile: a name whose length is shown against 20, and a profile image
 * taken with the camera or picked from the gallery. Choosing an image first checks camera and
 * storage permissions. It then runs capture or pick, then CropImageActivity, and finally decodes
 * the result, rotates it by its EXIF orientation and re-saves it before showing it in imgProfile.
 * mSelectImageMode, photFileName and mIsLock carry state between these asynchronous steps. Once an
 * image has been shown, the back key no longer closes the screen.
 */
package com.landarel.comma.activity.openchat;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.activity.translate.CropImageActivity;
import com.landarel.comma.custom.dialog.SelectImageDialog;
import com.landarel.comma.databinding.ActivityOpenProfileInputBinding;
import com.landarel.comma.utils.AppContext;
import com.landarel.comma.utils.FileCommon;
import com.landarel.comma.utils.FileUtils;
import com.landarel.comma.utils.Navigator;
import com.landarel.comma.utils.PermissionUtils;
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

public class OpenProfileInputActivity extends BaseActivity<ActivityOpenProfileInputBinding> {
    private static final int CAMERA_AND_IMAGE_PERMISSION_REQUEST_CODE = 2000;

    /**
     * Values of mSelectImageMode. Each selects its own pair of camera and gallery request codes
     * when the permission result reopens the picker.
     */
    public static final int PROFILE_IMAGE = 0;
    public static final int PROFILE_BG = 1;
    public static final int REQUET_CODE_CAMERA = 1001;
    public static final int REQUET_CODE_GALLERY = 1002;
    public static final int REQUET_CODE_CAMERA_BG = 1003;
    public static final int REQUET_CODE_GALLERY_BG = 1004;

    /**
     * Request code for CropImageActivity; cropProcess reads its result with UCrop.getOutput.
     */
    public static final int NEW_CROP_IMAGE = 2001;

    private static final String[] CAMERA_AND_IMAGE_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private Uri photoUri;//파일 경로
    /**
     * Name of the last camera temp file. onActivityResult rebuilds the file from it, so
     * createImageFile must set it before the camera returns.
     */
    private String photFileName;

    private int mSelectImageMode = PROFILE_IMAGE;

    /**
     * Set once saveImage has shown an image; onBackPressed then ignores the back key.
     */
    private boolean mIsLock = false;

    private File mTempCropImage = null;

    @Override
    protected void initView() {

        initializeUIComponent();
    }

    @Override
    protected void setUIEventListener() {
        mBinding.imgBack.setOnClickListener(v -> finish());

        mBinding.editUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String userName = s.toString();
                // The counter reads length/20, so "abc" shows 3/20. Confirm is selected only while
                // the name is non-empty, and its click handler checks that state.
                if (TextUtils.isEmpty(userName)) {
                    mBinding.textCount.setText("0/20");
                    mBinding.btnConfirm.setSelected(false);
                } else {
                    mBinding.textCount.setText(userName.length() + "/20");
                    mBinding.btnConfirm.setSelected(true);
                }
            }
        });


        mBinding.btnProfileImage.setOnClickListener(v -> {
            mSelectImageMode = PROFILE_IMAGE;

            // If any permission is still needed, it is requested and the picker opens only from
            // onRequestPermissionsResult; otherwise the picker opens now.
            if (PermissionUtils.haveToRequestPermission(this, CAMERA_AND_IMAGE_PERMISSIONS)) {
                ActivityCompat.requestPermissions(this, CAMERA_AND_IMAGE_PERMISSIONS, CAMERA_AND_IMAGE_PERMISSION_REQUEST_CODE);
            } else {
                SelectImageDialog dialog = new SelectImageDialog(this);
                dialog.setOnSelectListener(new SelectImageDialog.OnSelectEventListener() {
                    @Override
                    public void onCamera() {
                        requestTakePhotoRequest(REQUET_CODE_CAMERA);
                    }

                    @Override
                    public void onGallery() {
                        requestGallery(REQUET_CODE_GALLERY);
                    }
                });
                dialog.show();
            }
        });

        mBinding.btnConfirm.setOnClickListener(v -> {
            if (v.isSelected()) {
                // Passes an empty string to goOpenChattingDetail.
                Navigator.goOpenChattingDetail(this, "");
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_profile_input;
    }

    @Override
    protected void initializeUIComponent() {

    }

    @Override
    public void onBackPressed() {
        // Back closes the screen only until an image has been saved.
        if (!mIsLock) {
            finish();
        }
    }

    /**
     * The camera writes to photoUri, built by FileUtils.getUriFromFile. If the temp file cannot be
     * created, a toast is shown and the camera is not started.
     */
    public void requestTakePhotoRequest(int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File photoFile = null;
        try {
            photoFile = createImageFile();
        } catch (IOException ex) {
            // Error occurred while creating the File
            Toast.makeText(this, "이미지 처리 오류! 다시 시도해주세요.", Toast.LENGTH_SHORT).show();
        }
        // Continue only if the File was successfully created
        if (photoFile != null) {
            photoUri = FileUtils.getUriFromFile(this, photoFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intent, requestCode);
        }
    }

    final void requestGallery(int requestCode) {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            intent.setType("*/*");
            String[] mimeTypes = {"image/*"};
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        } else {
            intent.setType("image/*");
        }

        intent.setAction(Intent.ACTION_GET_CONTENT);
        // CATEGORY_OPENABLE limits results to content that can be opened as a stream.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(Intent.createChooser(intent, "Select Media"), requestCode);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUET_CODE_CAMERA) {
            if (resultCode == RESULT_OK) {
                // The camera result carries no path, so the file is rebuilt from the photFileName
                // that createImageFile saved.
                File photoFile = FileCommon.createFile(this, photFileName);
                startNewCropActivity(photoFile.getPath());

            }
        } else if (requestCode == REQUET_CODE_GALLERY) {
            if (resultCode == RESULT_OK) {
                //이미지를 가져온 경우의 처리
                Hashtable<String, Object> fileInfo = FileUtils.getFileInfo(this, data.getData());
                // If the picked URI yields no file info, nothing happens.
                if (fileInfo == null) {
                    return;
                }

                if (null != data.getData()) {
                    //이미지 경로를 가지고온다
                    String ImagePath = (String) fileInfo.get("path");
                    // The format check runs on the lowercased path text. For example,
                    // /dcim/IMG.JPG becomes /dcim/img.jpg and passes; other paths get the
                    // invalid-format alert.
                    String lowerPath = ImagePath.toLowerCase(Locale.ROOT);
                    if (lowerPath.contains(".png") || lowerPath.contains(".jpg") || lowerPath.contains(".jpeg")
                    ) {
                        startNewCropActivity(ImagePath);
                    } else {
                        showAlertDialog("잘못된 파일 형식입니다.");
                    }
                }
            }
        } else if (requestCode == 69) {
            Log.e("@@@TAG", "request corp activity");

            // A successful result for code 69 saves mTempCropImage with the current mode.
            if (resultCode == RESULT_OK) {
                Log.e("@@@TAG", "request cropResult result ok...");

                saveImage(mTempCropImage, mSelectImageMode);
            }

        } else if (requestCode == NEW_CROP_IMAGE) {
            if (resultCode == RESULT_OK) {
                cropProcess(data);
            }
        }

    }

    private void startNewCropActivity(String filePath) {
        CropImageActivity.startActivity(this, filePath, true, NEW_CROP_IMAGE);
    }

    private void cropProcess(Intent data) {

        // UCrop.getOutput reads the cropped image URI from the result intent; a null URI ends the
        // step.
        Uri uri = UCrop.getOutput(data);

        if (uri != null) {

            Bitmap bt = null;
            try {
                bt = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                // The cropped bitmap is written as PNG into the tmp_image.jpg file from
                // FileCommon.createFile, then handed to saveImage. Write errors are only printed.
                File tmpImage = FileCommon.createFile(this, "tmp_image.jpg");
                try {
                    tmpImage.createNewFile();
                    BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(tmpImage));
                    bt.compress(Bitmap.CompressFormat.PNG, 100, bos);
                    bos.flush();
                    bos.close();
                    saveImage(tmpImage, mSelectImageMode);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void saveImage(File file, int mode) {

        // Decodes the file, then reads its EXIF orientation and rotates the bitmap by it through
        // Utils.rotateBitmap. If the EXIF data cannot be read, ORIENTATION_UNDEFINED is used.
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        ExifInterface exif = null;
        try {
            exif = new ExifInterface(file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
        int orientation = exif != null ? exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_UNDEFINED) : ExifInterface.ORIENTATION_UNDEFINED;

        bitmap = Utils.rotateBitmap(bitmap, orientation);

        // The rotated bitmap is re-encoded as JPEG at the external tmp_image.jpg path, and that
        // file, not the input file, is what Glide shows.
        File fileCacheItem = SaveBitmapToFileCache(bitmap, FileCommon.getExternalPath(this, "tmp_image.jpg"));

        mIsLock = true;

        AppContext.setImageWithGlideFile(fileCacheItem, mBinding.imgProfile);
    }

    private File SaveBitmapToFileCache(Bitmap bitmap, String strFilePath) {
        // Returns the File even when creating or writing it failed. Errors are printed, and the
        // stream is closed in finally whenever it was opened.
        File fileCacheItem = new File(strFilePath);
        OutputStream out = null;

        try {
            fileCacheItem.createNewFile();
            out = new FileOutputStream(fileCacheItem);

            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return fileCacheItem;
    }

    private File createImageFile() throws IOException {

        // The prefix is IP plus the hour, minute and second, so 14:05:09 gives IP140509_.
        // createTempFile adds a unique part and .jpg, so two photos taken in the same second still
        // get distinct names.
        SimpleDateFormat formatter = new SimpleDateFormat("HHmmss");
        String current_time = formatter.format(new Date());

        String imageFileName = "IP" + current_time + "_";
        // The File that FileCommon.createFile returns for a null name is used as the directory,
        // and it is created if absent.
        File storageDir = FileCommon.createFile(this, null);

        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }

        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        photFileName = image.getName();

        return image;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // On a grant, the picker reopens for the mode stored before the request, using the camera
        // and gallery codes for either the profile image or the background. If any permission is
        // still missing, nothing happens.
        if (requestCode == CAMERA_AND_IMAGE_PERMISSION_REQUEST_CODE && PermissionUtils.haveGrantedPermission(this, CAMERA_AND_IMAGE_PERMISSIONS)) {
            if (mSelectImageMode == PROFILE_IMAGE) {
                SelectImageDialog dialog = new SelectImageDialog(this);
                dialog.setOnSelectListener(new SelectImageDialog.OnSelectEventListener() {
                    @Override
                    public void onCamera() {
                        requestTakePhotoRequest(REQUET_CODE_CAMERA);
                    }

                    @Override
                    public void onGallery() {
                        requestGallery(REQUET_CODE_GALLERY);
                    }
                });
                dialog.show();
            } else if (mSelectImageMode == PROFILE_BG) {
                SelectImageDialog dialog = new SelectImageDialog(this);
                dialog.setOnSelectListener(new SelectImageDialog.OnSelectEventListener() {
                    @Override
                    public void onCamera() {
                        requestTakePhotoRequest(REQUET_CODE_CAMERA_BG);
                    }

                    @Override
                    public void onGallery() {
                        requestGallery(REQUET_CODE_GALLERY_BG);
                    }
                });
                dialog.show();
            }

        }
    }
}
