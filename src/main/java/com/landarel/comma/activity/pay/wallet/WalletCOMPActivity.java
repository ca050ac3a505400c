/*
 * Shows the COMP balance and the last seven days of COMP transfers, with buttons that open the
 * charge, exchange and send screens. initView reads the logged-in user name first, because the row
 * binder compares each transfer's sender with it to decide direction, then wires the buttons and
 * loads the balance and the history. The balance is fetched through WalletQuery at setup and again
 * on every onResume, while the history is fetched once. Rows come from inner, non-static adapter
 * and holder classes so they can read mUsername.
 */
package com.landarel.comma.activity.pay.wallet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.data.User;
import com.landarel.comma.databinding.ActivityWalletCmpayBinding;
import com.landarel.comma.network.response.TransferHistoryResponse;
import com.landarel.comma.network.response.WalletAssetResponse;
import com.landarel.comma.network.serverinterface.query.WalletQuery;
import com.landarel.comma.utils.DateUtils;
import com.landarel.comma.utils.Navigator;
import com.landarel.comma.utils.Preferences;
import com.landarel.comma.utils.Utils;

import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WalletCOMPActivity extends BaseActivity<ActivityWalletCmpayBinding> {
    private UsageHistoryAdapter mAdapter;
    private double mComp;
    private String mUsername;

    @Override
    protected void initView() {
        // Must run before getChargeHistory, whose rows compare the sender against this name. It is
        // an empty string when no user is stored.
        mUsername = getUserName();

        initializeUIComponent();
        setUIEventListener();
        getChargeHistory();
    }


    @Override
    protected void setUIEventListener() {
        mBinding.charge.setOnClickListener(view -> Navigator.goChargeCommaPay(this));
        mBinding.exchange.setOnClickListener(view -> Navigator.goUsdtExchange(this));
        mBinding.send.setOnClickListener(view -> Navigator.goCommaPayRemit(this, "0"));
    }

    @Override
    protected void initializeUIComponent() {
        loadWalletInfo();
    }

    /**
     * Reloads the balance each time the activity returns to the foreground, for example after
     * coming back from a screen opened by one of the buttons.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadWalletInfo();
    }

    private void loadWalletInfo() {
        WalletQuery.getWalletAsset(new Callback<WalletAssetResponse>() {
            @Override
            public void onResponse(Call<WalletAssetResponse> call, Response<WalletAssetResponse> response) {
                if (response.isSuccessful()) {
                    WalletAssetResponse res = response.body();
                    // The numeric balance is converted to a string and passed through the shared
                    // number formatter before display.
                    mBinding.comp.setText(Utils.makeNumberFormat(String.valueOf(res.getComp())));
                } else {
                    Toast.makeText(WalletCOMPActivity.this, WalletQuery.parseError(response).error.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<WalletAssetResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Falls back to an empty string instead of null, so the later equals comparisons always have a
     * value.
     */
    private String getUserName() {
        User user = Preferences.getLoginUserInfo();
        if (user != null) {
            return user.user_name;
        }
        return "";
    }

    /**
     * Requests transfers from seven days before today up to today, with both ends as yyyy-MM-dd
     * strings.
     */
    private void getChargeHistory() {
        String end = DateUtils.getToday("yyyy-MM-dd");
        String start = DateUtils.getDateBefore7Days("yyyy-MM-dd");
        WalletQuery.getTransferHistory(start, end, new Callback<TransferHistoryResponse>() {
            @Override
            public void onResponse(Call<TransferHistoryResponse> call, Response<TransferHistoryResponse> response) {
                if (response.isSuccessful()) {
                    TransferHistoryResponse res = response.body();
                    // The empty-state view is hidden here only when the list has entries and is
                    // never shown again, so it stays visible for an empty list. The adapter is
                    // attached either way.
                    if (res.getCompTransferHistory().size() != 0) {
                        mBinding.emptyContainer.setVisibility(View.GONE);
                    }
                    mAdapter = new WalletCOMPActivity.UsageHistoryAdapter(res.getCompTransferHistory());
                    mBinding.list.setAdapter(mAdapter);
                    mBinding.list.setLayoutManager(new LinearLayoutManager(WalletCOMPActivity.this));
                } else {
                    Toast.makeText(WalletCOMPActivity.this, WalletQuery.parseError(response).error.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<TransferHistoryResponse> call, Throwable t) {
                Toast.makeText(WalletCOMPActivity.this, getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            }
        });
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet_cmpay;
    }

    /**
     * Non-static so that its holders can reach the activity's mUsername.
     */
    private class UsageHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<TransferHistoryResponse.TransferResponse> items;

        UsageHistoryAdapter(List<TransferHistoryResponse.TransferResponse> data) {
            items = data;

        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_cm_pay_usage_history, parent, false);
            return new WalletCOMPActivity.UsageHistoryViewHolder(row);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Every holder built in onCreateViewHolder is a UsageHistoryViewHolder, so this check
            // passes for all rows.
            if (holder instanceof UsageHistoryViewHolder) {
                UsageHistoryViewHolder vh = (WalletCOMPActivity.UsageHistoryViewHolder) holder;
                vh.onBind(items.get(position));
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    private class UsageHistoryViewHolder extends RecyclerView.ViewHolder {
        Context context;
        TextView feeTitle;
        TextView cCode;
        TextView username;
        TextView datetime;
        TextView amount;
        TextView feeAmount;



        UsageHistoryViewHolder(View row) {
            super(row);
            context = row.getContext();
            feeTitle = row.findViewById(R.id.fee_title);
            cCode = row.findViewById(R.id.c_code);
            username = row.findViewById(R.id.username);
            datetime = row.findViewById(R.id.datetime);
            amount = row.findViewById(R.id.amount);
            feeAmount = row.findViewById(R.id.fee_amount);
        }

        private void onBind(TransferHistoryResponse.TransferResponse res) {
            // A transfer counts as sent when its sender equals the logged-in name. Sent rows show
            // a minus amount, the paid color, the recipient and the fee; received rows show a plus
            // amount, the neutral color, the sender and no fee.
            boolean isSend = res.getFrom().equals(mUsername);
            cCode.setText(res.getCode());
            datetime.setText(DateUtils.formatUsageHistory(res.getTime()));
            // The fee title is hidden on every row, while the fee amount text is still set for
            // sent transfers.
            feeTitle.setVisibility(View.GONE);
            if (isSend) {
                amount.setText("- " + res.getQuantity() +" COMP");
                amount.setTextColor(ContextCompat.getColor(context, R.color.usage_history_paid));
                username.setText(res.getTo());

                feeAmount.setText(String.format(Locale.getDefault(), context.getString(R.string.fee_comp),res.getFee()));
            } else {
                amount.setText("+ " + res.getQuantity() +" COMP");
                amount.setTextColor(ContextCompat.getColor(context, R.color.color_4a4a4a));
                username.setText(res.getFrom());

                // Cleared so that a recycled row does not keep the fee of an earlier sent
                // transfer.
                feeAmount.setText("");
            }
        }
    }
}
