package com.landarel.comma.activity.pay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.custom.CancelTranslateDialog;
import com.landarel.comma.data.ExchangeRequestData;
import com.landarel.comma.data.Status;
import com.landarel.comma.databinding.ActivityExchangeBinding;
import com.landarel.comma.lifecycle.PointViewModel;
import com.landarel.comma.utils.DateUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * This month's CM coin to Comma point exchanges (/api/token/list_translate); tapping one asks to cancel it (/api/token/cancel_translate).
 */
public class ExchangeActivity extends BaseActivity<ActivityExchangeBinding> {

    private PointViewModel mPointViewModel;
    private final ExchangeAdapter mAdapter = new ExchangeAdapter();
    private String mStartDate;
    private String mEndDate;
    /**
     * mPage is the page last requested, mTotalCount is the server's total for the range, and
     * mIsLoading holds back a new page request while one is pending.
     */
    private int mPage = 1;
    private int mTotalCount = 0;
    private boolean mIsLoading = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange;
    }

    @Override
    protected void initView() {
        Calendar today = Calendar.getInstance();
        // Calendar months are 0-based, hence the +1. The range runs from day 01 to the month's
        // last day.
        String month = today.get(Calendar.YEAR) + "-" + DateUtils.formatMonthStr(today.get(Calendar.MONTH) + 1);
        mStartDate = month + "-01";
        mEndDate = month + "-" + DateUtils.getLastDayOfMonth(mStartDate);

        // Observers are registered before requestList(1), so the first page's result reaches them.
        initObserve();
        initializeUIComponent();
        requestList(1);
    }

    @Override
    protected void setUIEventListener() {
        mBinding.imgBack.setOnClickListener(v -> finish());
    }

    @Override
    protected void initializeUIComponent() {
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recyclerView.setAdapter(mAdapter);
    }

    private void initObserve() {
        mPointViewModel = ViewModelProvider.obtainPointViewModel(this);
        mPointViewModel.getListTranslate().observe(this, resource -> {
            if (resource == null) return;

            mIsLoading = false;
            if (resource.status == Status.SUCCESS && resource.data != null) {
                mTotalCount = resource.data.total_cnt;
                // Page 1 replaces the list, both on the first load and on the reload after a
                // cancel. Later pages append.
                if (mPage == 1) {
                    mAdapter.mItems.clear();
                }
                if (resource.data.list != null) {
                    mAdapter.mItems.addAll(resource.data.list);
                }
                mAdapter.notifyDataSetChanged();
            } else if (resource.status == Status.ERROR) {
                // A failed page steps the counter back, so the next time the last row is bound the
                // same page is asked for again.
                if (mPage > 1) mPage--;
                showAlertDialog(resource.message);
            }
            // The empty text follows the list after every result, errors included.
            mBinding.textEmpty.setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        });

        mPointViewModel.getCancelTranslate().observe(this, resource -> {
            if (resource == null) return;

            if (resource.status == Status.SUCCESS) {
                // After a cancel, the list reloads from page 1 so that states and the total count
                // are current.
                requestList(1);
            } else if (resource.status == Status.ERROR) {
                showAlertDialog(resource.message);
            }
        });
    }

    private void requestList(int page) {
        mPage = page;
        mIsLoading = true;
        mPointViewModel.setListTranslateValue(page, mStartDate, mEndDate);
    }

    private void showCancelDialog(ExchangeRequestData item) {
        new CancelTranslateDialog(this, getString(R.string.exchange), item.cm_coin + " CM → " + item.comma_point + " P", position -> {
            // Only the dialog's first choice (position 0) sends the cancel. Any other choice just
            // closes the dialog.
            if (position == 0) {
                mPointViewModel.setCancelTranslateValue(item.translate_history_idx);
            }
        }).show();
    }

    class ExchangeAdapter extends RecyclerView.Adapter<ExchangeAdapter.ItemViewHolder> {
        final List<ExchangeRequestData> mItems = new ArrayList<>();

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
            ItemViewHolder holder = new ItemViewHolder(view);
            // The position is read when tapped, so the holder's one listener follows rebinding.
            view.setOnClickListener(v -> showCancelDialog(mItems.get(holder.getAdapterPosition())));
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            ExchangeRequestData item = mItems.get(position);
            holder.textTitle.setText(item.cm_coin + " CM → " + item.comma_point + " P");
            holder.textInfo.setText(item.reg_date + "  " + item.state);

            // Binding the last row fetches the next page while fewer rows than the total are
            // loaded and no request is pending. For example, with 20 of 45 loaded, page mPage + 1
            // is requested.
            if (position == mItems.size() - 1 && mItems.size() < mTotalCount && !mIsLoading) {
                requestList(mPage + 1);
            }
        }

        @Override
        public int getItemCount() {
            return mItems.size();
        }

        class ItemViewHolder extends RecyclerView.ViewHolder {
            final TextView textTitle;
            final TextView textInfo;

            ItemViewHolder(View itemView) {
                super(itemView);
                textTitle = itemView.findViewById(android.R.id.text1);
                textInfo = itemView.findViewById(android.R.id.text2);
            }
        }
    }
}
