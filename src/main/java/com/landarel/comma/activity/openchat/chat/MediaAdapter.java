package com.landarel.comma.activity.openchat.chat;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landarel.comma.R;
import com.landarel.comma.data.ThreadChatMessage;
import com.landarel.comma.data.openchat.MediaInfoItem;
import com.landarel.comma.utils.AppContext;
import com.landarel.comma.utils.Navigator;

import java.util.List;

/**
 * Side-menu strip of the open chat's photos and videos; a tap opens the chat's media gallery.
 */
public class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.ItemViewHolder> {
    private final Context mContext;
    private final List<ThreadChatMessage> mItems;
    private final Activity mActivity;
    private final boolean mIsAdmin;

    public MediaAdapter(Context context, RecyclerView recyclerView, List<ThreadChatMessage> items, Activity activity, boolean isAdmin) {
        mContext = context;
        mItems = items;
        mActivity = activity;
        mIsAdmin = isAdmin;
        // The adapter sets up its own horizontal layout manager on the given RecyclerView, so the
        // caller only needs to attach the adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.grid_items_communify_file, parent, false);
        ItemViewHolder holder = new ItemViewHolder(view);
        // The listener is set once per holder and reads the position when tapped, so it stays
        // right after the holder is rebound. Every item opens the same gallery, keyed by the
        // tapped item's thread.
        holder.itemView.setOnClickListener(v -> Navigator.goOpenChatGallery(mActivity,
                mItems.get(holder.getAdapterPosition()).item.thread_key, "media", mIsAdmin));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        MediaInfoItem item = mItems.get(position).item;
        // Only file_type "mov" counts as a video: it shows the thumbnail and the play overlay. Any
        // other type loads file_path as an image.
        boolean isMovie = "mov".equals(item.file_type);
        AppContext.setImageWithGlide(isMovie ? item.file_thumb_path : item.file_path, holder.ivImage);
        holder.layoutPlay.setVisibility(isMovie ? View.VISIBLE : View.GONE);
        // The check mark belongs to the shared grid layout's selection mode and is always hidden
        // here.
        holder.ivCheck.setVisibility(View.INVISIBLE);
        holder.ivMe.setVisibility(item.isMe ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivImage;
        final View layoutPlay;
        final ImageView ivCheck;
        final ImageView ivMe;

        ItemViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_image);
            layoutPlay = itemView.findViewById(R.id.layout_play);
            ivCheck = itemView.findViewById(R.id.iv_check);
            ivMe = itemView.findViewById(R.id.iv_me);
        }
    }
}
