/*
 * Shows a list of voice guide entries as pages. Each page is inflated from the
 * voice_guide_pager_item layout and shows an image, a title and a description. The adapter keeps
 * the list it was given instead of a copy, and getData hands that same list back, so a caller that
 * changes it must notify the adapter for the pages to follow.
 */
package com.landarel.comma.activity.chatting;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.landarel.comma.R;
import com.landarel.comma.data.guide.VoiceGuideItem;

import java.util.List;

public class VoiceGuidePagerAdapter extends RecyclerView.Adapter<VoiceGuidePagerAdapter.VoiceGuideHolder> {
    private final List<VoiceGuideItem> mItems;
    private final Context mContext;


    /**
     * Looks up the three views once, when the page is created, so rebinding on scroll only swaps
     * their contents.
     */
    class VoiceGuideHolder extends RecyclerView.ViewHolder {
        private final TextView mTitleTextView;
        private final TextView mDescTextView;
        private final ImageView mImageView;

        public VoiceGuideHolder(View view) {
            super(view);
            mImageView      = (ImageView) view.findViewById(R.id.imageView);
            mTitleTextView  = (TextView) view.findViewById(R.id.titleTextView);
            mDescTextView   = (TextView) view.findViewById(R.id.descTextView);
        }

        public void bind(VoiceGuideItem item) {
            mImageView.setImageDrawable(item.imgDrawable);
            mTitleTextView.setText(item.title);
            // The description is parsed as HTML, so markup in it, such as bold tags, is rendered
            // instead of shown as literal text.
            mDescTextView.setText(Html.fromHtml(item.desc));
        }
    }

    public VoiceGuidePagerAdapter(Context context, List<VoiceGuideItem> items) {
        mContext = context;
        mItems = items;
    }

    public List<VoiceGuideItem> getData() {
        return mItems;
    }

    @NonNull
    @Override
    public VoiceGuideHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VoiceGuideHolder(LayoutInflater.from(mContext).inflate(
                R.layout.voice_guide_pager_item, parent, false));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public void onBindViewHolder(@NonNull VoiceGuideHolder holder, int position) {
        holder.bind(mItems.get(position));
    }
}
