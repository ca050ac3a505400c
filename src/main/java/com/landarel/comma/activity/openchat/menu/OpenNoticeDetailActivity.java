/*
 * Shows one open-chat notice, identified by a thread key and a notice index from the launching
 * intent, and lets the user like it, open its like list or its replies, and translate its title
 * and body. initView reads the extras, creates the view models and registers observers on them,
 * then requests the notice; every server result arrives in an observer that writes the views.
 * mRefreshType decides which views a detail result rewrites, and mRequestType chains two
 * translation requests so the title is translated first and the body second. onResume re-requests
 * the notice on each return after the first so the counts stay current.
 */
package com.landarel.comma.activity.openchat.menu;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.common.CountryInfoData;
import com.landarel.comma.custom.CountryListDialog;
import com.landarel.comma.data.GoogleTranslate;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.Status;
import com.landarel.comma.data.openchat.CommunityNoticeDetailData;
import com.landarel.comma.data.openchat.CommunityNoticeDetailItem;
import com.landarel.comma.databinding.ActivityOpenNoticeDetailBinding;
import com.landarel.comma.lifecycle.OpenCommunityViewModel;
import com.landarel.comma.lifecycle.TranslationViewModel;
import com.landarel.comma.utils.AppContext;
import com.landarel.comma.utils.DateUtils;
import com.landarel.comma.utils.Navigator;
import com.landarel.comma.utils.Preferences;
import com.landarel.comma.utils.Utils;

public class OpenNoticeDetailActivity extends BaseActivity<ActivityOpenNoticeDetailBinding> {

    public static final String ARG_THREAD_KEY = "arg_thread_key";
    public static final String ARG_NOTICE_IDX = "arg_notice_idx";
    public static final String ARG_IS_ADMIN = "arg_is_admin";
    public static final String ARG_ENTER_CHAT = "arg_enter_chat";

    private String mThreadKey;
    private String mNoticeIdx;
    private boolean mIsAdmin = false;
    // 목록 버튼 클릭 시 공지 목록 화면으로 이동할지 구분값
    private boolean mIsEnterChat = false;

    private OpenCommunityViewModel mOpenCommunityViewModel;
    private TranslationViewModel mTranslationViewModel;

    /**
     * Stays -1 until a language is picked in the dialog; it is passed to the reply screen together
     * with the language code.
     */
    private int mTranslationFlagResource = -1;
    /**
     * Empty until a language is picked; the reply click tests this to choose whether to pass
     * translation extras.
     */
    private String mTranslationLanguageCode = "";

    /**
     * "title" while the title translation is pending, "detail" while the body translation is
     * pending, and empty when none is pending; the translation observer branches on it.
     */
    private String mRequestType = "";  // title, detail
    /**
     * Empty makes the detail observer write title, body, date, author and counts; "refresh"
     * rewrites only counts and the heart, so a translated title and body are not replaced by the
     * server text.
     */
    private String mRefreshType = "";  // 액티비티 복귀시 "refresh" 인경우 데이터 갱신
    /**
     * Skips the reload on the first onResume, because initView has already sent the request.
     */
    private boolean mIsFirst = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_notice_detail;
    }

    @Override
    protected void initializeUIComponent() {

    }

    @Override
    protected void initView() {

        if( getIntent() != null && getIntent().getExtras() != null ) {
            mThreadKey = getIntent().getExtras().getString(ARG_THREAD_KEY, "");
            mNoticeIdx = getIntent().getExtras().getString(ARG_NOTICE_IDX, "");
            mIsAdmin = getIntent().getExtras().getBoolean(ARG_IS_ADMIN, false);
            mIsEnterChat = getIntent().getExtras().getBoolean(ARG_ENTER_CHAT, false);
        }

        // Must run before the request, since it creates mOpenCommunityViewModel, which
        // requestDetailNotice uses.
        initObserve();
        initializeUIComponent();

        // An empty refresh type makes the first result fill every field, not just the counts.
        mRefreshType = "";
        // The index arrives as a string extra but the request takes an int, so "42" becomes 42
        // here.
        requestDetailNotice(mThreadKey, Integer.parseInt(mNoticeIdx));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads in "refresh" mode, so only the like, reply and view counts and the heart are
        // rewritten and any translated text stays.
        if( !mIsFirst ) {
            // 좋아요 갱신
            mRefreshType = "refresh";
            requestDetailNotice(mThreadKey, Integer.parseInt(mNoticeIdx));
        }
        mIsFirst = false;

        transUItodayVisibleSetting();
    }

    /**
     * Shows the translation hint bubble on the first resume of a day and hides it otherwise. The
     * stored value is the last time it was shown; zero means never, so it is shown and now is
     * stored. Otherwise it is shown and the stamp updated only when DateUtils.hasSameDate says the
     * stamp and now differ. Because this runs in every onResume, later resumes on the same date
     * hide it.
     */
    private void transUItodayVisibleSetting() {
        long time = Preferences.getOpenChatNoticeTransBubbleUI();
        if( time != 0 ) {
            boolean isSameDay = DateUtils.hasSameDate(time, System.currentTimeMillis());
            if( !isSameDay ) {
                Preferences.setOpenChatNoticeTransBubbleUI(System.currentTimeMillis());
                mBinding.layoutTransBubble.setVisibility(View.VISIBLE);
            } else {
                mBinding.layoutTransBubble.setVisibility(View.GONE);
            }
        } else {
            Preferences.setOpenChatNoticeTransBubbleUI(System.currentTimeMillis());
            mBinding.layoutTransBubble.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void setUIEventListener() {

        // Takes the text currently shown in the title view as the source and starts the
        // title-then-body translation chain with the language last picked.
        mBinding.btnLanguageFlag.setOnClickListener(v -> {
            mRequestType = "title";
            requestTranslation(mBinding.textContentTitle.getText().toString(), mTranslationLanguageCode);
        });

        mBinding.imgBack.setOnClickListener(v -> finish());

        mBinding.btnList.setOnClickListener(v -> {
            // When opened from a chat, the list button opens the notice list before closing;
            // otherwise it just closes.
            if( mIsEnterChat ) {
                Navigator.goOpenChatNotice((BaseActivity<?>)OpenNoticeDetailActivity.this, mIsAdmin, mThreadKey);
                finish();
            } else {
                finish();
            }

        });

        // 좋아요 목록
        mBinding.textLike.setOnClickListener(v -> Navigator.goOpenNoticeLike(OpenNoticeDetailActivity.this, mThreadKey, mNoticeIdx, mIsAdmin));

        mBinding.ivHeart.setOnClickListener(v -> {
            // The selected state comes from my_notice_like_yn in the detail observer, so it
            // decides whether the tap sends "N" or "Y".
            if( v.isSelected() ) {
                // 좋아요 -
                requestLikeCommunityNotice(mNoticeIdx, "N");
            } else {
                // 좋아요 +
                requestLikeCommunityNotice(mNoticeIdx, "Y");
            }
        });

        // 댓글
        mBinding.layoutReply.setOnClickListener(v -> {
            // With no language picked the reply screen opens without translation extras; otherwise
            // the flag resource and language code are passed along.
            if(TextUtils.isEmpty(mTranslationLanguageCode)) {
                Navigator.goOpenNoticeReply((BaseActivity<?>)OpenNoticeDetailActivity.this, mThreadKey, mNoticeIdx, mIsAdmin);
            } else {
                Navigator.goOpenNoticeReply((BaseActivity<?>)OpenNoticeDetailActivity.this, mThreadKey, mNoticeIdx, mIsAdmin, mTranslationFlagResource, mTranslationLanguageCode);
            }
        });

        // 언어 선택 팝업
        mBinding.btnLanguage.setOnClickListener(v -> {
            // Opening the language picker dismisses the hint bubble for this visit.
            mBinding.layoutTransBubble.setVisibility(View.GONE);
            showTranslationDialog();
        });
    }

    private void initObserve() {

        mOpenCommunityViewModel = ViewModelProvider.obtainOpenCommunityViewModel(this);
        mTranslationViewModel = ViewModelProvider.obtainTranslationViewModel(this);

        // 공지 상세
        mOpenCommunityViewModel.getDetailCommunityNotice().observe(this, new Observer<Resource<CommunityNoticeDetailData>>() {
            @Override
            public void onChanged(Resource<CommunityNoticeDetailData> resource) {
                // Only SUCCESS and ERROR are handled; any other status leaves the views unchanged.
                if( resource.status == Status.SUCCESS ) {
                    if( resource.data != null && resource.data.community_notice_detail != null ) {
                        CommunityNoticeDetailItem item = resource.data.community_notice_detail;

                        if("".equals(mRefreshType)) {
                            // 공통 데이터
                            AppContext.getInstance().setImageWithGlide(item.user_profile_img, mBinding.imgProfile);
                            mBinding.textContentTitle.setText(item.notice_title);
                            mBinding.textContents.setText(item.notice_contents);
                            mBinding.textRegDate.setText(item.reg_date);
                            mBinding.textAdminId.setText(item.user_name);
                        }

                        // Both known values pass, so counts are written on the first load and on
                        // every refresh.
                        if("".equals(mRefreshType) || "refresh".equals(mRefreshType)) {
                            // 좋아요
                            String likeText = getString(R.string.openchat_text_like) + " " + item.notice_like;
                            // 댓글
                            String replyText = getString(R.string.open_chat_notice_reply) + " " + item.comment_count;

                            boolean isSelected = "Y".equals(item.my_notice_like_yn);
                            mBinding.ivHeart.setSelected(isSelected);

                            mBinding.textLike.setText(likeText);
                            mBinding.textReply.setText(replyText);
                            mBinding.textViewCount.setText(getString(R.string.open_chat_notice_view_count) + " " + item.view_count);
                        }

                        // The content layout is revealed on the first successful load that carries
                        // notice data.
                        mBinding.layoutContents.setVisibility(View.VISIBLE);
                    }
                } else if( resource.status == Status.ERROR ) {
                    showAlertDialog(resource.message);
                }
            }
        });

        // 좋아요 등록
        mOpenCommunityViewModel.getLikeCommunityNotice().observe(this, new Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> resource) {
                if( resource.status == Status.SUCCESS ) {
                    // 좋아요 갱신
                    mRefreshType = "refresh";
                    requestDetailNotice(mThreadKey, Integer.parseInt(mNoticeIdx));

                } else if( resource.status == Status.ERROR ) {
                    showAlertDialog(resource.message);
                }
            }
        });

        // 번역
        mTranslationViewModel.getGoogleTranslateValue().observe(this, new Observer<Resource<GoogleTranslate>>() {
            @Override
            public void onChanged(Resource<GoogleTranslate> resource) {
                if( resource.status == Status.SUCCESS ) {
                    if( resource.data != null ) {

                        // The first result fills the title and requests the body with the same
                        // language; the second fills the body and clears the type.
                        if( mRequestType.equals("title") ) {
                            String strText = resource.data.text;
                            mBinding.textContentTitle.setText(strText);

                            mRequestType = "detail";
                            requestTranslation(mBinding.textContents.getText().toString(), mTranslationLanguageCode);

                        } else {
                            String strText = resource.data.text;
                            mBinding.textContents.setText(strText);

                            mRequestType = "";
                        }
                    }

                } else if( resource.status == Status.ERROR ) {
                    // An error clears the type, so if the title request fails the body is not
                    // requested.
                    mRequestType = "";
                }
            }
        });
    }

    private void requestDetailNotice(String threadKey, int idx) {
        mOpenCommunityViewModel.setDetailCommunityNoticeValue(threadKey, idx);
    }

    public void requestLikeCommunityNotice(final String idx, String likeYn) {
        mOpenCommunityViewModel.setLikeCommunityNoticeValue(idx, likeYn);
    }

    // 번역
    private void requestTranslation( String text, String destCode) {
        mTranslationViewModel.setGoogleTranslateValue(text, "", destCode);
    }

    private void showTranslationDialog() {
        // The app language picks the dialog wording: "ko" selects Korean country names and list
        // type 0, any other value English names and type 1.
        String appLanugeCode = Preferences.getAppLanguage();
        CountryListDialog dialog = new CountryListDialog(OpenNoticeDetailActivity.this, getString(R.string.my_language), mTranslationLanguageCode, new CountryListDialog.OnItemClickListener() {
            @Override
            public void onItemClick(CountryListDialog dlg, CountryInfoData data) {
                String strCountryName = "";
                if( appLanugeCode.equals("ko") ) {
                    strCountryName = data.getCountryNameKr();
                } else {
                    strCountryName = data.getCountryNameEn();
                }

                // The flag image is looked up by the country's image file name and kept for the
                // reply screen.
                final int resourceId = Utils.getResourceImageToFileName(OpenNoticeDetailActivity.this, data.getImageFileName());
                mTranslationFlagResource = resourceId;
                mTranslationLanguageCode = data.getCode();

                mBinding.btnLanguageFlag.setImageResource(mTranslationFlagResource);
                mBinding.btnLanguageFlag.setVisibility(View.VISIBLE);


                // Picking a language immediately starts the title-then-body translation.
                mRequestType = "title";
                requestTranslation(mBinding.textContentTitle.getText().toString(), mTranslationLanguageCode);
            }
        });
        if( appLanugeCode.equals("ko") ) {
            dialog.setVisibleLanguageType(0);
        } else {
            dialog.setVisibleLanguageType(1);
        }
        dialog.show();
    }
}
