/*
 * Step 1 of open-chat creation: the user names the chat and may pick a profile image. The name
 * field drives a "n/30" counter and the confirm button's selected state. The image button checks
 * camera and storage permissions, then offers a camera or gallery dialog; either source goes
 * through CropImageActivity, and the crop result is loaded, rotated by its EXIF orientation and
 * written as a new JPEG in sendFile, which also becomes the preview. Confirm stores the name and
 * sendFile in OpenChatRepository and opens step 2. When permissions are requested first,
 * onRequestPermissionsResult reopens the same dialog once they are granted.
 */
package com.landarel.comma.activity.openchat.chat;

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

import androidx.core.app.ActivityCompat;

import com.landarel.comma.CommaApplication;
import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.activity.openchat.data_repository.OpenChatRepository;
import com.landarel.comma.activity.translate.CropImageActivity;
import com.landarel.comma.custom.dialog.SelectImageDialog;
import com.landarel.comma.databinding.ActivityCreateOpenChatStep1Binding;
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

public class CreateOpenChatStep1Activity extends BaseActivity<ActivityCreateOpenChatStep1Binding> {

    /**
     * Decides which request codes the permission callback uses and is passed on to saveImage; the
     * image button always sets it to PROFILE_IMAGE.
     */
    private int mSelectImageMode = PROFILE_IMAGE;

    private File mTempCropImage = null;

    public static final int PROFILE_IMAGE = 0;
    public static final int PROFILE_BG = 1;
    /**
     * Set once an image has been saved; from then on the system back key is ignored while imgBack
     * still finishes. Nothing in this class sets it back to false.
     */
    private boolean mIsLock = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_open_chat_step1;
    }

    @Override
    protected void initView() {
        CommaApplication.addOpenChatActivity(this);
        initializeUIComponent();
    }

    @Override
    protected void setUIEventListener() {
        mBinding.imgBack.setOnClickListener(view -> finish());
        mBinding.editChatName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                String value = editable.toString();
                // The counter shows the current length, for example "12/30" for twelve characters,
                // and confirm is enabled by any non-empty name.
                if (TextUtils.isEmpty(value)) {
                    mBinding.textCount.setText("0/30");
                    mBinding.btnConfirm.setSelected(false);
                } else {
                    mBinding.textCount.setText(value.length() + "/30");
                    mBinding.btnConfirm.setSelected(true);
                }
            }
        });

        mBinding.btnProfileImage.setOnClickListener(view -> {
            mSelectImageMode = PROFILE_IMAGE;
            // Without every permission the request is made and the click ends here; the dialog
            // then opens from onRequestPermissionsResult if all are granted.
            if (PermissionUtils.haveToRequestPermission(this, CAMERA_AND_IMAGE_PERMISSIONS)) {
                ActivityCompat.requestPermissions(this, CAMERA_AND_IMAGE_PERMISSIONS, CAMERA_AND_IMAGE_PERMISSION_REQUEST_CODE);
                return;
            }

            SelectImageDialog digailog = new SelectImageDialog(this);
            digailog.setOnSelectListener(new SelectImageDialog.OnSelectEventListener() {
                @Override
                public void onCamera() {
                    requestTakePhotoRequest(REQUET_CODE_CAMERA);
                }

                @Override
                public void onGallery() {
                    requestGallery(REQUET_CODE_GALLERY);
                }
            });
            digailog.show();
        });

        mBinding.btnConfirm.setOnClickListener(view -> {
            // The selected state mirrors a non-empty name, so an empty name never reaches the
            // repository.
            if (!view.isSelected()) return;
            OpenChatRepository.getInstance().setCommunity_name(mBinding.editChatName.getText().toString());
            // sendFile is null when no image has been saved, so the repository then receives null
            // for the image.
            OpenChatRepository.getInstance().setCommunity_image(sendFile);
            Navigator.goCreateOpenChatStep2(this);
        });
    }

    @Override
    protected void initializeUIComponent() {
        // Before the user picks an image, the preview shows the background image of the category
        // stored on the previous screen.
        AppContext.setImageWithGlide(OpenChatRepository.getInstance().getCategoryItem().background_image_url, mBinding.imgProfile);
    }


    /*------------------------------------------- image process-----------------------------------------------------*/
    private String photFileName;
    /**
     * Final JPEG produced by saveImage; it is the file sent to the repository on confirm.
     */
    private File sendFile;
    /**
     * Content Uri for the camera output file; the camera app writes the photo there.
     */
    private Uri photoUri;

    public static final int REQUET_CODE_CAMERA = 1001;
    public static final int REQUET_CODE_GALLERY = 1002;
    public static final int REQUET_CODE_CAMERA_BG = 1003;
    public static final int REQUET_CODE_GALLERY_BG = 1004;

    private static final int CAMERA_AND_IMAGE_PERMISSION_REQUEST_CODE = 2000;
    /**
     * All three must be granted before the picker dialog is shown.
     */
    private static final String[] CAMERA_AND_IMAGE_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    @Override
    public void onBackPressed() {
        if (mIsLock)
            return;
        finish();
    }

    public void requestTakePhotoRequest(int requestType) {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File photoFile = null;
        try {
            photoFile = createImageFile();
        } catch (IOException ex) {
            Toast.makeText(this, "이미지 처리 오류! 다시 시도해주세요.", Toast.LENGTH_SHORT).show();
        }

        // If the temporary file cannot be created, only the toast is shown and the camera is not
        // started.
        if (photoFile != null) {
            // The Uri comes from FileUtils rather than a plain file Uri, and the camera app writes
            // the full-size photo to it through EXTRA_OUTPUT.
            photoUri = FileUtils.getUriFromFile(this, photoFile);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(cameraIntent, requestType);
        }
    }

    final void requestGallery(int reqeustType) {
        Intent intent = new Intent();

        // From KitKat on, the type is widened to any type while EXTRA_MIME_TYPES limits the
        // chooser to images; older versions only support the single image type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*"});
        } else
            intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(Intent.createChooser(intent, "Select Media"), reqeustType);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String path = null;

        switch (requestCode) {
            case REQUET_CODE_CAMERA: //카메라로 촬영후 프로필 이미지 변경
                if (resultCode == RESULT_OK) {
                    // The camera returns no path, so the file is rebuilt from the name
                    // createImageFile remembered.
                    File file = FileCommon.createFile(this, photFileName);
                    path = file.getPath();
                    startNewCropActivity(path);
                }

                break;

            case REQUET_CODE_GALLERY:
                if (resultCode == RESULT_OK) {
                    Hashtable<String, Object> info = FileUtils.getFileInfo(this, data.getData());
                    // Gallery results are checked by path text: "/sdcard/DCIM/photo.JPG"
                    // lowercases to contain ".jpg" and goes to cropping, while "clip.mp4" gets an
                    // alert and nothing else happens.
                    if (info != null && data.getData() != null) {
                        path = (String) info.get("path");
                        String lowerPath = path.toLowerCase(Locale.ROOT);
                        if (lowerPath.contains(".png") || lowerPath.contains(".jpg") || lowerPath.contains(".jpeg")) {
                            startNewCropActivity(path);
                        } else {
                            showAlertDialog("잘못된 파일 형식입니다.");
                            return;
                        }
                    }
                }
                break;

            case UCrop.REQUEST_CROP:
                Log.e("@@@TAG", "request corp activity");
                if (resultCode == RESULT_OK) {
                    Log.e("@@@TAG", "request cropResult result ok...");
                    saveImage(mTempCropImage, mSelectImageMode);
                }
                break;

            case NEW_CROP_IMAGE:
                if (resultCode != RESULT_OK) return;
                // The crop screen's result intent carries its output Uri, which cropProcess reads
                // with UCrop.getOutput.
                cropProcess(data);
                break;
        }
    }

    /**
     * Request code for CropImageActivity, handled in onActivityResult by calling cropProcess.
     */
    public static final int NEW_CROP_IMAGE = 2001;

    private void startNewCropActivity(String path) {
        // The true flag is passed through to the crop screen unchanged.
        CropImageActivity.startActivity(this, path, true, NEW_CROP_IMAGE);
    }

    /**
     * Loads the cropped image through the content resolver, writes it with PNG compression into
     * tmp_image.jpg, and hands that file to saveImage; BitmapFactory decodes by content, so the
     * extension does not affect the next read. Failures are only printed, leaving sendFile and the
     * preview unchanged.
     */
    private void cropProcess(Intent data) {
        Uri newFileUri = UCrop.getOutput(data);
        Bitmap bitmap = null;
        if (newFileUri != null) {
            try {
                bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), newFileUri);
                File convertedImageFile = FileCommon.createFile(this, "tmp_image.jpg");
                try {
                    convertedImageFile.createNewFile();
                    BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(convertedImageFile));
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
                    bos.flush();
                    bos.close();
                    saveImage(convertedImageFile, mSelectImageMode);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void saveImage(File targetFile, int selectMode) {

        String targetFilePath = targetFile.getAbsolutePath();
        Bitmap savaImageBitmap = BitmapFactory.decodeFile(targetFilePath);
        ExifInterface exif = null;
        try {
            exif = new ExifInterface(targetFilePath);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // A missing or unreadable EXIF block counts as ORIENTATION_UNDEFINED.
        int exifOrientation = exif != null ? exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED) : ExifInterface.ORIENTATION_UNDEFINED;

        // Rotating by the EXIF orientation makes the stored pixels upright, so the written JPEG
        // shows correctly without relying on its own EXIF data.
        savaImageBitmap = Utils.rotateBitmap(savaImageBitmap, exifOrientation);

        // The millisecond timestamp gives each save a new file name, so a second pick does not
        // overwrite the file from the first.
        String imgFile1 = FileCommon.getExternalPath(this, "tmp_image" + System.currentTimeMillis() + ".jpg");
        File destination = SaveBitmapToFileCache(savaImageBitmap, imgFile1);
        sendFile = destination;
        // The preview is loaded from the saved file, so it shows exactly what will be sent.
        mIsLock = true;

        AppContext.setImageWithGlideFile(destination, mBinding.imgProfile);
    }

    //Bitmap을 인자로 주면서 메소드 호출하면 됩니다.
    private File SaveBitmapToFileCache(Bitmap bitmap, String strFilePath) {

        // Writes the bitmap as a quality-100 JPEG and returns the File object even when writing
        // fails, because exceptions are only printed.
        File fileCacheItem = new File(strFilePath);
        OutputStream out = null;

        try {
            fileCacheItem.createNewFile();
            out = new FileOutputStream(fileCacheItem);

            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            //무시
            e.printStackTrace();
        } finally {
            try {
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return fileCacheItem;
    }

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("HHmmss").format(new Date());
        // At 14:05:09 the prefix is "IP140509_"; createTempFile adds its own unique part and
        // ".jpg", so two photos in the same second still get different names.
        String imageFileName = "IP" + timeStamp + "_";
        // The returned File is used as the directory and created if it does not exist yet.
        File storageDir = FileCommon.createFile(this, null);
        if (storageDir.exists() == false) {
            storageDir.mkdirs();
        }

        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Remember the file name to locate the captured photo in onActivityResult
        photFileName = image.getName();
        return image;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        if (requestCode == CAMERA_AND_IMAGE_PERMISSION_REQUEST_CODE) {
            if (PermissionUtils.haveGrantedPermission(this, CAMERA_AND_IMAGE_PERMISSIONS)) {
                // Reopens the picker that the permission request interrupted; the mode picks
                // between the profile codes and the background codes.
                if (mSelectImageMode == PROFILE_IMAGE) {
                    SelectImageDialog digailog = new SelectImageDialog(this);
                    digailog.setOnSelectListener(new SelectImageDialog.OnSelectEventListener() {
                        @Override
                        public void onCamera() {
                            requestTakePhotoRequest(REQUET_CODE_CAMERA);
                        }

                        @Override
                        public void onGallery() {
                            requestGallery(REQUET_CODE_GALLERY);
                        }
                    });
                    digailog.show();
                } else if (mSelectImageMode == PROFILE_BG) {
                    SelectImageDialog digailog = new SelectImageDialog(this);
                    digailog.setOnSelectListener(new SelectImageDialog.OnSelectEventListener() {
                        @Override
                        public void onCamera() {
                            requestTakePhotoRequest(REQUET_CODE_CAMERA_BG);
                        }

                        @Override
                        public void onGallery() {
                            requestGallery(REQUET_CODE_GALLERY_BG);
                        }
                    });
                    digailog.show();
                }
            }
        }
    }
    /*------------------------------------------- end of image process-----------------------------------------------------*/

}
