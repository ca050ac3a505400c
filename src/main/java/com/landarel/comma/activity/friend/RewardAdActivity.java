/*
 * Fetches reward ads through AdViewModel and lists them vertically, with a thumbnail, title,
 * contents and token amount in each row. initView wires the observer, layout manager, loading
 * overlay and adapter, then requests page 1. The observer drives the overlay through
 * LoadingViewManager: it shows it on LOADING, hides it on SUCCESS or ERROR, and shows an alert
 * with the message on ERROR. Each successful response replaces the whole list.
 */
package com.landarel.comma.activity.friend;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.data.AdData;
import com.landarel.comma.data.AdList;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.Status;
import com.landarel.comma.databinding.ActivityRewardAdBinding;
import com.landarel.comma.lifecycle.AdViewModel;
import com.landarel.comma.utils.LoadingViewManager;

import java.util.ArrayList;

public class RewardAdActivity extends BaseActivity<ActivityRewardAdBinding> {

    private AdViewModel mAdViewModel;

    /***********************************************
     * RecyclerView 선언
     ************************************************/
    private RecyclerViewAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    private int mPage = 1;
    private int mTotalPage = 0;
    private LoadingViewManager mLoadingViewManager = null;


    @Override
    protected void initView() {
        // initObserve must run first because it sets mAdViewModel, which requestAdList uses. The
        // overlay manager and adapter must exist before the request, because the observer calls
        // both.
        initObserve();
        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerView.setLayoutManager(mLayoutManager);
        mLoadingViewManager = new LoadingViewManager(this, mBinding.rlProgress);
        mAdapter = new RewardAdActivity.RecyclerViewAdapter(this);
        mBinding.recyclerView.setAdapter(mAdapter);
        requestAdList(mPage);
    }

    @Override
    protected void initializeUIComponent() {

    }

    @Override
    protected void setUIEventListener() {


    }

    private void initObserve() {
        mAdViewModel = ViewModelProvider.obtainAdViewModel(this);
        mAdViewModel.getListAdMessage().observe(this, new Observer<Resource<AdData>>() {
            @Override
            public void onChanged(Resource<AdData> adDataResource) {
                if (adDataResource.status == Status.SUCCESS) {
                    mLoadingViewManager.show(false);

                    // The list is cleared first, and it is refilled only when ad_list is non-null
                    // and non-empty. An empty response therefore leaves the list blank instead of
                    // showing stale ads.
                    mAdapter.clear();
                    if (adDataResource.data.ad_list != null && adDataResource.data.ad_list.size() > 0) {
                        mAdapter.setData(adDataResource.data.ad_list);
                    }
                } else if (adDataResource.status == Status.ERROR) {
                    mLoadingViewManager.show(false);
                    showAlertDialog(adDataResource.message);
                } else if (adDataResource.status == Status.LOADING) {
                    mLoadingViewManager.show(true);
                }
            }
        });
    }

    private void requestAdList(int page) {
        // The page is handed to the ViewModel before the overlay is shown. The observer hides the
        // overlay once SUCCESS or ERROR arrives.
        mAdViewModel.setListAdMessageVale(page);
        mLoadingViewManager.show(true);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_reward_ad;
    }

    /***********************************************
     * RecyclerAdapt 선언
     ************************************************/
    private class RecyclerViewAdapter extends RecyclerView.Adapter<ItemViewHolder> {

        /**
         * The ads currently shown. setData replaces them all and clear empties them; both redraw
         * the whole list.
         */
        private ArrayList<AdList> mItems = new ArrayList<>();
        private Context mContext;

        public RecyclerViewAdapter(Context context) {
            mContext = context;
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_message_item, parent, false);
            return new ItemViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            String url = mItems.get(position).user_profile_img_url;
            // A null or empty profile URL falls back to the bundled icon_user drawable. Both paths
            // center-crop into the thumbnail.
            if (!TextUtils.isEmpty(url)) {
                Glide.with(mContext).
                        load(url).
                        placeholder(R.drawable.icon_user).centerCrop().into(holder.imgThumb);
            } else {
                Glide.with(mContext).
                        load(R.drawable.icon_user).
                        placeholder(R.drawable.icon_user).centerCrop().into(holder.imgThumb);
            }
            String title = mItems.get(position).ad_title;
            holder.textName.setText(title);
            String contents = mItems.get(position).ad_contents;
            holder.textMsg.setText(contents);
            // Concatenates the token amount with a fixed Korean suffix. For example, an amount of
            // 10 gives "10콤마코인 받음".
            String token = mItems.get(position).ad_token_amount +"콤마코인 받음";
            holder.textMsgInfo.setText(token);
        }


        @Override
        public int getItemCount() {
            return mItems.size();
        }

        public void setData(ArrayList<AdList> items) {
            mItems.clear();
            mItems.addAll(items);
            notifyDataSetChanged();
        }

        public void clear() {
            mItems.clear();
            notifyDataSetChanged();
        }
    }

    /***********************************************
     * Item 초기화,
     ************************************************/
    private class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView imgNation;
        TextView textDate;
        ImageView imgThumb;
        TextView textName;
        TextView textMsg;
        TextView textMsgInfo;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            imgNation = (ImageView) itemView.findViewById(R.id.img_nation);
            imgNation.setVisibility(View.GONE);
            textDate = (TextView) itemView.findViewById(R.id.text_date);
            textDate.setVisibility(View.GONE);
            imgThumb = (ImageView) itemView.findViewById(R.id.img_thumb);
            textName = (TextView) itemView.findViewById(R.id.text_name);
            textName.setText("Brand");
            textMsg = (TextView) itemView.findViewById(R.id.text_msg);
            textMsg.setText("브랜드광고");
            textMsgInfo = (TextView) itemView.findViewById(R.id.text_message_info);
            textMsgInfo.setText("10콤마코인 받음");
        }
    }


}
