package com.landarel.comma.activity.openchat.chat;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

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
 * Side-menu strip of the links shared in the open chat (site preview when loaded); a tap opens the chat's link list.
 */
public class LinkAdapter extends RecyclerView.Adapter<LinkAdapter.ItemViewHolder> {
    /**
     * Request code passed along when opening the link list, so the result can be matched in
     * mActivity.
     */
    private static final int REQUEST_OPEN_CHAT_LINK = 6003;

    private final Context mContext;
    /**
     * Held by reference, not copied; whoever changes the list must notify this adapter.
     */
    private final List<ThreadChatMessage> mItems;
    private final Activity mActivity;
    private final boolean mIsAdmin;

    public LinkAdapter(Context context, RecyclerView recyclerView, List<ThreadChatMessage> items, Activity activity, boolean isAdmin) {
        mContext = context;
        mItems = items;
        mActivity = activity;
        mIsAdmin = isAdmin;
        // Only the layout manager is set here; the caller still attaches the adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.grid_list_items_link, parent, false);
        ItemViewHolder holder = new ItemViewHolder(view);
        // A tap opens the whole link list of the item's thread, not the single link.
        holder.itemView.setOnClickListener(v -> Navigator.goOpenChatLink(mActivity,
                mItems.get(holder.getAdapterPosition()).item.thread_key, mIsAdmin, REQUEST_OPEN_CHAT_LINK));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        MediaInfoItem item = mItems.get(position).item;
        // The check mark is always hidden; this strip has no selection.
        holder.ivCheck.setVisibility(View.INVISIBLE);
        // A spinner shows until the site preview loads; after that the preview image replaces it.
        holder.progressBar.setVisibility(item.siteLoad ? View.INVISIBLE : View.VISIBLE);
        holder.ivImage.setVisibility(item.siteLoad ? View.VISIBLE : View.INVISIBLE);
        if (item.siteLoad) {
            AppContext.setImageWithGlide(item.siteImage, holder.ivImage);
        }
        // Empty text is set explicitly so a recycled row keeps no old title or description.
        holder.textTitle.setText(item.siteLoad && !TextUtils.isEmpty(item.siteName) ? item.siteName : "");
        holder.textDesc.setText(item.siteLoad && !TextUtils.isEmpty(item.siteDesc) ? item.siteDesc : "");
        holder.textLink.setText(item.file_path.replace("http://", "").replace("https://", ""));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivImage;
        final ImageView ivCheck;
        final TextView textTitle;
        final TextView textDesc;
        final TextView textLink;
        final ProgressBar progressBar;

        ItemViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_image);
            ivCheck = itemView.findViewById(R.id.iv_check);
            textTitle = itemView.findViewById(R.id.text_title);
            textDesc = itemView.findViewById(R.id.text_desc);
            textLink = itemView.findViewById(R.id.text_url);
            progressBar = itemView.findViewById(R.id.progress);
        }
    }
}
