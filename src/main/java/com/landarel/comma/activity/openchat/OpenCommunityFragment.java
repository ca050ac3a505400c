/*
 * Shows the open communities of one category in two sections: a horizontal strip of new
 * communities and a longer popular list, each with per-item translation. initView reads the
 * category from the arguments, registers observers on the community and translation view models,
 * and builds both adapters. refresh() asks only for the new list; a matching result, success or
 * error, then requests the popular list for the current page, so the two loads run in that order.
 * Popular rows are OpenChatListLayout views kept in mLayoutList in step with listContainer, and
 * scrolling to the bottom appends further pages to them. Translation requests share one set of
 * request fields and a lock, so only one runs at a time.
 */
package com.landarel.comma.activity.openchat;

import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseFragment;
import com.landarel.comma.activity.openchat.view.OpenChatListLayout;
import com.landarel.comma.custom.view.CornerRoundImageView;
import com.landarel.comma.data.GoogleTranslate;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.Status;
import com.landarel.comma.data.openchat.NewOpenCommunityData;
import com.landarel.comma.data.openchat.OpenCommunityInfoData;
import com.landarel.comma.data.openchat.OpenCommunityListData;
import com.landarel.comma.databinding.FragmentOpenCommunityBinding;
import com.landarel.comma.lifecycle.OpenCommunityViewModel;
import com.landarel.comma.lifecycle.TranslationViewModel;
import com.landarel.comma.utils.AppContext;
import com.landarel.comma.utils.Navigator;
import com.landarel.comma.view.CustomNestedScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Each observer checks the result's category_type against mCategoryType, so a result for another
 * category leaves this fragment's lists untouched.
 */
public class OpenCommunityFragment extends BaseFragment<FragmentOpenCommunityBinding> {
    /**
     * Values compared with mType in initializeUIComponent; both branches there hide textEmpty, so
     * the value does not change the starting state.
     */
    public static final int TYPE_NON_EMPTY = 1;
    public static final int TYPE_EMPTY = 2;

    /**
     * Key under which newInstance stores the category type that initView reads back.
     */
    public final static String ARG_TYPE = "arg_type";
    private OpenCommunityViewModel mOpenCommViewModel;
    private TranslationViewModel mTranslationViewModel;

    // type empty
    private int mType;

    /**
     * Category shown here; an empty value matches only results whose category_type is also empty.
     */
    private String mCategoryType = "";
    /**
     * Next popular page to request: starts at 1, goes back to 1 on refresh, and rises by one each
     * time scrolling reaches the bottom with items left.
     */
    private int mPage = 1;
    private String sort = "";
    /**
     * Total popular items reported with the last non-empty page; compared with mLayoutList.size()
     * to decide whether another page exists.
     */
    private int mTotalCount = 0;
    /**
     * True while an appended page is awaited; it makes the list observer add rows instead of
     * replacing them, and is cleared when a matching result arrives.
     */
    private boolean mIsMore = false;

    // translation
    private String mRequestType = "";
    /**
     * Together with mRequestType these describe the one translation in flight: its category, its
     * section (NEW or POPULARITY), its row and its field ("name" or "introduce"). A finished or
     * failed request resets them to empty and -1.
     */
    private String mRequestCategoryType = "";
    private String mRequestTab = "";
    private int mListPositionIndex = -1;
    private final String NEW = "new";
    private final String POPULARITY = "popularity";

    /**
     * Set by setUseTranslation; the language code goes with every translation request.
     */
    private boolean mUseTranslation = false;
    private String mTranslationLanguageCode = "";
    /**
     * Held while a translation request is pending; requestTranslation drops new requests until the
     * observer releases it.
     */
    private boolean mIsTransLock = false;

    /**
     * Popular rows in the order they were added to listContainer; entry i is child i and carries
     * layout index i, which is how a translate tap maps back to its row.
     */
    private List<OpenChatListLayout> mLayoutList = new ArrayList<>();

    private NewRecyclerViewAdapter mNewAdapter;
    private PopularRecyclerViewAdapter mPopularAdapter;

    /**
     * Putting the category in the arguments bundle keeps it available when the system recreates
     * the fragment through its no-arg constructor.
     */
    public static OpenCommunityFragment newInstance(String type) {
        OpenCommunityFragment fragment = new OpenCommunityFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Android recreates fragments through a public no-argument constructor; newInstance is the way
     * to supply the category.
     */
    public OpenCommunityFragment() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_open_community;
    }

    @Override
    protected void initView() {
        // The category must be read before initObserve, because every observer compares against
        // it; with no arguments it stays empty.
        if(getArguments() != null)
            mCategoryType = getArguments().getString(ARG_TYPE, "");

        // The spacing decoration goes on the new strip only; the popular list is laid out as row
        // views in listContainer.
        int dividerWidth = getResources().getDimensionPixelSize(R.dimen.width_29);
        RecyclerHorizontalDecoration itemDecoration = new RecyclerHorizontalDecoration(dividerWidth);
        mBinding.newChatRecyclerView.addItemDecoration(itemDecoration);

        initObserve();
        initializeUIComponent();

        // Counters start from the first page whenever the view is built.
        mPage = 1;
        mTotalCount = 0;
    }

    @Override
    protected void setUIEventListener() {
        mBinding.scrollView.setScrollViewListener(new CustomNestedScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(CustomNestedScrollView scrollView, int x, int y, int oldx, int oldy) {
                // The last child of the scroll view holds the content; diff is how far its bottom
                // lies below the visible area, so 0 means the user has scrolled to the end.
                View view = (View) scrollView.getChildAt(scrollView.getChildCount() - 1);

                int diff = (view.getBottom() - (scrollView.getHeight() + scrollView.getScrollY()));

                // reached the bottom: load the next page if more items remain
                if (diff == 0) {
                    // Example: total_count 45 with 20 rows loaded gives hasMore, so page 2 is
                    // requested with mIsMore set and its rows are appended; with 45 rows loaded
                    // nothing is requested.
                    boolean hasMore = mTotalCount > mLayoutList.size();
                    if(hasMore) {
                        mIsMore = true;
                        mPage ++;
                        requestListCommunity(mCategoryType, "popular", mPage);
                    }
                }
            }
        });

        mBinding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Starting again from page 1 with no known total, refresh() reloads the new list
                // first and the popular list follows from its observer.
                mPage = 1;
                mTotalCount = 0;
                refresh();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initializeUIComponent() {
        // Both branches hide the empty text, so it starts hidden; the list observers show it once
        // both sections are empty.
        if(mType == TYPE_EMPTY)
            mBinding.textEmpty.setVisibility(View.GONE);
        else
            mBinding.textEmpty.setVisibility(View.GONE);

        mNewAdapter = new NewRecyclerViewAdapter();
        mBinding.newChatRecyclerView.setAdapter(mNewAdapter);

        mPopularAdapter = new PopularRecyclerViewAdapter();
        mBinding.popularChatRecyclerView.setAdapter(mPopularAdapter);
    }

    private void initObserve() {
        // Both view models come from the activity, and observers are tied to the view lifecycle so
        // they stop when the view is destroyed.
        mOpenCommViewModel = ViewModelProvider.obtainOpenCommunityViewModel(getActivity());
        mTranslationViewModel = ViewModelProvider.obtainTranslationViewModel(getActivity());

        mOpenCommViewModel.getListNewOpenCommunity().observe(getViewLifecycleOwner(), new Observer<Resource<NewOpenCommunityData>>() {
            @Override
            public void onChanged(Resource<NewOpenCommunityData> listResource) {
                // On success the new strip is filled or hidden, then the popular list for mPage is
                // requested; this chaining is what lets refresh() reload both sections.
                if(listResource.status == Status.SUCCESS) {
                    if(mCategoryType.equals(listResource.data.category_type)) {
                        if(listResource.data.new_community_list != null && listResource.data.new_community_list.size() > 0) {
                            mNewAdapter.setData(listResource.data.new_community_list);
                            mBinding.layoutCmmNewList.setVisibility(View.VISIBLE);
                        } else {
                            mNewAdapter.clear();
                            mBinding.layoutCmmNewList.setVisibility(View.GONE);
                        }

                        requestListCommunity(mCategoryType, "popular", mPage);
                    }
                } else if(listResource.status == Status.ERROR){
                    if(mCategoryType.equals(listResource.data.category_type)) {
                        mPopularAdapter.clear();
                        mBinding.layoutCmmNewList.setVisibility(View.GONE);
                        requestListCommunity(mCategoryType, "popular", mPage);
                        mBinding.swipeRefreshLayout.setRefreshing(false);
                    }
                }
            }
        });

        mOpenCommViewModel.getListCommunity().observe(getViewLifecycleOwner(), new Observer<Resource<OpenCommunityListData>>() {
            @Override
            public void onChanged(Resource<OpenCommunityListData> listResource) {
                if(listResource.status == Status.SUCCESS) {
                    if(mCategoryType.equals(listResource.data.category_type)) {
                        if(listResource.data.community_list != null && listResource.data.community_list.size() > 0) {
                            // The total is taken only from non-empty pages, so an empty page
                            // leaves the last known total in place.
                            mTotalCount = listResource.data.total_count;
                            // First page: the adapter and the row views are both rebuilt, and
                            // mLayoutList is cleared together with listContainer so their
                            // positions stay aligned.
                            if(!mIsMore) {
                                mPopularAdapter.setData(listResource.data.community_list);
                                mBinding.layoutCmmList.setVisibility(View.VISIBLE);

                                mBinding.listContainer.removeAllViews();
                                mLayoutList.clear();
                                for(int i=0; i< listResource.data.community_list.size(); i++) {
                                    OpenChatListLayout layout = new OpenChatListLayout(getActivity());
                                    layout.setData(listResource.data.community_list.get(i));
                                    // The layout index equals the row's position in mLayoutList
                                    // and is what the row passes back to onTransButton.
                                    layout.setLayoutIndex(i);
                                    layout.setVisibileTransButton(mUseTranslation);
                                    layout.setOnTransButtonListener(onTransButtonListener);
                                    mLayoutList.add(layout);
                                    mBinding.listContainer.addView(layout);
                                }
                            } else {
                                // Appended page: numbering continues, e.g. with 20 rows shown the
                                // first new row gets index 20. Only listContainer and mLayoutList
                                // grow; the popular adapter keeps the first page's items.
                                int count = mLayoutList.size();
                                for(int i=0; i< listResource.data.community_list.size(); i++) {
                                    OpenChatListLayout layout = new OpenChatListLayout(getActivity());
                                    layout.setData(listResource.data.community_list.get(i));
                                    layout.setLayoutIndex(count+i);
                                    layout.setVisibileTransButton(mUseTranslation);
                                    layout.setOnTransButtonListener(onTransButtonListener);
                                    mLayoutList.add(layout);
                                    mBinding.listContainer.addView(layout);
                                }
                            }


                        } else {
                            // empty list
                            if(!mIsMore) {
                                // An empty first page clears rows, adapter and section; an empty
                                // appended page leaves the loaded rows as they are.
                                mBinding.listContainer.removeAllViews();
                                mLayoutList.clear();
                                mPopularAdapter.clear();
                                mBinding.layoutCmmList.setVisibility(View.GONE);
                            }
                        }

                        // The empty text shows only when neither adapter holds any item.
                        if(mNewAdapter.getItemCount() == 0 && mPopularAdapter.getItemCount() == 0) {
                            mBinding.textEmpty.setVisibility(View.VISIBLE);
                        } else {
                            mBinding.textEmpty.setVisibility(View.GONE);
                        }
                        // After this the next result replaces the list again unless another bottom
                        // scroll sets mIsMore.
                        mIsMore = false;
                    }

                    // The spinner is stopped on any successful result, including one for another
                    // category.
                    mBinding.swipeRefreshLayout.setRefreshing(false);

                } else if(listResource.status == Status.ERROR){
                    if(mCategoryType.equals(listResource.data.category_type)) {
                        // An error drops all popular rows, whether the request was for a first
                        // page or for an appended one.
                        mPopularAdapter.clear();
                        mBinding.listContainer.removeAllViews();
                        mLayoutList.clear();
                        mBinding.layoutCmmList.setVisibility(View.GONE);

                        if(mNewAdapter.getItemCount() == 0 && mPopularAdapter.getItemCount() == 0) {
                            mBinding.textEmpty.setVisibility(View.VISIBLE);
                        } else {
                            mBinding.textEmpty.setVisibility(View.GONE);
                        }
                        mIsMore = false;
                    }
                    mBinding.swipeRefreshLayout.setRefreshing(false);
                }
            }
        });

        mTranslationViewModel.getGoogleTranslateValue().observe(getViewLifecycleOwner(), new Observer<Resource<GoogleTranslate>>() {
            @Override
            public void onChanged(Resource<GoogleTranslate> resource) {
                if(resource.status == Status.SUCCESS) {
                    if(resource.data != null) {
                        // A result counts only if the pending request was made for this fragment's
                        // category; otherwise the request fields and lock are left as they are.
                        if(mCategoryType.equals(mRequestCategoryType)) {
                            // New-strip translation covers the name only, so one result finishes
                            // it: the name is replaced and every request field is reset, releasing
                            // the lock.
                            if(NEW.equals(mRequestTab)) {
                                mNewAdapter.setTitleTranslation(mListPositionIndex, resource.data.text);
                                mRequestTab = "";
                                mRequestType = "";
                                mRequestCategoryType = "";
                                mListPositionIndex = -1;
                                mIsTransLock = false;
                            } else if(POPULARITY.equals(mRequestTab)) {
                                // Popular translation runs in two steps on the same row: the name
                                // result is applied, then the description of that row is
                                // requested.
                                if("name".equals(mRequestType)) {
                                    setPopularityTransData(mListPositionIndex, mRequestType, resource.data.text);
                                    mRequestType = "introduce";
                                    String introduce = getNewCommunityTransData(mRequestType, mListPositionIndex);
                                    if(!TextUtils.isEmpty(introduce)) {
                                        // The lock is released just before the second request
                                        // because requestTranslation would otherwise drop it;
                                        // requestTranslation takes it again.
                                        mIsTransLock = false;
                                        requestTranslation(introduce, mTranslationLanguageCode);
                                    } else {
                                        // No description to translate, so the sequence ends after
                                        // the name.
                                        mListPositionIndex = -1;
                                        mRequestCategoryType = "";
                                        mRequestTab = "";
                                        mRequestType = "";
                                        mIsTransLock = false;
                                    }
                                } else if("introduce".equals(mRequestType)) {
                                    // Second step done: the description is applied and the fields
                                    // reset for the next tap.
                                    setPopularityTransData(mListPositionIndex, mRequestType, resource.data.text);
                                    mListPositionIndex = -1;
                                    mRequestCategoryType = "";
                                    mRequestTab = "";
                                    mRequestType = "";
                                    mIsTransLock = false;
                                }
                            } else {
                                // Any other tab value ends the request without applying the text.
                                mListPositionIndex = -1;
                                mRequestCategoryType = "";
                                mRequestTab = "";
                                mRequestType = "";
                                mIsTransLock = false;
                            }
                        }
                    }
                } else if(resource.status == Status.ERROR) {
                    // An error resets the request fields and releases the lock so the next tap can
                    // start a request; the row keeps its untranslated text.
                    mRequestTab = "";
                    mRequestType = "";
                    mRequestCategoryType = "";
                    mListPositionIndex = -1;
                    mIsTransLock = false;
                }
            }
        });
    }

    public void refresh() {
        // Only the new list is requested here; its observer then requests the popular list for
        // mPage.
        requestNewListCommunity(mCategoryType);
    }

    private void requestNewListCommunity(String category_type) {
        mOpenCommViewModel.setListNewOpenCommunityValue(category_type);
    }

    private void requestListCommunity(String category_type, String sort, int page) {
        // Asks for the popular list of the category with the given sort and page; the second
        // argument passed to the view model is always empty here.
        mOpenCommViewModel.setListCommunityValue(category_type, "", sort, page);
    }

    public void setUseTranslation(boolean use, String language) {
        try {
            // The fields are set first; if mNewAdapter does not exist yet, the following call
            // throws and the exception is only printed, leaving the settings stored.
            mUseTranslation = use;
            mTranslationLanguageCode = language;

            // Redrawing the new strip makes its bind step re-read mUseTranslation and show or hide
            // each translate button.
            mNewAdapter.notifyDataSetChanged();
            if(mBinding.listContainer.getChildCount() > 0) {
                for(int i = 0; i< mBinding.listContainer.getChildCount(); i++) {
                    // Indexes mLayoutList by child position, which relies on rows and container
                    // being filled and cleared together.
                    OpenChatListLayout layout = mLayoutList.get(i);
                    if(layout != null) {
                        layout.setVisibileTransButton(mUseTranslation);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestTranslation(String title, String translation_language_code) {
        // Only one translation may be pending; while the lock is held the call returns without
        // sending, and the text is not queued.
        if(mIsTransLock)
            return;

        mIsTransLock = true;
        mTranslationViewModel.setGoogleTranslateValue(title, "", translation_language_code);
    }

    /**
     * Writes a translated field into the popular row at index; a bad index is caught and printed,
     * leaving the rows unchanged.
     */
    private void setPopularityTransData(int index, String type, String value) {
        try {
            OpenChatListLayout layout = mLayoutList.get(index);
            layout.setTranslationData(type, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the name or the description of the popular row at listPosition; any other type, or an
     * index outside mLayoutList such as -1, gives an empty string, which callers treat as nothing
     * to translate.
     */
    private String getNewCommunityTransData(String type, int listPosition) {
        String data = "";
        try {
            if("name".equals(type)) {
                data = mLayoutList.get(listPosition).getCommName();
            }

            else if("introduce".equals(type)) {
                data = mLayoutList.get(listPosition).getCommDescription();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return data;
    }


    /**
     * Translate tap on a popular row: records the row and starts with its name, and the observer
     * then continues with the description. An empty name clears the fields before anything is sent
     * and without taking the lock.
     */
    private OpenChatListLayout.OnTransButtonListener onTransButtonListener = new OpenChatListLayout.OnTransButtonListener() {
        @Override
        public void onTransButton(int listPosition) {
            mListPositionIndex = listPosition;
            mRequestCategoryType = mCategoryType;
            mRequestTab = POPULARITY;

            mRequestType = "name"; // name, introduce
            String title = getNewCommunityTransData(mRequestType, mListPositionIndex);

            if(!TextUtils.isEmpty(title)) {
                requestTranslation(title, mTranslationLanguageCode);
            } else {
                mListPositionIndex = -1;
                mRequestCategoryType = "";
                mRequestTab = "";
                mRequestType = "";
            }
        }
    };

    class NewRecyclerViewAdapter extends RecyclerView.Adapter<NewItemViewHolder> {
        private List<OpenCommunityInfoData> mItems = new ArrayList<>();

        /**
         * Copies the given items into the adapter's own list and redraws every item.
         */
        public void setData(List<OpenCommunityInfoData> list) {
            this.mItems.clear();
            this.mItems.addAll(list);
            notifyDataSetChanged();
        }

        public void clear() {
            this.mItems.clear();
            notifyDataSetChanged();
        }

        /**
         * Replaces the item's name with the translated text and marks it translated, which hides
         * its translate button on the next bind; an invalid index, such as -1 from a detached
         * holder, is caught and the list is still redrawn.
         */
        public void setTitleTranslation(int index, String title) {
            try {
                this.mItems.get(index).community_name = title;
                this.mItems.get(index).isTrans = true;
            } catch (Exception e) {
                e.printStackTrace();
            }

            notifyDataSetChanged();
        }

        @Override
        public NewItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_new_chat, parent, false);
            NewItemViewHolder holder =  new NewItemViewHolder(view);
            // Listeners are attached once per holder and read getAdapterPosition at click time, so
            // they follow whichever item the holder is showing.
            holder.itemView.setOnClickListener(view1 -> {
                Navigator.goCommunityInfo(getActivity(), mItems.get(holder.getAdapterPosition()).thread_key);
            });

            // New-strip translation goes straight to the name under tab NEW; the observer applies
            // the result with setTitleTranslation.
            holder.textTrans.setOnClickListener(view1 -> {
                mListPositionIndex = holder.getAdapterPosition();
                mRequestCategoryType = mCategoryType;
                mRequestTab = NEW;
                mRequestType = "name";
                requestTranslation(mItems.get(holder.getAdapterPosition()).community_name, mTranslationLanguageCode);
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(NewItemViewHolder holder, int position) {
            OpenCommunityInfoData data = mItems.get(position);
            AppContext.setImageWithGlide(data.community_image, holder.ivBackImage);
            holder.textCommunityName.setText(data.community_name);

            // The translate label is rebuilt on each bind, underlined, bold and italic over its
            // whole length.
            String transString = getString(R.string.translate);
            SpannableString spannableString = new SpannableString(transString);
            UnderlineSpan underlineSpan = new UnderlineSpan();

            spannableString.setSpan(underlineSpan, 0, spannableString.length(), 0);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableString.length(), 0);
            spannableString.setSpan(new StyleSpan(Typeface.ITALIC), 0, spannableString.length(), 0);

            holder.textTrans.setText(spannableString);

            // The button shows only with translation on and the item not yet translated.
            if(mUseTranslation) {
                if(!data.isTrans) {
                    holder.textTrans.setVisibility(View.VISIBLE);
                } else
                    holder.textTrans.setVisibility(View.GONE);

            } else {
                holder.textTrans.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }
    }

    class NewItemViewHolder extends RecyclerView.ViewHolder {
        CornerRoundImageView ivBackImage;
        TextView textCommunityName;
        TextView textTrans;

        public NewItemViewHolder(View itemView) {
            super(itemView);
            ivBackImage = (CornerRoundImageView) itemView.findViewById(R.id.iv_background_image);
            textCommunityName = (TextView)itemView.findViewById(R.id.text_name);
            textTrans = (TextView)itemView.findViewById(R.id.text_trans);
        }
    }

    /**
     * Backs the popular recycler view; unlike the new strip it has no translate handler and its
     * items are replaced only by a first page.
     */
    class PopularRecyclerViewAdapter extends RecyclerView.Adapter<PopularItemViewHolder> {
        private List<OpenCommunityInfoData> mItems = new ArrayList<>();

        public void setData(List<OpenCommunityInfoData> list) {
            this.mItems.clear();
            this.mItems.addAll(list);
            notifyDataSetChanged();
        }

        public void clear() {
            this.mItems.clear();
            notifyDataSetChanged();
        }

        @Override
        public PopularItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_items_popular_chat, parent, false);
            PopularItemViewHolder holder =  new PopularItemViewHolder(view);

            // The click reads the holder's position when tapped, so it opens the item currently
            // bound to it.
            holder.itemView.setOnClickListener(view1 -> {
                Navigator.goCommunityInfo(getActivity(), mItems.get(holder.getAdapterPosition()).thread_key);
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(PopularItemViewHolder holder, int position) {
            OpenCommunityInfoData data = mItems.get(position);
            AppContext.setImageWithGlide(data.community_image, holder.ivBackImage);

            holder.textCommunityName.setText(data.community_name);
            String info = "";
            // When present, the member count must be plain digits because Integer.parseInt throws
            // otherwise; null or empty shows 0 members.
            if(!TextUtils.isEmpty(data.community_member))
                info = String.format(getString(R.string.opencommunity_join_members), Integer.parseInt(data.community_member));
            else
                info = String.format(getString(R.string.opencommunity_join_members), 0);

            holder.textCommunityInfo.setText(info);

            String transString = getString(R.string.translate);
            SpannableString spannableString = new SpannableString(transString);
            UnderlineSpan underlineSpan = new UnderlineSpan();

            spannableString.setSpan(underlineSpan, 0, spannableString.length(), 0);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableString.length(), 0);
            spannableString.setSpan(new StyleSpan(Typeface.ITALIC), 0, spannableString.length(), 0);

            holder.textTrans.setText(spannableString);

            // Same visibility rule as the new strip, driven by mUseTranslation and the item's
            // isTrans flag.
            if(mUseTranslation) {
                if(!data.isTrans) {
                    holder.textTrans.setVisibility(View.VISIBLE);
                } else
                    holder.textTrans.setVisibility(View.GONE);
            } else {
                holder.textTrans.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }
    }

    class PopularItemViewHolder extends RecyclerView.ViewHolder {
        CornerRoundImageView ivBackImage;
        TextView textCommunityName;
        TextView textCommunityInfo;
        TextView textCommunityIntro;
        TextView textTrans;

        public PopularItemViewHolder(View itemView) {
            super(itemView);
            ivBackImage = (CornerRoundImageView) itemView.findViewById(R.id.iv_background_image);
            textCommunityName = (TextView)itemView.findViewById(R.id.text_name);
            textCommunityInfo = (TextView)itemView.findViewById(R.id.text_info);
            textCommunityIntro = (TextView)itemView.findViewById(R.id.text_introduce);
            textTrans = (TextView)itemView.findViewById(R.id.text_trans);
        }
    }

    /**
     * Spaces the new strip: the first item gets a left inset of width_36 and every item but the
     * last a right gap of divWidth. With 3 items, positions 0 and 1 get the gap and position 2
     * none, so the strip ends flush.
     */
    class RecyclerHorizontalDecoration extends RecyclerView.ItemDecoration {

        private final int divWidth;

        public RecyclerHorizontalDecoration(int divWidth) {
            this.divWidth = divWidth;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);

            int adapterPosition = parent.getChildAdapterPosition(view);
            if (adapterPosition == 0) {
                outRect.left = getResources().getDimensionPixelSize(R.dimen.width_36);
            } else {
                outRect.left = 0;
            }

            // Comparing with the adapter's last position keeps the trailing gap off the final
            // item.
            if(parent.getChildAdapterPosition(view) != parent.getAdapter().getItemCount() -1) {
                outRect.right = divWidth;
            }
        }
    }
}
