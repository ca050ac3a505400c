/*
 * Shows a vertical list of app language names. initView attaches a RecyclerView to an adapter
 * whose rows come from the app_languages string array resource. The row count is fixed at eight,
 * and each row shows the name at its position next to the same flag icon. No click handling is set
 * up.
 */
package com.landarel.comma.activity.chatting;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.databinding.ActivityChattingTransLanguageBinding;

import java.util.ArrayList;

public class MyLanguageActivity extends BaseActivity<ActivityChattingTransLanguageBinding>{

    private LinearLayoutManager mLayoutManager;
    private RecyclerViewAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chatting_trans_language;
    }

    @Override
    protected void initView() {

        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerView.setLayoutManager(mLayoutManager);
        // Neither the count nor the binding reads the list passed here, so null has no effect on
        // what is shown.
        mAdapter = new RecyclerViewAdapter(null);
        mBinding.recyclerView.setAdapter(mAdapter);

        mBinding.textTitle.setText(R.string.my_language);
    }

    @Override
    protected void initializeUIComponent() {

    }

    @Override
    protected void setUIEventListener() {

    }

    private class RecyclerViewAdapter extends RecyclerView.Adapter<ItemViewHolder> {

        private ArrayList mItems;
        public RecyclerViewAdapter(ArrayList  items) {

            this.mItems = items;
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_language_item, parent, false);
            return new ItemViewHolder(v);
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {

            // The array is reread on every bind and indexed directly by position, so it needs at
            // least eight entries to match getItemCount.
            String[] language = getResources().getStringArray(R.array.app_languages);

            // Every row gets the same flag drawable whatever its language.
            holder.imgNational.setImageResource(R.drawable.icon_china);
            holder.textLang.setText(language[position]);

        }

        @Override
        public int getItemCount() {
            // Fixed at eight rows, independent of mItems.
            return 8;
        }

    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {

        ImageView imgNational;
        TextView textLang;
        ImageView imgCheck;

        public ItemViewHolder(View v) {
            super(v);
            imgNational = (ImageView) v.findViewById(R.id.img_national);
            textLang = (TextView) v.findViewById(R.id.text_lang);
            imgCheck = (ImageView) v.findViewById(R.id.img_check);
        }
    }
}
