/*
 * Shows the user's USDT transaction history for one calendar month, filtered by category, on a
 * pager page. Three spinners (category, year and month) store the choice in mSelectedCategory,
 * mSelectedYear and mSelectedMonth. Each change the user makes calls getHistory, which requests
 * the whole month from WalletQuery. When the reply arrives, it picks the deposit, withdrawal or
 * combined list that matches the category current at that moment. Each reply gets a fresh
 * UsageHistoryAdapter whose rows TransactionViewHolder fills, and the isUserSelect flag drops
 * spinner callbacks fired during setup, so only the explicit getHistory call in initView loads the
 * first data.
 */
package com.landarel.comma.activity.pay.usagehistory;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseFragment;
import com.landarel.comma.databinding.FragmentCmPayHistoryViewPagerBinding;
import com.landarel.comma.network.response.UsageHistoryResponse;
import com.landarel.comma.network.serverinterface.query.WalletQuery;
import com.landarel.comma.utils.DateUtils;
import com.landarel.comma.utils.Preferences;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UsdtHistoryViewPagerFragment extends BaseFragment<FragmentCmPayHistoryViewPagerBinding> {

    /**
     * A source-retained int enum whose values equal the positions in the list built by
     * getCategories, so a category spinner index can be stored directly as a category.
     */
    @Retention ( RetentionPolicy.SOURCE)
    @IntDef({CATEGORY.ALL, CATEGORY.CHARGE, CATEGORY.EXCHANGE})
    public @interface CATEGORY {
        int ALL = 0;
        int CHARGE = 1;
        int EXCHANGE = 2;
    }

    /**
     * Spinner state read by getHistory and by its response callback. mSelectedMonth is 1-based (1
     * to 12), while spinner positions are 0-based.
     */
    private int mSelectedCategory;
    private int mSelectedYear;
    private int mSelectedMonth;
    private UsageHistoryAdapter mAdapter;

    private ArrayAdapter<String> mCategoryAdapter;
    private ArrayAdapter<String> mYearAdapter;
    private ArrayAdapter<String> mMonthAdapter;

    // Selection callbacks are ignored until the user touches one of the spinners
    private boolean isUserSelect = false;

    /**
     * Backing lists for the three spinner adapters. The selection listener also reads years back
     * to turn a position into a year number.
     */
    private List<String> categories;
    private List<String> years;
    private List<String> months;

    public static UsdtHistoryViewPagerFragment newInstance() {
        Bundle args = new Bundle();
        UsdtHistoryViewPagerFragment fragment = new UsdtHistoryViewPagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        // Defaults to the current year and month. Calendar.MONTH is 0-based, so 1 is added; for
        // example, Calendar's month value 3 becomes mSelectedMonth 4.
        mSelectedCategory = 0;
        mSelectedYear = Calendar.getInstance().get(Calendar.YEAR);
        mSelectedMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        categories = getCategories();
        years = getYears();
        months = getMonths();

        mCategoryAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, categories);
        mCategoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mBinding.categorySpinner.setAdapter(mCategoryAdapter);

        mYearAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, years);
        mYearAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mBinding.yearSpinner.setAdapter(mYearAdapter);
        // The last entry of years is the current year, because getYears ends its loop at
        // currentYear, so this position matches mSelectedYear.
        mBinding.yearSpinner.setSelection(years.size() -1);

        mMonthAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, months);
        mMonthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mBinding.monthSpinner.setAdapter(mMonthAdapter);
        // Turns the 1-based month back into a spinner position; for example, month 4 selects index
        // 3.
        mBinding.monthSpinner.setSelection(mSelectedMonth - 1);

        // Returning false lets the spinner still handle the touch and open its drop-down. The flag
        // is never reset, so after the first touch every selection event triggers a reload.
        View.OnTouchListener listener = (view, motionEvent) -> {
            isUserSelect = true;
            return false;
        };

        mBinding.categorySpinner.setOnItemSelectedListener(itemSelectedListener);
        mBinding.categorySpinner.setOnTouchListener(listener);
        mBinding.yearSpinner.setOnItemSelectedListener(itemSelectedListener);
        mBinding.yearSpinner.setOnTouchListener(listener);
        mBinding.monthSpinner.setOnItemSelectedListener(itemSelectedListener);
        mBinding.monthSpinner.setOnTouchListener(listener);

        // The first load has to be explicit, because the setSelection calls above fire
        // onItemSelected while isUserSelect is still false, and those calls are ignored.
        getHistory();
    }

    /**
     * All three spinners share this listener and it tells them apart by view id. Each accepted
     * change updates one field and then reloads the month.
     */
    private AdapterView.OnItemSelectedListener itemSelectedListener =new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            if(!isUserSelect) {
                return;
            }
            int id = adapterView.getId();
            if (id == R.id.category_spinner) {
                mSelectedCategory = i;
            } else if (id == R.id.year_spinner) {
                // Reads the year from the label text rather than deriving it from the index, so
                // position 0 yields 2021.
                mSelectedYear = Integer.parseInt(years.get(i).substring(0,4));
            } else if (id == R.id.month_spinner) {
                mSelectedMonth = (i + 1);
            }
            getHistory();
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) { }
    };


    /**
     * Builds an inclusive range from day 01 to the last day of the selected month, using the same
     * year and formatted month at both ends, and sends it to the USDT history endpoint.
     */
    private void getHistory() {
        String start = mSelectedYear + "-" + DateUtils.formatMonthStr(mSelectedMonth) + "-01";
        String end = mSelectedYear + "-" + DateUtils.formatMonthStr(mSelectedMonth) + "-" + DateUtils.getLastDayOfMonth(start);
        WalletQuery.getUsdtHistory(start, end, new Callback<UsageHistoryResponse>() {
            @Override
            public void onResponse(Call<UsageHistoryResponse> call, Response<UsageHistoryResponse> response) {
                // A response can arrive after the fragment is detached or its binding is released.
                // This returns early so no view is touched in that case.
                if (getActivity() == null || mBinding == null) return;
                if (response.isSuccessful()) {
                    UsageHistoryResponse res = response.body();
                    // The category is read when the response arrives, not when the request was
                    // sent, so a change made in between applies to this reply. An unexpected value
                    // keeps the previous adapter.
                    switch (mSelectedCategory) {
                        case CATEGORY.ALL:
                            mAdapter = new UsageHistoryAdapter(res.getTransferHistory());
                            break;
                        case CATEGORY.CHARGE:
                            mAdapter = new UsageHistoryAdapter(res.getDepositTransferHistory());
                            break;
                        case CATEGORY.EXCHANGE:
                            mAdapter = new UsageHistoryAdapter(res.getWithdrawalTransferHistory());
                            break;
                        default:
                            break;
                    }
                    // Every reply sets a new adapter and layout manager, so the whole list is
                    // replaced rather than updated row by row.
                    mBinding.recyclerView.setAdapter(mAdapter);
                    mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

                } else {
                    // A non-2xx reply shows the server's error message parsed from the response
                    // body.
                    Toast.makeText(getActivity(), WalletQuery.parseError(response).error.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<UsageHistoryResponse> call, Throwable t) {
                // Only the activity is checked here, because the failure path shows a toast and
                // touches no view from the binding.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private List<String> getCategories() {
        List<String> categories = new ArrayList<>();
        categories.add(getString(R.string.all));
        categories.add(getString(R.string.charge));
        categories.add(getString(R.string.exchange));
        return categories;
    }

    /**
     * Lists years as strings from 2021 up to and including the current year, oldest first.
     */
    private List<String> getYears() {
        List<String> years = new ArrayList<>();
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        for(int i = 2021; i <= currentYear; ++i) {
            years.add(String.valueOf(i));
        }
        return years;
    }

    /**
     * Twelve localized month labels in calendar order, so index i stands for month i + 1.
     */
    private List<String> getMonths() {
        List<String> months = new ArrayList<>();
        months.add(getString(R.string.jan));
        months.add(getString(R.string.feb));
        months.add(getString(R.string.mar));
        months.add(getString(R.string.apr));
        months.add(getString(R.string.may));
        months.add(getString(R.string.jun));
        months.add(getString(R.string.jul));
        months.add(getString(R.string.aug));
        months.add(getString(R.string.sep));
        months.add(getString(R.string.oct));
        months.add(getString(R.string.nov));
        months.add(getString(R.string.dec));
        return months;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cm_pay_history_view_pager;
    }

    @Override
    protected void initializeUIComponent() {

    }

    @Override
    protected void setUIEventListener() {

    }

    /**
     * Static, so it keeps no reference to the fragment. It holds the list it was given and shows
     * one row per entry.
     */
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
            // No payload is passed, so every bind redraws the full row.
            holder.onBind(items.get(position), null);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    private static class TransactionViewHolder extends RecyclerView.ViewHolder {
        Context context;
        ImageView icon;
        TextView walletAddress;
        TextView datetime;
        TextView usdtTitle;
        TextView usdt;
        TextView memo;
        TextView feeAmount;

        TransactionViewHolder(View row) {
            super(row);
            context = row.getContext();
            icon = row.findViewById(R.id.icon);
            walletAddress = row.findViewById(R.id.wallet_address);
            datetime = row.findViewById(R.id.datetime);
            usdtTitle = row.findViewById(R.id.usdt_title);
            usdt = row.findViewById(R.id.usdt);
            memo = row.findViewById(R.id.memo);
            feeAmount = row.findViewById(R.id.fee_amount);
        }

        /**
         * A type of "out" marks an outgoing transfer, shown with a minus sign, the paid color, the
         * send icon and a formatted fee. Any other type is shown as incoming, with a plus sign,
         * the neutral color, the receive icon and an empty fee.
         */
        public void onBind(UsageHistoryResponse.History history, List<Object> payloads){
            boolean isSend = history.getType().equals("out");
            // The address line always shows the logged-in user's stored wallet address, not a
            // value taken from the history entry.
            walletAddress.setText(Preferences.getWalletAddress());
            datetime.setText(DateUtils.formatUsageHistory(history.getTime()));
            if (isSend) {
                usdt.setText("- " + history.getQuantity());
                usdt.setTextColor(ContextCompat.getColor(context, R.color.usage_history_paid));
                usdtTitle.setTextColor(ContextCompat.getColor(context, R.color.usage_history_paid));
                icon.setImageResource(R.drawable.ic_send);
                feeAmount.setText(String.format(Locale.getDefault(), context.getString(R.string.fee_usdt), history.getFee()));
            } else {
                usdt.setText("+ " + history.getQuantity());
                usdt.setTextColor(ContextCompat.getColor(context, R.color.color_4a4a4a));
                usdtTitle.setTextColor(ContextCompat.getColor(context, R.color.color_4a4a4a));
                icon.setImageResource(R.drawable.ic_receive);
                // Cleared explicitly because rows are recycled and may still hold fee text from an
                // outgoing entry.
                feeAmount.setText("");
            }
            // The memo is cleared on every bind, whatever the direction.
            memo.setText("");
        }
    }
}
