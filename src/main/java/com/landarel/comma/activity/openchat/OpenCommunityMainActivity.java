package com.landarel.comma.activity.openchat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.custom.CountryListDialog;
import com.landarel.comma.custom.view.CornerRoundImageView;
import com.landarel.comma.data.Status;
import com.landarel.comma.data.openchat.ChatCategoryItem;
import com.landarel.comma.data.openchat.CommunityEventInfo;
import com.landarel.comma.data.openchat.MyCommunityItem;
import com.landarel.comma.databinding.ActivityOpenCommunityMainBinding;
import com.landarel.comma.lifecycle.OpenCommunityViewModel;
import com.landarel.comma.utils.AppContext;
import com.landarel.comma.utils.LoadingViewManager;
import com.landarel.comma.utils.Navigator;
import com.landarel.comma.utils.Preferences;
import com.landarel.comma.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Open chat home: my open chats, one tab of open chats per category, search, create, the category event reward and translation.
 */
public class OpenCommunityMainActivity extends BaseActivity<ActivityOpenCommunityMainBinding> {

    private OpenCommunityViewModel mOpenCommViewModel;
    private LoadingViewManager mLoadingManager;
    private final List<ChatCategoryItem> mCategories = new ArrayList<>();
    private final List<OpenCommunityFragment> mFragments = new ArrayList<>();
    private final MyOpenChatAdapter mMyAdapter = new MyOpenChatAdapter();

    private boolean mUseTranslation = false;
    private String mTranslationLanguageCode = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_community_main;
    }

    @Override
    protected void initView() {
        // Created first because requestCategory shows it.
        mLoadingManager = new LoadingViewManager(this, mBinding.rlProgress);
        // initObserve assigns mOpenCommViewModel, which requestCategory and onResume both use.
        initObserve();
        initializeUIComponent();
        requestCategory();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // My open chats are reloaded on every resume, so changes made on other screens show when
        // returning.
        mOpenCommViewModel.setListMyOpenCommunityValue("");
    }

    @Override
    protected void initializeUIComponent() {
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mBinding.recyclerView.setAdapter(mMyAdapter);
        // The event panel stays hidden until a reward event arrives, and the flag until a language
        // is picked.
        mBinding.layoutCommaPayInfo.setVisibility(View.GONE);
        mBinding.layoutTransBubble.setVisibility(View.VISIBLE);
        mBinding.btnLanguageFlag.setVisibility(View.GONE);
    }

    @Override
    protected void setUIEventListener() {
        mBinding.btnClose.setOnClickListener(v -> finish());
        mBinding.btnTopSearch.setOnClickListener(v -> Navigator.goSearchCommunity(this));
        mBinding.btnMyCommunityAll.setOnClickListener(v -> Navigator.goMyCommmunityList(this));
        mBinding.btnReward.setOnClickListener(v -> Navigator.goCategoryRankMain(this));

        // Both create buttons share this listener, which also dismisses the create guide.
        View.OnClickListener createListener = v -> {
            mBinding.layoutCreateGuide.setVisibility(View.GONE);
            Navigator.goCreateOpenChatCategory(this);
        };
        mBinding.btnCreateCommunity.setOnClickListener(createListener);
        mBinding.btnCreateOpenChat.setOnClickListener(createListener);

        mBinding.btnLanguage.setOnClickListener(v -> {
            mBinding.layoutTransBubble.setVisibility(View.GONE);
            showTranslationDialog();
        });

        mBinding.btnRetry.setOnClickListener(v -> {
            mBinding.layoutFailData.setVisibility(View.GONE);
            requestCategory();
        });

        mBinding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showCategory(position);
            }
        });
    }

    private void initObserve() {
        mOpenCommViewModel = ViewModelProvider.obtainOpenCommunityViewModel(this);

        mOpenCommViewModel.getListCommunityCategory().observe(this, resource -> {
            // LOADING changes nothing, so the spinner stays until SUCCESS with data or ERROR.
            if (resource == null) return;

            if (resource.status == Status.SUCCESS && resource.data != null) {
                mLoadingManager.show(false);
                setCategories(resource.data);
            } else if (resource.status == Status.ERROR) {
                // btnRetry hides this layout and requests the categories again.
                mLoadingManager.show(false);
                mBinding.layoutFailData.setVisibility(View.VISIBLE);
            }
        });

        mOpenCommViewModel.getListMyOpenCommunity().observe(this, resource -> {
            if (resource == null || resource.status == Status.LOADING) return;

            // Errors and missing data count as an empty list: the strip is cleared and hidden, and
            // the create guide is shown.
            List<MyCommunityItem> list = resource.status == Status.SUCCESS && resource.data != null ? resource.data.my_community_list : null;
            mMyAdapter.setData(list);
            boolean hasMyOpenChat = list != null && !list.isEmpty();
            mBinding.layoutMyOpenChat.setVisibility(hasMyOpenChat ? View.VISIBLE : View.GONE);
            mBinding.layoutCreateGuide.setVisibility(hasMyOpenChat ? View.GONE : View.VISIBLE);
        });

        mOpenCommViewModel.getCommunityEventReward().observe(this, resource -> {
            if (resource == null || resource.status == Status.LOADING) return;

            // Any result other than a successful event hides the event panel.
            CommunityEventInfo event = resource.status == Status.SUCCESS && resource.data != null ? resource.data.event : null;
            if (event == null) {
                mBinding.layoutCommaPayInfo.setVisibility(View.GONE);
                return;
            }
            mBinding.textCommEventTitle.setText(event.event_start + " ~ " + event.event_end);
            mBinding.textCommEventPoint.setText(event.total_reward);
            mBinding.layoutCommaPayInfo.setVisibility(View.VISIBLE);
        });
    }

    private void requestCategory() {
        mLoadingManager.show(true);
        mOpenCommViewModel.setListCommunityCategoryValue();
    }

    /**
     * Rebuilds one page per category, so pages and categories always share indexes.
     */
    private void setCategories(List<ChatCategoryItem> categories) {
        mCategories.clear();
        mCategories.addAll(categories);
        mFragments.clear();
        for (ChatCategoryItem item : mCategories) {
            mFragments.add(OpenCommunityFragment.newInstance(item.code_value));
        }

        boolean korean = "ko".equals(Preferences.getAppLanguage());
        // Keeps every category page alive so their views exist for showCategory; the limit is at
        // least 1, the smallest ViewPager accepts.
        mBinding.viewPager.setOffscreenPageLimit(Math.max(1, mFragments.size()));
        mBinding.viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // After a state restore the pager may reuse a saved fragment instead of calling
                // getItem; storing it keeps mFragments pointing at the page actually shown.
                Object fragment = super.instantiateItem(container, position);
                mFragments.set(position, (OpenCommunityFragment) fragment);
                return fragment;
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                ChatCategoryItem item = mCategories.get(position);
                // Korean app language uses text_value, any other uses text_value_en.
                return korean ? item.text_value : item.text_value_en;
            }
        });
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);

        // the pages exist once the pager has laid them out
        mBinding.viewPager.post(() -> showCategory(mBinding.viewPager.getCurrentItem()));
    }

    private void showCategory(int position) {
        // Guards the posted call and page events against an empty or shorter list.
        if (position < 0 || position >= mFragments.size()) return;

        mOpenCommViewModel.setCommunityEventRewardValue(mCategories.get(position).code_value);
        OpenCommunityFragment fragment = mFragments.get(position);
        // A page without a view yet gets neither the translation settings nor a refresh here.
        if (fragment.getView() != null) {
            fragment.setUseTranslation(mUseTranslation, mTranslationLanguageCode);
            fragment.refresh();
        }
    }

    private void showTranslationDialog() {
        String appLanguageCode = Preferences.getAppLanguage();

        CountryListDialog dialog = new CountryListDialog(this, getString(R.string.my_language), mTranslationLanguageCode, (dialog1, item) -> {
            mTranslationLanguageCode = item.getCode();
            mUseTranslation = true;
            mBinding.btnLanguageFlag.setImageResource(Utils.getResourceImageToFileName(this, item.getImageFileName()));
            mBinding.btnLanguageFlag.setVisibility(View.VISIBLE);

            // Pages without a view are skipped here; showCategory hands them the current settings
            // later.
            for (OpenCommunityFragment fragment : mFragments) {
                if (fragment.getView() != null) {
                    fragment.setUseTranslation(true, mTranslationLanguageCode);
                }
            }
        });
        // 0 when the app language is Korean, otherwise 1.
        dialog.setVisibleLanguageType("ko".equals(appLanguageCode) ? 0 : 1);
        dialog.show();
    }

    class MyOpenChatAdapter extends RecyclerView.Adapter<MyOpenChatAdapter.ItemViewHolder> {
        private final List<MyCommunityItem> mItems = new ArrayList<>();

        void setData(List<MyCommunityItem> list) {
            mItems.clear();
            if (list != null) {
                mItems.addAll(list);
            }
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_new_chat, parent, false);
            ItemViewHolder holder = new ItemViewHolder(view);
            holder.itemView.setOnClickListener(v -> {
                // Ignores taps on a row that is being removed or rebound.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                Navigator.goCommunityInfo(OpenCommunityMainActivity.this, mItems.get(holder.getAdapterPosition()).thread_key);
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            MyCommunityItem item = mItems.get(position);
            AppContext.setImageWithGlide(item.community_image, holder.ivBackImage);
            holder.textCommunityName.setText(item.community_name);
            // This strip never shows the translation label.
            holder.textTrans.setVisibility(View.GONE);
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }

        class ItemViewHolder extends RecyclerView.ViewHolder {
            final CornerRoundImageView ivBackImage;
            final TextView textCommunityName;
            final TextView textTrans;

            ItemViewHolder(View itemView) {
                super(itemView);
                ivBackImage = itemView.findViewById(R.id.iv_background_image);
                textCommunityName = itemView.findViewById(R.id.text_name);
                textTrans = itemView.findViewById(R.id.text_trans);
            }
        }
    }
}
