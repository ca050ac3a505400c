/*
 * Lets the user edit an open community's name, description, tags, search flag and image, loading
 * the current values and saving changes through OpenCommunityViewModel. initView reads the thread
 * key, registers three LiveData observers (detail, image upload, update), then requests the
 * detail, whose result fills the form. Picking an image runs a permission check, camera or
 * gallery, CropImageActivity, a PNG re-encode, EXIF rotation and a JPEG write before the upload. A
 * successful upload stores the returned URL and triggers the update, and a successful update
 * reloads the detail. mIsLock stays true while an upload is pending, so back presses are ignored.
 */
package com.landarel.comma.activity.openchat.menu;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;

import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.activity.openchat.data_repository.OpenChatRepository;
import com.landarel.comma.activity.translate.CropImageActivity;
import com.landarel.comma.custom.dialog.SelectImageDialog;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.Status;
import com.landarel.comma.data.openchat.DetailCommunityData;
import com.landarel.comma.data.openchat.UploadCommunityImageData;
import com.landarel.comma.databinding.ActivityEditOpenChatInfoBinding;
import com.landarel.comma.lifecycle.OpenCommunityViewModel;
import com.landarel.comma.message.api.BaseHttpRequest;
import com.landarel.comma.message.api.chat.ThreadAliasUpdateApi;
import com.landarel.comma.utils.AppContext;
import com.landarel.comma.utils.CommonUtils;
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
import java.util.List;
import java.util.Locale;

/**
 * Keeps form state between asynchronous steps in fields, because camera, crop, upload and update
 * results each arrive through separate callbacks.
 */
public class EditOpenChatInfoActivity extends BaseActivity<ActivityEditOpenChatInfoBinding> {
    /**
     * All three permissions are checked and requested together before the image-source dialog can
     * open.
     */
    private static final String[] CAMERA_AND_IMAGE_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    /**
     * Ties the answer in onRequestPermissionsResult back to the image-button request.
     */
    private static final int CAMERA_AND_IMAGE_PERMISSION_REQUEST_CODE = 2000;
    private OpenCommunityViewModel mOpenCommunityViewModel;
    /**
     * Chooses which request codes the dialog uses once permissions are granted; the profile button
     * sets PROFILE_IMAGE before the check.
     */
    private int mSelectImageMode = PROFILE_IMAGE;
    /**
     * Profile codes are used from the button and the permission result; the _BG codes are used
     * only from the permission result when the mode is PROFILE_BG.
     */
    public static final int REQUET_CODE_CAMERA = 1001;
    public static final int REQUET_CODE_GALLERY = 1002;
    public static final int REQUET_CODE_CAMERA_BG = 1003;
    public static final int REQUET_CODE_GALLERY_BG = 1004;
    /**
     * Request code for CropImageActivity; its result is handled by cropProcess.
     */
    public static final int NEW_CROP_IMAGE = 2001;
    public static final String ARG_THREAD_KEY = "arg_thread_key";
    public static final int PROFILE_IMAGE = 0;
    public static final int PROFILE_BG = 1;
    /**
     * Stays empty when the intent carries no ARG_THREAD_KEY, and is then sent as-is to the detail,
     * update and alias requests.
     */
    private String mThreadKey = "";
    /**
     * Set by createImageFile and read back in the camera result to rebuild the path of the photo
     * just taken.
     */
    private String photFileName;
    private Uri photoUri;
    /**
     * True from the start of an upload until the upload observer sees success or error;
     * onBackPressed does nothing while it is set.
     */
    private boolean mIsLock = false;
    /**
     * Filled from the detail response or the upload response, and sent as the image in both update
     * requests.
     */
    private String mCommunityImageUrl = "";
    private File mTempCropImage = null;


    @Override
    protected void initView() {
        // Both checks are needed because getExtras returns null when no extras were put on the
        // intent.
        if (getIntent() != null && getIntent().getExtras() != null) {
            mThreadKey = getIntent().getExtras().getString(ARG_THREAD_KEY, "");
        }
        // The confirm button's selected state acts as its enabled flag; the name watcher later
        // clears it when the name is empty.
        mBinding.btnConfirm.setSelected(true);
        // Must run before requestDetailCommunity, because it creates mOpenCommunityViewModel,
        // which that request uses.
        initObserve();
        initializeUIComponent();
        requestDetailCommunity(mThreadKey);
    }

    @Override
    public void clickProgress(View v) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initObserve() {
        mOpenCommunityViewModel = ViewModelProvider.obtainOpenCommunityViewModel(this);
        mOpenCommunityViewModel.getDetailCommunity().observe(this, new Observer<Resource<DetailCommunityData>>() {
            @Override
            public void onChanged(@Nullable Resource<DetailCommunityData> listResource) {
                // Statuses other than SUCCESS and ERROR leave the progress overlay as it is.
                if (listResource.status == Status.SUCCESS) {
                    mBinding.rlProgress.setVisibility(View.GONE);
                    // Kept so a later save without a new image resends the current image URL.
                    mCommunityImageUrl = listResource.data.community_image;
                    AppContext.setImageWithGlide(listResource.data.community_image, mBinding.imgProfile);
                    mBinding.editChatName.setText(listResource.data.community_name);
                    mBinding.editExplan.setText(listResource.data.community_description);
                    mBinding.editLink.setText(listResource.data.community_link);
                    List<String> tagList = listResource.data.tag_list;
                    String tagStr = "";
                    // Tags are joined with no separator, so ["a", "b"] shows as "ab"; a null or
                    // empty list clears the field.
                    if (tagList != null && listResource.data.tag_list.size() > 0) {
                        for (String tag : listResource.data.tag_list) {
                            tagStr += tag;
                        }
                        mBinding.editTag.setText(tagStr);
                    } else {
                        mBinding.editTag.setText("");
                    }
                    // Only the exact string "Y" selects the button; null or any other value leaves
                    // it unselected.
                    boolean isSearch = "Y".equals(listResource.data.search_yn);
                    boolean isOnlyComma = "Y".equals(listResource.data.only_comma_profile_yn);
                    mBinding.btnSearchEnable.setSelected(isSearch);
                    // The only-comma button is always shown selected here, whatever the server
                    // returned.
                    mBinding.btnSearchOnlyComma.setSelected(true);
                } else if (listResource.status == Status.ERROR) {
                    mBinding.rlProgress.setVisibility(View.GONE);
                    showAlertDialog(listResource.message);
                }
            }
        });

        mOpenCommunityViewModel.getUploadCommunityImage().observe(this, new Observer<Resource<UploadCommunityImageData>>() {
            @Override
            public void onChanged(@Nullable Resource<UploadCommunityImageData> listResource) {
                if (listResource.status == Status.SUCCESS) {
                    mBinding.rlProgress.setVisibility(View.GONE);
                    // The lock is released on both success and error, so back navigation works
                    // again once the upload settles.
                    mIsLock = false;
                    mCommunityImageUrl = listResource.data.url;
                    AppContext.setImageWithGlide(listResource.data.url, mBinding.imgProfile);
                    // A new image is saved straight away: the update sends the returned URL with
                    // the current form values.
                    requestUpdateCommunity();

                } else if (listResource.status == Status.ERROR) {
                    mIsLock = false;
                    showAlertDialog(listResource.message);
                    mBinding.rlProgress.setVisibility(View.GONE);
                }
            }
        });

        mOpenCommunityViewModel.getUpdateCommunity().observe(this, new Observer<Resource<Void>>() {
            @Override
            public void onChanged(@Nullable Resource<Void> listResource) {
                if (listResource.status == Status.SUCCESS) {
                    mBinding.rlProgress.setVisibility(View.GONE);
                    Toast.makeText(EditOpenChatInfoActivity.this, "저장 완료", Toast.LENGTH_SHORT).show();
                    // Reloads the detail so the form shows what the server stored.
                    requestDetailCommunity(mThreadKey);
                } else if (listResource.status == Status.ERROR) {
                    mBinding.rlProgress.setVisibility(View.GONE);
                    showAlertDialog(listResource.message);
                }
            }
        });
    }


    private void requestDetailCommunity(String threadKey) {
        mBinding.rlProgress.setVisibility(View.VISIBLE);
        mOpenCommunityViewModel.setDetailCommunityValue(threadKey);
    }

    /**
     * Reads every value from the form at call time, so it is called from both the confirm button
     * and the upload observer.
     */
    public void requestUpdateCommunity() {
        String openCommunityName = mBinding.editChatName.getText().toString();
        String openCommunityImage = mCommunityImageUrl;
        String explan = mBinding.editExplan.getText().toString();
        String tags = mBinding.editTag.getText().toString();
        String isSearch = "N";
        // Selection states become the "Y"/"N" flags the update request expects.
        if (mBinding.btnSearchEnable.isSelected()) isSearch = "Y";
        String onlyComma = "N";
        if (mBinding.btnSearchOnlyComma.isSelected()) onlyComma = "Y";
        // The alias update is sent before the empty-name check, so it goes out even when the
        // community update below is skipped.
        updateThreadAlias(openCommunityName, mCommunityImageUrl, tags);
        if (TextUtils.isEmpty(openCommunityName)) {
            showAlertDialog("오픈 커뮤니티 명을 입력해주세요");
            return;
        }
        mBinding.rlProgress.setVisibility(View.VISIBLE);
        // The progress overlay is hidden again by the update observer on success or error.
        mOpenCommunityViewModel.setUpdateCommunityValue(mThreadKey, openCommunityName, openCommunityImage, explan, tags, isSearch, onlyComma);
    }

    private void requestUploadImage(File fileImage) {
        mBinding.rlProgress.setVisibility(View.VISIBLE);
        mOpenCommunityViewModel.setUploadCommunityImageValue(fileImage);
    }

    @Override
    protected void setUIEventListener() {
        // Tapping outside the fields hides the keypad attached to the name field.
        mBinding.layoutRoot.setOnClickListener(v -> {
            CommonUtils.hideKeypad(this, mBinding.editChatName);
        });
        mBinding.layoutContentRoot.setOnClickListener(v -> {
            CommonUtils.hideKeypad(this, mBinding.editChatName);
        });
        mBinding.imgBack.setOnClickListener(v -> {
            finish();
        });

        mBinding.editChatName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the length against 30, e.g. "Open" gives "4/30"; the watcher itself does
                // not cut the text, it only toggles the confirm state.
                String editStr = s.toString();
                if (TextUtils.isEmpty(editStr)) {
                    mBinding.textCount.setText("0/30");
                    mBinding.btnConfirm.setSelected(false);
                } else {
                    mBinding.textCount.setText(editStr.length() + "/30");
                    mBinding.btnConfirm.setSelected(true);
                }
            }
        });

        mBinding.editExplan.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String editStr = s.toString();
                // Length display only; an empty description shows "0/255".
                if (TextUtils.isEmpty(editStr)) {
                    mBinding.textExplanCount.setText("0/255");
                } else {
                    mBinding.textExplanCount.setText(editStr.length() + "/255");
                }
            }
        });

        mBinding.editTag.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter is set before any space replacement, so it shows the length with
                // spaces; replacing keeps the length the same.
                String editStr = s.toString();
                if (TextUtils.isEmpty(editStr)) {
                    mBinding.textTagCount.setText("0/100");
                } else {
                    mBinding.textTagCount.setText(editStr.length() + "/100");
                }
                // Each space becomes '#', e.g. "a b" becomes "a#b". setText calls this watcher
                // again, but the new text has no spaces, so the second pass stops here. The cursor
                // is moved to the end because setText would otherwise reset it.
                if (!TextUtils.isEmpty(editStr) && editStr.contains(" ")) {
                    String editResult = editStr.replace(" ", "#");
                    mBinding.editTag.setText(editResult);
                    mBinding.editTag.setSelection(editResult.length());
                }
            }
        });

        mBinding.btnSearchEnable.setOnClickListener(v -> {
            // Plain toggle: each click flips the search flag read by requestUpdateCommunity.
            boolean isSelected = v.isSelected();
            v.setSelected(!isSelected);
        });
        mBinding.btnSearchOnlyComma.setOnClickListener(v -> {
            // Clicks only set the selected state, so this flag cannot be turned off from this
            // screen.
            v.setSelected(true);
        });

        mBinding.editLink.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mBinding.btnProfileImage.setOnClickListener(v -> {
            mSelectImageMode = PROFILE_IMAGE;
            // Without the permissions the dialog is deferred: onRequestPermissionsResult opens it
            // after the user grants them.
            if (PermissionUtils.haveToRequestPermission(this, CAMERA_AND_IMAGE_PERMISSIONS)) {
                ActivityCompat.requestPermissions(this, CAMERA_AND_IMAGE_PERMISSIONS, CAMERA_AND_IMAGE_PERMISSION_REQUEST_CODE);
                return;
            }
            SelectImageDialog imageDialog = new SelectImageDialog(this);
            imageDialog.setOnSelectListener(new SelectImageDialog.OnSelectEventListener() {
                @Override
                public void onCamera() {
                    requestTakePhotoRequest(REQUET_CODE_CAMERA);
                }

                @Override
                public void onGallery() {
                    requestGallery(REQUET_CODE_GALLERY);
                }
            });
            imageDialog.show();
        });


        mBinding.btnConfirm.setOnClickListener(v -> {
            boolean isConfirm = v.isSelected();
            // Selected means the name was not empty at the last edit; otherwise the click is
            // ignored.
            if (isConfirm) {
                requestUpdateCommunity();
            }

        });
    }

    @Override
    protected void initializeUIComponent() {
        mBinding.btnSearchOnlyComma.setSelected(true);
    }

    @Override
    public void onBackPressed() {
        // While an upload is running the back press is swallowed instead of finishing.
        if (!mIsLock) finish();
    }

    /**
     * The camera writes to the file from createImageFile through the URI from FileUtils; if the
     * file cannot be created, a toast is shown and the camera is not started.
     */
    public void requestTakePhotoRequest(int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File photoFile = null;
        try {
            photoFile = createImageFile();
        } catch (IOException e) {
            Toast.makeText(this, "이미지 처리 오류! 다시 시도해주세요.", Toast.LENGTH_SHORT).show();
        }
        if (photoFile != null) {
            photoUri = FileUtils.getUriFromFile(this, photoFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intent, requestCode);
        }
    }

    final void requestGallery(int requestCode) {
        Intent intent = new Intent();
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            intent.setType("*/*");
            String[] fileofimgs = {"image/*"};
            intent.putExtra(Intent.EXTRA_MIME_TYPES, fileofimgs);
        } else {
            intent.setType("image/*");
        }
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(Intent.createChooser(intent, "Select Media"), requestCode); // 갤러리 실행
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        if (requestCode == REQUET_CODE_CAMERA) {
            if (resultCode == Activity.RESULT_OK) {
                // The camera result intent is not used; the photo is found again from
                // photFileName, which createImageFile set before launch.
                File cropImageFile = FileCommon.createFile(this, photFileName);
                String imgPath = cropImageFile.getPath();
                startNewCropActivity(imgPath);
            }
        } else if (requestCode == REQUET_CODE_GALLERY) {
            if (resultCode == Activity.RESULT_OK) {
                Hashtable<String, Object> fileInfo = FileUtils.getFileInfo(this, imageReturnedIntent.getData());
                // This check runs after getFileInfo has already been given the URI; a null info or
                // URI ends handling silently.
                if (fileInfo == null || imageReturnedIntent.getData() == null) {
                    return;
                }
                String imgPath = (String) fileInfo.get("path");
                // Lowercasing with Locale.ROOT makes "IMG.JPG" match ".jpg"; contains rather than
                // endsWith is used, so the extension may appear anywhere in the path.
                String lowerPath = imgPath.toLowerCase(Locale.ROOT);
                if (lowerPath.contains(".png") || lowerPath.contains(".jpg") || lowerPath.contains(".jpeg")) {
                    startNewCropActivity(imgPath);
                } else {
                    showAlertDialog("잘못된 파일 형식입니다.");
                }
            }
        } else if (requestCode == UCrop.REQUEST_CROP) {
            Log.e("@@@TAG", "request corp activity");
            if (resultCode == Activity.RESULT_OK) {
                Log.e("@@@TAG", "request cropResult result ok...");
                // Hands mTempCropImage to saveImage, which decodes, rotates, re-saves and uploads
                // it.
                saveImage(mTempCropImage, mSelectImageMode); // 실제로 저장하고 서버에 올리는 처리를 해줍니다
            }
        } else if (requestCode == NEW_CROP_IMAGE) {
            if (resultCode == RESULT_OK) {
                // Crop results from CropImageActivity come back here and are read with
                // UCrop.getOutput.
                cropProcess(imageReturnedIntent);
            }
        }
    }

    private void startNewCropActivity(String imagePath) {
        CropImageActivity.startActivity(this, imagePath, true, NEW_CROP_IMAGE);
    }

    /**
     * A null output URI ends processing with nothing uploaded. Otherwise the cropped image is
     * loaded as a bitmap, written at full quality as PNG into a new timestamped file, and passed
     * to saveImage; IO errors are only printed.
     */
    private void cropProcess(Intent result) {
        final Uri resultUri = UCrop.getOutput(result);
        //success
        if (resultUri != null) {
            Bitmap bitmap = null;
            try {
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
                // A currentTimeMillis stamp keeps each temporary file name distinct, e.g.
                // tmp_image1700000000000.jpg, even though PNG data is written under a .jpg name.
                File uri = FileCommon.createFile(this, "/Comma/" + "tmp_image" + System.currentTimeMillis() + ".jpg");
                try {
                    uri.createNewFile();
                    FileOutputStream fOut = null;
                    fOut = new FileOutputStream(uri);
                    BufferedOutputStream bos = new BufferedOutputStream(fOut);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
                    bos.flush();
                    // Closing the buffered stream also closes the underlying FileOutputStream, and
                    // the file is complete before saveImage reads it.
                    bos.close();
                    saveImage(uri, mSelectImageMode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * selectedImageMode is not used inside; the upload path is the same for both modes.
     */
    private void saveImage(File file, int selectedImageMode) {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        ExifInterface ei = null;
        try {
            ei = new ExifInterface(file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
        // If the EXIF reader fails, ORIENTATION_UNDEFINED is passed, which Utils.rotateBitmap
        // receives like any other orientation tag.
        int orientation = ei != null ? ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED) : ExifInterface.ORIENTATION_UNDEFINED;
        Bitmap rotatedBitmap = Utils.rotateBitmap(bitmap, orientation);

        String filePath = FileCommon.getExternalPath(this, "/Comma/" + "tmp_image" + System.currentTimeMillis() + ".jpg");
        // Writes the rotated bitmap as JPEG to a new external timestamped path.
        File saveFile = SaveBitmapToFileCache(rotatedBitmap, filePath);
        // Locked before the upload starts, so back presses are ignored until the upload observer
        // releases it.
        mIsLock = true;
        requestUploadImage(saveFile);
    }

    /**
     * Returns the File object whatever happened while writing; a write failure is only printed,
     * and the stream is closed in finally.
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

    /**
     * Produces a unique camera file in FileCommon's storage directory.
     */
    private File createImageFile() throws IOException {
        // The prefix carries only the time of day, e.g. 14:05:09 gives "IP140509_"; createTempFile
        // adds a generated part before ".jpg", so two photos in the same second still get
        // different names.
        String timeStamp = new SimpleDateFormat("HHmmss").format(new Date());
        String imageFileName = "IP" + timeStamp + "_";
        File storageDir = FileCommon.createFile(this, null);
        if (!storageDir.exists()) storageDir.mkdirs();
        File imageFile = File.createTempFile(imageFileName, ".jpg", storageDir);
        // Only the name is stored, and the camera result rebuilds the path from it with
        // FileCommon.createFile.
        photFileName = imageFile.getName();
        return imageFile;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == CAMERA_AND_IMAGE_PERMISSION_REQUEST_CODE) {
            // The dialog opens only when every permission is granted; a denial ends silently.
            if (PermissionUtils.haveGrantedPermission(this, CAMERA_AND_IMAGE_PERMISSIONS)) {

                // The mode chosen before the request decides whether profile or background request
                // codes are used.
                if (mSelectImageMode == PROFILE_IMAGE) {
                    SelectImageDialog imageDialog = new SelectImageDialog(this);
                    imageDialog.setOnSelectListener(new SelectImageDialog.OnSelectEventListener() {
                        @Override
                        public void onCamera() {
                            requestTakePhotoRequest(REQUET_CODE_CAMERA);
                        }

                        @Override
                        public void onGallery() {
                            requestGallery(REQUET_CODE_GALLERY);
                        }
                    });
                    imageDialog.show();

                } else if (mSelectImageMode == PROFILE_BG) {
                    SelectImageDialog imageDialog = new SelectImageDialog(this);
                    imageDialog.setOnSelectListener(new SelectImageDialog.OnSelectEventListener() {
                        @Override
                        public void onCamera() {
                            requestTakePhotoRequest(REQUET_CODE_CAMERA_BG);
                        }

                        @Override
                        public void onGallery() {
                            requestGallery(REQUET_CODE_GALLERY_BG);
                        }
                    });
                    imageDialog.show();
                }
            }
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_open_chat_info;
    }


    private void updateThreadAlias(String aliasName, String profileImageUrl, String tags) {
        // Spaces become '#', matching the tag watcher, so "a b" is sent as "a#b".
        if (tags != null) {
            tags = tags.replace(" ", "#");
        }
        String json = OpenChatRepository.makeOpenCommunityInfo(aliasName, profileImageUrl, tags);
        // Sent on its own request, separate from the view model's update; its result does not
        // affect the progress overlay.
        new ThreadAliasUpdateApi(this, mThreadKey, json).request(new BaseHttpRequest.APICallbackListener<Void>() {
            @Override
            public void onFailure(int code, byte[] body, Throwable error) {
                // The toast is posted with runOnUiThread so it is shown from the main thread even
                // when the callback runs on another.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(EditOpenChatInfoActivity.this, "ERROR", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onSuccess(Void body) {
            }
        });
    }
}
