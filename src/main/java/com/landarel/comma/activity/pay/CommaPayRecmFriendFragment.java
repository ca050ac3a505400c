/*
 * Loads the user's recommended-friend data once, shows the friend count, the point total and the
 * friend list, and lets the user filter that list by name. initView registers the observer on the
 * point view model and then triggers the request. Each successful response replaces the cached
 * list in mRecommendList and redraws it unfiltered. The search button and the keyboard's search
 * action both re-filter that cache locally without a new request.
 */
package com.landarel.comma.activity.pay;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseFragment;
import com.landarel.comma.data.PointNRecmFriendList;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.Status;
import com.landarel.comma.databinding.FragmentCommapayRecmFriendBinding;
import com.landarel.comma.lifecycle.PointViewModel;

import java.util.ArrayList;

public class CommaPayRecmFriendFragment extends BaseFragment<FragmentCommapayRecmFriendBinding> {
    private PointViewModel mPointViewModel;
    /**
     * Full unfiltered list from the last successful response; it stays null until one arrives, so
     * a search before then shows nothing.
     */
    public ArrayList<PointNRecmFriendList.RecommendList>mRecommendList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_commapay_recm_friend;
    }

    @Override
    protected void initView() {
        // initObserve must run first because it assigns mPointViewModel, which
        // requestPointNRecmFriendList dereferences.
        initObserve();
        requestPointNRecmFriendList();
    }

    @Override
    protected void setUIEventListener() {
        mBinding.btnSearch.setOnClickListener(view -> {
            setFriendData(mBinding.editSearch.getText().toString());
        });
        // Only the IME search action is handled and consumed by returning true; any other action
        // returns false so the editor keeps its default behaviour.
        mBinding.editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    setFriendData(mBinding.editSearch.getText().toString());
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void initializeUIComponent() {
    }

    private void initObserve() {

        // The view model is obtained with the host activity rather than the fragment.
        mPointViewModel = ViewModelProvider.obtainPointViewModel(getActivity());

        mPointViewModel.getPointNRecmFriendList().observe(this, new Observer<Resource<PointNRecmFriendList>>() {
            @Override
            public void onChanged(Resource<PointNRecmFriendList> recmFriendListResource) {
                // A null resource is ignored, and a status other than SUCCESS or ERROR changes
                // nothing on screen.
                if(recmFriendListResource == null){
                    return;
                }
                else if(recmFriendListResource.status == Status.SUCCESS){
                    if(recmFriendListResource.data == null){
                        return;
                    }
                    PointNRecmFriendList data = recmFriendListResource.data;

                    String recommend_count = String.format(getResources().getString(R.string.friend_count), data.recommend_count);
                    mBinding.textFriendCount.setText(recommend_count);

                    // A null or empty point string is shown as "0" so the formatted label never
                    // shows an empty amount.
                    String recommend_point = TextUtils.isEmpty(data.recommend_point)?"0":data.recommend_point;
                    String str_toktok = String.format(getResources().getString(R.string.toktok_count), recommend_point);
                    mBinding.textCommapayCount.setText(str_toktok);

                    mRecommendList = data.recommend_list;
                    // An empty search shows the whole list, so a term still typed in the search
                    // box is not re-applied after a refresh.
                    setFriendData("");

                } else if (recmFriendListResource.status == Status.ERROR) {
                    showAlertDialog(recmFriendListResource.message);
                }
            }
        });
    }

    /**
     * 포인트 및 추천 친구 목록 요청
     */
    private void requestPointNRecmFriendList() {
        mPointViewModel.setPointNRecmFriendListValue();
    }

    /**
     * An empty search passes the cached list through unchanged; otherwise a new list keeps the
     * non-null entries whose user_name contains the term, case-sensitively, so "Kim" matches "Kim
     * A" but not "kim A", and mRecommendList itself is never modified.
     */
    private void setFriendData(String search) {
        if(mRecommendList == null){
            return;
        }
        if(!TextUtils.isEmpty(search)) {
            ArrayList<PointNRecmFriendList.RecommendList> list = new ArrayList<>();

            for (int i = 0; i < mRecommendList.size(); i++) {
                PointNRecmFriendList.RecommendList recommend = mRecommendList.get(i);

                if (recommend != null && recommend.user_name.contains(search)) {
                    list.add(recommend);
                }
            }
            setFriendList(list);
        }else{
            setFriendList(mRecommendList);
        }
    }

    /**
     * An empty result hides the list and shows the placeholder layout with a count of 0; otherwise
     * the placeholder is hidden and the list gets a title built from the size, so three matches
     * format the count as 3.
     */
    private void setFriendList(ArrayList<PointNRecmFriendList.RecommendList>list ){
        if(list.size() == 0){
            mBinding.layoutRecmFriendList.setVisibility(View.VISIBLE);
            mBinding.friendList.setVisibility(View.GONE);

            String str_list = String.format(getResources().getString(R.string.recm_friend_list), 0);
            mBinding.textRecmFriendList.setText(str_list);
        }else{
            mBinding.layoutRecmFriendList.setVisibility(View.GONE);
            mBinding.friendList.setVisibility(View.VISIBLE);

            String str_list = String.format(getResources().getString(R.string.recm_friend_list), list.size());
            mBinding.friendList.setTitle(str_list);
            mBinding.friendList.setData(list);
        }
    }

}
