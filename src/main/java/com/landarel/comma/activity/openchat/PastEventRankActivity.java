/*
 * Shows a fixed list of ten ranked rows. Each row opens the community info screen. The first three
 * rows show a rank image, and the rest show the rank number as text. The adapter builds every row
 * from its position alone, and nothing here supplies row data.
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
import com.landarel.comma.databinding.ActivityPastEventRankBinding;
import com.landarel.comma.utils.Navigator;

import java.util.ArrayList;
import java.util.List;

public class PastEventRankActivity extends BaseActivity<ActivityPastEventRankBinding> {

    /**
     * Created in initializeUIComponent and attached to the recycler view there.
     */
    private RecyclerViewAdapter mApdater;

    @Override
    protected void initView() {
        initializeUIComponent();
    }

    @Override
    protected void setUIEventListener() {

    }

    @Override
    protected void initializeUIComponent() {
        mApdater = new RecyclerViewAdapter();
        mBinding.recyclerView.setAdapter(mApdater);
    }

    class RecyclerViewAdapter extends RecyclerView.Adapter<ItemViewHolder> {

        private List mItems = new ArrayList();

        public RecyclerViewAdapter() {

        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_items_category_rank, parent, false);

            ItemViewHolder holder = new ItemViewHolder(itemView) ;
            // The listener is set once per holder, when the row view is created, and passes an
            // empty string whatever row is tapped.
            holder.itemView.setOnClickListener(v -> Navigator.goCommunityInfo(PastEventRankActivity.this, ""));
            return holder;
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            // Positions 0 to 2 map to the 1st, 2nd and 3rd images. For example, position 1 hides
            // the text and shows img_2_nd.
            if(position == 0) {
                // Both views' visibility is set in every branch because holders are recycled. A
                // holder first bound at position 0 and rebound at position 5 would otherwise keep
                // its rank text hidden.
                holder.textRank.setVisibility(View.INVISIBLE);
                holder.ivRank.setVisibility(View.VISIBLE);
                holder.ivRank.setImageResource(R.drawable.img_1_st);
            } else if(position == 1) {
                holder.textRank.setVisibility(View.INVISIBLE);
                holder.ivRank.setVisibility(View.VISIBLE);
                holder.ivRank.setImageResource(R.drawable.img_2_nd);
            } else if(position == 2) {
                holder.textRank.setVisibility(View.INVISIBLE);
                holder.ivRank.setVisibility(View.VISIBLE);
                holder.ivRank.setImageResource(R.drawable.img_3_rd);
            } else {
                // From position 3 on, the image is made invisible rather than gone, so it still
                // takes up its space.
                holder.textRank.setVisibility(View.VISIBLE);
                holder.ivRank.setVisibility(View.INVISIBLE);
            }

            // The number is set on every row, even when it is hidden. Position 4 gives "5".
            holder.textRank.setText(String.valueOf(position + 1));
        }

        @Override
        public int getItemCount() {
            // The row count is fixed at ten, ranks 1 to 10, and does not depend on mItems.
            return 10;
        }
    }

    /**
     * Looks up the row's views once, when the holder is created, so binding does not search the
     * layout again.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder{
        TextView textRank, textCommunityName, textLevel, textPoint;
        ImageView ivRank;
        CornerRoundImageView ivThumb;

        public ItemViewHolder(View itemView) {
            super(itemView);

            this.ivRank = itemView.findViewById(R.id.iv_rank);
            this.textRank = itemView.findViewById(R.id.text_rank);
            this.ivThumb = itemView.findViewById(R.id.iv_thumb_image);
            this.textCommunityName = itemView.findViewById(R.id.text_community_name);
            this.textLevel = itemView.findViewById(R.id.text_level);
            this.textPoint = itemView.findViewById(R.id.text_point);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_past_event_rank;
    }

}
