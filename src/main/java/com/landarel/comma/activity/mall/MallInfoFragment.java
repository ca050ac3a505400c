/*
 * Shows the mall information tab inside MallActivity. Its only action is the go-to-mall button,
 * which casts the host to MallActivity and calls goMall to start the terms check, so the fragment
 * must be hosted by MallActivity.
 */
package com.landarel.comma.activity.mall;

import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseFragment;
import com.landarel.comma.databinding.FragmentMallInfoBinding;

public class MallInfoFragment extends BaseFragment<FragmentMallInfoBinding> {

    public static MallInfoFragment getInstance() {
        MallInfoFragment fragment = new MallInfoFragment();
        return fragment;
    }

    @Override
    protected void initializeUIComponent() {
    }

    // layout method
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mall_info;
    }

    @Override
    protected void initView() {


    }

    @Override
    protected void setUIEventListener() {
        ((FragmentMallInfoBinding) mBinding).btnGoMall.setOnClickListener(view ->
                moveMallPage());
    }

    // 몰 사이트 이동
    private void moveMallPage() {
        ((MallActivity) getActivity()).goMall();
    }


}
