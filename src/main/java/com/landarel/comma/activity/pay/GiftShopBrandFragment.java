/*
 * Loads the affiliate brand list from GiftShowViewModel and shows it as a three-column grid of
 * brand images; tapping one opens a brand detail screen. initView registers the observer first and
 * then sets up the grid layout. Next it creates the loading overlay on rlProgress and sends the
 * request, which shows the overlay. When the LiveData delivers a Resource, the observer hides the
 * overlay. On success it builds a new BrandRecyclerViewAdapter around the returned list and sets
 * it on the grid, replacing any earlier adapter. The view model is obtained with the host activity
 * rather than this fragment.
 */
package com.landarel.comma.activity.pay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseFragment;
import com.landarel.comma.data.AffiliateList;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.Status;
import com.landarel.comma.databinding.FragmentGiftshopBrandBinding;
import com.landarel.comma.lifecycle.GiftShowViewModel;
import com.landarel.comma.utils.AppContext;
import com.landarel.comma.utils.LoadingViewManager;
import com.landarel.comma.utils.Navigator;

import java.util.ArrayList;

public class GiftShopBrandFragment extends BaseFragment<FragmentGiftshopBrandBinding> {
    private GridLayoutManager mBrandLayoutManager;
    private BrandRecyclerViewAdapter mBrandAdapter;
    private GiftShowViewModel mGiftShowModel;
    /**
     * onChanged calls show(false) on this without a null check, so it must be assigned before the
     * first delivery; initView creates it right after registering the observer.
     */
    private LoadingViewManager mLoadingViewManager = null;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_giftshop_brand;
    }

    @Override
    protected void initializeUIComponent() {
    }

    @Override
    protected void initView() {
        initObserve();
        mBrandLayoutManager = new GridLayoutManager(getContext(), 3);
        mBinding.recyclerViewBrand.setLayoutManager(mBrandLayoutManager);

        mLoadingViewManager = new LoadingViewManager(getContext(), mBinding.rlProgress);
        requestShowBrand();
    }

    /**
     * Observe
     */
    private void initObserve() {
        // Obtained with the host activity, while the observer below is tied to this fragment's
        // lifecycle.
        mGiftShowModel = ViewModelProvider.obtainGiftShowViewModel(getActivity());
        mGiftShowModel.getAffiliateListValue().observe(this, new Observer<Resource<ArrayList<AffiliateList>>>() {
            @Override
            public void onChanged(Resource<ArrayList<AffiliateList>> resource) {
                // The overlay is hidden before the null check, so it clears on every delivery,
                // whether the resource is null, an error or a success.
                mLoadingViewManager.show(false);
                if (resource == null) return;
                if(resource.status == Status.SUCCESS) {
                    ArrayList<AffiliateList> affiliateLists = resource.data;
                    // Each successful result gets a fresh adapter. The list must be non-null,
                    // since getItemCount calls size() on it.
                    mBrandAdapter = new BrandRecyclerViewAdapter(affiliateLists);
                    mBinding.recyclerViewBrand.setAdapter(mBrandAdapter);
                } else if(resource.status == Status.ERROR) {
                    showAlertDialog(resource.message);
                }
            }
        });
    }

    private void requestShowBrand() {
        // An empty string is passed as the request argument.
        mGiftShowModel.setAffiliateListValue("");
        mLoadingViewManager.show(true);
    }

    @Override
    protected void setUIEventListener() {

    }

    private class BrandRecyclerViewAdapter extends RecyclerView.Adapter<BrandViewHolder> {
        private ArrayList<AffiliateList> mItems;
        public BrandRecyclerViewAdapter(ArrayList<AffiliateList> items) {
            this.mItems = items;
        }

        @Override
        public BrandViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_brands_gift_sale, parent, false);
            return new BrandViewHolder(v);
        }

        @Override
        public void onBindViewHolder(BrandViewHolder holder, int position) {
            // The item is captured as final so the click listener opens the brand bound at this
            // position. The listener passes the brand's name to the detail screen.
            final AffiliateList affiliateList = mItems.get(position);
            // The return value is not used; the image load goes through the static
            // setImageWithGlide.
            AppContext.getInstance();
            AppContext.setImageWithGlide(affiliateList.image_url, holder.ivImage);
            holder.itemView.setOnClickListener(v -> {
                Navigator.goBrandDetail(getContext(), affiliateList.name);
            });
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }
    }

    private class BrandViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImage;
        TextView  tvName;

        BrandViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_image);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
