package com.landarel.comma.activity.openchat;

import android.view.View;
import android.widget.TextView;

import com.landarel.comma.R;
import com.landarel.comma.custom.SelectAlertDialog;

class OpenChatFriendProfileActivityClosure6 implements SelectAlertDialog.OnItemClickListener {
    final OpenChatFriendProfileActivity activity;
    final View view;
    final boolean isSelect;

    OpenChatFriendProfileActivityClosure6(
            OpenChatFriendProfileActivity openChatFriendProfileActivity,
            View view,
            boolean z) {
        this.activity = openChatFriendProfileActivity;
        this.view = view;
        this.isSelect = z;
    }

    @Override
    public void onItemClick(int i) {
        if (i != 0 && i == 1) {
            OpenChatFriendProfileActivity openChatFriendProfileActivity = this.activity;
            openChatFriendProfileActivity.requestUpldateCommunityUserAuth(openChatFriendProfileActivity.mThreadKey, this.activity.mSelectUserXid, "manager");
            OpenChatFriendProfileActivity profileActivity = this.activity;
            profileActivity.requestAddManager(profileActivity.mThreadKey, this.activity.mSelectUserXid, this.activity.mSelectUserName);
            this.view.setSelected(this.isSelect);
            ((TextView) this.view).setText(this.activity.getString(R.string.open_view_member_clear_manager));
        }
    }
}
