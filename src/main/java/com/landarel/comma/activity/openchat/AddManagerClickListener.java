/*
 * Handles the choice made in a select dialog on a member's profile screen, where picking item 1
 * promotes the selected open chat member to manager. It sends two requests through
 * OpenChatFriendProfileActivity, using that activity's current thread key and selected user, then
 * updates the button it was built with.
 */
package com.landarel.comma.activity.openchat;

import android.view.View;
import android.widget.TextView;

import com.landarel.comma.R;
import com.landarel.comma.custom.SelectAlertDialog;

class AddManagerClickListener implements SelectAlertDialog.OnItemClickListener {
    final OpenChatFriendProfileActivity activity;
    final View view;
    final boolean isSelect;

    AddManagerClickListener(
            OpenChatFriendProfileActivity openChatFriendProfileActivity,
            View view,
            boolean isSelect) {
        this.activity = openChatFriendProfileActivity;
        this.view = view;
        this.isSelect = isSelect;
    }

    @Override
    public void onItemClick(int i) {
        // Only index 1 acts; any other index, including 0, leaves everything unchanged.
        if (i != 0 && i == 1) {
            this.activity.requestUpldateCommunityUserAuth(this.activity.mThreadKey, this.activity.mSelectUserXid, "manager");
            this.activity.requestAddManager(this.activity.mThreadKey, this.activity.mSelectUserXid, this.activity.mSelectUserName);
            // The stored view must be a TextView, because it is cast in order to relabel it with
            // the clear-manager text.
            this.view.setSelected(this.isSelect);
            ((TextView) this.view).setText(this.activity.getString(R.string.open_view_member_clear_manager));
        }
    }
}
