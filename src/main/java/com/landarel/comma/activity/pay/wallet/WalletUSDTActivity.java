/*
 * Shows the user's USDT balance and the last seven days of transfers, with buttons that open a
 * send dialog and a receive (QR code) dialog. The balance and the history are each loaded by an
 * asynchronous WalletQuery call whose callback writes the result into the bound views. Only the
 * balance is reloaded in onResume. Each successful history response builds a new
 * UsageHistoryAdapter over the returned list. The nested TransactionViewHolder styles each row as
 * outgoing or incoming from the item's type string.
 */
package com.landarel.comma.activity.pay.wallet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.databinding.ActivityWalletUsdtBinding;
import com.landarel.comma.network.response.UsageHistoryResponse;
import com.landarel.comma.network.response.WalletAssetResponse;
import com.landarel.comma.network.serverinterface.query.WalletQuery;
import com.landarel.comma.utils.DateUtils;
import com.landarel.comma.utils.Preferences;
import com.landarel.comma.utils.Utils;
import com.landarel.comma.view.dialog.QRCodeDialog;
import com.landarel.comma.view.dialog.SendUSDTDialog;

import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WalletUSDTActivity extends BaseActivity<ActivityWalletUsdtBinding> {
    private UsageHistoryAdapter mAdapter;
    private double              mUsdt;

    @Override
    protected void initView() {
        // Both network requests start here, and their results arrive later through callbacks, so
        // the click listeners set next are already active while the data is still loading.
        initializeUIComponent();
        setUIEventListener();
    }

    @Override
    protected void setUIEventListener() {
        // Each click creates a new dialog instance rather than reusing one.
        mBinding.send.setOnClickListener(v -> {
            new SendUSDTDialog(this).show();
        });
        mBinding.receive.setOnClickListener(v -> {
            new QRCodeDialog(this).show();
        });


    }

    @Override
    protected void initializeUIComponent() {
        loadWalletInfo();
        getExchangeHistory();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The balance is refreshed every time the screen returns to the foreground. The transfer
        // history is not refreshed here.
        loadWalletInfo();
    }

    private void loadWalletInfo() {
        WalletQuery.getWalletAsset(new Callback<WalletAssetResponse>() {
            @Override
            public void onResponse(Call<WalletAssetResponse> call, Response<WalletAssetResponse> response) {
                if (response.isSuccessful()) {
                    WalletAssetResponse assetResponse = response.body();
                    // The balance is first turned into text with String.valueOf and then passed
                    // through Utils.makeNumberFormat for display.
                    mBinding.usdt.setText(Utils.makeNumberFormat(String.valueOf(assetResponse.getUsdt())));
                } else {
                    // For a non-successful HTTP response, the error body is parsed by
                    // WalletQuery.parseError and its message is shown as a long toast.
                    Toast.makeText(WalletUSDTActivity.this, WalletQuery.parseError(response).error.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<WalletAssetResponse> call, Throwable t) {
            }
        });
    }

    private void getExchangeHistory() {
        // The query window runs from the date seven days before today to today, and both bounds
        // are strings in yyyy-MM-dd form.
        String today = DateUtils.getToday("yyyy-MM-dd");
        String day7DayBefore = DateUtils.getDateBefore7Days("yyyy-MM-dd");
        WalletQuery.getUsdtHistory(day7DayBefore, today, new Callback<UsageHistoryResponse>() {
            @Override
            public void onResponse(Call<UsageHistoryResponse> call, Response<UsageHistoryResponse> response) {
                if (response.isSuccessful()) {
                    UsageHistoryResponse historyResponse = response.body();

                    // The empty-state view is hidden only when at least one transfer came back. An
                    // empty list leaves it as the layout set it.
                    if(historyResponse.getTransferHistory().size() != 0)
                        mBinding.emptyContainer.setVisibility(View.GONE);

                    // The adapter keeps the response's list itself, and the layout manager and
                    // adapter are attached again on each successful load.
                    mAdapter = new UsageHistoryAdapter(historyResponse.getTransferHistory());
                    mBinding.list.setLayoutManager(new LinearLayoutManager(WalletUSDTActivity.this));
                    mBinding.list.setAdapter(mAdapter);
                } else {
                    Toast.makeText(WalletUSDTActivity.this, WalletQuery.parseError(response).error.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<UsageHistoryResponse> call, Throwable t) {
                // Transport failures, as opposed to error responses, show a generic network-error
                // toast.
                Toast.makeText(WalletUSDTActivity.this, getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_usdt;
    }

    /**
     * The view holder is static, so it holds no reference to the activity. It looks up its child
     * views once, and onBind reuses them for every row it is recycled into.
     */
    private static class TransactionViewHolder extends RecyclerView.ViewHolder {
        Context context;
        ImageView icon;
        TextView walletAddress;
        TextView datetime;
        TextView usdtTitle;
        TextView usdt;
        TextView memo;
        TextView feeAmount;

        TransactionViewHolder(@NonNull View itemView) {
            super(itemView);
            context = itemView.getContext();
            icon = itemView.findViewById(R.id.icon);
            walletAddress = itemView.findViewById(R.id.wallet_address);
            datetime = itemView.findViewById(R.id.datetime);
            usdtTitle = itemView.findViewById(R.id.usdt_title);
            usdt = itemView.findViewById(R.id.usdt);
            memo = itemView.findViewById(R.id.memo);
            feeAmount = itemView.findViewById(R.id.fee_amount);
        }

        public void onBind(UsageHistoryResponse.History item, List<Object> paloads) {
            // Only the exact type "out" counts as a payment. Any other value is rendered as
            // incoming.
            boolean isPay = item.getType().equals("out");

            datetime.setText(DateUtils.formatUsageHistory(item.getTime()));
            // Every row shows the locally stored wallet address, not an address taken from the
            // history item.
            walletAddress.setText(Preferences.getWalletAddress());

            if (isPay) {
                usdt.setText("- " + item.getQuantity());
                usdt.setTextColor(ContextCompat.getColor(context, R.color.usage_history_paid));
                usdtTitle.setTextColor(ContextCompat.getColor(context, R.color.usage_history_paid));
                // The fee is inserted into the fee_usdt format string using the default locale,
                // and only outgoing rows show it.
                feeAmount.setText(String.format(Locale.getDefault(), context.getString(R.string.fee_usdt), item.getFee()));
                icon.setImageResource(R.drawable.ic_send);
            } else {
                usdt.setText("+ " + item.getQuantity());
                usdt.setTextColor(ContextCompat.getColor(context, R.color.color_4a4a4a));
                usdtTitle.setTextColor(ContextCompat.getColor(context, R.color.color_4a4a4a));
                // The fee text is cleared on incoming rows because holders are recycled. Without
                // this, a row that last showed a payment would keep its old fee text.
                feeAmount.setText("");
                icon.setImageResource(R.drawable.ic_receive);
            }

            memo.setText("");
        }
    }

    private static class UsageHistoryAdapter extends RecyclerView.Adapter<TransactionViewHolder> {
        private List<UsageHistoryResponse.History> items;

        UsageHistoryAdapter(List<UsageHistoryResponse.History> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public TransactionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new TransactionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_transaction, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull TransactionViewHolder holder, int position) {
            // A null payload is passed, and onBind does not read that argument.
            holder.onBind(items.get(position), null);
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }
    }
}
