/*
 * Inflates its layout through BaseActivity and adds no view setup or listeners of its own.
 */
package com.landarel.comma.activity.friend;

import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.databinding.ActivityChangeFriendNameBinding;

public class ChangeFriendNameActivity extends BaseActivity<ActivityChangeFriendNameBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_friend_name;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initializeUIComponent() {

    }

    @Override
    protected void setUIEventListener() {

    }
}
