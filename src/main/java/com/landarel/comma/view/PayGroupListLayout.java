/*
 * A collapsible section with a title bar above a vertical RecyclerView of recommended-friend rows.
 * Tapping the title flips mIsOpen, swaps the arrow images, and shows or removes the list. setData
 * copies a non-empty list into the inner adapter, which binds a Glide-loaded photo, the name and
 * an optional status message for each row. Tapping a row opens that user's profile, and long-press
 * handling comes from setPossibleLongPress and setFriendLongClickListener, which are read only
 * when rows are bound.
 */
package com.landarel.comma.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.landarel.comma.R;
import com.landarel.comma.data.PointNRecmFriendList.RecommendList;
import com.landarel.comma.databinding.LayoutGroupViewBinding;
import com.landarel.comma.utils.Navigator;

import java.util.ArrayList;

public class PayGroupListLayout extends LinearLayout {
    private LayoutGroupViewBinding mBinding;
    private Context mContext;

    /**
     * Starts true to match the open arrow that initView shows. Each title tap inverts it, and the
     * arrows and list visibility are set from the new value.
     */
    private boolean mIsOpen = true;
    /**
     * When false, the default, every bound row has its long-click listener cleared.
     */
    private boolean mIsPossibleLongPress = false;
    private RecyclerViewAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    private View.OnLongClickListener mLongClickListener;

    public PayGroupListLayout(Context context) {
        super(context);
        initView(context);
    }

    public PayGroupListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PayGroupListLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {

        this.mContext = context;

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without attaching and then added explicitly, so the binding is made on the
        // inflated root view.
        View view = inflater.inflate(R.layout.layout_group_view, this, false);
        mBinding = DataBindingUtil.bind(view);
        addView(view);

        mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerView.setLayoutManager(mLayoutManager);

        // A null list leaves the adapter empty until setData is given a non-empty list.
        mAdapter = new RecyclerViewAdapter(null);
        mBinding.recyclerView.setAdapter(mAdapter);

        mBinding.imgArrowOpen.setVisibility(VISIBLE);
        mBinding.imgArrowClose.setVisibility(INVISIBLE);

        // The closed state uses GONE, so the collapsed list takes no space in this layout.
        mBinding.layoutTitle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mIsOpen = !mIsOpen;
                if (mIsOpen) {

                    mBinding.imgArrowOpen.setVisibility(VISIBLE);
                    mBinding.imgArrowClose.setVisibility(INVISIBLE);
                    mBinding.recyclerView.setVisibility(VISIBLE);
                } else {

                    mBinding.imgArrowOpen.setVisibility(INVISIBLE);
                    mBinding.imgArrowClose.setVisibility(VISIBLE);
                    mBinding.recyclerView.setVisibility(GONE);
                }
            }
        });
    }

    /**
     * Only rows bound after this call see the new value, because nothing here triggers a rebind.
     */
    public void setPossibleLongPress(boolean isPossibleLongPress) {

        this.mIsPossibleLongPress = isPossibleLongPress;
    }

    /**
     * This one listener instance goes on every row while long press is enabled. Its view argument
     * is the row's itemView, whose tag holds the bound RecommendList.
     */
    public void setFriendLongClickListener(OnLongClickListener listener) {

        this.mLongClickListener = listener;
    }

    public void setTitle(String title) {
        mBinding.textTitle.setText(title);
    }

    /**
     * An empty list changes nothing, so the earlier rows and visibility stay. A non-empty list
     * makes the list VISIBLE even after the title has collapsed it, then replaces the rows. items
     * must be non-null because isEmpty is called on it.
     */
    public void setData(ArrayList<RecommendList> items) {
        if (!items.isEmpty()) {
            mBinding.recyclerView.setVisibility(VISIBLE);
            mAdapter.setData(items);
        }
    }

    /**
     * Looks up the row's views once per inflated row. The group label, invite button and divider
     * are hidden here and never shown by this class. textMsg is set per row during binding.
     */
    private class RecyclerViewHolder extends RecyclerView.ViewHolder {

        LinearLayout layoutRoot;
        ImageView imgThumb;
        TextView textGroup, textName, textMsg;
        Button btnInvite;
        View viewUnder;

        RecyclerViewHolder(@NonNull View itemView) {
            super(itemView);

            layoutRoot = itemView.findViewById(R.id.layout_root);
            imgThumb = itemView.findViewById(R.id.img_thumb);
            textGroup = itemView.findViewById(R.id.text_group);
            textGroup.setVisibility(GONE);
            textName = itemView.findViewById(R.id.text_name);
            textMsg = itemView.findViewById(R.id.text_msg);
            textMsg.setVisibility(GONE);
            btnInvite = itemView.findViewById(R.id.btn_invite);
            btnInvite.setVisibility(GONE);
            viewUnder = itemView.findViewById(R.id.view_under);
            viewUnder.setVisibility(GONE);
        }
    }

    private class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {

        /**
         * The adapter owns this copy of the rows, and setData replaces all of it.
         */
        private ArrayList<RecommendList> mItems = new ArrayList<>();

        public RecyclerViewAdapter(ArrayList<RecommendList> items) {

            if (items != null) {

                mItems.clear();
                mItems.addAll(items);
            }
        }

        @NonNull
        @Override
        public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.main_friend_item, parent, false);

            return new RecyclerViewHolder(view);
        }

        public void setData(ArrayList<RecommendList> items) {

            mItems.clear();
            mItems.addAll(items);

            // Refreshes every row, since the whole list has been replaced and no per-item changes
            // are tracked.
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {

            String photoUrl = mItems.get(position).user_profile_img_url;

            // An empty or null URL loads the default user icon instead, so a recycled row never
            // keeps the previous user's photo.
            if (!TextUtils.isEmpty(photoUrl)) {
                Glide.with(mContext)
                        .load(photoUrl)
                        .placeholder(R.drawable.icon_user)
                        .centerCrop()
                        .into(holder.imgThumb);
            } else {
                Glide.with(mContext)
                        .load(R.drawable.icon_user)
                        .placeholder(R.drawable.icon_user)
                        .centerCrop()
                        .into(holder.imgThumb);
            }

            holder.textName.setText(mItems.get(position).user_name);

            String msg = mItems.get(position).user_status_msg;

            // Both the text and the visibility are reset in each branch because holders are reused
            // between users.
            if (TextUtils.isEmpty(msg)) {
                holder.textMsg.setText("");
                holder.textMsg.setVisibility(GONE);
            } else {
                holder.textMsg.setText(msg);
                holder.textMsg.setVisibility(VISIBLE);
            }

            // The item is stored as the view's tag so the click handler reads whichever item is
            // bound now, instead of capturing a position that goes stale as rows are recycled.
            holder.itemView.setTag(mItems.get(position));
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    RecommendList friend = (RecommendList) v.getTag();
                    if (friend != null)
                        Navigator.goFriendProfile(getContext(), friend.user_xid);
                }
            });

            // The listener is set or cleared on every bind because holders are reused. Without the
            // null branch, a row recycled from an enabled state would keep its long-click
            // listener.
            if (mIsPossibleLongPress)
                holder.itemView.setOnLongClickListener(mLongClickListener);
            else
                holder.itemView.setOnLongClickListener(null);
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }
    }
}
