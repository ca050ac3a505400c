/*
 * Shows a titled web page in a WebView, taking the address and title from intent extras. For the
 * three policy addresses under /api/etc, it does not load the address. It requests the policy HTML
 * through Retrofit in the app's language and loads the returned HTML into the WebView. The back
 * key first steps back through the WebView's history and closes the screen only when there is
 * none.
 */
package com.landarel.comma.activity.webview;

import com.landarel.comma.CommaConst;
import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.data.UserTerms;
import com.landarel.comma.databinding.ViewWebviewBinding;
import com.landarel.comma.network.RetrofitCreator;
import com.landarel.comma.network.request.UserTermsRequest;
import com.landarel.comma.network.response.UserTermsResponse;
import com.landarel.comma.network.service.UserTermsService;
import com.landarel.comma.utils.Preferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class CommaTextWebViewActivity extends BaseActivity<ViewWebviewBinding>
{
    /**
     * Extra keys for the address and title. They are public, non-final statics, so any code can
     * reassign them.
     */
    public static String WEBVIEW_URL = "webview_url";
    public static String WEBVIEW_TITLE = "webview_title";
    private String mTitle;    /**  자료의 제목  */
    private  String mUrl;     /**  자료의 인터네트 주소  */

    @Override
    protected int getLayoutId()
    {
        return R.layout.view_webview;
    }

    @Override
    protected void initializeUIComponent()
    {

    }

    @Override
    protected void setUIEventListener()
    {

    }

    @Override
    protected void initView() {
        Boolean isTextWebview=false;

        if (getIntent().getExtras() != null)
        {
            mUrl = getIntent().getExtras().getString(WEBVIEW_URL);
            // Any address containing the terms, privacy or location path is sent to the API in
            // postNotice and not loaded directly.
            if (mUrl.contains("/api/etc/terms") || mUrl.contains("/api/etc/privacy") || mUrl.contains("/api/etc/location")) { //etc를 통과하는 문서자료들일때
                isTextWebview = true;
            }
            mTitle = getIntent().getExtras().getString(WEBVIEW_TITLE);
        }

        // Both settings are turned off before any content is loaded, so the page is laid out at
        // the WebView's own width without zooming out to fit.
        mBinding.webView.getSettings().setLoadWithOverviewMode(false);
        mBinding.webView.getSettings().setUseWideViewPort(false);

        if (isTextWebview) {
            postNotice(mUrl);
        }
        else {
            mBinding.webView.loadUrl(mUrl);
        }
        mBinding.textTitle.setText(mTitle);
    }


    // 웹주소로 공지내용불러오기
    public void postNotice(String url) {
        String languageCd = Preferences.getAppLanguage();

        // Only "ko" and "ja" are sent as they are; for example, "zh" becomes "en".
        if (!languageCd.equals("ko") && !languageCd.equals("ja")) { //한국어, 일본어가 아닌경우는 영어문서정보를 반환한다.
            languageCd = "en";
        }

        // When CommaConst.LOCAL_SERVER is non-null, the request goes to LOCAL_SERVER_URL;
        // otherwise it goes to the fixed host.
        Retrofit retrofit = RetrofitCreator.createLiveDataRetrofit(CommaConst.LOCAL_SERVER != null ? CommaConst.LOCAL_SERVER_URL : "http://app.sample-host.example");

        UserTermsRequest userTermsRequest = new UserTermsRequest();
        userTermsRequest.policy_date = "2021-07-07";
        userTermsRequest.lang_code = languageCd;

        Call<UserTermsResponse> call = null;
        // Matches by substring in this order. A URL matching none of the three leaves call null,
        // and then no request is made.
        if (url.contains("terms")) { //이용약관
            call = retrofit.create(UserTermsService.class).getUserTerms(userTermsRequest);
        }
        else if (url.contains("privacy")) { //개인정보처리방침
            call = retrofit.create(UserTermsService.class).getUserPrivacyTerms(userTermsRequest);
        }
        else if (url.contains("location")) { //위치정보의 수집, 이용 및 보호약관
            call = retrofit.create(UserTermsService.class).getUserLocationTerms(userTermsRequest);
        }

        if (call != null) {
            call.enqueue(new Callback<UserTermsResponse>() {
                @Override
                public void onResponse(Call<UserTermsResponse> call, Response<UserTermsResponse> response) {
                    // An unsuccessful response, an empty body, missing data or a network failure
                    // all leave the WebView as it was, with no message shown.
                    if (response.isSuccessful())
                    {
                        UserTermsResponse userTermsResponse = response.body();

                        if(userTermsResponse != null && userTermsResponse.data != null) {
                            UserTerms userTerms = userTermsResponse.data;
                            // The policy text is loaded as UTF-8 HTML.
                            mBinding.webView.loadDataWithBaseURL("", userTerms.policy_contents, "text/html", "utf-8", null);
                        }
                    }
                }

                @Override
                public void onFailure(Call<UserTermsResponse> call, Throwable t) {}
            });
        }
    }

    /** 창이 닫히기전 전페지를 출현시킨다. */
    @Override
    public void onBackPressed() {
        // Content loaded through loadDataWithBaseURL usually has no earlier page, so for policy
        // screens back normally closes the activity.
        if (mBinding.webView.canGoBack()) {
            mBinding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
