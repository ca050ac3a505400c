/*
 * Draws a two-choice tab row. Tapping a choice underlines it in the accent color, dims the other,
 * and reports 0 or 1 to the bound TabSelectListener. Colors and click handlers are set once in the
 * constructor; bind only swaps the listener.
 */
package com.landarel.comma.activity.channel;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.landarel.comma.R;
import com.landarel.comma.databinding.CommaChannelListTypeItemBinding;

public class CommaChannelListTypeVH extends RecyclerView.ViewHolder {
    private final CommaChannelListTypeItemBinding mBinding;
    private final Context context;
    /**
     * Null until bind runs; clicks before that still recolor the underlines but notify no one.
     */
    private CommaChannelListAdapter.TabSelectListener tabSelectListener;
    private int selectedColor;
    private int unselectedColor;

    public CommaChannelListTypeVH(CommaChannelListTypeItemBinding mBinding) {
        super(mBinding.getRoot());
        this.context = mBinding.getRoot().getContext();
        this.mBinding = mBinding;
        initView();
    }

    private void initView() {
        selectedColor = ContextCompat.getColor(context, R.color.colorAccent);
        unselectedColor = ContextCompat.getColor(context, R.color.color_link_white);

        mBinding.channelListView.setOnClickListener(view -> {
            mBinding.channelListBottomLine.setBackgroundColor(selectedColor);
            mBinding.addChannelBottomLine.setBackgroundColor(unselectedColor);
            if (tabSelectListener != null) {
                // Reports 0 here and 1 for the other choice, not the adapter's NEW_CHANNEL or
                // REGISTERED_CHANNEL codes.
                tabSelectListener.onClickTab(0);
            }
        });
        mBinding.addedChannelView.setOnClickListener(view -> {
            mBinding.channelListBottomLine.setBackgroundColor(unselectedColor);
            mBinding.addChannelBottomLine.setBackgroundColor(selectedColor);
            if (tabSelectListener != null) {
                tabSelectListener.onClickTab(1);
            }
        });
    }

    public void bind(CommaChannelListAdapter.TabSelectListener tabSelectListener) {
        this.tabSelectListener = tabSelectListener;
    }
}
