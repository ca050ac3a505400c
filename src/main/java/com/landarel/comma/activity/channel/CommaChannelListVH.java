/*
 * Fills one channel row from a Friend with the name, status message and profile image. Its profile
 * button opens the profile screen for franchise_xid, and its add button opens the register dialog
 * with the given listener. Only the three-argument bind also sets the add button's visibility from
 * the mode.
 */
package com.landarel.comma.activity.channel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.landarel.comma.activity.friend.CommaProfileActivity;
import com.landarel.comma.custom.dialog.CommaChannelRegisterDialog;
import com.landarel.comma.data.Friend;
import com.landarel.comma.databinding.CommaChannelListItemBinding;
import com.landarel.comma.utils.AppContext;

public class CommaChannelListVH extends RecyclerView.ViewHolder {

    private CommaChannelListItemBinding mBinding;

    public CommaChannelListVH(CommaChannelListItemBinding mBinding) {
        super(mBinding.getRoot());
        this.mBinding = mBinding;
    }

    public void bind(Friend item, int mode, ChannelRegisterListener listener) {
        mBinding.titleTextView.setText(item.user_name);
        mBinding.detailTextView.setText(item.user_status_msg);

        // Listeners are replaced on each bind so a recycled row acts on its current item.
        mBinding.channelProfileButton.setOnClickListener(view -> {
            CommaProfileActivity.startActivity(view.getContext(), item.franchise_xid, true);
        });

        AppContext.setImageWithGlide(item.user_profile_img_url, mBinding.channelImageView);
        mBinding.addChannelImageButton.setOnClickListener(view -> {
            CommaChannelRegisterDialog dialog = new CommaChannelRegisterDialog(view.getContext(), item, listener);
            dialog.show();
        });

        // Any mode other than NEW_CHANNEL removes the add button from the layout with GONE.
        if (mode == CommaChannelListAdapter.NEW_CHANNEL) {
            mBinding.addChannelImageButton.setVisibility(View.VISIBLE);
        } else {
            mBinding.addChannelImageButton.setVisibility(View.GONE);
        }
    }

    /**
     * Leaves the add button's visibility as the layout or an earlier bind set it.
     */
    public void bind(Friend item, ChannelRegisterListener listener) {
        mBinding.titleTextView.setText(item.user_name);
        mBinding.detailTextView.setText(item.user_status_msg);

        mBinding.channelProfileButton.setOnClickListener(view -> {
            CommaProfileActivity.startActivity(view.getContext(), item.franchise_xid, true);
        });

        AppContext.setImageWithGlide(item.user_profile_img_url, mBinding.channelImageView);
        mBinding.addChannelImageButton.setOnClickListener(view -> {
            CommaChannelRegisterDialog dialog = new CommaChannelRegisterDialog(view.getContext(), item, listener);
            dialog.show();
        });
    }
}
