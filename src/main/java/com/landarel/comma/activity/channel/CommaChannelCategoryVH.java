/*
 * Shows a category grid that folds to its first eight entries when longer, with a button that
 * toggles between folded and full views. bind stores the list and calls updateView, which picks
 * the start state, attaches an adapter and wires the toggle. setFold and setUnfold each build a
 * fresh CategoryAdapter over the matching slice and restyle the button, and the caller must then
 * set that adapter on the grid. Tapping a cell opens the category screen for that entry's text and
 * code.
 */
package com.landarel.comma.activity.channel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.landarel.comma.R;
import com.landarel.comma.data.ListCommaFriendCategory;
import com.landarel.comma.databinding.CommaChannelCategoryItemBinding;
import com.landarel.comma.utils.AppContext;
import com.landarel.comma.utils.Navigator;

import java.util.List;

public class CommaChannelCategoryVH extends RecyclerView.ViewHolder {
    private final CommaChannelCategoryItemBinding mBinding;
    /**
     * Whether the full list is showing; bind does not reset it, so a holder unfolded earlier stays
     * unfolded for the next list bound to it.
     */
    private boolean isSpread = false;
    private final Context context;
    /**
     * Largest number of cells shown while folded.
     */
    private final int ITEM_MAX = 8;
    private List<ListCommaFriendCategory> mCategoryItems;
    private CategoryAdapter adapter;

    public CommaChannelCategoryVH(CommaChannelCategoryItemBinding mBinding) {
        super(mBinding.getRoot());
        this.context = mBinding.getRoot().getContext();
        this.mBinding = mBinding;
    }

    private void updateView() {
        // Lists of eight or fewer always go through setUnfold; for example, 12 items with isSpread
        // false show 8 cells, while 5 items show all 5.
        if (!isSpread && mCategoryItems.size() > ITEM_MAX) {
            setFold();
        } else {
            setUnfold();
        }
        mBinding.gridView.setAdapter(adapter);
        // Each tap flips the state and rebuilds the adapter, because the fold helpers only replace
        // the adapter field and the grid must be handed the new instance.
        mBinding.spreadButton.setOnClickListener(view -> {
            isSpread = !isSpread;
            if (isSpread) {
                setUnfold();
            } else {
                setFold();
            }
            mBinding.gridView.setAdapter(adapter);
        });
    }

    private void setFold() {
        // subList is a view of the bound list, so the folded adapter shows its first min(8, size)
        // entries without copying them.
        adapter = new CategoryAdapter(mBinding.getRoot().getContext(), mCategoryItems.subList(0, Math.min(ITEM_MAX, mCategoryItems.size())));
        mBinding.spreadButton.setVisibility(View.VISIBLE);
        mBinding.topLine.setVisibility(View.VISIBLE);
        mBinding.spreadButton.setText(context.getString(R.string.comma_channel_category_more));
        mBinding.spreadButton.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_arrow_down), null, null, null);
    }

    private void setUnfold() {
        adapter = new CategoryAdapter(mBinding.getRoot().getContext(), mCategoryItems);
        mBinding.spreadButton.setVisibility(View.VISIBLE);
        mBinding.topLine.setVisibility(View.VISIBLE);
        mBinding.spreadButton.setText(context.getString(R.string.comma_channel_category_fold));
        mBinding.spreadButton.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_arrow_up), null, null, null);
    }

    public void bind(List<ListCommaFriendCategory> mCategoryItems) {
        this.mCategoryItems = mCategoryItems;
        updateView();
    }

    private class CategoryAdapter extends ArrayAdapter<ListCommaFriendCategory> {
        private List<ListCommaFriendCategory> mItems;

        public CategoryAdapter(Context context, List<ListCommaFriendCategory> items) {
            super(context, 0, items);
            this.mItems = items;
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.channel_category_item, parent, false);
            }
            // The click listener is set again on every getView, so a recycled cell opens the
            // category at its new position.
            ListCommaFriendCategory category = mItems.get(position);
            convertView.setOnClickListener(view -> {
                Navigator.goCommaChannelCategory(view.getContext(), category.text_value, category.code_value);
            });

            ImageView iconImageView = convertView.findViewById(R.id.categoryIconImageView);
            AppContext.setImageWithGlide(category.icon_img, iconImageView);

            TextView titleTextView = convertView.findViewById(R.id.categoryTitleTextView);
            titleTextView.setText(category.text_value);

            return convertView;
        }
    }
}
