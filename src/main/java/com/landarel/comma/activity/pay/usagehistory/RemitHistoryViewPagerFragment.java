/*
 * Shows one month of COMP transfers in a list, filtered by category, year and month spinners, with
 * each row showing the other party. initView sets the current year and month as defaults, fills
 * the spinners, wires one shared selection listener, and loads the first page through
 * getChargeHistory. Each user selection updates one of the three selection fields, then calls
 * getChargeHistory again. That method builds a start and end date for the month and calls
 * WalletQuery.getTransferHistory. On success, the category picks one of three transfer lists from
 * the response, and a new adapter shows that list.
 */
package com.landarel.comma.activity.pay.usagehistory;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseFragment;
import com.landarel.comma.data.User;
import com.landarel.comma.databinding.FragmentCmPayHistoryViewPagerBinding;
import com.landarel.comma.network.response.TransferHistoryResponse;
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

public class RemitHistoryViewPagerFragment extends BaseFragment<FragmentCmPayHistoryViewPagerBinding> {
	private List<String> categories;
	private List<String> years;
	private List<String> months;
	/**
	 * Holds a CATEGORY value, which is also the category spinner position; mSelectedMonth runs 1
	 * to 12 and mSelectedYear is a full year number.
	 */
	private int mSelectedCategory;
	private int mSelectedYear;
	private int mSelectedMonth;
	/**
	 * Read once in initView; empty string when no user is logged in.
	 */
	private String mUsername;
	private UsageHistoryAdapter mAdapter;
	private ArrayAdapter<String> mCategoryAdapter;
	private ArrayAdapter<String> mYearAdapter;
	private ArrayAdapter<String> mMonthAdapter;

	/**
	 * Stays false until a spinner is touched, so selection callbacks fired during adapter setup
	 * and setSelection do not start extra fetches; once set it is never cleared.
	 */
	private boolean isUserSelect = false;

	/**
	 * One listener serves all three spinners and tells them apart by view id; any accepted
	 * selection refetches with all three current filters.
	 */
	private AdapterView.OnItemSelectedListener itemSelectedListener = new AdapterView.OnItemSelectedListener() {
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			if (!isUserSelect) return;

			int parentId = parent.getId();
			if (parentId == R.id.category_spinner) {
				mSelectedCategory = position;
			} else if (parentId == R.id.year_spinner) {
				// Year entries come from getYears as plain numbers, so the first four characters
				// hold the whole year.
				mSelectedYear = Integer.parseInt(years.get(position).substring(0, 4));
			} else if (parentId == R.id.month_spinner) {
				// Zero-based position to one-based month: position 0 gives month 1.
				mSelectedMonth = position + 1;
			}

			getChargeHistory();
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}
	};

	/**
	 * Arguments are an empty Bundle; all state is built in initView.
	 */
	public static RemitHistoryViewPagerFragment newInstance() {
		Bundle args = new Bundle();
		RemitHistoryViewPagerFragment fragment = new RemitHistoryViewPagerFragment();
		fragment.setArguments(args);
		return fragment;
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

	@Override
	protected void initView() {
		mUsername = getUserName();
		mSelectedCategory = CATEGORY.ALL;
		mSelectedYear = Calendar.getInstance().get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, so March returns 2 and is stored as 3.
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
		// The last entry is the current year; with three entries this selects index 2.
		mBinding.yearSpinner.setSelection(years.size() - 1);

		mMonthAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, months);
		mMonthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		mBinding.monthSpinner.setAdapter(mMonthAdapter);
		// Month 3 selects index 2, the third month entry.
		mBinding.monthSpinner.setSelection(mSelectedMonth - 1);

		// Returning false leaves the touch unconsumed, so the spinner still opens its dropdown.
		View.OnTouchListener touchListener = (v, motionEvent) -> {
			isUserSelect = true;
			return false;
		};

		mBinding.categorySpinner.setOnItemSelectedListener(itemSelectedListener);
		mBinding.categorySpinner.setOnTouchListener(touchListener);

		mBinding.yearSpinner.setOnItemSelectedListener(itemSelectedListener);
		mBinding.yearSpinner.setOnTouchListener(touchListener);

		mBinding.monthSpinner.setOnItemSelectedListener(itemSelectedListener);
		mBinding.monthSpinner.setOnTouchListener(touchListener);

		// Initial load for the default filters.
		getChargeHistory();
	}

	private String getUserName() {
		User user = Preferences.getLoginUserInfo();

		if (user != null) {
			return user.user_name;
		}

		return "";
	}

	/**
	 * Builds a range from the first to the last day of the selected month; the last day comes from
	 * DateUtils.getLastDayOfMonth applied to the start string.
	 */
	private void getChargeHistory() {
		String start = mSelectedYear + "-" + DateUtils.formatMonthStr(mSelectedMonth) + "-01";
		String lastDay = DateUtils.getLastDayOfMonth(start);
		String end = mSelectedYear + "-" + DateUtils.formatMonthStr(mSelectedMonth) + "-" + lastDay;

		// Asynchronous; the callback may run after the view is gone.
		WalletQuery.getTransferHistory(start, end, new Callback<TransferHistoryResponse>() {
			@Override
			public void onResponse(Call<TransferHistoryResponse> call, Response<TransferHistoryResponse> response) {
				// Skips the update when the activity or binding is missing, so a late response
				// does not touch views.
				if (getActivity() == null || mBinding == null) return;
				if (response.isSuccessful()) {
					TransferHistoryResponse res = response.body();
					// Uses the category selected when the response arrives, not when it was
					// requested.
					switch (mSelectedCategory) {
						case CATEGORY.ALL:
							mAdapter = new UsageHistoryAdapter(res.getCompTransferHistory());
							break;
						case CATEGORY.DEPOSIT:
							mAdapter = new UsageHistoryAdapter(res.getCompDepositTransferHistory());
							break;
						case CATEGORY.WITHDRAWAL:
							mAdapter = new UsageHistoryAdapter(res.getCompWithdrawalTransferHistory());
							break;
					}

					// Each successful response installs a fresh adapter and layout manager.
					mBinding.recyclerView.setAdapter(mAdapter);
					mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
				} else {
					// Shows the server's error message, taken from the response by
					// WalletQuery.parseError.
					Toast.makeText(getActivity(), WalletQuery.parseError(response).error.getMessage(), Toast.LENGTH_LONG).show();
				}
			}

			@Override
			public void onFailure(Call<TransferHistoryResponse> call, Throwable t) {
				// Transport failures show a generic network error while the fragment is attached.
				if (getActivity() != null) {
					Toast.makeText(getActivity(), getString(R.string.network_error), Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	/**
	 * The order must match the CATEGORY constants, because the listener stores the spinner
	 * position as the category.
	 */
	private List<String> getCategories() {
		List<String> categories = new ArrayList<>();

		categories.add(getString(R.string.all));			// ALL
		categories.add(getString(R.string.deposit));	// DEPOSIT
		categories.add(getString(R.string.withdrawal));	// WITHDRAWAL

		return categories;
	}

	/**
	 * Ascending years from a fixed first year through the current year, so the last index is
	 * always the current year.
	 */
	private List<String> getYears() {
		List<String> years = new ArrayList<>();

		int currentYear = Calendar.getInstance().get(Calendar.YEAR);
		for (int i = 2021; i <= currentYear; i++) {
			years.add(String.valueOf(i));
		}

		return years;
	}

	/**
	 * Entry i stands for month i + 1.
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

	/**
	 * Caches the row views. The fee title is hidden on every bind.
	 */
	private class UsageHistoryViewHolder extends RecyclerView.ViewHolder {
		Context context;
		TextView feeTitle;
		TextView cCode;
		TextView username;
		TextView datetime;
		TextView amount;
		TextView feeAmount;

		UsageHistoryViewHolder(View view) {
			super(view);

			context = view.getContext();
			feeTitle = view.findViewById(R.id.fee_title);
			cCode = view.findViewById(R.id.c_code);
			username = view.findViewById(R.id.username);
			datetime = view.findViewById(R.id.datetime);
			amount = view.findViewById(R.id.amount);
			feeAmount = view.findViewById(R.id.fee_amount);
		}

		/**
		 * Code and time come from each transfer. "out" rows show a minus sign, the paid colour,
		 * the recipient and a formatted fee; other rows show a plus sign, a neutral colour, the
		 * sender and no fee.
		 */
		private void onBind(TransferHistoryResponse.TransferResponse response) {
			boolean isOut = response.getType().equals("out");

			cCode.setText(response.getCode());
			datetime.setText(DateUtils.formatUsageHistory(response.getTime()));
			feeTitle.setVisibility(View.GONE);

			if (isOut) {
				amount.setText("- " + response.getQuantity() + " COMP");
				amount.setTextColor(ContextCompat.getColor(context, R.color.usage_history_paid));
				username.setText(response.getTo());
				feeAmount.setText(String.format(Locale.getDefault(), context.getString(R.string.fee_comp), response.getFee()));
			} else {
				amount.setText("+ " + response.getQuantity() + " COMP");
				amount.setTextColor(ContextCompat.getColor(context, R.color.color_4a4a4a));
				username.setText(response.getFrom());
				feeAmount.setText("");
			}
		}
	}

	/**
	 * Wraps the list given at construction; getItemCount reads its size.
	 */
	private class UsageHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
		private List<TransferHistoryResponse.TransferResponse> items;

		UsageHistoryAdapter(List<TransferHistoryResponse.TransferResponse> items) {
			this.items = items;
		}

		@NonNull
		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewholder_cm_pay_usage_history, parent, false);
			return new UsageHistoryViewHolder(view);
		}

		@Override
		public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
			if (holder instanceof UsageHistoryViewHolder) {
				((UsageHistoryViewHolder) holder).onBind(items.get(position));
			}
		}

		@Override
		public int getItemCount() {
			return items.size();
		}
	}

	/**
	 * Source-only int constants equal to positions in the category spinner.
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface CATEGORY {
		int ALL = 0;
		int DEPOSIT = 1;
		int WITHDRAWAL = 2;
	}
}
