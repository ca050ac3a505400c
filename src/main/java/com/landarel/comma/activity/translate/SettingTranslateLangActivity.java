/*
 * Lets the user choose the source and target languages for study room translation and clear the
 * saved translation list, with everything stored through Preferences. Each language row opens a
 * CountryListDialog seeded with the saved code. A pick stores the code and its display name and
 * updates the row's label, and setSettingData reads those names back when the screen opens.
 * Display names follow the app language: Korean names when the language code is "ko", English
 * names otherwise. This rule applies both in the dialog and in getCountryName.
 */
package com.landarel.comma.activity.translate;

import android.view.View;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.common.CountryInfoData;
import com.landarel.comma.custom.CountryListDialog;
import com.landarel.comma.databinding.ActivitySettingTranslateLangBinding;
import com.landarel.comma.utils.Preferences;

public class SettingTranslateLangActivity extends BaseActivity<ActivitySettingTranslateLangBinding> {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_translate_lang;
    }

    @Override
    protected void initView() {
        setSettingData();
    }

    @Override
    protected void initializeUIComponent() {

    }

    @Override
    protected void setUIEventListener() {
        mBinding.llBtnSource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String languageCode = Preferences.getLanguageCode();

                // The saved source code is passed in, or an empty string if none has been saved.
                final CountryListDialog customListDialog = new CountryListDialog(SettingTranslateLangActivity.this, getString(R.string.from_language), Preferences.getStudyRoomSourceLangCode(""), new CountryListDialog.OnItemClickListener(){
                    @Override
                    public void onItemClick(CountryListDialog customListDialog, CountryInfoData countryInfoData) {
                        // The code and the localized name are saved together, so the label can be
                        // shown on the next open without looking the code up again.
                        String languageName = getCountryName(countryInfoData);
                        Preferences.setStudyRoomSourceLangCode(countryInfoData.getCode());
                        Preferences.setStudyRoomSourceLangName(languageName);
                        mBinding.textSourceLang.setText(languageName);

                    }
                });

                // 0: Korean names, 1: English names
                if(languageCode.equals("ko")){
                    customListDialog.setVisibleLanguageType(0);
                }else{
                    customListDialog.setVisibleLanguageType(1);
                }
                customListDialog.show();

            }
        });

        mBinding.llBtnTarget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String languageCode = Preferences.getLanguageCode();
                // Same flow as the source picker, but the choice is stored under the target keys.
                final CountryListDialog customListDialog = new CountryListDialog(SettingTranslateLangActivity.this, getString(R.string.my_language), Preferences.getStudyRoomTargetLangCode(""), new CountryListDialog.OnItemClickListener(){
                    @Override
                    public void onItemClick(CountryListDialog customListDialog, CountryInfoData countryInfoData) {
                        String languageName = getCountryName(countryInfoData);
                        Preferences.setStudyRoomTargetLangCode(countryInfoData.getCode());

                        Preferences.setStudyRoomTargetLangName(languageName);
                        mBinding.textTargetLang.setText(languageName);

                    }
                });

                if(languageCode.equals("ko")){
                    customListDialog.setVisibleLanguageType(0);
                }else{
                    customListDialog.setVisibleLanguageType(1);
                }
                customListDialog.show();


            }
        });

        mBinding.rlBtnDeleteAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The saved translation list is cleared only from the dialog's button callback;
                // the language choices are kept.
                SettingTranslateLangActivity.this.showAlertDialog(SettingTranslateLangActivity.this.getString(R.string.study_option_delete_msg), new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Preferences.setStudyRoomTranslateList(null);
                    }
                });
            }
        });

    }

    private void setSettingData(){
        // When no name has been saved, fixed Korean-text labels are shown whatever the app
        // language is.
        String sourceLangName = Preferences.getStudyRoomSourceLangName("한국어");
        mBinding.textSourceLang.setText(sourceLangName);
        String targetLangName = Preferences.getStudyRoomTargetLangName("영어");
        mBinding.textTargetLang.setText(targetLangName);
    }

    /**
     * Any app language other than "ko" gets the English name.
     */
    private String getCountryName(CountryInfoData countryInfoData){

        if(Preferences.getLanguageCode().equals("ko")){
            return countryInfoData.getCountryNameKr();
        }
        return countryInfoData.getCountryNameEn();
    }

}
