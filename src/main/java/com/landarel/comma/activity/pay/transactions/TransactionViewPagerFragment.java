/*
 * Shows transaction rows in a RecyclerView. initView builds a TransactionAdapter over
 * getTransactionItems, which supplies two default-constructed ListTransactionCmcoinItem objects,
 * so exactly two rows appear. Each row is inflated from viewholder_transaction, its views are
 * looked up once in TransactionViewHolder, and every bind hands the row's item to
 * TransactionViewHolder.onBind with null payloads.
 */
package com.landarel.comma.activity.pay.transactions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseFragment;
import com.landarel.comma.data.ListTransaction;
import com.landarel.comma.databinding.FragmentTransactionViewPagerBinding;

import java.util.ArrayList;
import java.util.List;

public class TransactionViewPagerFragment extends BaseFragment<FragmentTransactionViewPagerBinding> {
  private TransactionAdapter mAdapter;
  private LinearLayoutManager mLayoutManager;

  public static TransactionViewPagerFragment newInstance() {

    Bundle args = new Bundle();

    TransactionViewPagerFragment fragment = new TransactionViewPagerFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_transaction_view_pager;
  }

  @Override
  protected void initView() {
    initObserve();

    mLayoutManager = new LinearLayoutManager(getContext());
    mAdapter = new TransactionAdapter(getTransactionItems());
    mBinding.recyclerView.setLayoutManager(mLayoutManager);
    mBinding.recyclerView.setAdapter(mAdapter);
  }

  @Override
  protected void initializeUIComponent() {

  }

  @Override
  protected void setUIEventListener() {

  }

  /**
   * Each call builds a new list of two default-constructed items, which fixes the row count at
   * two.
   */
  private List<ListTransaction.ListTransactionCmcoinItem> getTransactionItems() {
    List<ListTransaction.ListTransactionCmcoinItem> items = new ArrayList<>();
    items.add(new ListTransaction.ListTransactionCmcoinItem());
    items.add(new ListTransaction.ListTransactionCmcoinItem());
    return items;
  }

  private void initObserve() {

  }

  /**
   * Keeps the caller's list by reference, not as a copy, so changes made to that list later appear
   * only after a notify call.
   */
  static class TransactionAdapter extends RecyclerView.Adapter<TransactionViewHolder> {
    private List<ListTransaction.ListTransactionCmcoinItem> items;

    TransactionAdapter(List<ListTransaction.ListTransactionCmcoinItem> items) {
      this.items = items;
    }

    @NonNull
    @Override
    public TransactionViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
      // Inflated with the parent but not attached, which lets RecyclerView apply the parent's
      // layout params and add the view itself.
      return new TransactionViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.viewholder_transaction, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TransactionViewHolder transactionViewHolder, int i) {
      ListTransaction.ListTransactionCmcoinItem item = items.get(i);
      // Uses the viewholder's own onBind with null for payloads, not RecyclerView's payload
      // overload of onBindViewHolder.
      transactionViewHolder.onBind(item, null);
    }

    @Override
    public int getItemCount() {
      return items.size();
    }
  }

  /**
   * Looks up the six row views once per inflated row, so rebinding while scrolling does not search
   * the view tree again.
   */
  static class TransactionViewHolder extends RecyclerView.ViewHolder {
    ImageView icon;
    TextView walletAddress;
    TextView datetime;
    TextView usdtTitle;
    TextView usdt;
    TextView memo;

    TransactionViewHolder(@NonNull View itemView) {
      super(itemView);
      icon = itemView.findViewById(R.id.icon);
      walletAddress = itemView.findViewById(R.id.wallet_address);
      datetime = itemView.findViewById(R.id.datetime);
      usdtTitle = itemView.findViewById(R.id.usdt_title);
      usdt = itemView.findViewById(R.id.usdt);
      memo = itemView.findViewById(R.id.memo);
    }

    /**
     * Receives the row's item on every bind; TransactionAdapter always passes null for payloads.
     */
    public void onBind(ListTransaction.ListTransactionCmcoinItem listTransactionCmcoinItem, List<Object> payloads) {
    }
  }
}
