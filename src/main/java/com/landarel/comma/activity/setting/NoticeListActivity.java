/*
 * Lists notices and lets the user pick a language for translating their titles. On start it
 * fetches the saved language pair from the server, shows the flag of the target language and only
 * then requests the notice list. The observed list builds a NoticeListAdapter, which reads the
 * current target code through a lambda each time a row is bound. Choosing a language in the dialog
 * updates the flag and the code, saves the pair to the server and rebinds the list so titles are
 * translated again.
 */
package com.landarel.comma.activity.setting;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.common.CountryInfo;
import com.landarel.comma.common.CountryInfoData;
import com.landarel.comma.custom.CountryListDialog;
import com.landarel.comma.data.Notice;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.Status;
import com.landarel.comma.databinding.ActivityNoticeBinding;
import com.landarel.comma.lifecycle.EtcViewModel;
import com.landarel.comma.network.request.SettingLanguageRequest;
import com.landarel.comma.network.response.LanguageSettingResponse;
import com.landarel.comma.network.serverinterface.query.VoiceChatQuery;
import com.landarel.comma.utils.LoadingViewManager;
import com.landarel.comma.utils.Preferences;
import com.landarel.comma.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NoticeListActivity extends BaseActivity<ActivityNoticeBinding> {
	private EtcViewModel mEtcViewModel;
	private NoticeListAdapter mAdapter;

	private LoadingViewManager mLoadingViewManager = null;

	/**
	 * Drawable id of the target language's flag; -1 until a language is known.
	 */
	private int mTranslationFlagResource = -1;
	/**
	 * Target language code read by the adapter's listener lambda; while it is empty, titles are
	 * not translated.
	 */
	private String mTranslationLanguageCode = "";
	/**
	 * Own language code from the server, sent back unchanged whenever the target changes.
	 */
	private String mSelfLangCode = "";

	/**
	 * Starts as an empty Notice and is replaced by each successful list result; the language
	 * dialog rebinds from it.
	 */
	private Notice notice = new Notice();

	@Override
	protected int getLayoutId() {
		return R.layout.activity_notice;
	}

	@Override
	protected void initializeUIComponent() {
	}

	@Override
	protected void initView() {
		initObserve();

		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		mBinding.recyclerView.setLayoutManager(layoutManager);

		// Must exist before getLanguageSetting runs, because its success path calls
		// requestNoticeList, which shows the overlay.
		mLoadingViewManager = new LoadingViewManager(this, mBinding.rlProgress);

		getLanguageSetting();
	}

	@Override
	protected void setUIEventListener() {
		mBinding.btnLanguage.setOnClickListener(view -> showTranslationDialog());
	}

	private void initObserve() {
		mEtcViewModel = ViewModelProvider.obtainEtcViewModel(NoticeListActivity.this);
		// Each successful update builds a new adapter instead of reusing the previous one.
		mEtcViewModel.getNoticeList().observe(this, resource -> {
			mLoadingViewManager.show(false);

			if (resource == null) return;

			if (resource.status == Status.SUCCESS) {
				notice = resource.data;
				if (notice != null) {
					// A lambda is passed rather than the current string, so rows bound after a
					// language change see the new code.
					mAdapter = new NoticeListAdapter(this, notice.noticeList, () -> mTranslationLanguageCode);
					mBinding.recyclerView.setAdapter(mAdapter);
				}
			} else if (resource.status == Status.ERROR) {
				showAlertDialog(resource.message);
			}
		});
	}

	private void requestNoticeList() {
		mEtcViewModel.setNoticeListValue();
		mLoadingViewManager.show(true);
	}


	private void showTranslationDialog() {
		String myLanguage = Preferences.getAppLanguage();
		CountryListDialog cd = new CountryListDialog(this, getString(R.string.my_language), mTranslationLanguageCode,
				(dialog, data) -> {
					// Resolves the chosen country's image file name to a drawable id for the flag
					// button.
					mTranslationFlagResource = Utils.getResourceImageToFileName(this, data.getImageFileName());
					mBinding.btnLanguageFlag.setImageResource(mTranslationFlagResource);
					mBinding.btnLanguageFlag.setVisibility(View.VISIBLE);

					mTranslationLanguageCode = data.getCode();
					// Saved to the server together with the unchanged own code; the response is
					// ignored.
					setLanguageSetting(mSelfLangCode, mTranslationLanguageCode);
					// setData with the same list rebinds every row, and each row translates its
					// title again when its cached translation is for another language.
					if (mAdapter != null) mAdapter.setData(notice.noticeList);
				});

		// The dialog uses language type 0 when the app language is "ko" and 1 otherwise.
		if (myLanguage.equals("ko")) cd.setVisibleLanguageType(0);
		else cd.setVisibleLanguageType(1);
		cd.show();
	}

	private void getLanguageSetting() {
		VoiceChatQuery.getLanguageSetting(new Callback() {
			@Override
			public void onFailure(Call call, Throwable e) {
			}

			@Override
			public void onResponse(Call call, Response response) {
				// The notice list is requested only from this branch, so it loads only after a
				// successful language response with a body.
				if (response.isSuccessful()) {
					LanguageSettingResponse retResponse = (LanguageSettingResponse) response.body();
					if (retResponse != null) {
						mSelfLangCode = retResponse.data.self_lang;
						mTranslationLanguageCode = retResponse.data.target_lang;

						CountryInfo countryInfo = CountryInfo.getInstance();
						CountryInfoData targetLangInfo = countryInfo.findCountryInfo(mTranslationLanguageCode);
						mTranslationFlagResource = Utils.getResourceImageToFileName(NoticeListActivity.this, targetLangInfo.getImageFileName());

						mBinding.btnLanguageFlag.setImageResource(mTranslationFlagResource);
						mBinding.btnLanguageFlag.setVisibility(View.VISIBLE);

						// The list is fetched after the target code is set, so the first bind
						// already requests translations.
						requestNoticeList();
					}
				}
			}
		});
	}

	private void setLanguageSetting(String selfLang, String targetLang) {
		SettingLanguageRequest request = new SettingLanguageRequest(selfLang, targetLang);
		VoiceChatQuery.setLanguageSetting(request, new Callback() {
			@Override
			public void onFailure(Call call, Throwable e) {
			}

			@Override
			public void onResponse(Call call, Response response) {
			}
		});
	}
}
