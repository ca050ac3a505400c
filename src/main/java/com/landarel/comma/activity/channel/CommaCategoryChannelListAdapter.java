/*
 * Supplies a RecyclerView with one channel row per Friend, inflating each row through data
 * binding. Every row gets the same ChannelRegisterListener, so a row's register dialog can trigger
 * a refresh of the owning list. The whole list is replaced by setChannelItems, which redraws every
 * row.
 */
package com.landarel.comma.activity.channel;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.landarel.comma.R;
import com.landarel.comma.data.Friend;
import com.landarel.comma.databinding.CommaChannelListItemBinding;

import java.util.Collections;
import java.util.List;

public class CommaCategoryChannelListAdapter extends RecyclerView.Adapter<CommaChannelListVH> {
    /**
     * Starts empty so getItemCount returns 0 before the first setChannelItems call.
     */
    List<Friend> channelItems = Collections.emptyList();
    private ChannelRegisterListener channelRegisterListener;

    public CommaCategoryChannelListAdapter(ChannelRegisterListener channelRegisterListener) {
        this.channelRegisterListener = channelRegisterListener;
    }

    @NonNull
    @Override
    public CommaChannelListVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommaChannelListVH(DataBindingUtil.<CommaChannelListItemBinding>inflate(LayoutInflater.from(parent.getContext()), R.layout.comma_channel_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CommaChannelListVH holder, int position) {
        holder.bind(channelItems.get(position), channelRegisterListener);
    }

    @Override
    public int getItemCount() {
        return channelItems.size();
    }

    /**
     * Stores the given list reference and calls notifyDataSetChanged, so every visible row is
     * rebound.
     */
    public void setChannelItems(List<Friend> channelItems) {
        this.channelItems = channelItems;
        notifyDataSetChanged();
    }
}
