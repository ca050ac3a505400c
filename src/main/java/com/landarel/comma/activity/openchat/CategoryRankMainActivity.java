/*
 * Shows a ranked list of communities in a RecyclerView and sends taps to other screens through
 * Navigator. initView calls initializeUIComponent, which attaches a RecyclerViewAdapter. The
 * adapter creates one ItemViewHolder per recycled row and binds each row by position: the top
 * three positions get medal images and the rest get a numeric rank. Two header buttons open the
 * past-event and reward-point screens, and tapping any row opens a community info screen with an
 * empty key.
 */
package com.landarel.comma.activity.openchat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.custom.view.CornerRoundImageView;
import com.landarel.comma.databinding.ActivityCategoryRankMainBinding;
import com.landarel.comma.utils.Navigator;

import java.util.ArrayList;
import java.util.List;

public class CategoryRankMainActivity extends BaseActivity<ActivityCategoryRankMainBinding> {

    /**
     * Created and attached to the list in initializeUIComponent.
     */
    private RecyclerViewAdapter mApdater;

    @Override
    protected void initView() {
        initializeUIComponent();
    }

    @Override
    protected void setUIEventListener() {
        mBinding.btnAfterEvent.setOnClickListener(v -> {
            Navigator.goPastEvent(CategoryRankMainActivity.this);
        });
        mBinding.btnRewardPointExplan.setOnClickListener(v-> {
            Navigator.goRewardPointExplan(this);
        });
    }

    @Override
    protected void initializeUIComponent() {
        mApdater = new RecyclerViewAdapter();
        mBinding.recyclerView.setAdapter(mApdater);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_category_rank_main;
    }

    /**
     * Binds each row from its adapter position alone; only the rank views are filled in.
     */
    class RecyclerViewAdapter extends RecyclerView.Adapter<ItemViewHolder> {
        private List mItems = new ArrayList();

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_items_category_rank, parent, false);

            ItemViewHolder holder = new ItemViewHolder(view);

            // The listener is attached once when the holder is created, not on every bind, so
            // recycled rows keep it. Every row opens the same screen with an empty key.
            holder.itemView.setOnClickListener(v-> {
                Navigator.goCommunityInfo(CategoryRankMainActivity.this, "");
            });
                return holder;
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            // Each branch sets both views because holders are recycled. A holder first bound at
            // position 0 and later reused for position 5 must hide its medal and show the text
            // again. Positions 0, 1 and 2 show img_1_st, img_2_nd and img_3_rd.
            if (position == 0) {
                holder.textRank.setVisibility(View.INVISIBLE);
                holder.ivRank.setVisibility(View.VISIBLE);
                holder.ivRank.setImageResource(R.drawable.img_1_st);
            } else if (position == 1) {
                holder.textRank.setVisibility(View.INVISIBLE);
                holder.ivRank.setVisibility(View.VISIBLE);
                holder.ivRank.setImageResource(R.drawable.img_2_nd);
            } else if (position == 2) {
                holder.textRank.setVisibility(View.INVISIBLE);
                holder.ivRank.setVisibility(View.VISIBLE);
                holder.ivRank.setImageResource(R.drawable.img_3_rd);
            } else {
                holder.textRank.setVisibility(View.VISIBLE);
                holder.ivRank.setVisibility(View.INVISIBLE);
            }
            // The rank text is one-based and is written even when it is hidden, so position 4
            // shows "5".
            holder.textRank.setText(String.valueOf(position+1));
        }

        @Override
        public int getItemCount() {
            // The count is fixed, so positions 0 through 9 are always bound.
            return 10;
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        CornerRoundImageView ivThumb;
        TextView textRank, textCommunityName, textLevel, textPoint;
        ImageView ivRank;
        /**
         * Looks up each child view once, so binding never searches the row hierarchy again.
         */
        public ItemViewHolder(View itemView) {
            super(itemView);
            ivRank = itemView.findViewById(R.id.iv_rank);
            ivThumb = itemView.findViewById(R.id.iv_thumb_image);
            textRank = itemView.findViewById(R.id.text_rank);
            textCommunityName = itemView.findViewById(R.id.text_community_name);
            textLevel = itemView.findViewById(R.id.text_level);
            textPoint = itemView.findViewById(R.id.text_point);
        }
    }
}
