/*
 * Captures or picks an image, has it cropped, and sends it as Base64 JPEG text for text detection,
 * then opens a result screen with the detected locale and text. Camera photos and gallery files
 * both go to CropImageActivity under NEW_CROP_IMAGE. The crop result is decoded, saved as a PNG
 * whose path is kept in mEditTempImagePath, and encoded into imagecode on a worker thread. The
 * worker signals the main-thread handler, which passes imagecode to TranslationViewModel, and the
 * observer from initObserve navigates on success or shows an error. Source and target languages
 * live in Preferences and are redrawn by initValueSetting after each dialog choice.
 */
package com.landarel.comma.activity.translate;

import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.common.CountryInfo;
import com.landarel.comma.common.CountryInfoData;
import com.landarel.comma.custom.CountryListDialog;
import com.landarel.comma.data.GoogleOcrTextDetection;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.Status;
import com.landarel.comma.databinding.ActivityCameraTranslationBinding;
import com.landarel.comma.lifecycle.TranslationViewModel;
import com.landarel.comma.utils.FileCommon;
import com.landarel.comma.utils.FileUtils;
import com.landarel.comma.utils.LoadingViewManager;
import com.landarel.comma.utils.Navigator;
import com.landarel.comma.utils.Preferences;
import com.landarel.comma.utils.Utils;
import com.yalantis.ucrop.UCrop;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.List;

public class CameraTranslationActivity extends BaseActivity<ActivityCameraTranslationBinding>
{
    /**
     * Intent extra keys read in initView; the launching intent must carry an extras bundle, since
     * initView reads it without a null check.
     */
    public static final String ARG_REQUEST_CODE = "arg_request_code";
    public static final String ARG_IMAGE_TRANSLATION = "arg_image_translation";

    /**
     * Request codes told apart in onActivityResult; the camera path passes 2001 as a literal,
     * which equals NEW_CROP_IMAGE.
     */
    public static final int CROP_IMAGE 		= 1001;
    public static final int PICK_IMAGE 		= 1002;
    public static final int NEW_CROP_IMAGE 	= 2001;
    public static final int RESULT_TRANS_VIEW = 1003;

    private LoadingViewManager 		mLoadingViewManager = null;
    private SurfaceHolder 			holder = null;
    private TranslationViewModel mTranslationViewModel;

    /**
     * Code, display name and flag drawable id of the source (Before) and target (After) languages,
     * filled by initValueSetting; each keeps its previous value when no country entry matches.
     */
    private String 			mBeforeCode = "";
    private String 			mBeforeName = "";
    private int 			mBeforeImageIdx = 0;
    private String 			mAfterCode = "";
    private String 			mAfterName = "";
    private int 			mAfterImageIdx = 0;
    /**
     * Directory for translation images; file names are appended to it directly, so it must end in
     * a path separator.
     */
    private String 			mRootFilePath = "";
    private String 			mEditTempImagePath = "";

    /**
     * mTempFilePath names the capture file until a crop result returns, when tmpDeleteFile deletes
     * it and clears the field.
     */
    private int 			mRequestCode = 0;
    private boolean 		mIsTranslation = false;
    private String 			mTempFilePath = "";

    /**
     * Background encoder started by handleCropResult; a new crop interrupts and replaces the
     * previous one.
     */
    private Thread 			mOtherProcess			 	= null;
    /**
     * Base64 text of the last encoded image, written by the worker thread and read by the
     * main-thread handler after the worker's message.
     */
    String imagecode = "";


    @Override
    protected void initializeUIComponent() { }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_camera_translation;
    }

    @Override
    protected void initView()
    {
        initObserve();
        initValueSetting();
        // mIsTranslation selects the title and, when true, opens the gallery as soon as setup is
        // done; mRequestCode keeps the caller's value, defaulting to 0.
        mIsTranslation = getIntent().getExtras().getBoolean(ARG_IMAGE_TRANSLATION, false);
        mRequestCode = getIntent().getExtras().getInt(ARG_REQUEST_CODE, 0);

        mLoadingViewManager = new LoadingViewManager(this, mBinding.rlProgress);

        holder = mBinding.cameraPreview.getHolder();
        // The preview view registers as the holder's callback so it receives the surface creation
        // and teardown it needs for the camera.
        holder.addCallback(mBinding.cameraPreview);
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        if (mIsTranslation) {
            mBinding.textTitle.setText(R.string.image_translation);
        }else {
            mBinding.textTitle.setText(R.string.camera_translation);
        }

        // Directories are created before the gallery can be opened below, so the capture and crop
        // files have a place to go.
        makeDirectory();

        mRootFilePath = FileCommon.getExternalPath(this, "trans");

        if (mIsTranslation) {
            requestGallery();
        }

    }

    @Override
    protected void setUIEventListener()
    {
        mBinding.llBtnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Camera taps are ignored while the loading view shows, so no second capture
                // starts during a pending OCR request.
                if(!mLoadingViewManager.isLoding())
                {
                    try {
                        mBinding.cameraPreview.takePhoto(new Camera.PictureCallback() {
                            @Override
                            public void onPictureTaken(byte[] data, Camera camera)
                            {
                                // Raw JPEG bytes from the camera go to a fixed temp name,
                                // overwriting any earlier capture, and that path is remembered so
                                // the file is deleted once the crop returns.
                                File resizeFile = new File(mRootFilePath + "temp_file.jpg");
                                mTempFilePath = mRootFilePath + "temp_file.jpg";

                                try {
                                    FileOutputStream out = new FileOutputStream(resizeFile);

                                    out.write(data);
                                    out.close();
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                                // Write errors are only printed, so the crop screen opens even if
                                // the file was not written.
                                CropImageActivity.startActivity(CameraTranslationActivity.this, resizeFile.getPath(), 2001);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("@@@TAG", "text");
                        Toast.makeText(CameraTranslationActivity.this, "ERROR => " + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        mBinding.llBtnGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                requestGallery();
            }
        });

        mBinding.llBtnSource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dialog labels follow the app language: "ko" shows and stores Korean country
                // names (type 0), any other value English names (type 1); the picked code is saved
                // and initValueSetting redraws both language buttons.
                final String languageCode = Preferences.getLanguageCode();
                CountryListDialog dialog = new CountryListDialog(CameraTranslationActivity.this, getString(R.string.select_image_language),
                        Preferences.getCameraSourceLanguageCode(""), new CountryListDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(CountryListDialog clickedDialog, CountryInfoData data) {

                        String name = languageCode.equals("ko") ? data.getCountryNameKr() : data.getCountryNameEn();
                        Preferences.setCameraSourceLanguageCode(data.getCode());
                        Preferences.setCameraSourceLanguageName(name);
                        initValueSetting();
                    }
                });
                // 선택된 언어를 구분하여 적용
                if (languageCode.equals("ko")) {
                    dialog.setVisibleLanguageType(0);
                } else {
                    dialog.setVisibleLanguageType(1);
                }
                dialog.show();
            }
        });

        // Same flow as the source button, but writes the camera target language preferences.
        mBinding.llBtnTarget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String languageCode = Preferences.getLanguageCode();
                CountryListDialog dialog = new CountryListDialog(CameraTranslationActivity.this, getString(R.string.select_image_language),
                        Preferences.getCameraTargetLanguageCode(""), new CountryListDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(CountryListDialog clickedDialog, CountryInfoData data) {

                        String name = languageCode.equals("ko") ? data.getCountryNameKr() : data.getCountryNameEn();
                        Preferences.setCameraTargetLanguageCode(data.getCode());
                        Preferences.setCameraTargetLanguageName(name);
                        initValueSetting();
                    }
                });
                // 선택된 언어를 구분하여 적용
                if (languageCode.equals("ko")) {
                    dialog.setVisibleLanguageType(0);
                } else {
                    dialog.setVisibleLanguageType(1);
                }
                dialog.show();
            }
        });

        mBinding.llBtnTransList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigator.goTranslateHistory(CameraTranslationActivity.this);
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The history button is shown only when a saved translation list exists and has at least
        // one entry; checking in onResume updates it after returning from other screens.
        List historyData = Preferences.getTranslateResultList();
        if (historyData != null) {
            mBinding.llBtnTransList.setVisibility(historyData.isEmpty()? View.GONE: View.VISIBLE);
        }else {
            mBinding.llBtnTransList.setVisibility(View.GONE);
        }

    }


    private void initObserve()
    {
        mTranslationViewModel = ViewModelProvider.obtainTranslationViewModel(this);

        // Success hides the loading view and opens the result screen only when both the detected
        // locale and the text are non-empty, otherwise it shows a failure toast; an error hides
        // the loading view and shows its message; any other status leaves the loading view as it
        // is.
        mTranslationViewModel.getGoogleOcrTextDetectionValue().observe(this, new Observer<Resource<GoogleOcrTextDetection>>() {
            @Override
            public void onChanged(Resource<GoogleOcrTextDetection> resource) {
                if (resource.status == Status.SUCCESS) {
                    mLoadingViewManager.show(false);
                    GoogleOcrTextDetection data = resource.data;

                    String local = data.locale;
                    String decription = data.description;

                    if (!local.equals("") && !decription.equals("")) {
                        // The PNG path saved by storeCropImage is passed along with the text, so
                        // the result screen can show the cropped image.
                        Navigator.goTranslateResult(
                                CameraTranslationActivity.this,
                                mEditTempImagePath,
                                local,
                                decription,
                                true);
                    }else {
                        Toast.makeText(CameraTranslationActivity.this, "번역 실패", Toast.LENGTH_SHORT).show();
                    }

                } else if (resource.status == Status.ERROR) {
                    mLoadingViewManager.show(false);
                    showAlertDialog(resource.message);
                }
            }
        });
    }


    /**
     * With nothing saved, the source defaults to the app language, and the target defaults to "en"
     * when the app language is "ko" and to "ko" for any other; for example, app language "en"
     * gives target "ko". Each list is scanned in full, so the last matching entry wins, and both
     * labels use the Korean country name.
     */
    private void initValueSetting()
    {
        mBeforeCode = Preferences.getCameraSourceLanguageCode(Preferences.getAppLanguage());

        for(int i=0; i<CountryInfo.getInstance().getListData().size(); i++)
        {
            if(CountryInfo.getInstance().getListData().get(i).getCode().equals(mBeforeCode))
            {
                mBeforeImageIdx 	= Utils.getResourceImageToFileName(this, CountryInfo.getInstance().getListData().get(i).getImageFileName());
                mBeforeName 		= CountryInfo.getInstance().getListData().get(i).getCountryNameKr();
            }
        }
        mBinding.textSourceCountryNm.setText( mBeforeName );
        mBinding.imgSourceCountryFlag.setBackgroundResource( mBeforeImageIdx );

        if(!Preferences.getAppLanguage().equals("ko"))
        {
            mAfterCode = Preferences.getCameraTargetLanguageCode("ko");
        }
        else
        {
            mAfterCode = Preferences.getCameraTargetLanguageCode("en");
        }

        for(int i=0; i<CountryInfo.getInstance().getListData().size(); i++)
        {
            if(CountryInfo.getInstance().getListData().get(i).getCode().equals(mAfterCode))
            {
                mAfterImageIdx 	= Utils.getResourceImageToFileName(this, CountryInfo.getInstance().getListData().get(i).getImageFileName());
                mAfterName 		= CountryInfo.getInstance().getListData().get(i).getCountryNameKr();
            }
        }
        mBinding.textTargetCountryNm.setText( mAfterName );
        mBinding.imgTargetCountryFlag.setBackgroundResource( mAfterImageIdx );
    }


    /**
     * Each path from FileCommon.createFile is created with mkdirs only when it does not exist yet.
     */
    private void makeDirectory()
    {
        File commaPath = FileCommon.createFile(this, null);
        if (!commaPath.exists()) {
            commaPath.mkdirs();
        }

        File tempPatn = FileCommon.createFile(this, "trans");
        if (!tempPatn.exists()) {
            tempPatn.mkdirs();
        }

        File nomedia = FileCommon.createFile(this, "trans/.nomedia");
        if (!nomedia.exists()) {
            nomedia.mkdirs();
        }

        File path = FileCommon.createFile(this, "trans/save/.nomedia");
        if (!path.exists()) {
            path.mkdirs();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This branch reads the cropped image URI as a string under "uri_value", then saves and
        // encodes the bitmap here on the main thread.
        if (requestCode == CROP_IMAGE) {
            mBinding.cameraPreview.startCameraPreView();
            if (resultCode == RESULT_OK) {
                // On RESULT_OK, data must be non-null and carry the "uri_value" extra.
                Uri fileUri = Uri.parse(data.getExtras().getString("uri_value"));
                Bitmap bitmap = null;
                try {
                    bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), fileUri);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                storeCropImage(bitmap, mRootFilePath + System.currentTimeMillis() + ".png");

                makeBase64ToString(bitmap);
            }

            // The temporary capture is deleted whether or not the crop succeeded.
            tmpDeleteFile(mTempFilePath);
        }
        else if (requestCode == PICK_IMAGE) {
            if(resultCode == RESULT_OK) {
                // FileUtils.getFileInfo resolves the picked content URI to a file path; a null
                // table ends handling without opening the crop screen.
                Hashtable<String, Object> hashTable = FileUtils.getFileInfo(this, data.getData());
                if(hashTable == null) return;
                String filePath = (String) hashTable.get("path");

                // mTempFilePath points at the fixed capture name, so the later crop result deletes
                // that file, not the picked original.
                mTempFilePath = mRootFilePath + "temp_file.jpg";
                CropImageActivity.startActivity(CameraTranslationActivity.this, filePath, NEW_CROP_IMAGE);
            }
        }
        else if (requestCode == UCrop.REQUEST_CROP)
        {
            mBinding.cameraPreview.startCameraPreView();
            Log.e("@@@TAG", "request corp activity");
            if (resultCode == RESULT_OK)
            {
                handleCropResult(data);
            }

            tmpDeleteFile(mTempFilePath);
        }
        else if (requestCode == NEW_CROP_IMAGE)
        {
            mBinding.cameraPreview.startCameraPreView();
            Log.e("@@@TAG", "request corp activity");
            if (resultCode == RESULT_OK)
            {
                handleCropResult(data);
            }

            tmpDeleteFile(mTempFilePath);
        }
    }

    private void handleCropResult(Intent result)
    {
        // The output URI is read with UCrop.getOutput, so the crop screen must return its result
        // in UCrop's output extra; a missing URI only shows an error toast.
        final Uri resultUri = UCrop.getOutput(result);

        if (resultUri != null)
        {
            Bitmap resetPhoto = null;
            try {
                resetPhoto = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Saving sets mEditTempImagePath before the OCR request, and the observer later hands
            // that path to the result screen.
            storeCropImage(resetPhoto, mRootFilePath + System.currentTimeMillis() + ".png");

            // Any earlier worker is interrupted and dropped, so only the newest crop goes on to
            // OCR.
            if(mOtherProcess != null)
            {
                mOtherProcess.interrupt();
                mOtherProcess = null;
            }

            // The loading view stays on until the observer sees SUCCESS or ERROR.
            mLoadingViewManager.show(true);

            final Bitmap remakePhoto = resetPhoto;
            mOtherProcess = new Thread(new Runnable() {
                @Override
                public void run() {

                    // Encoding runs off the main thread; the empty message then moves control back
                    // to the handler, which reads imagecode there.
                    makeBase64ToString(remakePhoto);
                    handler.sendEmptyMessage(0);

                }
            });
            mOtherProcess.start();


        }
        else
        {
            Toast.makeText(CameraTranslationActivity.this, "ERROR", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * The path is recorded before writing, so mEditTempImagePath changes even when the write
     * fails; PNG is lossless, so the quality value 100 has no effect.
     */
    private void storeCropImage(Bitmap bitmap, String filePath)
    {
        mEditTempImagePath = filePath;
        File file = new File(filePath);
        try {
            file.createNewFile();
            BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scales the bitmap through Utils.resizeBitmapImageFn, compresses it as JPEG at quality 100
     * and stores the bytes as single-line Base64 (NO_WRAP) in imagecode; if anything throws,
     * imagecode keeps its previous value.
     */
    private void makeBase64ToString(Bitmap bitmap)
    {
        Bitmap convertBitmap = Utils.resizeBitmapImageFn(bitmap, 320);
        try
        {
            ByteArrayOutputStream bao = new ByteArrayOutputStream();
            convertBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bao);
            byte[] ba = bao.toByteArray();

            imagecode = Base64.encodeToString(ba, Base64.NO_WRAP);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Created while the activity is constructed on the main thread, so the no-argument Handler
     * binds to the main looper and handleMessage runs there; only message 0 starts the OCR
     * request.
     */
    private final Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            if(msg.what == 0)
            {
                requestGoogleOCRTextDetection(imagecode);
            }
        }
    };

    /**
     * Shows the loading view and hands the Base64 image to the view model; the outcome arrives
     * through the observer registered in initObserve.
     */
    private void requestGoogleOCRTextDetection(String imagecode)
    {
        mLoadingViewManager.show(true);
        mTranslationViewModel.setGoogleOcrTextDetectionValue(imagecode);
    }

    /**
     * Deletes the file when it is present and always clears mTempFilePath, so a later result does
     * not delete the same path again.
     */
    private void tmpDeleteFile(String filePath) {
        File deleteFile = new File(filePath);
        if (deleteFile.exists()) {
            deleteFile.delete();
        }
        mTempFilePath = "";
    }

    private void requestGallery() {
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
        startActivityForResult(Intent.createChooser(intent, "Select Media"), PICK_IMAGE);
    }

    /**
     * Builds UCrop options for JPEG output at quality 50, with the bottom controls hidden and a
     * free-form crop frame.
     */
    private UCrop advancedConfig(UCrop uCrop) {
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(50);
        options.setHideBottomControls(true);
        options.setFreeStyleCropEnabled(true);
        return uCrop.withOptions(options);
    }
}
