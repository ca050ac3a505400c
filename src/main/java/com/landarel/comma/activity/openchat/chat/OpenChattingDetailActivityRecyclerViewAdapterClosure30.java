/*
 * MaterialDialog button callback created by the chat list adapter: when pressed, it calls the
 * activity's requestShowMessage with the thread key, the sequence number of the item at the
 * captured position as text, and the logged-in user's xid.
 */
package com.landarel.comma.activity.openchat.chat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.landarel.comma.utils.Preferences;

class OpenChattingDetailActivityRecyclerViewAdapterClosure30 implements MaterialDialog.SingleButtonCallback
{
    final OpenChattingDetailActivity.RecyclerViewAdapter adapter;

    final int position;

    OpenChattingDetailActivityRecyclerViewAdapterClosure30(OpenChattingDetailActivity.RecyclerViewAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        // The position is fixed when the dialog is built and read on press, so the list must still
        // hold that item there, or get throws IndexOutOfBoundsException; the button argument is
        // ignored.
        adapter.activity.requestShowMessage(adapter.activity.mThreadKey
                , String.valueOf(adapter.mItems.get(position).getSeq())
                , Preferences.getLoginUserInfo().user_xid);
    }
}
