/*
 * Shows a searchable vertical list of gift items for sale and opens an item's detail screen when
 * its row is tapped. initView registers an observer on the sale-list LiveData of
 * GiftShowViewModel, sets up the RecyclerView and the loading overlay, then asks for the list with
 * an empty keyword. The search icon and the keyboard's search action ask again with the typed
 * keyword. Each request shows the loading overlay, and every update reaching the observer hides
 * it, then either installs a fresh adapter over the returned list or shows the error message in a
 * dialog.
 */
package com.landarel.comma.activity.pay;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseFragment;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.SaleList;
import com.landarel.comma.data.Status;
import com.landarel.comma.databinding.FragmentGiftshopPopularBinding;
import com.landarel.comma.lifecycle.GiftShowViewModel;
import com.landarel.comma.utils.AppContext;
import com.landarel.comma.utils.CommonUtils;
import com.landarel.comma.utils.LoadingViewManager;
import com.landarel.comma.utils.Navigator;
import com.landarel.comma.utils.Utils;

import java.util.ArrayList;

public class GiftShopPopularFragment extends BaseFragment<FragmentGiftshopPopularBinding> {

    /**
     * Obtained in initObserve, which passes it the host activity; requestSaleList goes through it,
     * so initObserve must run before any request.
     */
    private GiftShowViewModel mGiftShowModel = null;

    private LinearLayoutManager mItemLayoutManager;
    private ItemRecyclerViewAdapter mItemAdapter;
    private LoadingViewManager mLoadingViewManager = null;

    @Override
    protected void initializeUIComponent() {

    }

    @Override
    protected void initView() {
        initObserve();

        mItemLayoutManager = new LinearLayoutManager(getContext());
        mItemLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.recyclerViewItem.setLayoutManager(mItemLayoutManager);

        // Created before the first request, because requestSaleList and the observer both call
        // show on it.
        mLoadingViewManager = new LoadingViewManager(getContext(), mBinding.rlProgress);

        requestSaleList("");
    }

    @Override
    protected void setUIEventListener() {
        mBinding.imgSearch.setOnClickListener(view -> {
            String keyword = mBinding.editSearch.getText().toString();

            requestSaleList(keyword);
            CommonUtils.hideKeypad(getContext(), mBinding.editSearch);
        });

        // Returning false leaves the event unconsumed, so the keyboard's own handling for the
        // action still runs after the search.
        mBinding.editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = mBinding.editSearch.getText().toString();

                    requestSaleList(keyword);
                    CommonUtils.hideKeypad(getContext(), mBinding.editSearch);
                }
                return false;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_giftshop_popular;
    }

    private void initObserve() {
        mGiftShowModel = ViewModelProvider.obtainGiftShowViewModel(getActivity());

        // The overlay is hidden first, so it goes away on every update, including a null one and
        // an error.
        mGiftShowModel.getSaleListValue().observe(this, new Observer<Resource<ArrayList<SaleList>>>() {
            @Override
            public void onChanged(Resource<ArrayList<SaleList>> resource) {
                mLoadingViewManager.show(false);
                if (resource == null) {
                    return;
                }
                if (resource.status == Status.SUCCESS) {
                    ArrayList<SaleList> list = resource.data;
                    // Each successful result gets a new adapter rather than an update to the old
                    // one, so the list view rebinds entirely from the new data.
                    mItemAdapter = new ItemRecyclerViewAdapter(list);
                    mBinding.recyclerViewItem.setAdapter(mItemAdapter);

                } else if (resource.status == Status.ERROR) {
                    showAlertDialog(resource.message);
                }
            }
        });
    }

    /**
     * Forwards the keyword to the view model, whose sale-list LiveData later delivers the outcome
     * to the observer set in initObserve; the overlay stays up until then.
     */
    private void requestSaleList(String keyword) {
        mGiftShowModel.setSaleListValue(keyword);
        mLoadingViewManager.show(true);
    }

    /**
     * Holds the four row views, looked up once per inflated row so that binding does not search
     * the layout again.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;
        TextView tvName;
        TextView tvCompany;
        TextView tvPrice;

        ItemViewHolder(View view) {
            super(view);
            ivImage = (ImageView)view.findViewById(R.id.iv_image);
            tvName = (TextView)view.findViewById(R.id.tv_name);
            tvCompany = (TextView)view.findViewById(R.id.tv_company);
            tvPrice = (TextView)view.findViewById(R.id.tv_price);
        }
    }

    /**
     * Keeps the list it was given as it is; the item count and every bound row come straight from
     * it.
     */
    private class ItemRecyclerViewAdapter extends RecyclerView.Adapter<ItemViewHolder> {
        private ArrayList<SaleList> mItems;

        public ItemRecyclerViewAdapter(ArrayList<SaleList> items) {
            mItems = items;
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_items_gift_sale, viewGroup, false);
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            SaleList item = mItems.get(position);

            AppContext.getInstance().setImageWithGlide(item.goods_img, holder.ivImage);
            holder.tvName.setText(item.goods_nm);
            holder.tvCompany.setText(item.affiliate);
            // The total price goes through Utils.makeNumberFormat before it is shown.
            holder.tvPrice.setText(Utils.makeNumberFormat(item.total_price));

            // The listener captures this row's item, so a tap opens the detail screen for that
            // item's goods_id.
            holder.itemView.setOnClickListener(view -> {
                Navigator.goGiftShopDetail(getContext(), item.goods_id);
            });
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }
    }
}
