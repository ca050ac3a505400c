/*
 * Drives the translation home page: buttons that open the voice chat, one-on-one, image, camera,
 * study and dictionary screens, plus a rotating banner carousel filled from point info. onResume
 * asks PointViewModel for point info; its observer swaps in a BannerPagerAdapter, restarts a Timer
 * that advances the pager, and rebuilds one indicator dot per banner, while the pager's page
 * listener moves the selected dot. A banner of type COMMA_MALL_WEB starts a terms check through
 * UserViewModel. Its observer either opens the mall web page or shows a confirm dialog whose
 * confirm triggers a second request, and that request's observer opens the same page.
 */
package com.landarel.comma.activity.main;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.landarel.comma.CommaConst;
import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseFragment;
import com.landarel.comma.custom.MallConfirmDialog;
import com.landarel.comma.data.PointInfo;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.Status;
import com.landarel.comma.data.TermsResultData;
import com.landarel.comma.databinding.FragmentMainTranslateBinding;
import com.landarel.comma.lifecycle.PointViewModel;
import com.landarel.comma.lifecycle.UserViewModel;
import com.landarel.comma.utils.AppContext;
import com.landarel.comma.utils.Navigator;
import com.landarel.comma.utils.PixelUtil;
import com.landarel.comma.utils.Preferences;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class MainTranslateFragment extends BaseFragment<FragmentMainTranslateBinding> {

    /**
     * Request code handed to requestPermissions by both the image and camera buttons.
     */
    private final int PERMISSON = 1;

    private boolean mIsImageTranslation = false;
    private PointViewModel mPointViewModel;
    private UserViewModel mUserViewModel;
    private Timer mTimer;

    /**
     * The banner index is shared between the timer task and the UI, the total count bounds its
     * wrap-around, and the previous index is the dot to deselect on the next page change.
     */
    private int mBannerIndex = 0 , mBannerTotalCount = 0, mPreviusIndigatorIndex = 0;
    /**
     * One dot per banner page, in page order, indexed by pager position.
     */
    private ArrayList<ImageView> mIndigatorViewList = new ArrayList<>();


    @Override
    public void onDestroyView() {
        // Stops the timer so its task no longer posts page changes to this fragment's views after
        // they are destroyed.
        if( mTimer != null){
            mTimer.cancel();
        }
        super.onDestroyView();
    }

    // Advances the banner pager every 3 seconds, wrapping to the first page.
    private void bannerTimer(){
        // Cancelling any earlier timer keeps restarts from stacking several tasks that would each
        // advance the pager.
        if( mTimer != null){
            mTimer.cancel();
        }

        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                if( mBannerTotalCount > 0 ){
                    // With 3 banners the index runs 0, 1, 2 and then wraps back to 0.
                    if(mBannerIndex == mBannerTotalCount-1){
                        mBannerIndex = 0;
                    }else{
                        mBannerIndex++;
                    }
                    // The TimerTask runs on the Timer's own thread, so the page change is posted
                    // to the UI thread.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mBinding.viewPagerBanner.setCurrentItem(mBannerIndex);
                        }
                    });
                }
            }
        };
        mTimer = new Timer();
        // The first advance comes 3 seconds after scheduling, then every 3 seconds.
        mTimer.schedule(task, 3000, 3000);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_translate;
    }

    @Override
    protected void initializeUIComponent() {
    }

    @Override
    protected void initView() {
        // Sets the view models that requestPointInfo and the mall requests use, and registers the
        // observers that react to their results.
        initObserve();

        mBinding.btnVoiceChat.setOnClickListener(view->{
            Navigator.goCreateVoiceChat( getContext() );
        });

        mBinding.btn1on1.setOnClickListener(view->{
            Navigator.goTranslate1on1( getContext() );
        });

        mBinding.btnImage.setOnClickListener(view->{
            mIsImageTranslation = false;
            // If any of camera, read storage or write storage is not granted, all three are
            // requested; only when all are held does it open the next screen.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // 만약 권한이 없다면
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // 권한 요청
                    ActivityCompat.requestPermissions(getActivity(), new String[] {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSON);
                } else {
                    Navigator.goImageTranslation(getContext(), 1003);
                }
            }
        });

        mBinding.btnCamera.setOnClickListener(view->{
            mIsImageTranslation = true;
            // Same permission gate as the image button, but on success it opens camera translation
            // instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // 만약 권한이 없다면
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // 권한 요청
                    ActivityCompat.requestPermissions(getActivity(), new String[] {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSON);
                } else {
                    Navigator.goCameraTranslation(getContext(), 1003);
                }
            }
        });


        mBinding.btnStudy.setOnClickListener(view->{
            Navigator.goStudyRoom( getContext() );
        });

        mBinding.btnMulti.setOnClickListener( view->{
            // Opens an external dictionary page in the app's web view, titled with the
            // translate_multi_kor string.
            Navigator.goWebviewActivity( getContext(), "http://m.endic.naver.com/main.nhn", getString(R.string.translate_multi_kor));
        });
    }

    @Override
    protected void setUIEventListener() {
        mBinding.btnRetry.setOnClickListener(view->{
            // Hides the failure panel and re-requests point info; the outcome arrives through the
            // point info observer.
            mBinding.layoutFailData.setVisibility(View.GONE);
            requestPointInfo();
        });


        mBinding.viewPagerBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Pages without a matching dot are ignored, which also guards the list lookups
                // below.
                if( i >= mIndigatorViewList.size() )return;

                // Selecting the new dot before clearing the old one keeps the right dot selected
                // even when i equals the previous index; moving from page 0 to 1 selects dot 1,
                // deselects dot 0 and records 1.
                mIndigatorViewList.get(i).setSelected(true);
                mIndigatorViewList.get(mPreviusIndigatorIndex).setSelected(false);
                mPreviusIndigatorIndex = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Point info, and with it the banner list, is refreshed every time the fragment resumes.
        requestPointInfo();
    }

    private void requestPointInfo(){
        mPointViewModel.setPointInfoValue();
    }

    private void initObserve(){
        mPointViewModel = ViewModelProvider.obtainPointViewModel(getActivity());
        mUserViewModel = ViewModelProvider.obtainUserViewModel(getActivity());

        mPointViewModel.getPointInfo().observe(MainTranslateFragment.this, new Observer<Resource<PointInfo>>() {
            @Override
            public void onChanged(Resource<PointInfo> resource) {
                // A success result carries the banners: it replaces the adapter, restarts the
                // rotation timer and rebuilds the dots; an error result removes the dots and hides
                // the banner pager.
                if( resource == null )return;

                if( resource.status == Status.SUCCESS ){
                    mBinding.layoutFailData.setVisibility(View.GONE);
                    mBinding.viewPagerBanner.setVisibility(View.VISIBLE);

                    // Without data the old adapter, timer and dots stay as they were.
                    if( resource.data == null )return;

                    mBinding.viewPagerBanner.setAdapter( new BannerPagerAdapter( resource.data.banner_list) );
                    if( mTimer != null){
                        mTimer.cancel();
                        mTimer = null;
                    }

                    if( resource.data.banner_list != null) {
                        // The count must be set before bannerTimer starts, since the task wraps on
                        // it and skips work while it is 0.
                        mBannerTotalCount = resource.data.banner_list.size();
                    }else{
                        mBannerTotalCount = 0;
                    }
                    bannerTimer();

                    // Old dots are dropped and the selection record reset, so the new dots start
                    // with dot 0 selected.
                    mIndigatorViewList.clear();
                    mBinding.indigatorContainer.removeAllViews();
                    mPreviusIndigatorIndex = 0;
                    if( resource.data.banner_list != null && resource.data.banner_list.size() > 0 ){
                        for( int i = 0 ; i < resource.data.banner_list.size() ; i++ ) {
                            ImageView indigator_ImageView = makeIndigator(getContext(), i);
                            if( indigator_ImageView != null ){
                                mIndigatorViewList.add( indigator_ImageView );
                                mBinding.indigatorContainer.addView(indigator_ImageView);
                            }
                        }
                    }

                }else if( resource.status == Status.ERROR ){
                    mBinding.indigatorContainer.removeAllViews();
                    mBinding.viewPagerBanner.setVisibility(View.GONE);
                }
            }
        });

        mUserViewModel.getMallTermsCheck().observe(getViewLifecycleOwner(), new Observer<Resource<TermsResultData>>() {
            @Override
            public void onChanged(Resource<TermsResultData> resource) {
                // Terms answer "Y" opens the mall web page at once; any other answer shows a
                // confirm dialog whose first item sends the confirm request.
                if( resource.status == Status.SUCCESS ){
                    if (resource.data == null) return;

                    if ("Y".equals(resource.data.terms_yn)) {
                        try {
                            // The page URL appends the logged-in user's user_xid; any exception
                            // while building it or opening the page is printed and not rethrown.
                            String url = CommaConst.getWebviewServerUrl() + "/cms/view/mall?user_xid=" + Preferences.getLoginUserInfo().user_xid;
                            Navigator.goWebviewActivity(getContext(), url, getString(R.string.text_btn_mall), false, true);
                        } catch (Exception e ) {
                            e.printStackTrace();
                        }
                    } else {
                        MallConfirmDialog mallConfirmDialog = new MallConfirmDialog(getActivity(), new MallConfirmDialog.OnItemClickListener() {
                            @Override
                            public void onItemClick(int pos) {
                                if( pos == 0 ){
                                    requestMallTermsConfirm();
                                }
                            }
                        });
                        mallConfirmDialog.show();
                    }
                }else if( resource.status == Status.ERROR ){
                }
            }
        });
        mUserViewModel.getMallTermsConfirm().observe(getViewLifecycleOwner(), new Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> resource) {
                // Only success opens the mall page, built the same way as in the terms check
                // observer; an error result does nothing.
                if( resource.status == Status.SUCCESS ){
                    try {
                        String url = CommaConst.getWebviewServerUrl() + "/cms/view/mall?user_xid=" + Preferences.getLoginUserInfo().user_xid;
                        Navigator.goWebviewActivity(getContext(), url, getString(R.string.text_btn_mall), false, true);
                    } catch (Exception e ) {
                        e.printStackTrace();
                    }
                }else if( resource.status == Status.ERROR ){
                }
            }
        });
    }

    /**
     * Called from a banner of type COMMA_MALL_WEB; the answer reaches the getMallTermsCheck
     * observer.
     */
    private void requestMallTermsCheck(){
        mUserViewModel.setMallTermsCheckValue();
    }
    private void requestMallTermsConfirm(){
        mUserViewModel.setMallTermsConfirmValue();
    }

    /**
     * Builds a 10dp square dot with a 6dp left margin for every dot after the first; the first dot
     * starts selected and resets the previous index to 0.
     */
    private ImageView makeIndigator(Context context, final int pos){
        ImageView iv = new ImageView(context );
        iv.setBackgroundResource(R.drawable.selector_indigator);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams( PixelUtil.dpToPx(10),  PixelUtil.dpToPx(10));
        if( pos > 0 ){
            params.leftMargin = PixelUtil.dpToPx(6);
            iv.setSelected(false);
        }else{
            iv.setSelected(true);
            mPreviusIndigatorIndex = 0;
        }
        iv.setLayoutParams( params );

        return iv;
    }

    /**
     * Pages over the banner list from one point info result; a new adapter is created for each
     * successful result.
     */
    private class BannerPagerAdapter extends PagerAdapter {
        ArrayList<PointInfo.BannerList> mItems;

        public BannerPagerAdapter( ArrayList<PointInfo.BannerList> items ) {
            mItems = items;
        }
        @Override
        public int getCount() {
            // A null banner list gives an empty pager.
            return mItems == null ? 0 : mItems.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Inflated without attaching so the page can be added once, explicitly, below.
            ViewGroup groupView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.banner_view, container, false);
            ImageView bannerIv = groupView.findViewById(R.id.img_banner);
            TextView text_page = groupView.findViewById(R.id.text_page);
            TextView text_total_page = groupView.findViewById(R.id.text_total_page);


            PointInfo.BannerList item = mItems.get(position);
            // Banners with an empty image URL keep the layout's default image.
            if( !TextUtils.isEmpty(item.banner_image_url ) ) {
                AppContext.setImageWithGlideNonCenter( item.banner_image_url, bannerIv);
            }
            bannerIv.setOnClickListener(view->{
                // The view type is matched without regard to case; a type matching none of the
                // four branches makes the click do nothing.
                if( "WEBVIEW".equals(item.view_type.toUpperCase())) {
                    Navigator.goWebviewActivity(getContext(), item.banner_url, item.banner_title);
                }else if( "POPUP".equals(item.view_type.toUpperCase())) {
                    // POPUP banners hand their URL to whatever app handles an ACTION_VIEW intent.
                    Uri uri = Uri.parse(item.banner_url);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(uri);
                    startActivity(intent);
                }else if( "COMMA_MALL".equals(item.view_type.toUpperCase())) {
                    Navigator.goCommaMall( getActivity() );
                }else if( "COMMA_MALL_WEB".equals(item.view_type.toUpperCase())) {
                    requestMallTermsCheck();
                }
            });

            container.addView(groupView);
            return groupView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The object returned by instantiateItem is the page view itself, so it can be removed
            // directly.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Holds because instantiateItem returns the same view it added to the container.
            return view == object;
        }
    }
}
