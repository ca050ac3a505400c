/*
 * Lists franchises near the device's location, with a banner pager above the list, an area filter
 * chosen from a code list and a favourites-only toggle. initView registers the observers, reads
 * the location and its address, then requests the area codes, the first page of franchises and the
 * user info. Every list request sends the current location, the area code in mRecommendArea and
 * the like flag in mLikeYN, and every successful response rebuilds both the banner and list
 * adapters. Tapping a heart sends a favourite change and records it on the item; the observer then
 * rebinds the list so the heart redraws.
 */
package com.landarel.comma.activity.pay;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.google.android.gms.maps.model.LatLng;
import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.custom.CommaListDialog;
import com.landarel.comma.data.FranchiseCodeData;
import com.landarel.comma.data.FranchiseListData;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.Status;
import com.landarel.comma.data.User;
import com.landarel.comma.databinding.ActivityFranchiseBinding;
import com.landarel.comma.lifecycle.FranchiseViewModel;
import com.landarel.comma.lifecycle.UserViewModel;
import com.landarel.comma.utils.AppContext;
import com.landarel.comma.utils.Navigator;
import com.landarel.comma.utils.Preferences;
import com.landarel.comma.utils.Utils;

import java.util.ArrayList;

public class FranchiseActivity extends BaseActivity<ActivityFranchiseBinding> {
    private FranchiseViewModel mFranchiseModel;
    private UserViewModel mUserViewModel;

    /**
     * Replaced on each successful list response; the favourite observer calls it to rebind rows.
     */
    private RecyclerViewAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;

    /**
     * Area codes from the last successful code response, kept in the order the dialog displays
     * them; null until that response arrives.
     */
    private ArrayList<FranchiseCodeData.CodeData> mCodeDataList;

    /**
     * Location sent with every list request, refreshed in initView and when the find-location text
     * is tapped.
     */
    private LatLng mLatLng;
    /**
     * Address resolved from mLatLng; after a successful list response it is shown without its
     * first word.
     */
    private String mLocationStr;
    /**
     * code_value of the area picked in the dialog; empty until the user picks one.
     */
    private String mRecommendArea = "";
    /**
     * Empty until the like button is first tapped, then alternates between "Y" and "N".
     */
    private String mLikeYN = "";
    /**
     * mPage starts at 1 and is the page passed by every list request in this class.
     */
    private int mPage = 1, mTotalPage = 0;
    /**
     * String resource set by requestFranchiseListCodeData, used both as the filter label and as
     * the area dialog's title.
     */
    private int mCodeTitleRes;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_franchise;
    }

    @Override
    protected void initializeUIComponent() {

    }

    @Override
    protected void initView() {
        // initObserve must run first because it assigns mFranchiseModel and mUserViewModel, which
        // the request methods below use.
        initObserve();

        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.recyclerView.setLayoutManager(mLayoutManager);


        // The location must be read before requestFranchiseList, which reads mLatLng.latitude and
        // longitude.
        mLatLng = AppContext.getMyLocation();
        mLocationStr = AppContext.getAddress(this, mLatLng.latitude, mLatLng.longitude);

        // true selects the area code group and the area label.
        requestFranchiseListCodeData(true);
        requestFranchiseList(mPage);
        requestUserInfo();
    }

    @Override
    protected void setUIEventListener() {
        // Re-reads the location and address and resets the label to the find-location text until
        // the next successful list response replaces it with the shortened address.
        mBinding.textFindLocation.setOnClickListener(view -> {
            mLatLng = AppContext.getMyLocation();
            mLocationStr = AppContext.getAddress(this, mLatLng.latitude, mLatLng.longitude);
            mBinding.textFindLocation.setText(R.string.find_location);
            requestFranchiseList(mPage);
        });
        mBinding.rlLike.setOnClickListener(view -> {
            // Flips the button's selected state and sends "Y" when it becomes selected and "N"
            // when it is cleared.
            if (view.isSelected()) {
                view.setSelected(false);
                mLikeYN = "N";
            } else {
                view.setSelected(true);
                mLikeYN = "Y";
            }

            requestFranchiseList(mPage);
        });

        // showAreaDialog returns without showing anything until the area codes have loaded.
        mBinding.textLocation.setOnClickListener(view -> {
            showAreaDialog();
        });
    }

    private void initObserve(){
        mFranchiseModel = ViewModelProvider.obtainFranchiseViewModel(this);

        mFranchiseModel.getFranchiseList().observe(this, new Observer<Resource<FranchiseListData>>() {
            @Override
            public void onChanged(Resource<FranchiseListData> listResource) {
                if (listResource == null) {
                    return;
                } else if (listResource.status == Status.SUCCESS) {
                    if (listResource.data == null) {
                        return;
                    }

                    // Fresh adapters are built for each response rather than updating the existing
                    // ones, so the new banners and rows fully replace the old.
                    mBinding.viewPager.setAdapter(new BannerPagerAdapter(listResource.data.banner_list));
                    mAdapter = new RecyclerViewAdapter(listResource.data.list);
                    mBinding.recyclerView.setAdapter(mAdapter);

                    // The address label is updated only once a list has loaded for the current
                    // location.
                    mBinding.textFindLocation.setText(getPointAddress(mLocationStr));

                } else if (listResource.status == Status.ERROR) {
                    showAlertDialog(listResource.message);
                }
            }
        });

        mFranchiseModel.getFranchiseListCodeData().observe(this, new Observer<Resource<FranchiseCodeData>>() {
            @Override
            public void onChanged(Resource<FranchiseCodeData> listResource) {
                if (listResource == null) {
                    return;
                } else if (listResource.status == Status.SUCCESS) {
                    if (listResource.data == null) {
                        return;
                    }
                    // Only cached here; showAreaDialog reads it when the location text is tapped.
                    mCodeDataList = listResource.data.list;

                } else if (listResource.status == Status.ERROR) {
                    showAlertDialog(listResource.message);
                }
            }
        });

        // On success only a rebind is needed, because the click handler has already written the
        // new favorite_yn into the item and onBindViewHolder reads the heart state from it.
        mFranchiseModel.getSetFavoriteFranchise().observe(this, new Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> listResource) {
                if (listResource.status == Status.SUCCESS) {
                    mAdapter.notifyDataSetChanged();
                } else if (listResource.status == Status.ERROR) {
                    showAlertDialog(listResource.message);
                }
            }
        });

        mUserViewModel = ViewModelProvider.obtainUserViewModel(this);

        // On success the returned user is stored through Preferences before checkUserEmailPopup is
        // called.
        mUserViewModel.getUserInfo().observe(this, new Observer<Resource<User>>() {
            @Override
            public void onChanged(Resource<User> userResource) {
                if(userResource.status == Status.SUCCESS){
                    Preferences.setLoginUserInfo(userResource.data);
                    checkUserEmailPopup();
                }
                else if (userResource.status == Status.ERROR){
                    showAlertDialog(userResource.message);
                }
            }
        });
    }

    /**
     * 첫 번째 단어를 제외한 주소 반환
     */
    private String getPointAddress(String address){
        // Splits on single spaces, drops the first word and joins the rest with a trailing space
        // each, so "A B C" returns "B C " and a one-word address returns an empty string.
        String[] splitBySpace = address.split(" ");
        StringBuilder builder = new StringBuilder();
        try {
            for(int i = 1; i < splitBySpace.length; i++){
                builder.append( splitBySpace[i] + " ");
            }
        }catch(Exception e){
            e.printStackTrace();
            builder.append("");
        }

        return builder.toString();
    }

    /**
     * Each banner page is inflated on demand, added to the container and returned as its own key
     * object, so isViewFromObject only needs an identity check.
     */
    private class BannerPagerAdapter extends PagerAdapter {

        ArrayList<FranchiseListData.Banner> mItems;

        public BannerPagerAdapter(ArrayList<FranchiseListData.Banner> data) {
            mItems = data;
        }

        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return (view == object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated with attachToRoot false because instantiateItem adds the layout to the
            // container itself below.
            ViewGroup layout = (ViewGroup) LayoutInflater.from(FranchiseActivity.this).inflate(R.layout.franchise_banner_view, container, false);
            ImageView imageView = (ImageView) layout.findViewById(R.id.img_banner);
            TextView pageText = (TextView) layout.findViewById(R.id.text_page);
            TextView totalPageText = (TextView) layout.findViewById(R.id.text_total_page);

            FranchiseListData.Banner banner = mItems.get(position);

            // A banner without an image URL keeps the layout's default image but still gets the
            // page label and the click handler.
            if(!TextUtils.isEmpty(banner.banner_image_url)) {
                AppContext.setImageWithGlideNonCenter(banner.banner_image_url, imageView);
            }

            // The page label is 1-based, so position 0 of three banners shows "1" and " / 3".
            int page = position+1;
            pageText.setText(String.valueOf(page));
            totalPageText.setText( " / " + getCount());

            // Tapping the image opens the banner's URL in the in-app web view, titled with the
            // banner title.
            imageView.setOnClickListener(v -> {
                Navigator.goWebviewActivity(FranchiseActivity.this, banner.banner_url, banner.banner_title);
            });

            container.addView(layout);

            return layout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem returned as the key object for this
            // position.
            container.removeView((View) object);
        }
    }

    /**
     * Binds one franchise row per item; the list instance passed in is kept, so changes made to
     * its items show on the next rebind.
     */
    private class RecyclerViewAdapter extends RecyclerView.Adapter<ItemViewHolder> {

        private ArrayList<FranchiseListData.Franchise> mItems;

        public RecyclerViewAdapter(ArrayList<FranchiseListData.Franchise> data) {
            mItems = data;
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View pageView = LayoutInflater.from(parent.getContext()).inflate(R.layout.franchise_list_item, parent, false);
            return new ItemViewHolder(pageView);
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            FranchiseListData.Franchise franchise = mItems.get(position);

            if (!TextUtils.isEmpty(franchise.franchise_thumb_url)) {
                AppContext.getInstance().setImageWithGlide(franchise.franchise_thumb_url, holder.ivImage);
            }

            holder.tvName.setText(franchise.franchise_name);
            // Combines the address with the distance converted by Utils.makeMeterToKm into one
            // formatted line.
            holder.tvLocation.setText(String.format(getString(R.string.franchise_address_dist), franchise.address, Utils.makeMeterToKm(franchise.distance)));
            holder.tvPoint.setText(franchise.saving_rate);
            // The saving rate is wrapped in the saving_rate template, and that text is what the
            // point view shows.
            String saving_rate = String.format(getString(R.string.saving_rate), franchise.saving_rate);
            holder.tvPoint.setText(saving_rate);

            // The heart is selected only when favorite_yn equals "Y" ignoring case; any other
            // value shows it cleared.
            holder.ivLike.setSelected(franchise.favorite_yn.equalsIgnoreCase("Y"));

            holder.itemView.setOnClickListener(view -> {

                // Opens the detail screen with the site URL, name and franchise_xid, which
                // FranchiseDetailActivity reads from its extras.
                Navigator.goFranchiseDetail(FranchiseActivity.this,franchise.franchise_site_url, franchise.franchise_name, franchise.franchise_xid);
            });

            // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call
            // to the user.
            holder.ivCall.setOnClickListener(view -> {
                String tel = "tel:" + franchise.franchise_tel;
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(tel)));
            });
            // The click sends the opposite of the current state and records it on the item; the
            // heart itself is not changed here and redraws when the favourite observer's success
            // triggers a rebind.
            holder.ivLike.setOnClickListener(view -> {
                requestSetFavoriteFranchise(franchise.franchise_xid, !view.isSelected());
                franchise.favorite_yn = !view.isSelected()? "Y":"N";
            });

        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }
    }

    /**
     * Looks up each row's views once so binding does not search the layout again.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage, ivCall, ivLike;
        TextView tvName, tvLocation, tvPoint;

        ItemViewHolder(View item) {
            super(item);

            ivImage = (ImageView) item.findViewById(R.id.iv_image);
            tvName = (TextView) item.findViewById(R.id.tv_name);
            tvLocation = (TextView) item.findViewById(R.id.tv_location);
            tvPoint = (TextView) item.findViewById(R.id.tv_point);
            ivCall = (ImageView) item.findViewById(R.id.iv_call);
            ivLike = (ImageView) item.findViewById(R.id.iv_like);
        }
    }

    private void requestUserInfo() {
        mUserViewModel.setUserInfoValue();
    }

    /**
     * Latitude and longitude are sent as decimal strings together with the current area code and
     * like flag.
     */
    private void requestFranchiseList(int page) {
        mFranchiseModel.setFranchiseListVale(page,
                String.valueOf(mLatLng.latitude),
                String.valueOf(mLatLng.longitude),
                mRecommendArea,
                mLikeYN);
    }

    /**
     * The flag picks both the label resource and the code group key; this class only ever passes
     * true.
     */
    private void requestFranchiseListCodeData(boolean isAreaCode) {
        mCodeTitleRes = isAreaCode ? R.string.area : R.string.category;
        mBinding.textLocation.setText( mCodeTitleRes);

        String code_gbnCode = isAreaCode ? "recommend_area" : "category_code";
        mFranchiseModel.setFranchiseListCodeDataVale(code_gbnCode);
    }

    /**
     * Converts the boolean into the "Y" or "N" flag the view model call expects.
     */
    private void requestSetFavoriteFranchise(String franchise_xid, boolean isCheck) {
        String favorite_yn = isCheck?"Y":"N";
        mFranchiseModel.setFavoriteFranchiseVale(franchise_xid, favorite_yn);
    }

    /**
     * Builds the display texts in the same order as mCodeDataList, so the index the dialog returns
     * maps straight back to its code_value; a choice sets the area filter and the label, then
     * requests the list again.
     */
    private void showAreaDialog(){
        if (mCodeDataList == null) {
            return;
        }
        int size = mCodeDataList.size();
        String[] cateogyList = new String[size];
        for( int i = 0; i < size; i++) {
            cateogyList[i] = mCodeDataList.get(i).text_value;
        }

        new CommaListDialog(this, mCodeTitleRes, cateogyList, index -> {
            String code_value = mCodeDataList.get(index).code_value;
            String text_value = mCodeDataList.get(index).text_value;
            mRecommendArea = code_value;
            mBinding.textLocation.setText(text_value);
            requestFranchiseList(mPage);
        }).show();
    }
}
