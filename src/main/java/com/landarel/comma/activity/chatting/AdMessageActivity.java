/*
 * Shows a vertical list of message rows built from the ad_message_item layout. initView attaches a
 * LinearLayoutManager and the adapter to the binding's recycler view. The adapter reports a fixed
 * count and binds nothing, so every row keeps the sample texts its view holder writes when it is
 * created.
 */
package com.landarel.comma.activity.chatting;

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
import com.landarel.comma.databinding.ActivityAdMessageBinding;

import java.util.ArrayList;

public class AdMessageActivity extends BaseActivity<ActivityAdMessageBinding> {
    private RecyclerViewAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;

    @Override
    protected void initView() {
        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerView.setLayoutManager(mLayoutManager);
        // The adapter is given null as its list. getItemCount never reads that list, so the row
        // count does not depend on it.
        mAdapter = new RecyclerViewAdapter(null);
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ad_message;
    }

    @Override
    protected void setUIEventListener() {

    }

    @Override
    protected void initializeUIComponent() {

    }

    private class RecyclerViewAdapter extends RecyclerView.Adapter<ItemViewHolder> {
        private ArrayList mItems = null;

        public RecyclerViewAdapter(ArrayList items) {
            mItems = items;
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_message_item, parent, false);
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {

        }

        @Override
        public int getItemCount() {
            // This is always 20, so the recycler view asks for 20 rows, each one built by
            // onCreateViewHolder.
            return 20;
        }
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView textDate;
        TextView textName;
        TextView textMsg;
        TextView textMsgInfo;
        ImageView imgThumb;

        ItemViewHolder(View view) {
            super(view);

            // The texts are set once, when the holder is created. Because onBindViewHolder is
            // empty, a recycled holder keeps them and every row looks the same.
            textDate = view.findViewById(R.id.text_date);
            textDate.setText("11월 15일");
            textName = view.findViewById(R.id.text_name);
            textName.setText("홍길동");
            textMsg = view.findViewById(R.id.text_msg);
            textMsg.setText("쉴틈이 없다");
            textMsgInfo = view.findViewById(R.id.text_message_info);
            textMsgInfo.setText("10콤마코인 받음");
        }
    }
}
