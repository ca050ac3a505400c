/*
 * Shows an image's recognised source text next to its translation, lets the user change either
 * language and re-translate, and saves the result to a history list. initView reads the intent
 * extras, obtains the translation view model and registers its observer, fills the language labels
 * and text fields, then asks for a translation using the passed codes. Each language pick sends a
 * new request, and the observer writes each successful result into the translation field. Saving
 * copies the image into the save directory, appends an entry to the list held in Preferences and
 * opens the history screen.
 */
package com.landarel.comma.activity.translate;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.common.CountryInfo;
import com.landarel.comma.common.CountryInfoData;
import com.landarel.comma.custom.CountryListDialog;
import com.landarel.comma.data.GoogleTranslate;
import com.landarel.comma.data.ImageTranslateItem;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.Status;
import com.landarel.comma.databinding.ActivityTranslateResultBinding;
import com.landarel.comma.lifecycle.TranslationViewModel;
import com.landarel.comma.utils.FileCommon;
import com.landarel.comma.utils.FileUtils;
import com.landarel.comma.utils.Navigator;
import com.landarel.comma.utils.Preferences;
import com.landarel.comma.utils.Utils;

import java.io.File;
import java.util.ArrayList;

/**
 * 이미지에서 번역하기 화면
 */
public class TranslateResultActivity extends BaseActivity<ActivityTranslateResultBinding>
{
    /**
     * Intent extra keys read in initView; every key except ARG_FILE_PATH is read with a default of
     * "" or false.
     */
    public static final String ARG_FILE_PATH = "arg_file_path";
    public static final String ARG_ORIGIN_TEXT = "arg_origin_text";
    public static final String ARG_ORIGIN_CODE = "arg_origin_code";
    public static final String ARG_TRANS_TEXT = "arg_trans_text";
    public static final String ARG_TRANS_CODE = "arg_trans_code";
    public static final String ARG_IS_FROM_CAMERA = "arg_is_from_camera";


    /**
     * Obtained in initObserve, which initView calls before any translation request, so
     * requestGoogleTranslate would fail if that order changed.
     */
    private TranslationViewModel mTranslationViewModel;

    /**
     * mFilePath is the image the save button copies and the file onDestroy deletes when
     * isFromCamera is set.
     */
    private String mFilePath = "", mOriginalText = "", mOriginalLangCode = "";    /** 원문텍스트(ARG_ORIGIN_TEXT)와 그 언어정보(ARG_ORIGIN_CODE)를 담고있는 변수들 */
    private String mTransText = "", mTransLangCode = "";    /** 번역문텍스트(ARG_TRANS_TEXT)와 그 언어정보(ARG_TRANS_CODE)를 담고있는 변수들 */
    /**
     * Stays 0 when no country code matches mOriginalLangCode, and setBackgroundResource(0) then
     * clears the flag background.
     */
    private int mOriginImageIdx;      /** 원문의 언어깃발자원식별자 */
    private String mOriginName;     /** 원문의 언어이름정보를 담고있는 변수 */

    /**
     * Ends in "trans/save/", so a timestamp plus ".jpg" can be appended directly to form a file
     * path.
     */
    private String mRootPath;
    /**
     * Loaded once in initView; each save appends one item and writes the whole list back to
     * Preferences.
     */
    private ArrayList<ImageTranslateItem> mTranslateResultList;

    /**
     * Marks mFilePath as a temporary capture that onDestroy deletes; images from other sources are
     * kept.
     */
    private boolean isFromCamera = false;

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_translate_result;
    }

    @Override
    protected void initializeUIComponent()
    {

    }

    @Override
    protected void initView()
    {
        //전달되여온 자료들을 가져온다.
        mFilePath = getIntent().getExtras().getString(ARG_FILE_PATH);
        // Missing text and language extras become "", so the later equals checks and the
        // translation request never see null from these keys.
        mOriginalText = getIntent().getExtras().getString(ARG_ORIGIN_TEXT, "");
        mOriginalLangCode = getIntent().getExtras().getString(ARG_ORIGIN_CODE, "");
        mTransText = getIntent().getExtras().getString(ARG_TRANS_TEXT, "");
        mTransLangCode = getIntent().getExtras().getString(ARG_TRANS_CODE, "");
        isFromCamera = getIntent().getExtras().getBoolean(ARG_IS_FROM_CAMERA, false);

        //각종 observer를 등록한다.
        initObserve();

        //원문언어와 번역문언어 ui세팅
        setSettingData();

        //구글번역
        requestGoogleTranslate(mOriginalText, mOriginalLangCode, mTransLangCode);

        // Must run before the save button is used, because the save handler builds paths from
        // mRootPath and appends to the loaded list.
        mRootPath = FileCommon.getExternalPath(this, "trans/save/");
        loadFileList();
    }

    @Override
    protected void setUIEventListener()
    {
        //원문 언어 선택 버튼
        mBinding.llBtnSource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                /** 현재 화면에 표시되여있는 언어정보를 얻는다. -- 한글, 영문 */
                String langCode = Preferences.getLanguageCode();
                // The source dialog gets "" as its current code, while the target dialog gets the
                // stored camera target code.
                CountryListDialog countryListDialog = new CountryListDialog(TranslateResultActivity.this, getString(R.string.from_language), "", new CountryListDialog.OnItemClickListener()
                {
                    @Override
                    public void onItemClick(CountryListDialog dialog, CountryInfoData coutryInfoData) {
                        // The new source language is kept only in fields and is not written to
                        // Preferences, unlike a target language choice.
                        mOriginalLangCode = coutryInfoData.getCode();
                        mOriginName = getCountryName(coutryInfoData);
                        String imgNm = coutryInfoData.getImageFileName();
                        int resId = Utils.getResourceImageToFileName(TranslateResultActivity.this, imgNm);
                        mBinding.textSourceCountryNm.setText(mOriginName);
                        mBinding.imgSourceCountryFlag.setBackgroundResource(resId);

                        //번역요청
                        requestGoogleTranslate(mOriginalText, mOriginalLangCode, mTransLangCode);
                    }
                });
                // Picks the dialog's display type from the app language: 0 for "ko", 1 for any
                // other code.
                if (langCode.equals("ko")) {
                    countryListDialog.setVisibleLanguageType(0);
                }
                else {
                    countryListDialog.setVisibleLanguageType(1);
                }
                countryListDialog.show();
            }
        });

        //번역문 언어 선택 버튼
        mBinding.llBtnTarget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                /** 현재 화면에 표시되여있는 언어정보를 얻는다. -- 한글, 영문 */
                String langCode = Preferences.getLanguageCode();
                CountryListDialog countryListDialog = new CountryListDialog(TranslateResultActivity.this, getString(R.string.my_language),
                        Preferences.getCameraTargetLanguageCode(""), new CountryListDialog.OnItemClickListener()
                {
                    @Override
                    public void onItemClick(CountryListDialog dialog, CountryInfoData coutryInfoData)
                    {
                        String countryNm = getCountryName(coutryInfoData);
                        // The chosen target is stored as the camera default, so setSettingData on
                        // a later screen falls back to it when no target code is passed.
                        Preferences.setCameraTargetLanguageCode(coutryInfoData.getCode());
                        Preferences.setCameraTargetLanguageName(countryNm);
                        mTransLangCode = coutryInfoData.getCode();
                        String imgNm = coutryInfoData.getImageFileName();
                        int resId = Utils.getResourceImageToFileName(TranslateResultActivity.this, imgNm);

                        mBinding.textTargetCountryNm.setText(countryNm);
                        mBinding.imgTargetCountryFlag.setBackgroundResource(resId);

                        //번역요청
                        requestGoogleTranslate(mOriginalText, mOriginalLangCode, mTransLangCode);
                    }
                });
                if (langCode.equals("ko")) {
                    countryListDialog.setVisibleLanguageType(0);
                }
                else {
                    countryListDialog.setVisibleLanguageType(1);
                }
                countryListDialog.show();
            }
        });

        //저장버튼이 눌리웠을때 처리한다.
        mBinding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //trans/save에 저장한다.
                String originalText = mBinding.editSourceText.getText().toString();
                String transText = mBinding.editTransText.getText().toString();
                long timeStamp = System.currentTimeMillis();
                // For example, a click at timestamp 1234 copies the image to mRootPath +
                // "1234.jpg", and the same timestamp is stored in the history item.
                String filePath = mRootPath + timeStamp + ".jpg";
                FileUtils.copyFile(new File(mFilePath), new File(filePath));

                //Preference에도 저장한다.
                ImageTranslateItem imageTranslateItem = new ImageTranslateItem(
                        filePath, originalText, mOriginalLangCode,
                        transText, mTransLangCode, timeStamp);
                mTranslateResultList.add(imageTranslateItem);
                saveFileList();

                //history화면으로 이동한다.
                Navigator.goTranslateHistory(TranslateResultActivity.this);
                // Finishing runs onDestroy, which can delete a camera image; the copy was made
                // earlier in this handler, so the saved file remains.
                finish();
            }
        });
    }

    /*
        각종 observer를 등록한다.
     */
    private void initObserve() {
        //번역 모델
        mTranslationViewModel = ViewModelProvider.obtainTranslationViewModel(TranslateResultActivity.this);

        //구글 번역결과
        Observer<Resource<GoogleTranslate>> recMsgObserver = new Observer<Resource<GoogleTranslate>>() {
            @Override
            public void onChanged(Resource<GoogleTranslate> resource) {
                // Any status other than SUCCESS or ERROR is ignored; a success replaces the
                // translation field, dropping any edits the user made to it.
                if (resource.status == Status.SUCCESS)
                {
                   mBinding.editTransText.setText(resource.data.text);
                }
                else if (resource.status == Status.ERROR)
                {
                    showAlertDialog(resource.message);
                }
            }
        };
        // Bound to this activity's lifecycle, so results arrive only while the activity is started
        // and stop after it is destroyed.
        mTranslationViewModel.getGoogleTranslateValue().observe(this, recMsgObserver);
    }

    /*
        언어정보를 얻는다.
     */
    private void setSettingData() {
        int targetImageIdx = R.drawable.flag_eng;   // 기본값
        ArrayList<CountryInfoData> list = CountryInfo.getInstance().getListData();
        // An empty target code is replaced by the stored camera target, or "en" if none is stored;
        // the label name falls back to the stored name or "영어".
        if (mTransLangCode != null && TextUtils.isEmpty(mTransLangCode)) {
            mTransLangCode = Preferences.getCameraTargetLanguageCode("en");
        }
        String targetLanguageNm = Preferences.getCameraTargetLanguageName("영어");

        // Because of the else-if, a country that matches the source code is never used for the
        // target. When both codes are equal, the target keeps the flag_eng flag and the stored
        // name.
        for (CountryInfoData data : list) {
            if (data.getCode().equals(mOriginalLangCode)) {
                mOriginImageIdx = Utils.getResourceImageToFileName(this, data.getImageFileName());
                mOriginName = getCountryName(data);
            }
            else if (data.getCode().equals(mTransLangCode)) {
                targetImageIdx = Utils.getResourceImageToFileName(this, data.getImageFileName());
                targetLanguageNm = getCountryName(data);
            }
        }

        mBinding.textSourceCountryNm.setText(mOriginName);
        mBinding.imgSourceCountryFlag.setBackgroundResource(mOriginImageIdx);
        mBinding.textTargetCountryNm.setText(targetLanguageNm);
        mBinding.imgTargetCountryFlag.setBackgroundResource(targetImageIdx);
        mBinding.editSourceText.setText(mOriginalText);
        mBinding.editTransText.setText(mTransText);


    }

    /*
        서버에 구글번역을 위한 자료 전송
     */
    private void requestGoogleTranslate(String originalText, String originalLangCode, String targetLangCode) {
        //서버에 구글번역을 위한 자료 전송
        mTranslationViewModel.setGoogleTranslateValue(originalText, originalLangCode, targetLangCode);
    }

    /**
     * Returns the Korean name when the app language is "ko" and the English name for any other
     * language.
     */
    private String getCountryName(CountryInfoData data) {
        String countryNm = data.getCountryNameEn();
        if (Preferences.getLanguageCode().equals("ko"))
        {
            countryNm = data.getCountryNameKr();
        }
        return countryNm;
    }

    private void loadFileList() {
        mTranslateResultList = Preferences.getTranslateResultList();
        // An absent stored list becomes an empty list so the save handler can always append to it.
        if (mTranslateResultList == null) {
            mTranslateResultList = new ArrayList<>();
        }
    }

    private void saveFileList() {
        Preferences.setTranslateResultList(mTranslateResultList);
    }

    @Override
    public void onDestroy() {
        // Deletes the temporary image before calling the parent, and only for camera input.
        if (isFromCamera)
            deleteTempFile(mFilePath);
        super.onDestroy();
    }

    private void deleteTempFile(String filePath) {
        File file = new File(filePath);
        // A file that is already gone is skipped, and the return value of delete is not checked.
        if (file.exists()) {
            file.delete();
        }
    }
}
