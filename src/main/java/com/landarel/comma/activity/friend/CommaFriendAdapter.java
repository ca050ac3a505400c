/*
 * Lays out a friend screen as one RecyclerView whose shape depends only on position, not on the
 * list given to the constructor. getItemViewType makes positions 0, 2 and 5 section titles,
 * position 1 a row holding a horizontal RecyclerView, and every other position a thumbnail row, 20
 * rows in all. onBindViewHolder fills the titles from string resources and the thumbnail rows with
 * text built from the position. The nested horizontal adapter always shows five recommended-friend
 * rows that open the profile screen through Navigator.
 */
package com.landarel.comma.activity.friend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.landarel.comma.R;
import com.landarel.comma.utils.Navigator;

import java.util.ArrayList;

/**
 * 코마 친구 리사이클러뷰 아답터
 */
public class CommaFriendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private ArrayList mItems;
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private final int TYPE_TITLE = 0;
    private final int TYPE_FRIEND_LIST = 1;
    private final int TYPE_ITEM = 2;


    public CommaFriendAdapter(Context context, ArrayList items) {
        mContext = context;
        mItems = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        // Any viewType other than title or friend list falls through to the thumbnail layout.
        if (viewType == TYPE_TITLE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.comma_friend_title_item, parent, false);
            viewHolder = new TitleHolder(view);

        } else if(viewType == TYPE_FRIEND_LIST) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.horizontal_recycler_item, parent, false);
            viewHolder = new FriendListHolder(view);

        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.comma_friend_thumb_item, parent, false);
            viewHolder = new ItemViewHolder(view);

        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TitleHolder) {
            TitleHolder titleHolder = (TitleHolder) holder;
            // Each title row is chosen by its fixed position: 0 for recommended friends, 2 for
            // reward ads, 5 for the user's friends.
            if (position == 0) {
                titleHolder.textTitle.setText(R.string.recm_comma_friend);
            }
            if (position == 2) {
                titleHolder.textTitle.setText(R.string.reward_ad);
            }
            if (position == 5) {
                titleHolder.textTitle.setText(R.string.my_comma_friend);
            }

            // Only the first two titles show the "more" link; every other title hides it, so a
            // recycled holder does not keep a link from an earlier title.
            if (position == 0) {
                titleHolder.textMore.setVisibility(View.VISIBLE);
                titleHolder.textMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Navigator.goRecmCommaFriend(mContext);
                    }
                });
            } else if (position == 2) {
                titleHolder.textMore.setVisibility(View.VISIBLE);
                titleHolder.textMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Navigator.goRewardAd(mContext);
                    }
                });
            } else {
                titleHolder.textMore.setVisibility(View.GONE);
            }

            // The divider above a title is hidden for the title at the top of the list and shown
            // for the rest.
            titleHolder.viewTopLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);

            // Only the position-5 title gets a count, always "5"; the others are set to "" so
            // reused holders are cleared.
            String count = position == 5 ? "5" : "";
            titleHolder.textCount.setText(count);

        } else if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            // Rows below 5 get one fixed label and rows from 5 on get another, each followed by
            // the position, for example position 3 ends in "3" and position 6 ends in "6".
            itemViewHolder.textName.setText(position < 5 ? "브랜드" + position : "홍길동" + position);
            itemViewHolder.textMsg.setText(position < 5 ? "브랜드 소개" : "쉴틈이 없다.");
        }
    }

    @Override
    public int getItemCount() {
        return 20;
    }

    @Override
    public int getItemViewType(int position) {
        // With 20 rows this gives: 0 title, 1 horizontal list, 2 title, 3–4 thumbnails, 5 title,
        // 6–19 thumbnails.
        if (position == 0 || position == 2 || position == 5) {
            return TYPE_TITLE;
        } else if (position == 1) {
            return TYPE_FRIEND_LIST;
        } else {
            return TYPE_ITEM;
        }

    }

    private class FriendItemViewHolder extends RecyclerView.ViewHolder {
        ImageView imgThumb;
        TextView textName;
        TextView textInfo;
        ImageView imgAdd;

        /**
         * The texts are fixed once when the row is inflated; the nested adapter's bind does not
         * change them.
         */
        FriendItemViewHolder(View v) {
            super(v);
            textName = v.findViewById(R.id.text_name);
            textName.setText("미스터장어");
            textInfo = v.findViewById(R.id.text_info);
            textInfo.setText("1급 품종 국산");

            imgAdd= v.findViewById(R.id.img_add);

        }
    }

    private class FriendListHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;

        FriendListHolder (View v) {
            super(v);
            recyclerView = v.findViewById(R.id.recycler_view_horizontal);
            // The nested adapter gets null, and its getItemCount does not read that list, so it
            // still shows five rows.
            FriendListViewAdapter adapter = new FriendListViewAdapter(null);
            recyclerView.setAdapter(adapter);

        }
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView imgThumb;
        TextView textName;
        TextView textMsg;

        ItemViewHolder(View v) {
            super(v);
            imgThumb = v.findViewById(R.id.img_thumb);
            textName = v.findViewById(R.id.text_name);
            textMsg = v.findViewById(R.id.text_msg);
        }
    }

    private class TitleHolder extends RecyclerView.ViewHolder {
        View viewTopLine;
        TextView textTitle;
        TextView textCount;
        TextView textMore;

        TitleHolder(View v) {
            super(v);
            viewTopLine = v.findViewById(R.id.view_line);
            textTitle = v.findViewById(R.id.text_title);
            textCount = v.findViewById(R.id.text_count);
            textMore = v.findViewById(R.id.text_more);
        }
    }

    /**
     * An inner class, so mContext in its click listener is the enclosing adapter's context.
     */
    private class FriendListViewAdapter extends RecyclerView.Adapter<FriendItemViewHolder> {
        private ArrayList mItem;

        FriendListViewAdapter(ArrayList item) {
            mItem = item;
        }

        @NonNull
        @Override
        public FriendItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recm_comma_friend_item, parent, false);
            FriendItemViewHolder holder = new FriendItemViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull FriendItemViewHolder holder, int position) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Every recommended row opens the same profile screen, whatever its position.
                    Navigator.goCommaFriendProfile(mContext);
                }
            });
        }

        @Override
        public int getItemCount() {
            return 5;
        }
    }
}
