/*
 * Lists open communities through OpenCommunityViewModel. The search icon, the keyboard search
 * action and the three sort buttons update mSearchText and mSort and then call
 * requestCommunitySearch, which hands the parameters to the view model. The observer registered in
 * initObserve receives each Resource and either fills SearchAdapter or shows the empty message.
 * initView must obtain the view model before the first request, and the adapter must exist before
 * any result is handled. Tapping a row opens community info with that item's thread_key.
 */
package com.landarel.comma.activity.openchat;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.custom.view.CornerRoundImageView;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.Status;
import com.landarel.comma.data.openchat.OpenCommunityInfoData;
import com.landarel.comma.data.openchat.OpenCommunityListData;
import com.landarel.comma.databinding.ActivitySearchCommunityBinding;
import com.landarel.comma.lifecycle.OpenCommunityViewModel;
import com.landarel.comma.utils.AppContext;
import com.landarel.comma.utils.CommonUtils;
import com.landarel.comma.utils.Navigator;

import java.util.ArrayList;
import java.util.List;

public class SearchCommunityActivity extends BaseActivity<ActivitySearchCommunityBinding> {

    /**
     * Stays null until initObserve runs, so no request may be made before it.
     */
    private OpenCommunityViewModel mOpenCommunityViewModel;
    private SearchAdapter mSearchAdapter;

    /**
     * These strings are sent as the sort parameter of each request.
     */
    private final String SORT_POPULAR = "popular";
    private final String SORT_LIKE = "like";
    private final String SORT_NEW = "new";

    /**
     * Never changed in this class, so every request asks for page 1.
     */
    private int mPage = 1;
    private String mSort = SORT_POPULAR; // 정렬순서(new,popular,like)
    /**
     * Never reassigned here, so every request sends the same category value.
     */
    private String mCategoryType = ""; // 카테고리 종류
    private String mSearchText = ""; // 검색어


    @Override
    protected void initView() {
        // The view model is obtained here first because the request at the end of initView goes
        // through it. The adapter is created next, before any result could update it.
        initObserve();
        initializeUIComponent();

        // 커뮤니티 검색
        requestCommunitySearch(mCategoryType, mSearchText, mSort, mPage);
    }

    @Override
    protected void setUIEventListener() {
        mBinding.editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(TextUtils.isEmpty(s.toString())) {

                }
            }
        });

        // Clearing the text does not send a request, so the earlier results stay listed until the
        // next search.
        mBinding.imgClear.setOnClickListener(v -> {
            mSearchText = "";
            mBinding.editSearch.setText("");
        });

        // Takes the current text, searches with the current sort and page, then hides the keypad,
        // the same as the keyboard search action below.
        mBinding.imgSearch.setOnClickListener(v -> {
            mSearchText = mBinding.editSearch.getText().toString();
            requestCommunitySearch(mCategoryType, mSearchText, mSort, mPage);
            CommonUtils.hideKeypad(this, mBinding.editSearch);
        });

        mBinding.editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action triggers a request. Returning false leaves the
                // editor's default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mSearchText = mBinding.editSearch.getText().toString();
                    requestCommunitySearch(mCategoryType, mSearchText, mSort, mPage);
                    CommonUtils.hideKeypad(SearchCommunityActivity.this, mBinding.editSearch);
                }

                return false;
            }
        });

        // Each sort button selects itself, deselects the other two and clears the search text. For
        // example, tapping it after searching "a" sends sort "popular" with an empty search text.
        mBinding.btnSortPopular.setOnClickListener(v -> {
            v.setSelected(true);
            mBinding.btnSortLike.setSelected(false);
            mBinding.btnSortRecent.setSelected(false);

            mSort = SORT_POPULAR;
            mSearchText = "";
            mBinding.editSearch.setText("");
            requestCommunitySearch(mCategoryType, mSearchText, mSort, mPage);
        });

        mBinding.btnSortLike.setOnClickListener(v -> {
            v.setSelected(true);
            mBinding.btnSortPopular.setSelected(false);
            mBinding.btnSortRecent.setSelected(false);

            mSort = SORT_LIKE;
            mSearchText = "";
            mBinding.editSearch.setText("");
            requestCommunitySearch(mCategoryType, mSearchText, mSort, mPage);
        });

        mBinding.btnSortRecent.setOnClickListener(v -> {
            v.setSelected(true);
            mBinding.btnSortPopular.setSelected(false);
            mBinding.btnSortLike.setSelected(false);

            mSort = SORT_NEW;
            mSearchText = "";
            mBinding.editSearch.setText("");
            requestCommunitySearch(mCategoryType, mSearchText, mSort, mPage);
        });
    }

    private void initObserve() {
        mOpenCommunityViewModel = ViewModelProvider.obtainOpenCommunityViewModel(this);
        // SUCCESS with a null or empty list clears the adapter and shows the empty message. A
        // non-empty list replaces the adapter contents. ERROR shows the message in an alert, then
        // the empty state. Other statuses leave the screen unchanged.
        mOpenCommunityViewModel.getListCommunity().observe(this, new Observer<Resource<OpenCommunityListData>>() {
            @Override
            public void onChanged(Resource<OpenCommunityListData> openCommunityListDataResource) {
                if(openCommunityListDataResource.status == Status.SUCCESS) {
                    if(openCommunityListDataResource.data.community_list == null || openCommunityListDataResource.data.community_list.size() <= 0) {
                        mSearchAdapter.clear();
                        mBinding.layoutList.setVisibility(View.GONE);
                        mBinding.textEmpty.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.textEmpty.setVisibility(View.GONE);
                        mBinding.layoutList.setVisibility(View.VISIBLE);
                        // The list is replaced rather than appended to, which matches every
                        // request asking for page 1.
                        mSearchAdapter.setData(openCommunityListDataResource.data.community_list);
                    }
                } else if(openCommunityListDataResource.status == Status.ERROR) {
                    showAlertDialog(openCommunityListDataResource.message);

                    mSearchAdapter.clear();
                    mBinding.layoutList.setVisibility(View.GONE);
                    mBinding.textEmpty.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void initializeUIComponent() {
        // Marks the popular button as selected so it matches mSort's starting value, SORT_POPULAR.
        mBinding.btnSortPopular.setSelected(true);

        mSearchAdapter = new SearchAdapter();
        mBinding.searchRecyclerView.setAdapter(mSearchAdapter);
    }

    /**
     * 커뮤니티 검색
     * @param category_type
     * @param search_text
     * @param sort
     * @param page
     */
    private void requestCommunitySearch(String category_type, String search_text, String sort, int page) {
        // Nothing is returned here. The list only changes when the getListCommunity LiveData emits
        // and the observer from initObserve handles it.
        mOpenCommunityViewModel.setListCommunityValue(category_type, search_text, sort, page);
    }

    /**
     * Keeps its own list. setData clears it and adds the new items, so each result fully replaces
     * the previous rows.
     */
    class SearchAdapter extends RecyclerView.Adapter<SearchItemViewHolder> {
        private List<OpenCommunityInfoData> mItems = new ArrayList<>();

        public void setData(List<OpenCommunityInfoData> data) {
            mItems.clear();
            mItems.addAll(data);
            notifyDataSetChanged();
        }

        public void clear() {
            mItems.clear();
            notifyDataSetChanged();
        }

        @Override
        public SearchItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_items_search_community, parent, false);

            SearchItemViewHolder holder = new SearchItemViewHolder(itemView);
            // The position is read when the row is tapped, not when it is bound, so the click
            // picks the item the row shows at that moment.
            holder.itemView.setOnClickListener(v -> Navigator.goCommunityInfo(SearchCommunityActivity.this, mItems.get(holder.getAdapterPosition()).thread_key));

            return holder;
        }

        @Override
        public void onBindViewHolder(SearchItemViewHolder holder, int position) {
            OpenCommunityInfoData data = mItems.get(position);
            holder.textCommunityName.setText(data.community_name);

            AppContext.setImageWithGlide(data.community_image, holder.ivThumb);

            // A community with 12 members shows "참가자 : 12명 " followed directly by reg_date.
            String info = "참가자 : " + data.community_member + "명 " + data.reg_date;
            holder.textInfo.setText(info);

            holder.textIntro.setText(data.community_description);
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }
    }

    /**
     * Caches the row's views once per holder so onBindViewHolder only sets values.
     */
    class SearchItemViewHolder extends RecyclerView.ViewHolder{
        TextView textCommunityName, textInfo, textIntro;
        CornerRoundImageView ivThumb;

        public SearchItemViewHolder(View itemView) {
            super(itemView);

            this.ivThumb = itemView.findViewById(R.id.iv_thumb_image);
            this.textCommunityName = itemView.findViewById(R.id.text_community_name);
            this.textInfo = itemView.findViewById(R.id.text_info);
            this.textIntro = itemView.findViewById(R.id.text_intro);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_community;
    }

}
