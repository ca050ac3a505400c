package com.landarel.comma.activity.openchat.chat;

import android.text.TextUtils;

import androidx.recyclerview.widget.DiffUtil;

import com.landarel.comma.message.model.MessageData;

import java.util.List;
import java.util.Objects;

/**
 * Diffs chat message lists for DiffUtil; neither list may change while the diff runs.
 */
public class DataDiffCallback extends DiffUtil.Callback {
    private final List<MessageData> mOldList;
    private final List<MessageData> mNewList;

    public DataDiffCallback(List<MessageData> oldList, List<MessageData> newList) {
        mOldList = oldList;
        mNewList = newList;
    }

    @Override
    public int getOldListSize() {
        return mOldList.size();
    }

    @Override
    public int getNewListSize() {
        return mNewList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        MessageData oldItem = mOldList.get(oldItemPosition);
        MessageData newItem = mNewList.get(newItemPosition);
        // An item is identified by seq and type together, so rows of different types sharing a seq
        // count as different items; Objects.equals also accepts null.
        return Objects.equals(oldItem.getSeq(), newItem.getSeq()) && Objects.equals(oldItem.getType(), newItem.getType());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        MessageData oldItem = mOldList.get(oldItemPosition);
        MessageData newItem = mNewList.get(newItemPosition);
        // Only message text, translation and site-preview state are compared; changes in other
        // fields do not rebind the row.
        return TextUtils.equals(oldItem.getMessage(), newItem.getMessage())
                && TextUtils.equals(oldItem.getTran(), newItem.getTran())
                && TextUtils.equals(oldItem.getSiteLoad(), newItem.getSiteLoad());
    }
}
