/*
 * Shows a vertical list on the free-charge coin screen. The getLayoutId, initializeUIComponent,
 * initView and setUIEventListener overrides fill in BaseActivity's hooks. initView gives the
 * binding's recyclerView a vertical LinearLayoutManager and a RecyclerViewAdapter. The adapter
 * reports a fixed row count and inflates each row from free_charge_commacoin_item. Each
 * ItemViewHolder sets its two text views to fixed text when it is created, so every row shows the
 * same content.
 */
package com.landarel.comma.activity.pay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.databinding.ActivityFreeChargeCommacoinBinding;

import java.util.ArrayList;

public class FreeChargeCommaCoinActivity extends BaseActivity<ActivityFreeChargeCommacoinBinding> {
    private LinearLayoutManager mLayoutManager;
    /**
     * Its list is not used for sizing, because getItemCount returns a constant.
     */
    private RecyclerViewAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_free_charge_commacoin;
    }

    @Override
    protected void initializeUIComponent() {

    }

    @Override
    protected void initView() {
        mLayoutManager = new LinearLayoutManager(this);
        // Vertical is also LinearLayoutManager's default; either way, rows stack top to bottom.
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerView.setLayoutManager(mLayoutManager);
        // The null list is stored but never read: getItemCount returns a constant and
        // onBindViewHolder has an empty body.
        mAdapter = new RecyclerViewAdapter(null);
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void setUIEventListener() {

    }

    private class RecyclerViewAdapter extends RecyclerView.Adapter<com.landarel.comma.activity.pay.FreeChargeCommaCoinActivity.ItemViewHolder> {
        private ArrayList mItems;
        public RecyclerViewAdapter(ArrayList items) {
            this.mItems = items;
        }

        @Override
        public com.landarel.comma.activity.pay.FreeChargeCommaCoinActivity.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.free_charge_commacoin_item, parent, false);
            return new com.landarel.comma.activity.pay.FreeChargeCommaCoinActivity.ItemViewHolder(v);
        }

        @Override
        public void onBindViewHolder(com.landarel.comma.activity.pay.FreeChargeCommaCoinActivity.ItemViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            // Fixed at 20, so the list shows 20 rows whatever mItems holds.
            return 20;
        }
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView imgThumb;
        TextView  textName;
        TextView  textMsg;

        /**
         * The views are looked up once per holder. The text is set here, at creation, not in
         * onBindViewHolder, so a recycled holder keeps the same text at every position.
         */
        ItemViewHolder(View itemView) {
            super(itemView);
            imgThumb    = itemView.findViewById(R.id.img_thumb);
            textName    = itemView.findViewById(R.id.text_name);
            textName.setText("홍길동");
            textMsg     = itemView.findViewById(R.id.text_msg);
            textMsg.setText("슈팅이 없다");
        }
    }
}
