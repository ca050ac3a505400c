/*
 * Hosts a three-tab support screen with an FAQ list, an inquiry form and a Q&A list. One fragment
 * at a time is swapped into a shared container, and each fragment shown is handed the current
 * translation language. On start, the saved language pair is fetched from the server, and the
 * first fragment is attached only after that call returns. The language picker dialog updates the
 * pair, saves it back to the server and reloads the current fragment so it can translate again.
 */
package com.landarel.comma.activity.faq;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.activity.base.BaseFragment;
import com.landarel.comma.activity.faq.fragment.FaqListFragment;
import com.landarel.comma.activity.faq.fragment.InquiryInputFragment;
import com.landarel.comma.activity.faq.fragment.QnaListFragment;
import com.landarel.comma.common.CountryInfo;
import com.landarel.comma.common.CountryInfoData;
import com.landarel.comma.custom.CountryListDialog;
import com.landarel.comma.data.InquiryTabData;
import com.landarel.comma.databinding.ActivityInquiryBinding;
import com.landarel.comma.network.request.SettingLanguageRequest;
import com.landarel.comma.network.response.LanguageSettingResponse;
import com.landarel.comma.network.serverinterface.query.VoiceChatQuery;
import com.landarel.comma.utils.Preferences;
import com.landarel.comma.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InquiryActivity extends BaseActivity<ActivityInquiryBinding> {
    private List<InquiryTabData> mTabInfoList;
    private int mCurrentTabIndex = 0;
    private int mTranslationFlagResource = -1;
    private String mTranslationLanguageCode = "";
    private String mSelfLangCode = "";

    /**
     * Indexed by tab index, so the entries must follow the order of the tabs built in
     * initializeUIComponent. The same fragment instances are reused on every switch.
     */
    private final BaseFragment[] fragments = {
            new FaqListFragment(),
            new InquiryInputFragment(),
            new QnaListFragment()
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inquiry;
    }

    @Override
    protected void initView() {
        initObserve();
        initializeUIComponent();
        getLanguageSetting();
    }



    @Override
    protected void setUIEventListener() {
        mBinding.imgBack.setOnClickListener(view -> {
            finish();
        });

        mBinding.btnLanguage.setOnClickListener(view -> {
            showTranslationDialog();
        });
    }

    @Override
    protected void initializeUIComponent() {
        if (mTabInfoList != null) {
            mTabInfoList.clear();
        } else {
            mTabInfoList = new ArrayList<>();
        }

        // Each tab gets an index from 0 to 2 that matches its position in the layout. The click
        // listener uses it both as the child index to select and as the fragment index.
        int i = 0;
        mTabInfoList.add(new InquiryTabData(i++, getResources().getString(R.string.inquiry_text_tab_1), "01"));
        mTabInfoList.add(new InquiryTabData(i++, getResources().getString(R.string.inquiry_text_tab_2), "02"));
        mTabInfoList.add(new InquiryTabData(i++, getResources().getString(R.string.inquiry_text_tab_3), "03"));

        // Removing the old views first keeps a repeat call from doubling the tabs.
        mBinding.layoutCategory.removeAllViews();
        for (i = 0; i < mTabInfoList.size(); ++i) {
            View categoryView = LayoutInflater.from(this).inflate(R.layout.usage_history_tabs_item, null);

            TextView txtCategory = (TextView) categoryView.findViewById(R.id.text_category);
            txtCategory.setText(mTabInfoList.get(i).tabName);
            txtCategory.setTag(mTabInfoList.get(i));
            txtCategory.setOnClickListener(mTabListener);

            mBinding.layoutCategory.addView(categoryView);
        }

        if (mBinding.layoutCategory.getChildCount() > 0) {
            mCurrentTabIndex = 0;
            mBinding.layoutCategory.getChildAt(0).setSelected(true);
        }
    }

    private final View.OnClickListener mTabListener = view -> {
        InquiryTabData tabData = (InquiryTabData) view.getTag();
        // A click on the tab that is already selected is ignored, so the fragment on screen is
        // kept as it is.
        if (tabData != null && mCurrentTabIndex != tabData.tabIndex) {

            // UI 선택 설정.
            unSelectAllCategory();
            mBinding.layoutCategory.getChildAt(tabData.tabIndex).setSelected(true);

            // 프래그먼트 교체.
            mCurrentTabIndex = tabData.tabIndex;
            replaceFragment(mCurrentTabIndex);
        }
    };

    private void unSelectAllCategory() {
        for (int i = 0, n = mBinding.layoutCategory.getChildCount(); i < n; ++i) {
            mBinding.layoutCategory.getChildAt(i).setSelected(false);
        }
    }

    /**
     * The translate call goes to fragments[mCurrentTabIndex] rather than fragments[index]. Every
     * caller passes mCurrentTabIndex, so both refer to the same fragment.
     */
    private void replaceFragment(int index) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.fragment_container, fragments[index]);
        ft.commit();
        fragments[mCurrentTabIndex].translate(mTranslationLanguageCode);
    }

    /**
     * GONE rather than INVISIBLE, so the overlay takes no layout space while hidden.
     */
    public void showProgress(boolean show) {
        if (show) {
            mBinding.layoutProgress.setVisibility(View.VISIBLE);
        } else {
            mBinding.layoutProgress.setVisibility(View.GONE);
        }
    }

    private void showTranslationDialog() {
        String lang = Preferences.getAppLanguage();

        // On a pick, the flag and the language code are updated. The pair is then saved, using the
        // self language loaded from the server, which stays empty if that load has not succeeded.
        // Finally the current fragment is reloaded so it translates into the new language.
        CountryListDialog dialog = new CountryListDialog(this, getString(R.string.my_language), mTranslationLanguageCode, (dialog1, countryData) -> {
            mTranslationFlagResource = Utils.getResourceImageToFileName(InquiryActivity.this, countryData.getImageFileName());
            mBinding.btnLanguageFlag.setImageResource(mTranslationFlagResource);
            mBinding.btnLanguageFlag.setVisibility(View.VISIBLE);
            mTranslationLanguageCode = countryData.getCode();
            setLanguageSetting(mSelfLangCode, mTranslationLanguageCode);

            replaceFragment(mCurrentTabIndex);
        });

        // The dialog uses display type 0 when the app language is "ko" and type 1 for any other
        // language.
        if (lang.equals("ko")) {
            dialog.setVisibleLanguageType(0);
        } else {
            dialog.setVisibleLanguageType(1);
        }

        dialog.show();
    }

    /**
     * Failures and error responses still attach the current fragment, using whatever language code
     * is held, which is empty at start. A successful response with a body first sets both codes
     * and the flag.
     */
    private void getLanguageSetting() {
        VoiceChatQuery.getLanguageSetting(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
                replaceFragment(mCurrentTabIndex);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    LanguageSettingResponse languageSettingResponse = ((LanguageSettingResponse) response.body());
                    if (languageSettingResponse != null) {
                        mSelfLangCode = languageSettingResponse.data.self_lang;
                        mTranslationLanguageCode = languageSettingResponse.data.target_lang;

                        // 국가 정보를 파싱해서 해당 국가 국기 정보로 교체
                        CountryInfoData countryInfoData = CountryInfo.getInstance().findCountryInfo(mTranslationLanguageCode);
                        // The country is looked up by the target code, and its image file name is
                        // turned into the resource id passed to setImageResource.
                        mTranslationFlagResource = Utils.getResourceImageToFileName(InquiryActivity.this, countryInfoData.getImageFileName());
                        mBinding.btnLanguageFlag.setImageResource(mTranslationFlagResource);
                        mBinding.btnLanguageFlag.setVisibility(View.VISIBLE);

                        replaceFragment(mCurrentTabIndex);
                    }
                } else {
                    replaceFragment(mCurrentTabIndex);
                }
            }
        });
    }

    private void setLanguageSetting(String selLang, String targetLang) {
        // Both callbacks are empty, so a failed save is not reported and the locally picked
        // language stays in effect.
        VoiceChatQuery.setLanguageSetting(new SettingLanguageRequest(selLang, targetLang), new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
            }

            @Override
            public void onResponse(Call call, Response response) {
            }
        });
    }

    private void initObserve() {

    }

}
