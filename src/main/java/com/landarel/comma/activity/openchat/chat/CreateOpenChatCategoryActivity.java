/*
 * Shows a three-column grid of open-chat categories and lets the user pick one. initView prepares
 * the shared OpenChatRepository, subscribes to the view model's category list, builds the grid and
 * then asks the view model for data. A successful result is filtered and copied into the adapter,
 * and an error result shows an alert and empties the grid. Tapping a tile records its position and
 * enables the confirm button. Confirm stores the chosen item in the repository and opens step 1 of
 * the creation flow.
 */
package com.landarel.comma.activity.openchat.chat;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landarel.comma.CommaApplication;
import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.activity.openchat.data_repository.OpenChatRepository;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.Status;
import com.landarel.comma.data.openchat.ChatCategoryItem;
import com.landarel.comma.databinding.ActivityCreateOpenChatCategoryBinding;
import com.landarel.comma.lifecycle.OpenCommunityViewModel;
import com.landarel.comma.utils.AppContext;
import com.landarel.comma.utils.Navigator;

import java.util.ArrayList;
import java.util.List;

public class CreateOpenChatCategoryActivity extends BaseActivity<ActivityCreateOpenChatCategoryBinding> {

    /**
     * Filtered copy of the latest successful result, rebuilt on each SUCCESS; the adapter copies
     * it into its own list, so later changes here do not reach the grid until setData runs again.
     */
    private List<ChatCategoryItem> mCategoryList = new ArrayList<>();
    private OpenCommunityViewModel mOpenCommunityViewModel;
    private RecyclerViewAdapter mAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_open_chat_category;
    }

    @Override
    protected void initView() {

        // This screen opens the creation flow, so the open-chat registry and the repository are
        // reset here before this activity adds itself; the later step screens only add themselves.
        CommaApplication.initOpenChatActivity();
        CommaApplication.addOpenChatActivity(this);
        OpenChatRepository.getInstance().init();

        // The observer callback calls mAdapter, which initializeUIComponent creates next, and the
        // request comes last so a result always finds both the observer and the adapter in place.
        initObserve();
        initializeUIComponent();
        requestCategoryList();

    }

    @Override
    protected void setUIEventListener() {

        mBinding.imgBack.setOnClickListener(view -> finish());

        mBinding.btnConfirm.setOnClickListener(view -> {
            // The button only becomes selected when a tile is tapped, so this guard keeps
            // getSelectCategory from reading position -1.
            if (!mBinding.btnConfirm.isSelected()) return;
            // Step 1 reads this item's background_image_url for its default preview image.
            OpenChatRepository.getInstance().setCategoryItem(mAdapter.getSelectCategory());
            Navigator.goCreateOpenChatStep1(this);
        });
    }

    @Override
    protected void initializeUIComponent() {
        // Three tiles per row; the adapter sets no span sizes, so every tile fills one cell.
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new RecyclerViewAdapter();
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    private void initObserve() {

        mOpenCommunityViewModel = ViewModelProvider.obtainOpenCommunityViewModel(this);
        mOpenCommunityViewModel.getListCommunityCategory().observe(this, new Observer<Resource<List<ChatCategoryItem>>>() {
            @Override
            public void onChanged(Resource<List<ChatCategoryItem>> listResource) {
                // Only SUCCESS and ERROR change the screen; any other status, such as loading,
                // leaves the current grid as it is.
                if (listResource.status == Status.SUCCESS) {
                    mCategoryList.clear();
                    if (listResource.data != null && listResource.data.size() > 0) {
                        for (ChatCategoryItem item : listResource.data) {
                            // Items with an empty code_value are dropped, so five items where one
                            // has an empty code_value give four tiles.
                            if (TextUtils.isEmpty(item.code_value)) continue;
                            mCategoryList.add(item);
                        }
                    }
                    mAdapter.setData(mCategoryList);
                } else if (listResource.status == Status.ERROR) {
                    // The error message is shown and the adapter is emptied, so getItemCount
                    // returns 0 and the grid goes blank.
                    showAlertDialog(listResource.message);
                    mAdapter.clear();
                }
            }
        });

    }

    /**
     * Only triggers the fetch; the list reaches the screen through the observer registered in
     * initObserve.
     */
    public void requestCategoryList() {
        mOpenCommunityViewModel.setListCommunityCategoryValue();
    }

    /**
     * Single-choice adapter: it keeps its own copy of the items and the index of the one tapped
     * tile.
     */
    class RecyclerViewAdapter extends RecyclerView.Adapter<ItemViewHolder> {

        private List<ChatCategoryItem> mItems = new ArrayList<>();
        /**
         * -1 means nothing is chosen yet; a tap sets it to the tapped adapter position.
         */
        private int mSelectPosition = -1;

        public void setData(List<ChatCategoryItem> items) {
            mItems.clear();
            mItems.addAll(items);
            notifyDataSetChanged();
        }

        public void clear() {
            mItems.clear();
            notifyDataSetChanged();
        }

        /**
         * Valid only after a tile has been tapped; with mSelectPosition still -1 the list lookup
         * throws.
         */
        public ChatCategoryItem getSelectCategory() {
            return mItems.get(mSelectPosition);
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.grid_items_chat_category, parent, false);

            ItemViewHolder holder = new ItemViewHolder(view);

            // The position is read when the tap happens, not when the holder is created, because
            // holders are reused for other rows; notifyDataSetChanged rebinds every row so the
            // previous tile loses its check mark.
            holder.itemView.setOnClickListener(view1 -> {
                mBinding.btnConfirm.setSelected(true);
                mSelectPosition = holder.getAdapterPosition();
                notifyDataSetChanged();
            });

            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            ChatCategoryItem item = mItems.get(position);
            AppContext.setImageWithGlide(item.background_image_url, holder.ivBGImage);
            holder.textCategoryName.setText(item.text_value);
            holder.textCategoryNameEn.setText(item.text_value_en);

            // Both branches set every selection-related view, because a recycled holder may still
            // show the state of the row it held before.
            if (position == mSelectPosition) {
                holder.textCategoryNameEn.setSelected(true);
                holder.textCategoryName.setSelected(true);
                holder.ivCheck.setVisibility(View.VISIBLE);
            } else {
                holder.textCategoryNameEn.setSelected(false);
                holder.textCategoryName.setSelected(false);
                holder.ivCheck.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView ivBGImage;
        ImageView ivCheck;
        LinearLayout layoutCategoryText;
        TextView textCategoryName;
        TextView textCategoryNameEn;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ivCheck = itemView.findViewById(R.id.iv_check);
            ivBGImage = itemView.findViewById(R.id.iv_image);
            layoutCategoryText = itemView.findViewById(R.id.layout_category_text);
            textCategoryName = itemView.findViewById(R.id.text_category_name);
            textCategoryNameEn = itemView.findViewById(R.id.text_category_name_en);
        }
    }

}
