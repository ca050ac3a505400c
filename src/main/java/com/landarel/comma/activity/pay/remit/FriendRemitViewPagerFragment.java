/*
 * Shows the user's friends as a single-choice list so one can be picked as the remittance
 * recipient. initView sets up the RecyclerView and asks WalletQuery for the friend list; a
 * successful reply fills mFriendList and then calls setFriendData("") to show every friend. Each
 * keystroke in the search box runs setFriendData again, which filters by user name and keeps
 * mSelectedPosition and mSelectedFriend in step with the filtered list. Tapping a row toggles that
 * selection and enables or disables the OK button, which opens the remit screen for the chosen
 * friend and finishes the activity.
 */
package com.landarel.comma.activity.pay.remit;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.landarel.comma.CommaConst;
import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseFragment;
import com.landarel.comma.databinding.FragmentFriendRemitViewPagerBinding;
import com.landarel.comma.network.response.GetFriendListResponse;
import com.landarel.comma.network.serverinterface.query.WalletQuery;
import com.landarel.comma.utils.CommonUtils;
import com.landarel.comma.utils.Navigator;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FriendRemitViewPagerFragment extends BaseFragment<FragmentFriendRemitViewPagerBinding> {
  /**
   * Means "no row selected"; it equals the -1 that ArrayList.indexOf returns for a missing
   * element, so setFriendData can store that result directly.
   */
  private final static int INVALID_POSITION = -1;

  /**
   * The full, unfiltered list from the server; the adapter only ever gets filtered copies of it.
   */
  private ArrayList<GetFriendListResponse.ResponseFriend> mFriendList = new ArrayList<>();
  private RecyclerViewAdapter mAdapter;
  private LinearLayoutManager mLayoutManager;
  private String mCommaPay;

  /**
   * Index into the adapter's current, possibly filtered list, not into mFriendList; setFriendData
   * recomputes it on every filter.
   */
  private int mSelectedPosition = INVALID_POSITION;
  private GetFriendListResponse.ResponseFriend mSelectedFriend;

  public static FriendRemitViewPagerFragment newInstance() {

    Bundle args = new Bundle();

    FriendRemitViewPagerFragment fragment = new FriendRemitViewPagerFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_friend_remit_view_pager;
  }

  @Override
  protected void initView() {
    initObserve();

    mLayoutManager = new LinearLayoutManager(getContext());
    mAdapter = new RecyclerViewAdapter();
    mBinding.recyclerView.setLayoutManager(mLayoutManager);
    mBinding.recyclerView.setAdapter(mAdapter);

    // The fragment's fields outlive its view, so a rebuilt view starts with nothing selected.
    mSelectedFriend = null;
    mSelectedPosition = INVALID_POSITION;

    requestFriendInfoForRemit();

    // OK stays disabled until a row is tapped.
    disableOkButton();
  }

  @Override
  protected void initializeUIComponent() {

  }

  @Override
  protected void setUIEventListener() {
    // clear 버튼
    mBinding.imgClear.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Setting empty text fires onTextChanged with "", which restores the full list.
        mBinding.editSearch.setText("");
      }
    });

    mBinding.editSearch.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        String keyword = charSequence.toString();
        setFriendData(keyword);
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    });

    mBinding.imgSearch.setOnClickListener(v -> {
      if(getActivity() != null) {
        CommonUtils.hideKeypad(getActivity(), mBinding.editSearch);
      }
    });

    mBinding.btnOk.setOnClickListener(view -> {
      // The button is also disabled while nothing is selected; this keeps a null friend from ever
      // reaching Navigator.
      if(mSelectedFriend == null){
        return;
      }

      if(getActivity() != null) {
        Navigator.goRemitFriend(getActivity(), mSelectedFriend);
        // Closes the host activity once the remit screen is opened, so the picker is not returned
        // to.
        getActivity().finish();
      }
    });
  }

  /**
   * An empty keyword copies the whole list, otherwise a case-sensitive substring match on the user
   * name is used; for "Kim", "Kimberly" and "Lee" the keyword "Kim" keeps two rows, and "kim"
   * keeps none.
   */
  public void setFriendData(String keyword) {
    ArrayList<GetFriendListResponse.ResponseFriend> searchResultList = new ArrayList<>();


    if (keyword.equals("")) {
      searchResultList.addAll(mFriendList);
    } else {
      //검색어를 포함한 것들을 검색해서 searchResultList 에 넣음.
      for(int i=0; i < mFriendList.size(); i++)
        if (mFriendList.get(i).getFriendUserName().contains(keyword)) {
          searchResultList.add(mFriendList.get(i));
        }
    }

    // indexOf finds the selected friend among the same objects copied from mFriendList; if that
    // friend was third in the full list and "Kim" leaves it second, the index becomes 1 and the
    // check mark moves with it.
    mSelectedPosition = searchResultList.indexOf(mSelectedFriend);
    // A selected friend hidden by the filter is dropped for good, so clearing the search later
    // does not bring the selection back.
    if (mSelectedPosition == INVALID_POSITION && mSelectedFriend != null) {
      mSelectedFriend = null;
      disableOkButton();
    }

    mAdapter.setData(searchResultList);
  }

  private void initObserve() {

  }

  private class RecyclerViewAdapter extends RecyclerView.Adapter<ItemViewHolder> {
    /**
     * The adapter keeps its own copy, so clearing or refilling it never touches mFriendList.
     */
    private ArrayList<GetFriendListResponse.ResponseFriend> mItems = new ArrayList<>();

    public RecyclerViewAdapter(){}
    public RecyclerViewAdapter(ArrayList<GetFriendListResponse.ResponseFriend> items){
      mItems.clear();
      mItems.addAll(items);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_friend_item, parent, false);
      return new ItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
      Context context = getContext();

      GetFriendListResponse.ResponseFriend friend = mItems.get(position);

      // Only the first row shows the group header, and its count is the number of rows now shown,
      // for example 2 after the "Kim" filter.
      if (position == 0) {
        holder.textGroupType.setVisibility(View.VISIBLE);
        holder.textGroupCount.setVisibility(View.VISIBLE);
        holder.textGroupType.setText(getString(R.string.friend));
        holder.textGroupCount.setText(String.valueOf(getItemCount()));
      } else {
        holder.textGroupType.setVisibility(View.GONE);
        holder.textGroupCount.setVisibility(View.GONE);
      }

      String friendUserProfileImg = mItems.get(position).getFriendUserProfileImg();
      // A non-empty image name is appended to the server's profile URL prefix; an empty one loads
      // the default user icon directly.
      if (!TextUtils.isEmpty(friendUserProfileImg)) {
        // getContext() is null while the fragment is detached, and the image load is then skipped.
        if (context != null) {
          Glide
            .with(context)
            .load(CommaConst.getProfileUrlPrefix() + friendUserProfileImg)
            .placeholder(R.drawable.icon_user)
            .centerCrop()
            .into(holder.imgThumb);
        }
      } else {
        if (context != null) {
          Glide
            .with(context)
            .load(R.drawable.icon_user)
            .placeholder(R.drawable.icon_user)
            .centerCrop()
            .into(holder.imgThumb);
        }
      }

      holder.textName.setText(friend.getFriendUserName());
      holder.textCCode.setText(friend.getFriendCommaCode());

      // The check mark comes only from mSelectedPosition, so every row must be rebound after the
      // selection changes.
      holder.imgCheck.setSelected(mSelectedPosition == position);
      holder.itemView.setOnClickListener(view -> {
        // The position is read at click time rather than taken from the bind parameter, which may
        // be out of date by then; tapping the selected row clears the selection, and tapping any
        // other row moves it there.
        if (mSelectedPosition == holder.getAbsoluteAdapterPosition()) {
          mSelectedPosition = INVALID_POSITION;
          mSelectedFriend = null;
          disableOkButton();
        } else {
          mSelectedPosition = holder.getAbsoluteAdapterPosition();
          mSelectedFriend = friend;
          enableOkButton();
        }
        // Rebinding every row also unchecks the row that was selected before.
        mAdapter.notifyDataSetChanged();
      });
    }

    @Override
    public int getItemCount() {
      return mItems.size();
    }

    public void setData(ArrayList<GetFriendListResponse.ResponseFriend> items) {
      mItems.clear();
      mItems.addAll(items);
      notifyDataSetChanged();
    }
  }

  private class ItemViewHolder extends RecyclerView.ViewHolder {
    TextView textGroupType;
    TextView textGroupCount;
    ImageView imgThumb;
    TextView textName;
    TextView textCCode;
    ImageView imgCheck;

    ItemViewHolder(@NonNull View itemView) {
      super(itemView);
      textGroupType = itemView.findViewById(R.id.text_group_type);
      textGroupCount = itemView.findViewById(R.id.text_group_count);
      imgThumb = itemView.findViewById(R.id.img_thumb);
      textName = itemView.findViewById(R.id.text_name);
      textCCode = itemView.findViewById(R.id.text_c_code);
      imgCheck = itemView.findViewById(R.id.img_check);
      // The shared row layout is reused here with the check icon forced visible; its selected
      // state shows the choice.
      imgCheck.setVisibility(View.VISIBLE);
    }
  }

  private void requestFriendInfoForRemit() {
    // Cleared first so that a repeated initView does not add the server list twice.
    mFriendList.clear();

    WalletQuery.getFriendList(new Callback<GetFriendListResponse>() {
      @Override
      public void onResponse(Call<GetFriendListResponse> call, Response<GetFriendListResponse> response) {
        if (response.isSuccessful()) {
          GetFriendListResponse body = response.body();
          mFriendList.addAll(body.getResponse());
          // Shows the full list even if text was typed before the reply came in.
          setFriendData("");

        } else {
          if (getActivity() != null) {
            // The error message is taken from the server's error body by WalletQuery.parseError.
            Toast.makeText(getActivity(), WalletQuery.parseError(response).error.getMessage(), Toast.LENGTH_LONG).show();
          }
        }

      }

      @Override
      public void onFailure(Call<GetFriendListResponse> call, Throwable t) {
        if (getActivity() != null) {
          Toast.makeText(getActivity(), getString(R.string.network_error), Toast.LENGTH_SHORT).show();
        }
      }
    });
  }

  private void disableOkButton() {
    // Both button helpers need a context for colours and are reached from row clicks and initView,
    // so they do nothing while the fragment is not added.
    if (!isAdded()) {
      return;
    }
    mBinding.btnOk.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.disabled_button_background));
    mBinding.btnOk.setTextColor(ContextCompat.getColor(getContext(), R.color.disabled_text_color));
    mBinding.btnOk.setEnabled(false);
  }

  private void enableOkButton() {
    if (!isAdded()) {
      return;
    }
    mBinding.btnOk.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.comma_primary_color));
    mBinding.btnOk.setTextColor(ContextCompat.getColor(getContext(), R.color.color_link_white));
    mBinding.btnOk.setEnabled(true);
  }
}
