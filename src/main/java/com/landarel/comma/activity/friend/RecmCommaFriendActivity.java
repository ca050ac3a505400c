/*
 * Shows a row of category tabs and, under them, a list of recommended friends for the selected
 * tab, and lets the user add one of them as a friend. initView first registers the observers on
 * the friend view model and then requests the categories. The category observer builds the tabs,
 * selects the first one and requests its recommendations. The recommendation observer rebuilds the
 * list with two header strings, each followed by its own friend entries. After a friend is added,
 * the screen shows a toast, sends a broadcast and reloads the tab stored in mSelectCodeValue.
 */
package com.landarel.comma.activity.friend;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.data.ListCommaFriendCategory;
import com.landarel.comma.data.ListRecommendCommaFriend;
import com.landarel.comma.data.RecommendCommaFriend;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.Status;
import com.landarel.comma.databinding.ActivityRecmCommaFriendBinding;
import com.landarel.comma.lifecycle.FriendViewModel;

import java.util.ArrayList;

public class RecmCommaFriendActivity extends BaseActivity<ActivityRecmCommaFriendBinding> {

    /**
     * Assigned in initObserve; every request goes through it and every result comes back through
     * its LiveData.
     */
    private FriendViewModel mFriendViewModel;
    /**
     * Replaced with a new instance on each successful recommendation result rather than updated in
     * place.
     */
    private RecyclerViewAdapter mAdapter;

    private LinearLayoutManager mLayoutManager;
    /**
     * code_value of the tab currently selected, empty until the first category arrives; reused to
     * reload that tab after a friend is added.
     */
    private String mSelectCodeValue = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recm_comma_friend;
    }

    @Override
    protected void initView() {
        // Must run before requestListCommaFriendCategory, because initObserve is what assigns
        // mFriendViewModel; requesting first would use an unassigned field.
        initObserve();

        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.recyclerView.setLayoutManager(mLayoutManager);

        requestListCommaFriendCategory();
    }

    @Override
    protected void initializeUIComponent() {
        
    }

    @Override
    protected void setUIEventListener() {

    }

    private void initObserve() {
        mFriendViewModel = ViewModelProvider.obtainFriendViewModel(this);
        mFriendViewModel.getListCommaFriendCategory().observe(this, new Observer<Resource<ArrayList<ListCommaFriendCategory>>>() {
            @Override
            public void onChanged(Resource<ArrayList<ListCommaFriendCategory>> persona) {
                if (persona == null) {
                    return;
                }
                if (persona.status == Status.SUCCESS) {
                    ArrayList<ListCommaFriendCategory> list = persona.data;
                    // A null or empty category list leaves the tab row empty and sends no
                    // recommendation request.
                    if (list == null || list.size() <= 0) {
                        return;
                    }

                    int count = list.size();
                    for (int i = 0; i < count; i++) {
                        ListCommaFriendCategory category = list.get(i);
                        // Each category gets its own inflated tab; the click lambda captures both
                        // this category and this view so it knows what to load and which tab to
                        // highlight.
                        View view = LayoutInflater.from(RecmCommaFriendActivity.this).inflate(R.layout.recm_comma_friend_tabs_item, null);
                        TextView tvName = view.findViewById(R.id.text_category);
                        tvName.setText(category.text_value);
                        // Clears every tab's selected state before marking this one, so exactly
                        // one tab appears selected after a click.
                        tvName.setOnClickListener(v -> {
                            mSelectCodeValue = category.code_value;
                            requestListRecommendCommaFriend(category.code_value);

                            unSelectAllCategory();
                            view.setSelected(true);
                        });
                        mBinding.layoutCategory.addView(view);

                        // The first category is selected automatically: for three categories,
                        // three tabs are added, the first is highlighted and its recommendations
                        // are requested once.
                        if (i == 0) {
                            view.setSelected(true);
                            mSelectCodeValue = category.code_value;
                            requestListRecommendCommaFriend(category.code_value);
                        }
                    }
                } else if (persona.status == Status.ERROR) {
                    showAlertDialog(persona.message);
                }
            }
        });

        mFriendViewModel.getListRecommendCommaFriend().observe(this, new Observer<Resource<ListRecommendCommaFriend>>() {
            @Override
            public void onChanged(Resource<ListRecommendCommaFriend> persona) {
                if (persona == null) {
                    return;
                }
                if (persona.status == Status.SUCCESS) {
                    ListRecommendCommaFriend data = persona.data;
                    if (data == null) {
                        return;
                    }
                    // Raw mixed list. Strings become title rows and RecommendCommaFriend entries
                    // become friend rows, as decided by getItemViewType. With 2 recommended and 3
                    // rising friends the list has 7 rows: a title at 0, friends at 1–2, a title at
                    // 3 and friends at 4–6.
                    ArrayList arrayList = new ArrayList();
                    arrayList.add(getString(R.string.recommend));
                    arrayList.addAll(data.recommendList);
                    arrayList.add(getString(R.string.today_favorite));
                    arrayList.addAll(data.risingList);

                    mAdapter = new RecyclerViewAdapter(arrayList);
                    mBinding.recyclerView.setAdapter(mAdapter);
                } else if (persona.status == Status.ERROR) {
                    showAlertDialog(persona.message);
                }
            }
        });

        mFriendViewModel.getAddCommaFriend().observe(this, new Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> persona) {
                if (persona.status == Status.SUCCESS) {
                    Toast.makeText(RecmCommaFriendActivity.this, getString(R.string.friend_add_complete_msg), Toast.LENGTH_SHORT).show();
                    commaFriendRefresh();

                    // Reloads the same category so the list reflects the friend just added.
                    requestListRecommendCommaFriend(mSelectCodeValue);
                } else if (persona.status == Status.ERROR) {
                    Toast.makeText(RecmCommaFriendActivity.this, persona.message, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void commaFriendRefresh() {
        Intent intent = new Intent();
        // Sends a broadcast with this action string so that any receiver registered for it can
        // refresh its friend data.
        intent.setAction("com.landarel.comma.comma_friend_refresh");
        sendBroadcast(intent);
    }

    /**
     * Resets the selected state of every child view in the category row; called before the clicked
     * tab is marked.
     */
    private void unSelectAllCategory() {
        int count = mBinding.layoutCategory.getChildCount();
        for (int i = 0; i < count; i++) {
            mBinding.layoutCategory.getChildAt(i).setSelected(false);
        }
    }

    private void requestListCommaFriendCategory() {
        // The result is delivered to the category observer registered in initObserve.
        mFriendViewModel.setListCommaFriendCategory();
    }

    private void requestListRecommendCommaFriend(String valueCode) {
        mFriendViewModel.setListRecommendCommaFriend(valueCode);
    }

    private void requestAddCommaFriend(String valueCode) {
        // The outcome arrives in the add-friend observer, which shows a toast and reloads the list
        // on success.
        mFriendViewModel.setAddCommaFriendValue(valueCode);
    }

    /**
     * Renders the mixed list with two row types chosen by each element's class, so the header rows
     * need no separate data type.
     */
    private class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private ArrayList<Object> mItems;
        private final int TYPE_TITLE = 0, TYPE_ITEM = 1;
        public RecyclerViewAdapter(ArrayList<Object> items) {
            mItems = items;
        }

        @Override
        public int getItemViewType (int position) {
            // Any element that is not a String counts as a friend row and is later cast to
            // RecommendCommaFriend in onBindViewHolder.
            if (mItems.get(position) instanceof String) {
                return TYPE_TITLE;
            } else {
                return TYPE_ITEM;
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;
            View view;
            if (viewType == TYPE_TITLE) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.comma_friend_title_item, parent, false);
                holder = new TitleHolder(view);
            } else {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.comma_friend_thumb_item, parent, false);
                holder = new ItemViewHolder(view);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Reads the type that onCreateViewHolder used, so the cast below matches the layout
            // that was inflated.
            int type = holder.getItemViewType();
            Object item = mItems.get(position);
            if (type == TYPE_TITLE) {
                TitleHolder vh = (TitleHolder)holder;
                String title = (String)item;
                vh.textTitle.setText(title);
            } else if (type == TYPE_ITEM) {
                ItemViewHolder vh = (ItemViewHolder)holder;
                RecommendCommaFriend comma = (RecommendCommaFriend)item;

                String imgUrl = comma.user_profile_img_url;
                // A missing URL still loads the default icon explicitly, so a recycled image view
                // does not keep the previous friend's picture.
                if (!TextUtils.isEmpty(imgUrl)) {
                    Glide.with(RecmCommaFriendActivity.this)
                            .load(imgUrl)
                            .placeholder(R.drawable.icon_user)
                            .centerCrop()
                            .into(vh.imgThumb);
                } else {
                    Glide.with(RecmCommaFriendActivity.this)
                            .load(R.drawable.icon_user)
                            .placeholder(R.drawable.icon_user)
                            .centerCrop()
                            .into(vh.imgThumb);
                }

                vh.textName.setText(comma.friend_name);

                String statusMsg = comma.user_status_msg;
                // Hides the message line when it is empty. The text is reset in both branches
                // because holders are reused across positions.
                if (!TextUtils.isEmpty(statusMsg)) {
                    vh.textMsg.setText(statusMsg);
                    vh.textMsg.setVisibility(View.VISIBLE);
                } else {
                    vh.textMsg.setText("");
                    vh.textMsg.setVisibility(View.GONE);
                }

                vh.itemView.setOnClickListener(v -> {
                    Log.e("@@@DBG0822", "franchise_xid : " + comma.franchise_xid);
                    // Opens the profile screen for this friend's franchise_xid, passing false as
                    // its third argument.
                    CommaProfileActivity.startActivity(RecmCommaFriendActivity.this, comma.franchise_xid, false);
                });

                // Set to visible on every bind. Tapping it sends this friend's franchise_xid as an
                // add request.
                vh.imgAdditionalBtn.setVisibility(View.VISIBLE);
                vh.imgAdditionalBtn.setOnClickListener(v -> {
                    requestAddCommaFriend(comma.franchise_xid);
                });
            }
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }
    }

    /**
     * Each title row shows its top line and hides the count and more views; only the title text
     * changes per bind.
     */
    private class TitleHolder extends RecyclerView.ViewHolder {

        View viewTopLine;
        TextView textTitle;
        TextView textCount;
        TextView textMore;

        TitleHolder(@NonNull View view) {
            super(view);

            viewTopLine = view.findViewById(R.id.view_line);
            viewTopLine.setVisibility(View.VISIBLE);

            textTitle = view.findViewById(R.id.text_title);

            textCount = view.findViewById(R.id.text_count);
            textCount.setVisibility(View.GONE);

            textMore = view.findViewById(R.id.text_more);
            textMore.setVisibility(View.GONE);
        }

    }

    /**
     * Looks up the row's views once per holder, so binding only sets their content.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {

        ImageView imgThumb;
        TextView textName;
        TextView textMsg;
        ImageView imgAdditionalBtn;

        ItemViewHolder(@NonNull View view) {
            super(view);

            imgThumb = view.findViewById(R.id.img_thumb);
            textName = view.findViewById(R.id.text_name);
            textMsg = view.findViewById(R.id.text_msg);
            imgAdditionalBtn = view.findViewById(R.id.img_additional_btn);
        }

    }
}
