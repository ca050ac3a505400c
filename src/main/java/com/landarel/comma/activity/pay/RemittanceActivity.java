/*
 * Shows a remittance screen with a vertical list whose rows show the fixed texts set when each row
 * is created, plus buttons that open the remit-to-friend screen and the recent deposit account
 * screen. Its adapter is built with no data and reports a fixed row count, so its content does not
 * depend on any list.
 */
package com.landarel.comma.activity.pay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.databinding.ActivityRemittanceBinding;
import com.landarel.comma.utils.Navigator;

import java.util.ArrayList;

public class RemittanceActivity extends BaseActivity<ActivityRemittanceBinding> {
    private LinearLayoutManager mLayoutManager;

    private RecyclerViewAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_remittance;
    }

    @Override
    protected void initializeUIComponent() {

    }

    @Override
    protected void initView() {
        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mBinding.recyclerView.setLayoutManager(mLayoutManager);

        // The adapter is given no list and never reads mItems, so null does not reach any row.
        mAdapter = new RecyclerViewAdapter(null);
        mBinding.recyclerView.setAdapter(mAdapter);

        // OK opens the remit-to-friend screen through Navigator; this screen stays in the back
        // stack.
        mBinding.btnOk.setOnClickListener(v -> {
            Navigator.goRemitFriend(this);
        });

        mBinding.textRecentAccount.setOnClickListener(v -> {
            Navigator.goRecentDepositAccount(this);
        });
    }

    @Override
    protected void setUIEventListener() {
    }

    private class RecyclerViewAdapter extends RecyclerView.Adapter<ItemViewHolder> {

        /**
         * Raw list kept from the constructor; no method here reads it.
         */
        private java.util.ArrayList mItems;

        public RecyclerViewAdapter(ArrayList items) {
            this.mItems = items;
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.remittance_item, parent, false);
            ItemViewHolder holder = new ItemViewHolder(itemView);
            return holder;
        }

        /**
         * Binding sets nothing, so every row keeps the texts set in the holder constructor.
         */
        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            // Row count is fixed at 20 whatever mItems holds, so the list always shows 20 rows.
            return 20;
        }
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView textFriendType;
        android.widget.ImageView imgThumb;
        TextView textName;
        TextView textMsg;
        android.widget.ImageView imgCheck;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);

            // Texts are set once when each holder is created, so recycled rows keep them.
            textFriendType = itemView.findViewById(R.id.text_friend_type);
            textFriendType.setText("외국인 친구");

            imgThumb = itemView.findViewById(R.id.img_thumb);

            textName = itemView.findViewById(R.id.text_name);
            textName.setText("홍길동");

            textMsg = itemView.findViewById(R.id.text_msg);
            textMsg.setText("쉴틈이 없다");

            imgCheck = itemView.findViewById(R.id.img_check);


        }
    }

}
