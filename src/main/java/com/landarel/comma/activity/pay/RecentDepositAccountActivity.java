/*
 * Lists recent deposit accounts as a vertical RecyclerView of fixed rows. The adapter reports a
 * count of 20 and binds nothing per position, and each row's account text is set once when its
 * holder is created. As a result every row shows the same line, and the check image is looked up
 * but left unchanged.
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
import com.landarel.comma.databinding.ActivityRecentDepositAccountBinding;

import java.util.ArrayList;

public class RecentDepositAccountActivity extends BaseActivity<ActivityRecentDepositAccountBinding> {


    private RecyclerViewAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recent_deposit_account;
    }

    @Override
    protected void initializeUIComponent() {

    }

    @Override
    protected void setUIEventListener() {

    }

    @Override
    protected void initView() {
        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mBinding.recyclerView.setLayoutManager(mLayoutManager);
        // The adapter is given null items; the fixed item count means the list never reads them.
        mAdapter = new RecyclerViewAdapter(null);
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    private class RecyclerViewAdapter extends RecyclerView.Adapter<ItemViewHolder>{
        private ArrayList mItems;

        public RecyclerViewAdapter(ArrayList items){
            mItems = items;
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated with the parent but not attached, as RecyclerView adds the row itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recent_deposit_account_item, parent,false);
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {

        }

        @Override
        public int getItemCount() {
            // Always 20 rows, whatever the adapter was built with.
            return 20;
        }
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView textAccount;
        ImageView imgCheck;

        ItemViewHolder(View v){
            super(v);
            textAccount = v.findViewById(R.id.text_account);
            // Text is set here, not in onBindViewHolder, so a recycled holder keeps the same line
            // for whichever position it takes.
            textAccount.setText("홍길동 / 기업은행 / 000-222-111-111 ");
            imgCheck = v.findViewById(R.id.img_check);
        }
    }
}
