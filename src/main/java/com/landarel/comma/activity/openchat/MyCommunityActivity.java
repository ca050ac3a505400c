/*
 * Lists the open chat communities the user belongs to, in one of three sort orders. initView first
 * registers an observer on the OpenCommunityViewModel list, then builds the adapter and sends the
 * first request with the default popular sort. After that, each sort button updates mSort and
 * sends a new request. Results come back only through the observer, which either fills the
 * RecyclerViewAdapter or swaps in the empty-text view. Tapping a row opens that community's info
 * screen by its thread key.
 */
package com.landarel.comma.activity.openchat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.custom.view.CornerRoundImageView;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.Status;
import com.landarel.comma.data.openchat.MyCommunityData;
import com.landarel.comma.data.openchat.MyCommunityItem;
import com.landarel.comma.databinding.ActivityMyCommunityBinding;
import com.landarel.comma.lifecycle.OpenCommunityViewModel;
import com.landarel.comma.utils.AppContext;
import com.landarel.comma.utils.Navigator;

import java.util.ArrayList;
import java.util.List;

public class MyCommunityActivity extends BaseActivity<ActivityMyCommunityBinding> {

    private MyCommunityActivity.RecyclerViewAdapter mAdapter;

    /**
     * Sort keys sent to the view model; mSort holds the one in use and starts at popular.
     */
    private final String SORT_POPULAR = "popular";
    private final String SORT_LIKE ="like";
    private final String SORT_NEW ="new";

    private String mSort = SORT_POPULAR;

    private OpenCommunityViewModel mOpenCommViewModel;

    @Override
    protected void initView() {
        initObserve();
        initializeUIComponent();
    }

    @Override
    protected void setUIEventListener() {
        mBinding.imgBack.setOnClickListener(v -> finish());

        // The three sort buttons act as a radio group: each selects itself, deselects the other
        // two and re-requests the list with its own key.
        mBinding.btnSortPopular.setOnClickListener(v -> {
            v.setSelected(true);
            mBinding.btnSortLike.setSelected(false);
            mBinding.btnSortRecent.setSelected(false);
            mSort =SORT_POPULAR;
            requestMyCommunityList(mSort);
        });

        mBinding.btnSortLike.setOnClickListener(v -> {
            v.setSelected(true);
            mBinding.btnSortPopular.setSelected(false);
            mBinding.btnSortRecent.setSelected(false);
            mSort = SORT_LIKE;
            requestMyCommunityList(mSort);

        });

        mBinding.btnSortRecent.setOnClickListener(v -> {
            v.setSelected(true);
            mBinding.btnSortPopular.setSelected(false);
            mBinding.btnSortLike.setSelected(false);
            mSort = SORT_NEW;
            requestMyCommunityList(mSort);
        });
    }


    private void initObserve() {
        mOpenCommViewModel = ViewModelProvider.obtainOpenCommunityViewModel(this);
        mOpenCommViewModel.getListMyOpenCommunity().observe(this, new Observer<Resource<MyCommunityData>>() {
            @Override
            public void onChanged(@Nullable Resource<MyCommunityData> resource) {
                // SUCCESS with a null, missing or empty list and ERROR both end in the same state:
                // adapter cleared, list hidden, empty text shown. Any other status leaves the
                // screen as it is.
                if (resource.status == Status.SUCCESS) {
                    if(resource.data == null ||resource.data.my_community_list == null ||
                            resource.data.my_community_list.size() <= 0) {
                        mAdapter.clear();
                        mBinding.layoutList.setVisibility(View.GONE);
                        mBinding.textEmpty.setVisibility(View.VISIBLE);
                    }else{
                        mAdapter.setData(resource.data.my_community_list);
                        mBinding.layoutList.setVisibility(View.VISIBLE);
                        mBinding.textEmpty.setVisibility(View.GONE);
                    }
                }else if(resource.status == Status.ERROR){
                    mAdapter.clear();
                    mBinding.layoutList.setVisibility(View.GONE);
                    mBinding.textEmpty.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_community;
    }

    @Override
    protected void initializeUIComponent() {
        mAdapter = new MyCommunityActivity.RecyclerViewAdapter();
        mBinding.searchRecyclerView.setAdapter(mAdapter);
        // Marks the popular button so it matches the initial mSort before the first request.
        mBinding.btnSortPopular.setSelected(true);
        requestMyCommunityList(mSort);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Only pushes the sort key into the view model; the list itself arrives later through the
     * observer set up in initObserve.
     */
    public void requestMyCommunityList(String sort){
        mOpenCommViewModel.setListMyOpenCommunityValue(sort);
    }

    /**
     * Keeps its own list of MyCommunityItem. setData replaces the contents with the given items
     * and clear empties the list; both redraw the whole list.
     */
    class RecyclerViewAdapter extends RecyclerView.Adapter<SearchItemViewHolder> {
        private List<MyCommunityItem> mItems = new ArrayList<>();

        public void setData(List<MyCommunityItem> data) {
            mItems.clear();
            mItems.addAll(data);
            notifyDataSetChanged();
        }

        public void clear(){
            mItems.clear();
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public SearchItemViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_items_search_community, parent, false);
            final SearchItemViewHolder holder =  new SearchItemViewHolder(view);

            // The position is read at click time rather than bind time, so the thread key matches
            // the row's current item after the list has been replaced.
            holder.itemView.setOnClickListener(v -> {
                Navigator.goCommunityInfo(MyCommunityActivity.this,mItems.get(holder.getAdapterPosition()).thread_key);
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull SearchItemViewHolder holder, int position) {
            MyCommunityItem item = mItems.get(position);
            holder.textCommunityName.setText(item.community_name);

            AppContext.setImageWithGlide(item.community_image,holder.ivThumb);
            // The info line joins the member count and reg_date; for example, community_member 12
            // gives the label, then "12명 ", then the date string.
            String str ="참가자 : " +item.community_member+"명 " + item.reg_date;
            holder.textInfo.setText(str);
            holder.textIntro.setText(item.community_description);

            // Master gets the crown icon and manager the admin crown. Any other user_auth hides
            // the icon, which also clears one left on a recycled holder.
            if("master".equals(item.user_auth)){
                holder.ivGrade.setImageResource(R.drawable.ic_crown);
                holder.ivGrade.setVisibility(View.VISIBLE);
            }else if("manager".equals(item.user_auth)){
                holder.ivGrade.setImageResource(R.drawable.ic_crown_admin);
                holder.ivGrade.setVisibility(View.VISIBLE);
            }else{
                holder.ivGrade.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }
    }

    /**
     * Finds each child view once per holder, so binding does not search the row layout again.
     */
    class SearchItemViewHolder extends RecyclerView.ViewHolder {
        CornerRoundImageView ivThumb;
        TextView textCommunityName ;
        TextView textInfo ;
        TextView textIntro;
        ImageView ivGrade;


        public SearchItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ivThumb = itemView.findViewById(R.id.iv_thumb_image);
            textCommunityName  = itemView.findViewById(R.id.text_community_name);
            textInfo  = itemView.findViewById(R.id.text_info);
            textIntro = itemView.findViewById(R.id.text_intro);
            ivGrade = itemView.findViewById(R.id.iv_grade);
        }
    }

}
