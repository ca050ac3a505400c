/*
 * Shows comma channels in two tabs, new (recommended) and registered, fed by FriendViewModel
 * LiveData. initView wires the list, subscribes to the category and channel streams, starts both
 * loads and registers a local broadcast receiver. The observers push each result into the adapter.
 * The channel list is fetched again on a tab change, on forceUpdate from the adapter, on a
 * broadcast carrying a registered xid, and on resume while the registered tab is shown. selectTab
 * is the shared state that picks which half of each channel response is displayed.
 */
package com.landarel.comma.activity.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseFragment;
import com.landarel.comma.activity.channel.ChannelRegisterListener;
import com.landarel.comma.activity.channel.CommaChannelListAdapter;
import com.landarel.comma.data.ListCommaFriend;
import com.landarel.comma.data.ListCommaFriendCategory;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.Status;
import com.landarel.comma.databinding.FragmentMainChannelBinding;
import com.landarel.comma.lifecycle.FriendViewModel;
import com.landarel.comma.utils.Preferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MainCommaChannelFragment extends BaseFragment<FragmentMainChannelBinding>
        implements CommaChannelListAdapter.TabSelectListener, ChannelRegisterListener {
    /**
     * Intent extra key checked by mBroadcastReceiver; only a non-empty value causes a refetch.
     */
    public static final String RegisterXid = "RegisterXid";
    /**
     * Local broadcast action that mBroadcastReceiver is registered for in initView.
     */
    public static final String UpdateChannelAction = "updateCommaChannelList";
    private FriendViewModel friendViewModel;
    private CommaChannelListAdapter adapter = new CommaChannelListAdapter(this, this);
    /**
     * Computed once when the fragment is constructed, giving "ja" for Japanese users. A later
     * language change is not picked up until the fragment is recreated.
     */
    private String langCode = Preferences.getLoginUserInfo().isJapanese() ? "ja" : "";
    /**
     * Starts on NEW_CHANNEL, which matches tab index 0 in onClickTab.
     */
    private int selectTab = CommaChannelListAdapter.NEW_CHANNEL;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_channel;
    }

    @Override
    protected void initView() {
        // Must run before setObserver and the two requests, because all of them use
        // friendViewModel.
        friendViewModel = ViewModelProvider.obtainFriendViewModel(getActivity());
        mBinding.commaChannelListView.setLayoutManager(new LinearLayoutManagerWrapper(getActivity()));
        mBinding.commaChannelListView.setAdapter(adapter);
        setObserver();
        requestListCommaFriendCategory();
        requestCommaFriendList();

        // Runs after the adapter is attached. It removes animations so that swapping lists between
        // tabs redraws at once.
        closeRecyclerViewAnimation();

        // Registered on every initView and removed in onDestroyView, so each view has exactly one
        // receiver.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(
                mBroadcastReceiver, new IntentFilter(UpdateChannelAction));
    }

    private void requestListCommaFriendCategory() {
        friendViewModel.setListCommaChannelCategory(langCode);
    }

    private void requestCommaFriendList() {
        friendViewModel.setListCommaChannelValue(langCode);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the registered list is fetched again on resume; the new-channel tab keeps what it
        // already shows.
        if (selectTab == CommaChannelListAdapter.REGISTERED_CHANNEL) {
            requestCommaFriendList();
        }
    }

    private void setObserver() {
        friendViewModel.getListCommaChannelCategory().observe(getViewLifecycleOwner(), new Observer<Resource<ArrayList<ListCommaFriendCategory>>>() {
            @Override
            public void onChanged(Resource<ArrayList<ListCommaFriendCategory>> resource) {
                ArrayList<ListCommaFriendCategory> listCommaFriendCategory = resource.data;
                // A null or empty category list is ignored, so the adapter keeps the categories it
                // had.
                if (listCommaFriendCategory != null && listCommaFriendCategory.size() > 0) {
                    adapter.setCategoryItems(listCommaFriendCategory);
                }
            }
        });

        friendViewModel.getListCommaChannel().observe(getViewLifecycleOwner(), resource -> {
            // Non-success statuses are ignored and the previous list stays. One response carries
            // both lists, and selectTab chooses which one to show.
            if (resource.status == Status.SUCCESS) {
                List recommend_comma_friend = ((ListCommaFriend) resource.data).recommend_comma_friend;
                List comma_friend = ((ListCommaFriend) resource.data).comma_friend;

                // For example, after tapping tab 1, selectTab is REGISTERED_CHANNEL and
                // comma_friend is shown. A null or empty list is replaced with an empty list so
                // the rows from the previous tab are cleared.
                if (selectTab == CommaChannelListAdapter.NEW_CHANNEL) {
                    if (recommend_comma_friend != null && !recommend_comma_friend.isEmpty()) {
                        adapter.setChannelItems(recommend_comma_friend, CommaChannelListAdapter.NEW_CHANNEL);
                    } else {
                        adapter.setChannelItems(Collections.emptyList(), CommaChannelListAdapter.NEW_CHANNEL);
                    }
                } else {
                    if (comma_friend != null && !comma_friend.isEmpty()) {
                        adapter.setChannelItems(comma_friend, CommaChannelListAdapter.REGISTERED_CHANNEL);
                    } else {
                        adapter.setChannelItems(Collections.emptyList(), CommaChannelListAdapter.REGISTERED_CHANNEL);
                    }
                }
            }
        });
    }

    @Override
    public void onClickTab(int tabIndex) {
        // Any index other than 0 selects the registered tab. The refetch's observer then renders
        // according to the new selectTab.
        if (tabIndex == 0) {
            selectTab = CommaChannelListAdapter.NEW_CHANNEL;
        } else {
            selectTab = CommaChannelListAdapter.REGISTERED_CHANNEL;
        }
        requestCommaFriendList();
    }

    @Override
    public void forceUpdate() {
        requestCommaFriendList();
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Get extra data included in the Intent
            String message = intent.getStringExtra(RegisterXid);
            // Broadcasts without the extra, or with an empty one, do not trigger a request.
            if (message != null && !TextUtils.isEmpty(message)) {
                requestCommaFriendList();
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initView; without it, every recreated view would add
        // another live receiver.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mBroadcastReceiver);

    }

    /**
     * Reports no predictive item animations, so RecyclerView skips the pre-layout pass those
     * animations need.
     */
    class LinearLayoutManagerWrapper extends LinearLayoutManager {
        public LinearLayoutManagerWrapper(Context context) {
            super(context);
        }

        @Override
        public boolean supportsPredictiveItemAnimations() {
            return false;
        }
    }

    /**
     * Zero durations plus disabled change animations make adapter updates appear at once. The cast
     * relies on the default item animator being a SimpleItemAnimator.
     */
    private void closeRecyclerViewAnimation() {
        mBinding.commaChannelListView.getItemAnimator().setAddDuration(0);
        mBinding.commaChannelListView.getItemAnimator().setChangeDuration(0);
        mBinding.commaChannelListView.getItemAnimator().setMoveDuration(0);
        mBinding.commaChannelListView.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) mBinding.commaChannelListView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    protected void initializeUIComponent() {

    }

    @Override
    protected void setUIEventListener() {

    }
}
