/*
 * Shows the user's transaction list in a vertical RecyclerView. initView first registers an
 * observer on the TokenViewModel's transaction data, then asks the view model to load it, so
 * results arrive through onChanged. A SUCCESS with data installs a new adapter, and an ERROR shows
 * an alert with the message. The adapter puts one header row at position 0 and maps each later
 * position to the list entry one before it. Item rows open a memo dialog on tap and copy the
 * transaction id on long press.
 */
package com.landarel.comma.activity.pay;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.custom.CommaDialog;
import com.landarel.comma.data.ListTransaction;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.Status;
import com.landarel.comma.databinding.ActivityTransactionsBinding;
import com.landarel.comma.lifecycle.TokenViewModel;
import com.landarel.comma.utils.Utils;

import java.util.ArrayList;

public class TransactionActivity extends BaseActivity<ActivityTransactionsBinding> {
    private TokenViewModel mTokenViewModel;
    private LinearLayoutManager mLayoutManager;
    private RecyclerViewAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transactions;
    }

    @Override
    protected void initView() {
        // Must run before requestListTransaction, because it assigns mTokenViewModel, which that
        // request uses.
        initObserve();

        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.recyclerView.setLayoutManager(mLayoutManager);

        requestListTransaction();
    }

    @Override
    protected void initializeUIComponent() {

    }

    @Override
    protected void setUIEventListener() {
        // Opens the fixed explorer address in whichever app handles ACTION_VIEW for that URL.
        mBinding.textBrowser.setOnClickListener(view -> {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("http://explorer.example/"));
            startActivity(intent);
        });
    }

    private void initObserve() {
        mTokenViewModel = ViewModelProvider.obtainTokenViewModel(this);
        mTokenViewModel.getListTransaction().observe(this, new Observer<Resource<ListTransaction>>() {
            @Override
            public void onChanged(final Resource<ListTransaction> listTransactionResource) {
                // Null updates are ignored, and any status other than SUCCESS or ERROR leaves the
                // list as it is.
                if (listTransactionResource == null) return;

                if (listTransactionResource.status == Status.SUCCESS) {
                    if (listTransactionResource.data == null) return;

                    // Each successful result builds a fresh adapter and swaps it in; the adapter
                    // holds a reference to the returned list, not a copy of it.
                    mAdapter = new RecyclerViewAdapter(listTransactionResource.data.list);
                    mBinding.recyclerView.setAdapter(mAdapter);
                } else if (listTransactionResource.status == Status.ERROR) {
                    showAlertDialog(listTransactionResource.message);
                }
            }
        });
    }

    private void requestListTransaction() {
        mTokenViewModel.setListTransactionValue();
    }

    /**
     * One header row followed by one row per transaction. Example: with 3 transactions,
     * getItemCount returns 4, position 0 is the header, and positions 1 to 3 show mItems 0 to 2.
     */
    private class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int TYPE_HEADER = 0;
        private final int TYPE_ITEM = 1;
        /**
         * Rows placed before the first transaction. getItemCount adds this value and
         * onBindViewHolder subtracts it, so both must stay in step with getItemViewType if the
         * header changes.
         */
        private static final int HEADER_COUNT = 1;

        private ArrayList<ListTransaction.ListTransactionCmcoinItem> mItems;

        public RecyclerViewAdapter(ArrayList<ListTransaction.ListTransactionCmcoinItem> items) {
            mItems = items;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = null;
            View view;

            // The view type comes from getItemViewType, so only position 0 inflates the header
            // layout.
            if (viewType == TYPE_HEADER) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.transaction_item_header, parent, false);
                holder = new HeaderView(view);
            } else {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.transaction_item, parent, false);
                holder = new ItemViewHolder(view);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            // Header rows have nothing to bind.
            if (holder instanceof ItemViewHolder) {
                final ItemViewHolder itemholder = (ItemViewHolder) holder;

                // the first adapter position is the header
                final ListTransaction.ListTransactionCmcoinItem item = mItems.get(position - HEADER_COUNT);

                itemholder.textTxid.setText(item.txid);
                itemholder.textCmCoin.setText(Utils.makeNumberFormat(item.cm_coin));
                itemholder.textCommaPay.setText(Utils.makeNumberFormat(item.comma_point));
                itemholder.textReqTime.setText(item.reg_date);
                itemholder.textStatus.setText(item.state);
                // The memo row is hidden when the memo is null or empty; the click listener is
                // still set, but a GONE view receives no taps.
                itemholder.textMemo.setVisibility(TextUtils.isEmpty(item.memo)? View.GONE : View.VISIBLE);
                itemholder.textMemo.setOnClickListener(view -> {
                    new CommaDialog(TransactionActivity.this, getString(R.string.alert_title_transaction_memo), item.memo).show();
                });

                // Long press copies whatever text the id view currently shows, which is item.txid
                // as bound above. Returning true consumes the press.
                itemholder.textTxid.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        TextView view = (TextView) v;
                        String copy_data = view.getText().toString();

                        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("xid", copy_data);
                        clipboard.setPrimaryClip(clip);

                        Toast.makeText(TransactionActivity.this, getResources().getString(R.string.text_copy_complete), Toast.LENGTH_SHORT).show();
                        return true;
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return mItems.size() + HEADER_COUNT;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_HEADER;
            } else {
                return TYPE_ITEM;
            }
        }
    }

    private class HeaderView extends RecyclerView.ViewHolder {

        HeaderView(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds the six text views of one transaction row, looked up once at inflation so that binding
     * a recycled row needs no lookups.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView textTxid;
        TextView textCmCoin;
        TextView textCommaPay;
        TextView textReqTime;
        TextView textStatus;
        TextView textMemo;

        ItemViewHolder(@NonNull View itemView) {
            super(itemView);

            textTxid = itemView.findViewById(R.id.text_txid);
            textCmCoin = itemView.findViewById(R.id.text_cmcoin);
            textCommaPay = itemView.findViewById(R.id.text_comma_pay);
            textReqTime = itemView.findViewById(R.id.text_req_time);
            textStatus = itemView.findViewById(R.id.text_status);
            textMemo = itemView.findViewById(R.id.text_memo);
        }
    }
}
