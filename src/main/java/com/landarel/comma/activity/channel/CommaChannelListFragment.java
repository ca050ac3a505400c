/*
 * Lists the channels of one category. The code comes from the fragment arguments, a
 * FriendViewModel is asked for the category detail, and each successful result replaces the
 * adapter's items with its recommend_comma_friend list. The same request is repeated when a local
 * "updateCommaChannelList" broadcast carries a RegisterXid, or when a row's register dialog calls
 * forceUpdate. initView attaches the adapter and observer, registers the receiver, then issues the
 * first request.
 */
package com.landarel.comma.activity.channel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseFragment;
import com.landarel.comma.data.Status;
import com.landarel.comma.databinding.FragmentCommaChannelListBinding;
import com.landarel.comma.lifecycle.FriendViewModel;
import com.landarel.comma.utils.Preferences;

public class CommaChannelListFragment extends BaseFragment<FragmentCommaChannelListBinding> implements ChannelRegisterListener {
    private static final String ARG_CODE = "arg_code";
    private String categoryCode;
    private FriendViewModel friendViewModel;
    /**
     * Language code sent with every request, "ja" for a Japanese user. It is evaluated when the
     * fragment is constructed, so the login user info must be available then.
     */
    private String langCode = Preferences.getLoginUserInfo().isJapanese() ? "ja" : "";

    /**
     * Created with this fragment as listener, so a registration from any row calls forceUpdate
     * here.
     */
    private CommaCategoryChannelListAdapter adapter = new CommaCategoryChannelListAdapter(this);

    @Override
    protected void initView() {
        friendViewModel = ViewModelProvider.obtainFriendViewModel(getActivity());
        categoryCode = getArguments().getString(ARG_CODE);

        mBinding.recyclerView.setAdapter(adapter);
        setObserver();
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mBroadcastReceiver, new IntentFilter("updateCommaChannelList"));

        requestCommaCategoryChannelList();
    }

    private void requestCommaCategoryChannelList() {
        friendViewModel.setListCommaChannelCategoryDetailValue(langCode, categoryCode);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mBroadcastReceiver);
    }

    @Override
    protected void setUIEventListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_comma_channel_list;
    }

    private void setObserver() {
        // Observes with the fragment as lifecycle owner; results with any status other than
        // SUCCESS leave the list unchanged.
        friendViewModel.getListCommaChannelCategoryDetail().observe(this, resource -> {
            if (resource.status == Status.SUCCESS) {
                adapter.setChannelItems(resource.data.recommend_comma_friend);
            }
        });
    }

    @Override
    protected void initializeUIComponent() {

    }

    /**
     * Stores the category code in the arguments bundle, which initView reads back under ARG_CODE.
     */
    public static CommaChannelListFragment newInstance(String code) {

        CommaChannelListFragment fragment = new CommaChannelListFragment();

        Bundle bundle = new Bundle();
        bundle.putString(ARG_CODE, code);
        fragment.setArguments(bundle);

        return fragment;
    }

    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String registerXid = intent.getStringExtra("RegisterXid");

            // Broadcasts without a non-empty RegisterXid are ignored.
            if (registerXid != null && !TextUtils.isEmpty(registerXid)) {
                requestCommaCategoryChannelList();
            }
        }
    };

    @Override
    public void forceUpdate() {
        requestCommaCategoryChannelList();
    }
}
