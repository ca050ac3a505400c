/*
 * Shows a vertical list of items for sale under a brand name taken from the intent, and each row
 * opens that item's gift shop detail. initView registers the sale-list observer, sets up the list
 * and the loading overlay, then requests the list and shows the overlay. The observer hides the
 * overlay on every update. On success it installs a new adapter over the returned list; on error
 * it shows the message in a dialog.
 */
package com.landarel.comma.activity.pay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.SaleList;
import com.landarel.comma.data.Status;
import com.landarel.comma.databinding.ActivityBrandDetailBinding;
import com.landarel.comma.lifecycle.GiftShowViewModel;
import com.landarel.comma.utils.AppContext;
import com.landarel.comma.utils.LoadingViewManager;
import com.landarel.comma.utils.Navigator;
import com.landarel.comma.utils.Utils;

import java.util.ArrayList;

public class BrandDetailActivity extends BaseActivity<ActivityBrandDetailBinding> {
    /**
     * Extra key read in initView. Without any extras, no request is made and the list stays empty.
     */
    public static final String ARG_BRAND_NAME = "arg_brand_name";

    private LoadingViewManager  mLoadingViewManager = null;

    private GiftShowViewModel   mGiftShowModel;

    private LinearLayoutManager mItemLayoutManager;
    private ItemRecyclerViewAdapter mItemAdapter;

    @Override
    protected void initView() {
        initObserve();

        mItemLayoutManager = new LinearLayoutManager(this);
        mItemLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerViewItem.setLayoutManager(mItemLayoutManager);

        mLoadingViewManager = new LoadingViewManager(this, mBinding.rlProgress);

        // Only when extras exist is the list requested and the overlay shown. A missing key still
        // sends a request, with an empty brand name.
        if(getIntent() != null && getIntent().getExtras() != null) {
            String brandName = getIntent().getExtras().getString(ARG_BRAND_NAME, "");
            requestSaleList(brandName);
        }
    }

    @Override
    protected void initializeUIComponent() {}

    @Override
    protected void setUIEventListener() {}

    @Override
    protected int getLayoutId() {
        return R.layout.activity_brand_detail;
    }

    private void initObserve() {
        mGiftShowModel = ViewModelProvider.obtainGiftShowViewModel(this);
        mGiftShowModel.getSaleListValue().observe(this, new Observer<Resource<ArrayList<SaleList>>>() {
            @Override
            public void onChanged(Resource<ArrayList<SaleList>> result) {
                // The overlay is hidden before the null check, so a null result also clears it.
                mLoadingViewManager.show(false);
                if(result == null) {
                    return;
                }
                if(result.status == Status.SUCCESS) {
                    ArrayList<SaleList> gifts = result.data;
                    // Each success builds a fresh adapter that holds result.data by reference,
                    // instead of updating an existing adapter.
                    mItemAdapter = new ItemRecyclerViewAdapter(gifts);
                    mBinding.recyclerViewItem.setAdapter(mItemAdapter);
                } else if(result.status == Status.ERROR) {
                    showAlertDialog(result.message);
                }
            }
        });
    }

    private void requestSaleList(String brndNm) {
        // The result comes back through the observer registered in initObserve, and that observer
        // hides the overlay shown on the next line.
        mGiftShowModel.setSaleListValue(brndNm);
        mLoadingViewManager.show(true);
    }

    /**
     * Binds each SaleList entry to one inflated list_items_gift_sale row.
     */
    private class ItemRecyclerViewAdapter extends RecyclerView.Adapter<ItemViewHolder> {
        private ArrayList<SaleList> mItems;

        public ItemRecyclerViewAdapter(ArrayList<SaleList> items) {
            mItems = items;
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_items_gift_sale, parent, false);
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ItemViewHolder holder, int position) {
            // The item is captured as final so the click listener below opens the entry that was
            // bound to this row.
            final SaleList item = mItems.get(position);
            AppContext.getInstance().setImageWithGlide(item.goods_img, holder.ivImage);
            holder.tvName.setText(item.goods_nm);
            holder.tvCompany.setText(item.affiliate);
            // total_price goes through the same Utils.makeNumberFormat used for other amounts.
            holder.tvPrice.setText(Utils.makeNumberFormat(item.total_price));

            // The listener is set again on every bind, because recycled rows must open the
            // goods_id of their current item.
            holder.itemView.setOnClickListener(v -> {
                Navigator.goGiftShopDetail(BrandDetailActivity.this, item.goods_id);
            });
        }

        @Override
        public int getItemCount() {
            // The row count follows the list handed to the constructor.
            return mItems.size();
        }
    }

    /**
     * Looks up the four row views once per inflated row, so binding does not repeat findViewById.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;
        TextView  tvName;
        TextView  tvCompany;
        TextView  tvPrice;

        ItemViewHolder(View view) {
            super(view);
            ivImage   = (ImageView)view.findViewById(R.id.iv_image);
            tvName    = (TextView) view.findViewById(R.id.tv_name);
            tvCompany = (TextView) view.findViewById(R.id.tv_company);
            tvPrice   = (TextView) view.findViewById(R.id.tv_price);
        }
    }
}
