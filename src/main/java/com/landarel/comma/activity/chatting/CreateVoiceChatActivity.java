/*
 * Lets the user name a new voice chat room, optionally attach a cropped cover image, upload it and
 * then go on to choose friends. An image comes through a permission check, a camera or gallery
 * activity and a crop activity, then reaches saveImage, which rotates it by its EXIF orientation,
 * writes it as a JPEG into sendFile and shows it in the profile view. On Next the name is checked
 * first. Without an image the friend screen opens at once. With one, the image is uploaded through
 * the view model, and the success observer stores mPhotoServerUrl and opens that screen; later
 * taps reuse the stored URL until a new image is saved. A four-page usage guide covers the screen
 * until its Done button records that it was seen.
 */
package com.landarel.comma.activity.chatting;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.activity.openchat.data_repository.OpenChatRepository;
import com.landarel.comma.activity.translate.CropImageActivity;
import com.landarel.comma.custom.dialog.SelectImageDialog;
import com.landarel.comma.data.Status;
import com.landarel.comma.data.guide.VoiceGuideItem;
import com.landarel.comma.databinding.ActivityCreateVoiceChatBinding;
import com.landarel.comma.lifecycle.OpenCommunityViewModel;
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
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;

public class CreateVoiceChatActivity extends BaseActivity<ActivityCreateVoiceChatBinding> {


    /**
     * Values for mSelectImageMode, which the permission callback uses to pick the camera and
     * gallery request codes.
     */
    private final static int PROFILE_IMAGE = 0;
    private final static int PROFILE_BG = 1;

    /**
     * Result code of CropImageActivity, handled by cropProcess.
     */
    private static final int NEW_CROP_IMAGE = 2001;

    private static final int REQUET_CODE_CAMERA = 1001;
    private static final int REQUET_CODE_GALLERY = 1002;
    private static final int REQUET_CODE_CAMERA_BG = 1003;
    private static final int REQUET_CODE_GALLERY_BG = 1004;

    private static final int CAMERA_AND_IMAGE_PERMISSION_REQUEST_CODE = 2000;

    /**
     * All three permissions are requested together, and the image dialog opens only once every one
     * of them is granted.
     */
    private static final String[] CAMERA_AND_IMAGE_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private int mSelectImageMode = PROFILE_IMAGE;
    private Uri photoUri;
    /**
     * Set by createImageFile so the camera result handler can rebuild the captured file from this
     * name.
     */
    private String photFileName;
    private File mTempCropImage = null;

    /**
     * Becomes true once an image is saved; from then on onBackPressed ignores the back key.
     */
    private boolean mIsLock = false;
    private OpenCommunityViewModel mOpenCommunityViewModel;

    /**
     * Processed JPEG of the chosen image; while it is null, Next skips the upload and sends an
     * empty image URL.
     */
    private File sendFile;

    private static final int SELECT_FRIEND_REQUEST_CODE = 2021;
    /**
     * Sent to the friend screen and replaced by its result, so a selection survives a return to
     * this screen.
     */
    private ArrayList<String> mSelectedFriend = new ArrayList<>();

    public CreateVoiceChatActivity() {
        super();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_voice_chat;
    }

    @Override
    protected void initializeUIComponent() {

    }

    @Override
    protected void initView() {
        // Must run before any upload, because requestUploadImage uses the view model created here.
        initObserve();

        // 음성 채팅 설명서 확인 여부 확인 후 할성화 하기
        if(!Preferences.getVoiceChatUsageGuide()) {
            showVoiceChatUsageGuide();
        }
    }

    @Override
    protected void setUIEventListener() {
        mBinding.textNext.setOnClickListener(v -> {


            String communityName = mBinding.editChatName.getText().toString();

            if(TextUtils.isEmpty(communityName)) {
                Toast.makeText(this, "채팅방 이름을 입력해주세요.", Toast.LENGTH_SHORT).show();
                return;
            }

            // No image chosen, so the room info is built with empty image fields and the friend
            // screen opens directly.
            if(sendFile == null) {
                String matching = OpenChatRepository.makeOpenCommunityInfo(communityName, "", "");
                Navigator.goSelectVoiceChatFriend(this, mSelectedFriend, matching, SELECT_FRIEND_REQUEST_CODE);
            } else {

                // An empty URL means the current image is not uploaded yet (saveImage clears it);
                // navigation then happens in the upload observer, not here.
                if(TextUtils.isEmpty(mPhotoServerUrl)) {

                    requestUploadImage(sendFile);

                } else {
                    // The current image already has a server URL, so it is reused without a second
                    // upload.
                    String matching = OpenChatRepository.makeOpenCommunityInfo(communityName, mPhotoServerUrl, "");
                    Navigator.goSelectVoiceChatFriend(this, mSelectedFriend, matching, SELECT_FRIEND_REQUEST_CODE);
                }
            }


        });

        mBinding.imgBack.setOnClickListener(v -> {
            finish();
        });

        mBinding.btnProfileImage.setOnClickListener(v -> {

            // The mode is set before the permission request so that onRequestPermissionsResult
            // opens the matching dialog.
            mSelectImageMode = PROFILE_IMAGE;

            if(PermissionUtils.haveToRequestPermission(this, CAMERA_AND_IMAGE_PERMISSIONS)) {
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
    }


    /**
     * Server URL of the uploaded sendFile; set by the upload observer and cleared by saveImage.
     */
    private String mPhotoServerUrl;
    private void initObserve() {

        mOpenCommunityViewModel = ViewModelProvider.obtainOpenCommunityViewModel(this);

        // SUCCESS stores the URL and opens the friend screen with the name typed at that moment;
        // ERROR shows the server message; any other status is ignored.
        mOpenCommunityViewModel.getUploadCommunityImage().observe(this, uploadCommunityImageDataResource -> {
            if(uploadCommunityImageDataResource.status == Status.SUCCESS) {

                mPhotoServerUrl = uploadCommunityImageDataResource.data.url;
                String communityName = mBinding.editChatName.getText().toString();
                String matching = OpenChatRepository.makeOpenCommunityInfo(communityName, mPhotoServerUrl, "");
                Navigator.goSelectVoiceChatFriend(this, mSelectedFriend, matching, SELECT_FRIEND_REQUEST_CODE);

            } else if(uploadCommunityImageDataResource.status == Status.ERROR) {
                showAlertDialog(uploadCommunityImageDataResource.message);
            }
        });
    }

    /**
     * Hands the file to the view model; this activity reacts to the upload result only in the
     * observer set up by initObserve.
     */
    private void requestUploadImage(File sendFile) {

        mOpenCommunityViewModel.setUploadCommunityImageValue(sendFile);
    }


    /**
     * The target file is created before launch so the camera writes into it through EXTRA_OUTPUT;
     * if creating it throws, a toast is shown and the camera is never started.
     */
    final void requestTakePhotoRequest(int requestCode) {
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
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, requestCode);
    }

    private void startNewCropActivity(String sourcePath) {

        CropImageActivity.startActivity(this, sourcePath, true, NEW_CROP_IMAGE);
    }

    /**
     * Reads the cropped image URI through UCrop.getOutput, decodes it and writes it to
     * tmp_image.jpg, then passes that file to saveImage. A null URI does nothing, and any
     * exception is printed, leaving the earlier image in place.
     */
    private void cropProcess(Intent data) {
        final Uri resultUri = UCrop.getOutput(data);
        if (resultUri != null) {
            try {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);

                File tmpFile = FileCommon.createFile(this, "tmp_image.jpg");
                try {
                    tmpFile.createNewFile();
                    Bitmap bmpWithBorder = bitmap;
                    BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(tmpFile));
                    // PNG is lossless, so the quality argument of 100 has no effect here.
                    bmpWithBorder.compress(Bitmap.CompressFormat.PNG, 100, bos);
                    bos.flush();
                    bos.close();

                    saveImage(tmpFile, mSelectImageMode);
                } catch(Exception e) {
                    e.printStackTrace();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each call writes a new file, fills sendFile, clears the uploaded URL so the next Next
     * uploads this image, and locks the back key.
     */
    private void saveImage(File imageFile, int mode) {
        Bitmap decoded = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
        ExifInterface exif = null;
        try {
            exif = new ExifInterface(imageFile.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
        // When the EXIF data cannot be read or has no orientation tag, 0 is passed to the
        // rotation.
        int orientation = exif != null ? exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0) : 0;
        Bitmap resultBmp = Utils.rotateBitmap(decoded, orientation);


        // The current time in milliseconds is part of the name, so each saved image gets a new
        // file, named tmp_image followed by that number and .jpg.
        sendFile = SaveBitmapToFileCache(resultBmp, FileCommon.getExternalPath(this, "tmp_image" + System.currentTimeMillis() + ".jpg"));
        mPhotoServerUrl = null;
        mIsLock = true;

        AppContext.setImageWithGlideFile(sendFile, mBinding.imgProfile);
    }

    /**
     * Writes the bitmap as JPEG at quality 100 and returns the File even when creating or writing
     * it failed, so callers always get a non-null file.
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
                // the stream is still null when creating the file failed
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
     * The prefix is "IP", the time as HHmmss and an underscore, so a photo taken at 14:05:09 gets
     * "IP140509_". createTempFile adds its own unique part and ".jpg", and the directory is
     * created first if it does not exist.
     */
    private File createImageFile() throws IOException {
        String timeStamp = "IP" + new SimpleDateFormat("HHmmss").format(new Date()) + "_";

        String imageFileName = timeStamp;

        File imagePath = FileCommon.createFile(this, null);
        if (!imagePath.exists()) {
            imagePath.mkdirs();
        }

        File image = File.createTempFile(imageFileName, ".jpg", imagePath);
        // Only the name is kept; onActivityResult rebuilds the file from it with
        // FileCommon.createFile.
        photFileName = image.getName();
        return image;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Grant status is checked again for all three permissions instead of reading grantResults.
        // If any one is denied, nothing is shown.
        if (requestCode == CAMERA_AND_IMAGE_PERMISSION_REQUEST_CODE) {
            if(PermissionUtils.haveGrantedPermission(this, CAMERA_AND_IMAGE_PERMISSIONS)) {
                // success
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // SELECT_FRIEND_REQUEST_CODE is checked first, then the camera, gallery, UCrop and
        // crop-activity codes.
        if(requestCode == SELECT_FRIEND_REQUEST_CODE) {
            if(resultCode == RESULT_OK) {
                // The chosen ids replace the previous list, and the next launch of the friend
                // screen passes this list back to it.
                mSelectedFriend = data.getStringArrayListExtra("arg_selected_xid");
            } else if(resultCode == RESULT_CANCELED) {
                // Cancelling the friend screen ends this whole creation screen too.
                finish();
            }
        } else if (requestCode == REQUET_CODE_CAMERA) {
            if (resultCode == RESULT_OK) {
                // The camera wrote into the file made by createImageFile, and it is found again
                // here by its stored name.
                File file = FileCommon.createFile(this, photFileName);
                startNewCropActivity(file.getPath());
            }
        } else if (requestCode == REQUET_CODE_GALLERY) {
            if (resultCode == RESULT_OK) {
                Hashtable<String, Object> fileInfoTable = FileUtils.getFileInfo(this, data.getData());
                if (fileInfoTable == null) {
                    return;
                } else if (data.getData() == null) {
                    return;
                }
                String path = (String) fileInfoTable.get("path");
                String lowerPath = path.toLowerCase(Locale.ROOT);
                // A substring check on the lowercased path: "/a/B.JPG" passes as ".jpg",
                // "/a/b.gif" is rejected, and "/a/b.png.webp" passes because it contains ".png".
                if(!lowerPath.contains(".png") && !lowerPath.contains(".jpg") && !lowerPath.contains(".jpeg")) {
                    showAlertDialog("잘못된 파일 형식입니다.");
                    return;
                }
                startNewCropActivity(path);
            }
        } else if (requestCode == UCrop.REQUEST_CROP) {
            if (resultCode == RESULT_OK) {
                // UCrop's own result code; the file in mTempCropImage is saved with the current
                // mode.
                saveImage(mTempCropImage, mSelectImageMode);
            }
        } else if(requestCode == NEW_CROP_IMAGE) {
            if(resultCode == RESULT_OK) {
                cropProcess(data);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // While an image is set the back key does nothing, so the back image button becomes the
        // only way out.
        if(!mIsLock) {
            finish();
        }
    }

    /**
     * Set by the page callback and read by the Prev and Next buttons to move one page at a time.
     */
    private int voicePagerCurrentPosition = 0;

    public void showVoiceChatUsageGuide() {
        ArrayList<VoiceGuideItem> voiceGuideItems = new ArrayList<>();
        voiceGuideItems.add(
                new VoiceGuideItem(
                        ContextCompat.getDrawable(this, R.drawable.voice_chat_guide_image1),
                        getString(R.string.voice_chat_usage_guide_title1),
                        getString(R.string.voice_chat_usage_guide_content1)
                )
        );
        voiceGuideItems.add(
                new VoiceGuideItem(
                        ContextCompat.getDrawable(this, R.drawable.voice_chat_guide_image2),
                        getString(R.string.voice_chat_usage_guide_title2),
                        getString(R.string.voice_chat_usage_guide_content2)
                )
        );
        voiceGuideItems.add(
                new VoiceGuideItem(
                        ContextCompat.getDrawable(this, R.drawable.voice_chat_guide_image3),
                        getString(R.string.voice_chat_usage_guide_title3),
                        getString(R.string.voice_chat_usage_guide_content3)
                )
        );
        voiceGuideItems.add(
                new VoiceGuideItem(
                        ContextCompat.getDrawable(this, R.drawable.voice_chat_guide_image4),
                        getString(R.string.voice_chat_usage_guide_title4),
                        getString(R.string.voice_chat_usage_guide_content4)
                )
        );


        VoiceGuidePagerAdapter adapter = new VoiceGuidePagerAdapter(this, voiceGuideItems);

        mBinding.voiceGuideViewPager.setAdapter(adapter);
        // Swiping is turned off, so the pages change only through the buttons.
        mBinding.voiceGuideViewPager.setUserInputEnabled(false);

        mBinding.voiceGuidePagerIndicator.setCount(adapter.getData().size());
        mBinding.voiceGuideViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                voicePagerCurrentPosition = position;
                mBinding.voiceGuidePagerIndicator.setSelection(position);
                // With four items, position 3 gives 3 + 1 == 4, which hides Prev and Next and
                // shows Done.
                if (voicePagerCurrentPosition + 1 == adapter.getData().size()) {
                    mBinding.voiceGuidePrevButton.setVisibility(View.GONE);
                    mBinding.voiceGuideNextButton.setVisibility(View.GONE);
                    mBinding.voiceGuideDoneButton.setVisibility(View.VISIBLE);
                } else {
                    // On other pages only Prev changes: it is hidden on page 0 and shown after
                    // that.
                    mBinding.voiceGuidePrevButton.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
                }
            }
        });

        // One listener serves all three buttons, told apart by view id; any id that is not Done or
        // Prev counts as Next.
        View.OnClickListener listener = view -> {
            if (view.getId() == R.id.voiceGuideDoneButton) {
                // Saving the flag makes initView skip the guide on later launches.
                Preferences.setVoiceChatUsageGuide(true);
                mBinding.voiceChatUsageGuide.setVisibility(View.GONE);
            } else {
                if (view.getId() == R.id.voiceGuidePrevButton) {
                    // Moves are clamped to stay within 0 and size - 1, so Prev on page 0 and Next
                    // on the last page do nothing.
                    if(voicePagerCurrentPosition > 0) {
                        mBinding.voiceGuideViewPager.setCurrentItem(voicePagerCurrentPosition - 1);
                    }
                } else {
                    if(voicePagerCurrentPosition < voiceGuideItems.size() - 1) {
                        mBinding.voiceGuideViewPager.setCurrentItem(voicePagerCurrentPosition + 1);
                    }
                }
            }
        };

        mBinding.voiceGuidePrevButton.setOnClickListener(listener);
        mBinding.voiceGuideNextButton.setOnClickListener(listener);
        mBinding.voiceGuideDoneButton.setOnClickListener(listener);

        mBinding.voiceChatUsageGuide.setVisibility(View.VISIBLE);
    }
}
