/*
 * Lets the user set the chat background by handing off to Navigator.goDefaultBackground, resetting
 * it through CommaApplication.initChattingBg, taking a camera photo or picking a gallery image.
 * The camera and album buttons first check a runtime permission. If the permission is still
 * needed, the request goes out and onRequestPermissionsResult resumes the same action once it is
 * granted. Before the camera is launched, a temp file is created and its name is kept in
 * mCameraPhotoName, so onActivityResult can rebuild the path after the camera returns. Either
 * photo result writes the same three Preferences values: a path-type background, the image path
 * and color position -1.
 */
package com.landarel.comma.activity.chatting;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.landarel.comma.CommaApplication;
import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.databinding.ActivityChattingBackgroundBinding;
import com.landarel.comma.utils.CommonUtils;
import com.landarel.comma.utils.FileCommon;
import com.landarel.comma.utils.FileUtils;
import com.landarel.comma.utils.Navigator;
import com.landarel.comma.utils.PermissionUtils;
import com.landarel.comma.utils.Preferences;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ChattingBackgroundActivity extends BaseActivity<ActivityChattingBackgroundBinding> {

    /**
     * Activity result codes, passed to startActivityForResult and matched in onActivityResult to
     * tell a gallery pick from a camera shot.
     */
    public static final int REQUEST_CODE_PICTURE = 8100;
    public static final int REQUEST_CODE_CAMERA = 8200;

    /**
     * Permission request codes, kept apart from the activity result codes and matched only in
     * onRequestPermissionsResult.
     */
    private static final int CAMERA_PERMISSION_REQUEST_CODE = 2000;
    private static final int READ_PERMISSION_REQUEST_CODE = 2001;

    private static final String[] CAMERA_PERMISSION = new String[] { Manifest.permission.CAMERA };
    private static final String[] READ_PERMISSION = new String[] { Manifest.permission.READ_EXTERNAL_STORAGE };

    /**
     * Set by createImageFile just before the camera starts, and read in onActivityResult. Only the
     * file name is kept; the full path is rebuilt with FileCommon.getExternalPath.
     */
    private String mCameraPhotoName; // 카메라로 찍은 사진 이름
    /**
     * Content URI handed to the camera app as EXTRA_OUTPUT, so the capture is written into the
     * prepared temp file.
     */
    private Uri photoUri;
    private String photFileName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chatting_background;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initializeUIComponent() {

    }

    @Override
    protected void setUIEventListener() {

        mBinding.textDefaultBack.setOnClickListener(v -> {
            Navigator.goDefaultBackground(this);
        });

        mBinding.layoutRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommaApplication.initChattingBg();
                Toast.makeText(ChattingBackgroundActivity.this, getString(R.string.reset), Toast.LENGTH_SHORT).show();
            }
        });

        mBinding.textCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the permission still has to be asked for, the camera launch is deferred to
                // onRequestPermissionsResult; otherwise it starts at once.
                if(PermissionUtils.haveToRequestPermission(ChattingBackgroundActivity.this, CAMERA_PERMISSION)){
                    ActivityCompat.requestPermissions(ChattingBackgroundActivity.this, CAMERA_PERMISSION, CAMERA_PERMISSION_REQUEST_CODE);
                }else {
                    requestTakePhotoRequest(REQUEST_CODE_CAMERA);
                }
            }
        });

        mBinding.textFromAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(PermissionUtils.haveToRequestPermission(ChattingBackgroundActivity.this, READ_PERMISSION)){
                    ActivityCompat.requestPermissions(ChattingBackgroundActivity.this, READ_PERMISSION, READ_PERMISSION_REQUEST_CODE);
                }else {
                    requestPhoto();
                }
            }
        });
    }

    private void requestPhoto() {
        // ACTION_PICK over external images, wrapped in a chooser with an empty title; the picked
        // image comes back under REQUEST_CODE_PICTURE.
        Intent intentAlbum = new Intent(Intent.ACTION_PICK, null);
        intentAlbum.setType("image/*");
        intentAlbum.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, intentAlbum);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "");

        startActivityForResult(chooserIntent, REQUEST_CODE_PICTURE);
    }

    /**
     * The output file is created before the intent is sent. If creation throws, a toast is shown
     * and photoFile stays null. If createImageFile returns null, photoFile is also null. In both
     * cases the camera is never launched.
     */
    public void requestTakePhotoRequest(int reqCode) {
        // 촬영 후 이미지 가져옴
        Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File photoFile = null;
        try {
            photoFile = createImageFile();
        }catch (IOException e) {
            String error = "이미지 처리 오류! 다시 시도해주세요.";
            Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
        }
        if (photoFile != null) {
            photoUri = FileUtils.getUriFromFile(this, photoFile);
            i.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(i, reqCode);
        }
    }

    private File createImageFile() throws IOException {
        // The prefix holds the time to the second, e.g. 14:05:09 gives "IP140509_". createTempFile
        // then adds its own unique part and ".jpg", so two shots in the same second still get
        // different files.
        SimpleDateFormat dateFormat = new SimpleDateFormat("HHmmss");
        String timeStamp = "IP" + dateFormat.format(new Date()) + "_";
        // If the directory comes back null, no file is made and the caller skips the camera.
        File dir = FileCommon.createFile(this, null);
        if (dir != null) {
            // The directory is created first because createTempFile throws an IOException when the
            // parent directory is missing.
            if (!dir.exists())
                dir.mkdirs();
            File image = File.createTempFile(timeStamp, ".jpg", dir);
            mCameraPhotoName = image.getName();
            return image;
        }
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 갤러리 이미지 선택
        if (requestCode == REQUEST_CODE_PICTURE && resultCode == RESULT_OK) {
            // The picked item arrives as a content URI; CommonUtils.getImageMediaPath turns it
            // into the path stored in Preferences.
            Uri uri = data.getData();
            if (uri != null) {
                String path = CommonUtils.getImageMediaPath(this, uri);
                // The type, path and color position -1 are written together; the camera branch
                // below writes the same three values.
                Preferences.setChatBackgroundType("type_chat_bg_path");
                Preferences.setChatBackgrounPath(path);
                Preferences.setChatBackgroundColorPosition(-1);
            }
        } else
        // 카메라 촬영
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == RESULT_OK) {
            // The camera was given EXTRA_OUTPUT, so the image is read back from the remembered
            // file name, not from the result intent.
            String path = FileCommon.getExternalPath(this, mCameraPhotoName);
            Preferences.setChatBackgroundType("type_chat_bg_path");
            Preferences.setChatBackgrounPath(path);
            Preferences.setChatBackgroundColorPosition(-1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each case checks the grant again and resumes the action that asked for the permission;
        // if it was denied, nothing happens.
        switch (requestCode) {
            case CAMERA_PERMISSION_REQUEST_CODE:
                if(PermissionUtils.haveGrantedPermission(this, CAMERA_PERMISSION)){
                    requestTakePhotoRequest(REQUEST_CODE_CAMERA);
                }
                break;
            case READ_PERMISSION_REQUEST_CODE:
                if(PermissionUtils.haveGrantedPermission(this, READ_PERMISSION)){
                    requestPhoto();
                }
                break;
        }
    }
}
