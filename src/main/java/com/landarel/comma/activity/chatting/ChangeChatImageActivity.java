/*
 * Lets the user pick a new chat room image with the camera or the gallery, crop it, and save it as
 * the room's image. A photo or a picked file goes through onActivityResult to CropImageActivity.
 * The crop result is rewritten, rotated by its EXIF orientation and saved as a JPEG in sendFile,
 * which the preview then shows. The OK button uploads sendFile through the OpenCommunityViewModel.
 * The observer set in initObserve takes the uploaded URL and sends it, with the unchanged chat
 * name, as a thread alias update, and on success the URL goes back to the caller.
 */
package com.landarel.comma.activity.chatting;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;

import com.landarel.comma.ChatManager;
import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.activity.openchat.data_repository.OpenChatRepository;
import com.landarel.comma.activity.translate.CropImageActivity;
import com.landarel.comma.custom.dialog.SelectImageDialog;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.Status;
import com.landarel.comma.data.openchat.UploadCommunityImageData;
import com.landarel.comma.databinding.ActivityChangeChatImageBinding;
import com.landarel.comma.lifecycle.OpenCommunityViewModel;
import com.landarel.comma.message.api.BaseHttpRequest;
import com.landarel.comma.message.api.chat.ThreadAliasUpdateApi;
import com.landarel.comma.utils.AppContext;
import com.landarel.comma.utils.FileCommon;
import com.landarel.comma.utils.FileUtils;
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

public class ChangeChatImageActivity extends BaseActivity<ActivityChangeChatImageBinding> {
    /**
     * These extras are read in initView, and each one falls back to an empty string when it is
     * absent.
     */
    public static final String ARG_THREAD_KEY = "arg_thread_key";
    public static final String ARG_BEFORE_CHAT_NAME = "arg_before_chat_name";
    public static final String ARG_BEFORE_CHAT_IMAGE = "arg_before_chat_image";

    /**
     * These modes are stored in mSelectImageMode, and onRequestPermissionsResult picks the camera
     * and gallery request codes from them. The profile button only ever sets PROFILE_IMAGE.
     */
    private static final int PROFILE_IMAGE = 0;
    private static final int PROFILE_BG = 1;

    /**
     * Starts the screen without extras, so the thread key, name and previous image stay empty
     * strings.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ChangeChatImageActivity.class);
        context.startActivity(intent);
    }

    /**
     * onActivityResult tells results apart by these codes. NEW_CROP_IMAGE carries the result of
     * CropImageActivity.
     */
    private static final int REQUET_CODE_CAMERA = 1001;
    private static final int REQUET_CODE_GALLERY = 1002;
    private static final int REQUET_CODE_CAMERA_BG = 1003;
    private static final int REQUET_CODE_GALLERY_BG = 1004;
    private static final int NEW_CROP_IMAGE = 2001;
    private static final int SELECT_FRIEND_REQUEST_CODE = 2021;
    private static final int CAMERA_AND_IMAGE_PERMISSION_REQUEST_CODE = 2000;
    /**
     * All three permissions must be granted before the image source dialog opens. If any one is
     * missing, the user goes through the system request first.
     */
    private static final String[] CAMERA_AND_IMAGE_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private int mSelectImageMode = PROFILE_IMAGE;
    private File mTempCropImage = null;
    private boolean mIsLock = false;
    /**
     * This is the name of the camera's target file. createImageFile sets it, and onActivityResult
     * reads it back when the camera returns.
     */
    private String photFileName;
    private Uri photoUri;
    /**
     * Holds the final rotated JPEG waiting to be uploaded. It stays null until an image is saved,
     * and while it is null the OK button just closes the screen.
     */
    private File sendFile;
    private OpenCommunityViewModel mOpenCommunityViewModel;
    private String mThreadKey = "";
    private String mChatName = "";
    private String mBeforeChatImage = "";

    @Override
    protected void initView() {

        // 진입 패러미터 처리
        if (getIntent() != null && getIntent().getExtras() != null) {
            mThreadKey = getIntent().getExtras().getString(ARG_THREAD_KEY, "");
            mChatName = getIntent().getExtras().getString(ARG_BEFORE_CHAT_NAME, "");
            mBeforeChatImage = getIntent().getExtras().getString(ARG_BEFORE_CHAT_IMAGE, "");
        }

        // Extras are read before the UI is built so the preview can load the previous image. The
        // upload observer is registered here, before the OK button can request an upload.
        initializeUIComponent();
        initObserve();
    }

    @Override
    protected void setUIEventListener() {
        mBinding.settingOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With no new image chosen there is nothing to upload, so the screen closes
                // without setting a result.
                if (sendFile == null) {
                    finish();
                    return;
                }
               requestUploadImage(sendFile);
            }
        });

        mBinding.btnProfileImage.setOnClickListener(v -> {

                // The mode is recorded before the permission check because
                // onRequestPermissionsResult reads it to choose the dialog's request codes.
                mSelectImageMode = PROFILE_IMAGE;

                // When a request is needed, the dialog is not shown here. It opens from
                // onRequestPermissionsResult once every permission has been granted.
                if (PermissionUtils.haveToRequestPermission(this, CAMERA_AND_IMAGE_PERMISSIONS)) {
                    ActivityCompat.requestPermissions(
                            this,
                            CAMERA_AND_IMAGE_PERMISSIONS,
                            CAMERA_AND_IMAGE_PERMISSION_REQUEST_CODE
                    );
                } else {

                    SelectImageDialog dialog = new SelectImageDialog(ChangeChatImageActivity.this);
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
    }

    @Override
    protected void initializeUIComponent() {
        // The previous image URL from the intent fills the preview, and the drawable resource is
        // passed to the helper alongside it.
        AppContext.setImageWithGlideException(mBeforeChatImage, mBinding.imgProfile, R.drawable.profile_basic_bg);
    }

    private void initObserve() {

        mOpenCommunityViewModel = ViewModelProvider.obtainOpenCommunityViewModel(this);

        mOpenCommunityViewModel.getUploadCommunityImage().observe(this, new Observer<Resource<UploadCommunityImageData>>() {
            @Override
            public void onChanged(Resource<UploadCommunityImageData> urlResource) {

                // Only SUCCESS and ERROR are acted on, and any other status leaves the screen
                // unchanged. On success, the uploaded URL and the name taken from the intent form
                // the new alias.
                if (urlResource.status == Status.SUCCESS) {
                   updateThreadAlias(mChatName, urlResource.data.url);

                } else if (urlResource.status == Status.ERROR) {
                    showAlertDialog(urlResource.message);
                }
            }
        });

    }

    /**
     * 카메라 호출
     */
    final void requestTakePhotoRequest(int requestCode) {
        // The camera writes the full image into the file passed through EXTRA_OUTPUT, so the
        // result intent's data is not needed. If that file cannot be created, a toast is shown and
        // the camera is not launched.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File photoFile = null;
        try {
            photoFile = createImageFile();
        } catch (IOException ex) {
            Toast.makeText(this, "이미지 처리 오류! 다시 시도해주세요.", Toast.LENGTH_SHORT).show();
            photoFile = null;
        }
        if (photoFile != null) {
            photoUri = FileUtils.getUriFromFile(this, photoFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);

            startActivityForResult(intent, requestCode);
        }

    }

    /**
     * 갤러리 호출
     */
    final void requestGallery(int requestCode) {
        // Picks from external image storage, and the chosen content URI comes back in the result
        // intent's data.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, requestCode);
    }

    private void startNewCropActivity(String imagePath) {
        CropImageActivity.startActivity(this, imagePath, true, NEW_CROP_IMAGE);
    }

    private void cropProcess(Intent data) {

        // UCrop reads the cropped image's URI from the result intent. If there is none, nothing
        // happens and sendFile keeps its previous value.
        Uri resultUri = UCrop.getOutput(data);

        if (resultUri != null) {
            Bitmap bitmap = null;
            try {
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);

                // The bitmap is written to a fixed-name file, replacing any earlier crop, and then
                // handed to saveImage for orientation handling. The PNG format ignores the quality
                // value of 100.
                File file = FileCommon.createFile(ChangeChatImageActivity.this, "tmp_image.jpg");
                try {
                    file.createNewFile();
                    BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(file));

                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.flush();
                    out.close();

                    saveImage(file, mSelectImageMode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    private void saveImage(File resultFile, int mode) {

        Bitmap bitmap = BitmapFactory.decodeFile(resultFile.getAbsolutePath());

        ExifInterface exif = null;
        try {
            exif = new ExifInterface(resultFile.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Missing EXIF data and an unreadable file both give orientation 0, which is then passed
        // to Utils.rotateBitmap.
        int orientation = exif != null ? exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0) : 0;
        bitmap = Utils.rotateBitmap(bitmap, orientation);

        // Each save goes to a new file named with the current millisecond count, so a later save
        // does not overwrite an earlier saved file.
        sendFile = SaveBitmapToFileCache(bitmap, FileCommon.getExternalPath(this, "tmp_image" + System.currentTimeMillis() + ".jpg"));

        mIsLock = true;

        AppContext.setImageWithGlideFile(sendFile, mBinding.imgProfile);
    }

    private File SaveBitmapToFileCache(Bitmap bitmap, String strFilePath) {
        // The File is returned whether or not writing succeeded. Any exception is only printed,
        // and the stream is closed in the finally block either way.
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
        // Create an image file name
        String timeStamp = new SimpleDateFormat("HHmmss").format(new Date());
        // The time of day forms the prefix; for example, 14:05:09 gives "IP140509_".
        // createTempFile then adds a unique part and ".jpg", so two photos taken in the same
        // second still get separate files.
        String imageFileName = "IP" + timeStamp + "_";


        // With a null name, the result is treated as the storage directory and created if it does
        // not exist.
        File storageDir = FileCommon.createFile(ChangeChatImageActivity.this, null);
        if (!storageDir.exists())
            storageDir.mkdirs();
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Only the name is kept, and onActivityResult rebuilds the full path from it with
        // FileCommon.createFile.
        photFileName = image.getName();

        return image;
    }

    // 채팅방 정보 변경하기
    private void updateThreadAlias(String chatName, String chatImage) {
        // The alias combines the name, the image URL and an empty third field through
        // OpenChatRepository.makeOpenCommunityInfo.
        String alias = OpenChatRepository.makeOpenCommunityInfo(chatName, chatImage, "");

        // On success, the selected thread in ChatManager gets the same alias so local state
        // matches the server, and the image URL is returned as arg_chat_image. On failure, the
        // toast goes through runOnUiThread so it shows on the main thread no matter which thread
        // calls back.
        new ThreadAliasUpdateApi(ChangeChatImageActivity.this, mThreadKey, alias).request(new BaseHttpRequest.APICallbackListener<Void>() {
            @Override
            public void onSuccess(Void data) {

                // 채팅방 정보 변경 성공
                ChatManager.getInstance().getSelectThreadData().setAlias(alias);
                Intent intent = new Intent();
                intent.putExtra("arg_chat_image", chatImage);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onFailure(int status, byte[] errorResponse, Throwable throwable) {

                // 채팅방 정보 변경 실패

                ChangeChatImageActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(ChangeChatImageActivity.this, "ERROR", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    // 이미지 변경하기
    private void requestUploadImage(File file) {
        mOpenCommunityViewModel.setUploadCommunityImageValue(file);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Other request codes are ignored. If permission is denied, no dialog opens and the user
        // has to tap the button again.
        if (requestCode == CAMERA_AND_IMAGE_PERMISSION_REQUEST_CODE) {
            if (PermissionUtils.haveGrantedPermission(this, CAMERA_AND_IMAGE_PERMISSIONS)) {

                // The mode recorded before the permission request decides which camera and gallery
                // codes the dialog uses.
                switch (mSelectImageMode) {
                    case PROFILE_IMAGE: {
                        SelectImageDialog dialog = new SelectImageDialog(ChangeChatImageActivity.this);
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
                    break;

                    case PROFILE_BG: {
                        SelectImageDialog dialog = new SelectImageDialog(ChangeChatImageActivity.this);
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
                    break;
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUET_CODE_CAMERA : {
                if (resultCode == RESULT_OK) {
                    // Rebuilds the camera's target file from photFileName. A cancelled capture
                    // skips cropping.
                    File file = FileCommon.createFile(this, photFileName);

                    startNewCropActivity(file.getPath());
                }
            }
            break;

            case REQUET_CODE_GALLERY : {

                if (resultCode == RESULT_OK) {
                    Hashtable<String, Object> file = FileUtils.getFileInfo(this, data.getData());

                    // Returns early if either the file info or the URI is missing.
                    if (file == null || data.getData() == null) {
                        return;
                    }

                    final String path = (String) file.get("path");
                    // Lowercasing makes the extension check case-insensitive; for example,
                    // "/DCIM/IMG_01.JPG" becomes "/dcim/img_01.jpg" and passes. Any other path
                    // gets an alert instead of the crop screen.
                    String lowerPath = path.toLowerCase(Locale.ROOT);

                    if (!lowerPath.contains(".png") &&
                            !lowerPath.contains(".jpg") &&
                            !lowerPath.contains(".jpeg")) {
                        showAlertDialog("잘못된 파일 형식입니다.");
                    } else {

                        startNewCropActivity(path);
                    }
                }
            }
            break;

            case UCrop.REQUEST_CROP: {
                if (resultCode == RESULT_OK) {
                    saveImage(mTempCropImage, mSelectImageMode);
                }
            }
            break;

            case NEW_CROP_IMAGE: {
                if (resultCode == RESULT_OK) {
                    // cropProcess turns the crop result into sendFile and shows it in the preview.
                    cropProcess(data);
                }
            }
            break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_chat_image;
    }
}
