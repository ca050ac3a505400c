/*
 * Displays the activity_reward_point_explan layout with no behavior of its own. The setup hooks
 * inherited from BaseActivity are left empty, so the screen has no listeners, data or state.
 */
package com.landarel.comma.activity.openchat;

import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.databinding.ActivityRewardPointExplanBinding;

public class RewardPointExplanActivity extends BaseActivity<ActivityRewardPointExplanBinding> {

    @Override
    protected void initView() {

    }

    @Override
    protected void setUIEventListener() {

    }

    @Override
    protected void initializeUIComponent() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reward_point_explan;
    }

}
