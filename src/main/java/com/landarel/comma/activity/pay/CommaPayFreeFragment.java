/*
 * Fragment listing free-charge entries that open the IgawAdpopcorn feed offerwall. initView builds
 * a vertical RecyclerView with a fixed two-row adapter and registers the logged-in user's user_xid
 * with the SDK. setUIEventListener loads a popup ad whose callbacks do nothing. Permission results
 * are passed on to the SDK. In the adapter the last row is an info footer and every other row is a
 * numbered entry.
 */
package com.landarel.comma.activity.pay;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.igaworks.adpopcorn.IgawAdpopcorn;
import com.igaworks.adpopcorn.cores.common.APPopupAdError;
import com.igaworks.adpopcorn.interfaces.IAPPopupAdEventListener;
import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseFragment;
import com.landarel.comma.databinding.FragmentCommapayFreeBinding;
import com.landarel.comma.utils.Preferences;

import java.util.ArrayList;

public class CommaPayFreeFragment extends BaseFragment<FragmentCommapayFreeBinding> {

    private LinearLayoutManager mLayoutManager;
    private RecyclerViewAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_commapay_free;
    }

    @Override
    protected void initView() {
        mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.recyclerView.setLayoutManager(mLayoutManager);
        // No list is supplied; getItemCount returns 2 regardless, so the view always shows one
        // entry and the footer.
        mAdapter = new RecyclerViewAdapter(null);
        mBinding.recyclerView.setAdapter(mAdapter);

        // Set during initView, before any row exists, so the SDK already has the user id when an
        // entry opens the offerwall.
        IgawAdpopcorn.setUserId(getActivity(), Preferences.getLoginUserInfo().user_xid);
    }

    @Override
    protected void initializeUIComponent() {

    }

    @Override
    protected void setUIEventListener() {
        // Every callback is empty, so load or show failures and a close produce no visible
        // reaction.
        IgawAdpopcorn.loadPopupAd(getActivity(), new IAPPopupAdEventListener() {
            @Override
            public void OnLoadPopupAdSuccess() {

            }

            @Override
            public void OnLoadPopupAdFailure(APPopupAdError apPopupAdError) {

            }

            @Override
            public void OnShowPopupAdSuccess() {

            }

            @Override
            public void OnShowPopupAdFailure(APPopupAdError apPopupAdError) {

            }

            @Override
            public void OnPopupAdClose() {

            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The fragment's own handling runs first, then the same arguments go to the SDK.
        IgawAdpopcorn.onRequestPermissionsResult(getActivity(), requestCode, permissions, grantResults);
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView textItem;

        ItemViewHolder(View v) {
            super(v);
            textItem = v.findViewById(R.id.text_item);
        }
    }

    /**
     * All footer content is set once in the constructor, so binding has nothing left to do for
     * this type.
     */
    private class FooterViewHolder extends RecyclerView.ViewHolder {
        TextView textContent;

        FooterViewHolder(View v) {
            super(v);
            textContent = v.findViewById(R.id.text_content);

            textContent.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_info, 0, 0, 0);
            textContent.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.width_14));
            textContent.setText(R.string.free_charge_info);
            // Text color comes from a fixed hex string rather than a color resource.
            textContent.setTextColor(Color.parseColor("#9b9b9b"));
        }
    }

    private class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final int TYPE_ITEM = 1;
        private final int TYPE_FOOTER = 2;

        private ArrayList mItems;

        public RecyclerViewAdapter(ArrayList items) {
            this.mItems = items;
        }

        @Override
        public int getItemViewType(int position) {
            // With a count of 2, position 0 is TYPE_ITEM and position 1 is TYPE_FOOTER.
            if (position == getItemCount() - 1) {
                return TYPE_FOOTER;
            } else {
                return TYPE_ITEM;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder;

            if (viewType == TYPE_FOOTER) {
                // The footer inflates single_string_item; entries inflate commapay_free_item.
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_string_item, parent, false);
                viewHolder = new FooterViewHolder(itemView);
            } else {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.commapay_free_item, parent, false);
                viewHolder = new ItemViewHolder(itemView);
            }

            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            int type = holder.getItemViewType();

            switch (type) {
                case TYPE_ITEM:
                    ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                    // Labels count from 1, so position 0 shows the suffix 1.
                    itemViewHolder.textItem.setText("무료충전소 " + (position + 1));
                    // Every entry opens the same feed offerwall.
                    itemViewHolder.itemView.setOnClickListener(v -> {
                        IgawAdpopcorn.openFeedOfferWall(getActivity());
                    });
                    break;
                case TYPE_FOOTER:
                    // The footer's text and icon were already applied when it was created.
                    FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
                    break;
            }
        }

        @Override
        public int getItemCount() {
            // The row count is fixed and does not depend on mItems.
            return 2;
        }
    }
}
