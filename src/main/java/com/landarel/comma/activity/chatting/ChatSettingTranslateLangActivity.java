/*
 * Shows the user's two chat translation languages, "my language" and "translate language", and
 * opens a language picker for either one. The current setting is fetched from the server on every
 * onResume. The screen therefore shows a new choice when the user comes back from
 * ChattingLanguageListActivity. The codes received are kept in fields and passed to the picker
 * along with a type string that says which side is being edited.
 */
package com.landarel.comma.activity.chatting;

import android.view.View;

import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.common.CountryInfo;
import com.landarel.comma.common.CountryInfoData;
import com.landarel.comma.databinding.ActivityChatSettingTransLangBinding;
import com.landarel.comma.network.response.LanguageSettingResponse;
import com.landarel.comma.network.serverinterface.query.VoiceChatQuery;
import com.landarel.comma.utils.Preferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChatSettingTranslateLangActivity extends BaseActivity<ActivityChatSettingTransLangBinding> {

    public static final String ARG_THREAD_KEY = "arg_thread_key";

    /**
     * Read from the intent in initView. The code here never uses it.
     */
    private String mThreadKey = "";
    /**
     * The self_lang code from the last successful settings response.
     */
    private String mSelfLangCode = "";
    /**
     * The target_lang code from the last successful settings response.
     */
    private String mTargetLangCode = "";

    @Override
    protected void initView() {
        mThreadKey = getIntent().getExtras().getString(ARG_THREAD_KEY, "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        setSettingData();
    }

    @Override
    protected void setUIEventListener() {
        mBinding.btnMyLang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The my-language button sends the target-language type string. Both current codes
                // go along too, and they still hold their initial values if no settings response
                // has arrived yet.
                ChattingLanguageListActivity.startActivity(ChatSettingTranslateLangActivity.this, getString(R.string.my_language)
                        , "arg_type_chat_target_language", mSelfLangCode, mTargetLangCode);
            }
        });

        mBinding.btnTransLang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ChattingLanguageListActivity.startActivity(ChatSettingTranslateLangActivity.this, getString(R.string.translate_language)
                        , "arg_type_chat_self_language", mSelfLangCode, mTargetLangCode);
            }
        });
    }

    private void getLanguageSetting() {
        // Called on each resume. On a successful response, target_lang is shown under "my
        // language" and self_lang under "translate language", both with Korean country names. A
        // failure is ignored, so both labels keep their previous text.
        VoiceChatQuery.getLanguageSetting( new Callback(){
            @Override
            public void onResponse(Call call, Response response) {

                if (response.isSuccessful()) {
                    LanguageSettingResponse data = (LanguageSettingResponse) response.body();
                    mTargetLangCode = data.data.target_lang;
                    String strTargetLang = CountryInfo.getInstance().findCountryInfo(mTargetLangCode).getCountryNameKr();
                    mBinding.textMyLang.setText(strTargetLang);

                    mSelfLangCode =  data.data.self_lang;
                    String strSelfLang = CountryInfo.getInstance().findCountryInfo(mSelfLangCode).getCountryNameKr();
                    mBinding.textTransLang.setText(strSelfLang);
                }
            }
            @Override
            public void onFailure(Call call, Throwable t) {

            }
        });
    }

    private void setSettingData() {

        getLanguageSetting();

    }

    /**
     * Returns the Korean country name when the app's language code is "ko", and the English name
     * for any other code.
     */
    private String getCountryName(CountryInfoData countryInfoData) {

        String countryName;

        if (Preferences.getLanguageCode().equals("ko")) {
            countryName = countryInfoData.getCountryNameKr();
        } else {
            countryName = countryInfoData.getCountryNameEn();
        }

        return countryName;
    }

    @Override
    protected void initializeUIComponent() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat_setting_trans_lang;
    }
}
