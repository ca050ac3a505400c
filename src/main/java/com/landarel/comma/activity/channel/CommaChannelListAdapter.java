/*
 * Builds a mixed list with a category grid at position 0, a tab row at position 1, and one channel
 * row per Friend from position 2 on. Position alone decides both the view type and the binding.
 * Each channel row is bound with the current tab so it can show or hide its add button. The
 * setters replace either the category list or the channel list and notify only the rows they
 * affect.
 */
package com.landarel.comma.activity.channel;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.landarel.comma.R;
import com.landarel.comma.data.Friend;
import com.landarel.comma.data.ListCommaFriendCategory;
import com.landarel.comma.databinding.CommaChannelCategoryItemBinding;
import com.landarel.comma.databinding.CommaChannelListItemBinding;
import com.landarel.comma.databinding.CommaChannelListTypeItemBinding;

import java.util.Collections;
import java.util.List;

public class CommaChannelListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<ListCommaFriendCategory> categoryItems = Collections.emptyList();
    List<Friend> channelItems = Collections.emptyList();

    /**
     * View-type codes returned by getItemViewType and tested in onCreateViewHolder.
     */
    public static int CATEGORY = 1;
    public static int CHANNEL_LIST_TYPE = 2;
    public static int CHANNEL_LIST = 3;

    /**
     * Tab codes passed to channel rows; only NEW_CHANNEL makes a row show its add button.
     */
    public static int NEW_CHANNEL = 1;
    public static int REGISTERED_CHANNEL = 2;

    private int currentTab = NEW_CHANNEL;
    private TabSelectListener tabSelectListener;
    private ChannelRegisterListener registerListener;

    public List<Friend> getChannelItem() {
        return channelItems;
    }

    public interface TabSelectListener {
        void onClickTab(int tab);
    }

    public CommaChannelListAdapter(TabSelectListener tabSelectListener, ChannelRegisterListener registerListener) {
        this.tabSelectListener = tabSelectListener;
        this.registerListener = registerListener;
    }

    // The category grid and the tab row come before the channel items
    @Override
    public int getItemCount() {
        return channelItems.size() + 2;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == CATEGORY) {
            return new CommaChannelCategoryVH(DataBindingUtil.<CommaChannelCategoryItemBinding>inflate(LayoutInflater.from(parent.getContext()), R.layout.comma_channel_category_item, parent, false));
        } else if (viewType == CHANNEL_LIST_TYPE) {
            return new CommaChannelListTypeVH(DataBindingUtil.<CommaChannelListTypeItemBinding>inflate(LayoutInflater.from(parent.getContext()), R.layout.comma_channel_list_type_item, parent, false));
        } else {
            return new CommaChannelListVH(DataBindingUtil.<CommaChannelListItemBinding>inflate(LayoutInflater.from(parent.getContext()), R.layout.comma_channel_list_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The casts rely on getItemViewType returning the matching type for the same position.
        if (position == 0) {
            ((CommaChannelCategoryVH) holder).bind(categoryItems);
        } else if (position == 1) {
            ((CommaChannelListTypeVH) holder).bind(tabSelectListener);
        } else {
            ((CommaChannelListVH) holder).bind(channelItems.get(getChannelItemPosition(position)), currentTab, registerListener);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return CATEGORY;
        } else if (position == 1) {
            return CHANNEL_LIST_TYPE;
        } else {
            return CHANNEL_LIST;
        }
    }


    /**
     * Only position 0 is rebound, since the category grid is the sole row that reads
     * categoryItems.
     */
    public void setCategoryItems(List<ListCommaFriendCategory> categoryItems) {
        this.categoryItems = categoryItems;
        notifyItemChanged(0);
    }

    /**
     * A changed count or an empty list triggers a full refresh. An equal, non-zero count only
     * rebinds the channel rows: 5 old and 5 new items rebind positions 2 through 6.
     */
    public void setChannelItems(List<Friend> channelItems, int currentTab) {
        this.currentTab = currentTab;
        int oldSize = this.channelItems.size();
        this.channelItems = channelItems;
        if (channelItems.size() == 0 || channelItems.size() != oldSize) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeChanged(2, channelItems.size());
        }
    }

    /**
     * Converts an adapter position to a channel index by skipping the two header rows, so position
     * 2 maps to index 0.
     */
    private int getChannelItemPosition(int position) {
        return position - 2;
    }
}
