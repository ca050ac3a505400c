/*
 * Builds the friends tab: one grouped, collapsible list with the signed-in user, new friends,
 * favourites, recommended, channel, foreign, same-nation and phone-contact sections, plus top-bar
 * badges for gift boxes, update notes and a reward countdown. initView registers LiveData
 * observers on the shared friend and common view models, then fires the gift-box and update-box
 * requests. Their responses set the badges and the single guide banner. onResume rebuilds the
 * whole list from local caches each time the tab reappears. Long-pressing a friend row changes the
 * local database first, rebuilds the list, and only then sends the matching server request.
 */
package com.landarel.comma.activity.main;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landarel.comma.CommaApplication;
import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.MainActivity;
import com.landarel.comma.activity.base.BaseFragment;
import com.landarel.comma.activity.friend.FriendSearchActivity;
import com.landarel.comma.activity.friend.RecmFriendListActivity;
import com.landarel.comma.custom.CommaListDialog;
import com.landarel.comma.custom.GiftBoxDialog;
import com.landarel.comma.custom.view.CornerRoundImageView;
import com.landarel.comma.custom.widget.EventConfirmDialog;
import com.landarel.comma.data.Friend;
import com.landarel.comma.data.FriendList;
import com.landarel.comma.data.ListGiftBox;
import com.landarel.comma.data.ListUpdateBox;
import com.landarel.comma.data.Status;
import com.landarel.comma.data.User;
import com.landarel.comma.database.FriendManager;
import com.landarel.comma.databinding.FragmentGroupFriendBinding;
import com.landarel.comma.lifecycle.CommonViewModel;
import com.landarel.comma.lifecycle.FriendViewModel;
import com.landarel.comma.network.request.ContactRequest;
import com.landarel.comma.network.response.ApiResponse;
import com.landarel.comma.network.response.RewardTicketResponse;
import com.landarel.comma.network.retrofit.CommonLiveDataClient;
import com.landarel.comma.utils.AppContext;
import com.landarel.comma.utils.Navigator;
import com.landarel.comma.utils.Preferences;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainGroupFriendFragment extends BaseFragment<FragmentGroupFriendBinding> {
  /**
   * Serves two purposes: the countdown tick period in milliseconds and the divisor that turns
   * remaining milliseconds into whole seconds in onTick.
   */
  private static final int TIME_INTERVAL = 1000;
  private RecyclerViewAdapter mAdapter;
  private ArrayList<Item> mListData = new ArrayList<>();
  /**
   * Latest gift-box response, or null after an error or a response without a giftbox_list;
   * setNewEventGiftBoxAlarm reads it.
   */
  private ListGiftBox mListGiftBox = null;
  private ListUpdateBox mListUpdateBox = null;
  /**
   * Non-null only while the gift-box dialog is on screen. The dismiss listener clears it, and the
   * gift-box observer skips badge updates while it is set.
   */
  private GiftBoxDialog giftBox = null;

  /**
   * These values are passed as the type argument to setNewEventGuideBox, whose switch cases 1 and
   * 2 decide which event may overwrite the shared banner.
   */
  private final int NEW_GIFT_BOX_TYPE = 1;
  private final int NEW_UPDATE_BOX_TYPE = 2;
  /**
   * Holds at most one running reward countdown; each new reward time cancels the previous timer
   * before starting another.
   */
  private CountDownTimer mCountDownTimer;

  private CommonLiveDataClient mCommonLiveDataClient;
  private FriendViewModel mFriendViewModel;
  private CommonViewModel mCommonViewModel;

  private View.OnLongClickListener mFriendLongClickListener = new View.OnLongClickListener() {
    @Override
    public boolean onLongClick(View v) {
      Friend f = (Friend) v.getTag();
      if (f != null) {
        showManageDialog(f.user_name, f);
      }
      return false;
    }
  };


  @Override
  protected int getLayoutId() {
    return R.layout.fragment_group_friend;
  }

  @Override
  protected void initView() {
    // initObserve has to run before the request calls below, because it assigns the view models
    // those request methods use.
    initObserve();
    initializeUIComponent();
    reqeustNextRewardTime();
    requestListGiftBox();
    requestListUpdateBox();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Runs on every resume, not only on first creation, so friends changed on other screens appear
    // when the tab comes back. The rebuild makes new Item objects, so any collapsed section opens
    // again.
    setupAllFriendData();
  }

  @Override
  protected void setUIEventListener() {
    mBinding.btnFloatingOpenChat.setOnClickListener(v -> {
      Navigator.goOpenCommunity(getActivity());
    });
    // Opening the dialog hides the guide banner. The dialog is built from the update-box data, not
    // the gift-box data.
    mBinding.btnMessage.setOnClickListener(v -> {
      try {
        mBinding.layoutNewEvent.setVisibility(View.GONE);

        giftBox = new GiftBoxDialog(getActivity(), mListUpdateBox, new GiftBoxItemClickListener(this));
        // Resetting the field on dismiss lets later gift-box responses update the badge and banner
        // again.
        giftBox.setOnDismissListener(dialog -> giftBox = null);
        // With cancelable off, back presses and outside touches do not close the dialog; only its
        // own controls close it.
        giftBox.setCancelable(false);
        giftBox.show();
      } catch (Exception e) {
        e.printStackTrace();
      }
    });
    mBinding.btnTopAdd.setOnClickListener(v -> {
      Navigator.goInviteFriend(getContext());
    });
    // Hides the new-update marker once settings are opened. ivSetBadge stays visible, and
    // showSettingDialog reads it to put a dot on one entry.
    mBinding.btnTopSet.setOnClickListener(v -> {
      mBinding.layoutNewUpdate.setVisibility(View.INVISIBLE);
      showSettingDialog(getString(R.string.setting_dialog_title));
    });
    mBinding.btnTopSearch.setOnClickListener(v -> {
      FriendSearchActivity.startActivity(getContext());
    });

    mBinding.btnPresent.setOnClickListener(v -> {
      requestRewardTicket();
    });
    mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        int lastVisibleElementIndex = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
        int numItems = recyclerView.getAdapter().getItemCount();
      }
    });
  }

  /**
   * Sets up the list with an empty adapter; the data is filled by setupAllFriendData in onResume.
   * It also decides the settings badge by comparing dot-stripped version strings as integers.
   */
  @Override
  protected void initializeUIComponent() {
    mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    mAdapter = new RecyclerViewAdapter();
    mBinding.recyclerView.setAdapter(mAdapter);

    // The stored version and the fixed threshold lose their dots and are parsed as ints. For
    // example, "4.8.0" becomes 480, which is greater than 479, so the badges are shown. A stored
    // value that does not parse throws NumberFormatException.
    String oldVersionValue = Preferences.getAppVersion();
    String aboutNewVersionValue = "4.7.9".replace(".", "");

    // The settings badge is shown only when the stored app version is above 4.7.9
    if (Integer.parseInt(oldVersionValue.replace(".", "")) <= Integer.parseInt(aboutNewVersionValue)) {
      mBinding.ivSetBadge.setVisibility(View.INVISIBLE);
      mBinding.layoutNewUpdate.setVisibility(View.INVISIBLE);
    } else {
      mBinding.ivSetBadge.setVisibility(View.VISIBLE);
      mBinding.layoutNewUpdate.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Both view models come from the host activity, so they are shared with other fragments of that
   * activity. Each observer is tied to the view lifecycle and stops when the view is destroyed.
   */
  private void initObserve() {
    mFriendViewModel = ViewModelProvider.obtainFriendViewModel(getActivity());
    mCommonViewModel = ViewModelProvider.obtainCommonViewModel(getActivity());

    // The hide, reject and favourite observers all respond only to SUCCESS, by starting the app's
    // background service with argument 10. The local list was already updated before the request
    // was sent.
    mFriendViewModel.getHideFriend().observe(getViewLifecycleOwner(), resp -> {
      if (resp.status == Status.SUCCESS) {
        CommaApplication.startBackgroundService(getActivity(), 10);
      } else if (resp.status == Status.ERROR) {
      }
    });

    mFriendViewModel.getRejectFriend().observe(getViewLifecycleOwner(), resp -> {
      if (resp.status == Status.SUCCESS) {
        CommaApplication.startBackgroundService(getActivity(), 10);
      } else if (resp.status == Status.ERROR) {
      }
    });

    mFriendViewModel.getFavoriteFriend().observe(getViewLifecycleOwner(), resp -> {
      if (resp.status == Status.SUCCESS) {
        CommaApplication.startBackgroundService(getActivity(), 10);
      } else if (resp.status == Status.ERROR) {
      }
    });

    // The reward time is treated as seconds; initCountDownTimer multiplies it by 1000. A value of
    // zero or less hides the timer text instead of starting a countdown.
    mCommonViewModel.getNextRewardTime().observe(getViewLifecycleOwner(), resp -> {
      if (resp.status == Status.SUCCESS) {
        // Any running countdown is stopped before a new one starts, so two timers never write to
        // the same text view.
        cancelTimer();
        long rewardTime = resp.data.next_reward_time;
        if (rewardTime > 0) {
          cancelTimer();
          initCountDownTimer(rewardTime);
        } else {
          mBinding.textTimer.setVisibility(View.GONE);
        }
      } else if (resp.status == Status.ERROR) {
      }
    });

    // The response is stored only when giftbox_list is non-null; otherwise, or on ERROR, the
    // stored data is cleared. The badge is left alone while the dialog is open.
    mCommonViewModel.getListGiftBox().observe(getViewLifecycleOwner(), resp -> {
      if (resp.status == Status.SUCCESS) {
        ListGiftBox data = resp.data;
        if (data.giftbox_list != null) {
          mListGiftBox = resp.data;
          if (giftBox == null) {
            setNewEventGiftBoxAlarm();
          }
        } else {
          mListGiftBox = null;
        }
      } else if (resp.status == Status.ERROR) {
        mListGiftBox = null;
      }
    });

    // Only a null payload skips the alarm. A non-null payload must carry a non-null updateBoxList,
    // because setNewEventUpdateBoxAlarm iterates it directly.
    mCommonViewModel.getListUpdateBox().observe(getViewLifecycleOwner(), resp -> {
      mListUpdateBox = resp.data;
      if (mListUpdateBox == null) {
        return;
      }
      setNewEventUpdateBoxAlarm();
    });

  }

  /**
   * These three wrappers only pass the friend id and flag to the friend view model; the results
   * arrive in the matching observers in initObserve.
   */
  private void requestHideFriend(String reqXid, String hideValue) {
    mFriendViewModel.setHideFriendValue(reqXid, hideValue);
  }

  private void requestRejectFriend(String rejectXid, String rejectValue) {
    mFriendViewModel.setRejectFriendValue(rejectXid, rejectValue);
  }

  private void requestFavoriteFriend(String xid, String favoriteValue) {
    mFriendViewModel.setFavoriteFriendValue(xid, favoriteValue);
  }


  /**
   * Adds the signed-in user as the first, header-less row. When no user is stored, no row is added
   * and the list starts with the next section.
   */
  public void setupLoginUserInfo() {
    User loginUser = Preferences.getLoginUserInfo();
    if (loginUser != null) {
      Item item = new Item();
      item.type = Item.TYPE_CHILD;
      item.subType = RecyclerViewAdapter.USER;
      item.user = loginUser;
      mListData.add(item);
    }
  }

  public void requestListGiftBox() {
    mCommonViewModel.setListGiftBoxValue();
  }

  /**
   * Requests the update-box list with the fixed argument "A"; the response reaches the
   * getListUpdateBox observer.
   */
  public void requestListUpdateBox() {
    mCommonViewModel.setListUpdateBoxValue("A");
  }

  /**
   * The call order sets the order of sections on screen. mListData is cleared first, so repeated
   * calls do not duplicate rows. The adapter copies the finished list in setData.
   */
  private void setupAllFriendData() {
    mListData.clear();
    setupLoginUserInfo();
    setupNewFriend();
    setupBirthDayFriend();
    setupFavoriteFriend();
    setupRecmFriend();
    setupCommaFriend();
    setupForeignerFriend();
    setupNationalFriend();
    setupContact();
    mAdapter.setData(mListData);
  }

  /**
   * Rebuilds the list after a local change, such as a favourite toggle or a removal made from the
   * manage dialog.
   */
  public void refreshFriendData() {
    mListData.clear();
    setupAllFriendData();
  }

  /**
   * Reads the new-friend group from the cached friend list. No cache or an empty group adds
   * nothing, not even a header.
   */
  private void setupNewFriend() {
    FriendList list = Preferences.getFriendListCache();
    if (list != null) {
      if (list.new_friend.size() > 0) {
        Item parent = new Item();
        parent.type = Item.TYPE_PARENT;
        parent.headTitle = getString(R.string.new_added_friend);
        mListData.add(parent);
        for (int i = 0; i < list.new_friend.size(); i++) {
          Item item = new Item();
          item.type = Item.TYPE_CHILD;
          item.subType = RecyclerViewAdapter.NEW_FRIEND;
          item.friend = list.new_friend.get(i);
          mListData.add(item);
        }
      }
    }
  }

  private void setupBirthDayFriend() {
  }

  /**
   * Section headers add the item count to the localized label. For example, three favourites give
   * the favourite label followed by "3". The section is skipped entirely when it is empty.
   */
  private void setupFavoriteFriend() {
    ArrayList<Friend> favoriteFriendList = FriendManager.getInstance().loadFavoriteFriendList();
    int Countlist = favoriteFriendList.size();
    if (Countlist > 0) {
      Item parent = new Item();
      parent.type = Item.TYPE_PARENT;
      parent.headTitle = getString(R.string.favorite_g) + Countlist;
      mListData.add(parent);
      ArrayList<Friend> list = FriendManager.getInstance().loadFavoriteFriendList();
      for (int i = 0; i < list.size(); i++) {
        Item item = new Item();
        item.type = Item.TYPE_CHILD;
        item.subType = RecyclerViewAdapter.FAVORITE_FRIEND;
        item.friend = list.get(i);
        mListData.add(item);
      }
    }

  }

  /**
   * Loads friends that share the signed-in user's nation number. This assumes a stored login user,
   * because nation_number is read without a null check.
   */
  public void setupNationalFriend() {
    String nationNumber = Preferences.getLoginUserInfo().nation_number;
    ArrayList<Friend> list = FriendManager.getInstance().loadNationFriendList(nationNumber);
    if (list != null) {
      if (list.size() > 0) {
        Item parent = new Item();
        parent.type = Item.TYPE_PARENT;
        parent.headTitle = getResources().getString(R.string.nation_g) + list.size();
        mListData.add(parent);
        for (int i = 0; i < list.size(); i++) {
          Item item = new Item();
          item.type = Item.TYPE_CHILD;
          item.subType = RecyclerViewAdapter.NATIONAL_FRIEND;
          item.friend = list.get(i);
          mListData.add(item);
        }
      }
    }
  }

  /**
   * Loads friends with a different nation number from the signed-in user. Their rows get a flag
   * image in onBindViewHolder.
   */
  public void setupForeignerFriend() {
    String nationNumber = Preferences.getLoginUserInfo().nation_number;
    ArrayList<Friend> list = FriendManager.getInstance().loadForeignerFriendList(nationNumber);
    if (list != null) {
      if (list.size() > 0) {
        Item parent = new Item();
        parent.type = Item.TYPE_PARENT;
        parent.headTitle = getResources().getString(R.string.forgin) + list.size();
        mListData.add(parent);
        for (int i = 0; i < list.size(); i++) {
          Item item = new Item();
          item.type = Item.TYPE_CHILD;
          item.subType = RecyclerViewAdapter.FOREIGNER_FRIEND;
          item.friend = list.get(i);
          mListData.add(item);
        }
      }
    }
  }

  /**
   * Contacts come from the application's in-memory contact list, not the friend database. Each row
   * shows only a name and an invite button.
   */
  public void setupContact() {
    ArrayList<ContactRequest> list = CommaApplication.getContactList();
    if (list != null) {
      if (list.size() > 0) {
        Item parent = new Item();
        parent.type = Item.TYPE_PARENT;
        parent.headTitle = getResources().getString(R.string.contact_g) + list.size();
        mListData.add(parent);
        for (int i = 0; i < list.size(); i++) {
          Item item = new Item();
          item.type = Item.TYPE_CHILD;
          item.subType = RecyclerViewAdapter.CONTACT_FRIEND;
          item.contact = list.get(i);
          mListData.add(item);
        }
      }
    }
  }

  /**
   * Always adds a header and one text row, whatever data is loaded. Tapping the row opens the
   * recommended-friend screen.
   */
  public void setupRecmFriend() {
    Item parent = new Item();
    parent.type = Item.TYPE_PARENT;
    parent.headTitle = getResources().getString(R.string.recommend_g);
    mListData.add(parent);
    Item item = new Item();
    item.type = Item.TYPE_CHILD;
    item.subType = RecyclerViewAdapter.RECM_FRIEND;
    item.childText = getResources().getString(R.string.new_g);
    mListData.add(item);
  }

  /**
   * Like the recommended section, this is a fixed header plus one text row. Its thumbnail and tap
   * action depend on the user's nation, as set in onBindViewHolder.
   */
  public void setupCommaFriend() {
    Item parent = new Item();
    parent.type = Item.TYPE_PARENT;
    parent.headTitle = getString(R.string.comma_g);
    mListData.add(parent);
    Item item = new Item();
    item.type = Item.TYPE_CHILD;
    item.subType = RecyclerViewAdapter.COMMA_FRIEND;
    item.childText = getString(R.string.comma_g);
    mListData.add(item);
  }

  /**
   * Uses an ACTION_SEND chooser, so the user picks the sharing app; only plain text is sent.
   */
  private void shareInviteMessage(String text) {
    Intent sendIntent = new Intent();
    sendIntent.setAction(Intent.ACTION_SEND);
    sendIntent.setType("text/plain");
    sendIntent.putExtra(Intent.EXTRA_TEXT, text);
    startActivity(Intent.createChooser(sendIntent, getContext().getString(R.string.invite)));
  }


  /**
   * Chooses between two menu arrays by the friend's favourite flag. In both, index 0 toggles
   * favourite, 1 hides and 2 rejects, matching the branches below.
   */
  private void showManageDialog(String title, Friend friend) {
    int resDialogList = -1;
    if ("Y".equals(friend.favorite_flag)) {
      resDialogList = R.array.friend_manage_dialog_list2;
    } else {
      resDialogList = R.array.friend_manage_dialog_list;
    }
    if (resDialogList == -1) {
      return;
    }
    // Each action updates the local FriendManager data first and rebuilds the list before sending
    // the server request. The screen therefore changes right away, even if the request later
    // fails.
    CommaListDialog dialog = new CommaListDialog(getActivity(), title, getResources().getStringArray(resDialogList), idx -> {
      if (idx == 0) {
        String favorite_flag = "Y";
        if ("Y".equals(friend.favorite_flag)) {
          favorite_flag = "N";
        }
        // Toggles the flag: "Y" becomes "N", and any other value, null included, becomes "Y". The
        // same new value goes to both the database and the server.
        FriendManager.getInstance().updateFavorite(friend.user_xid, favorite_flag);
        refreshFriendData();
        requestFavoriteFriend(friend.user_xid, favorite_flag);
      } else if (idx == 1) {
        // Hide and reject both remove the friend locally; they differ only in the server request
        // that follows.
        FriendManager.getInstance().removeFriend(friend.user_xid);
        refreshFriendData();
        requestHideFriend(friend.user_xid, "Y");
      } else if (idx == 2) {
        FriendManager.getInstance().removeFriend(friend.user_xid);
        refreshFriendData();
        requestRejectFriend(friend.user_xid, "Y");
      }
    });
    dialog.show();
  }

  /**
   * Indices 0, 1 and 2 open the friend, general and assets settings screens in that order. Any
   * other index does nothing.
   */
  private void showSettingDialog(String title) {
    CommaListDialog dialog = new CommaListDialog(getActivity(), title, getResources().getStringArray(R.array.setting_dialog_list), idx -> {
      if (idx == 0) {
        Navigator.goFriendSetting(getContext());
      } else if (idx == 1) {
        Navigator.getSettingMain(getContext());
      } else if (idx == 2) {
        Navigator.goAssetsSetting(getContext());
      }
    });
    // Puts a dot on entry 1 while the top settings badge is visible; -1 means no dot.
    if (mBinding.ivSetBadge.getVisibility() == View.VISIBLE) {
      dialog.setDotBadgeIndex(1);
    } else {
      dialog.setDotBadgeIndex(-1);
    }
    dialog.show();
  }

  public void reqeustNextRewardTime() {
  }

  /**
   * Creates the HTTP client on first use and keeps it for later taps. The Retrofit callback runs
   * after the response arrives, so the dialog and alert are shown later, not during the click.
   */
  private void requestRewardTicket() {
    if (mCommonLiveDataClient == null) {
      mCommonLiveDataClient = new CommonLiveDataClient();
    }
    mCommonLiveDataClient.rewardTicket().enqueue(new Callback<RewardTicketResponse>() {
      @Override
      public void onResponse(Call<RewardTicketResponse> call, Response<RewardTicketResponse> response) {
        ApiResponse<RewardTicketResponse> resp = new ApiResponse<>(response);
        // On success, shows the granted ticket count and asks for the next reward time. Otherwise,
        // shows the server's response message in an alert.
        if (resp.isSuccessful()) {
          showRewardTicket(resp.body.data.ticket_count);
          reqeustNextRewardTime();
        } else {
          showAlertDialog(resp.responseMessage);
        }
      }

      @Override
      public void onFailure(Call<RewardTicketResponse> call, Throwable t) {
      }
    });

  }


  private void showRewardTicket(int ticketCount) {
    EventConfirmDialog dlg = new EventConfirmDialog(getActivity(), ticketCount, new EventConfirmDialog.OnItemClickListener() {
      @Override
      public void onItemClick(int result) {
      }
    });
    dlg.show();
  }

  /**
   * The argument is in seconds. For example, 90 gives a 90 000 ms countdown that ticks every
   * second and counts down from "00:01:30".
   */
  private void initCountDownTimer(long NextRewardTime) {
    mCountDownTimer = new CountDownTimer(NextRewardTime * 1000L, TIME_INTERVAL) {
      @Override
      public void onTick(long millisUntilFinished) {
        // Hours are not wrapped at 24, so longer waits show a larger hour field. For example, 90
        // 061 s gives 25 h, 1 min and 1 s, shown as "25:01:01".
        long totalSeconds = millisUntilFinished / TIME_INTERVAL;
        long day = totalSeconds / 86400;
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        String time_hour = String.format("%02d", hours);
        String time_min = String.format("%02d", minutes);
        String time_sec = String.format("%02d", seconds);

        // Each tick makes the text visible, so the timer reappears even if an earlier response had
        // hidden it.
        mBinding.textTimer.setVisibility(View.VISIBLE);
        mBinding.textTimer.setText(time_hour + ":" + time_min + ":" + time_sec);
      }

      @Override
      public void onFinish() {
        // When the countdown ends, the stored reward time is reset to 0 and the text is hidden
        // until a new reward time arrives.
        Preferences.setRewardTicketTime(0);
        mBinding.textTimer.setVisibility(View.GONE);
      }
    };
    mCountDownTimer.start();
  }

  private void cancelTimer() {
    if (mCountDownTimer != null) {
      try {
        mCountDownTimer.cancel();
      } catch (Exception e) {
        e.printStackTrace();
        mCountDownTimer = null;
      }
    }
  }

  /**
   * onTick writes to mBinding, so the timer is stopped with the view. Stopping it again in
   * onDestroy covers the case where no view teardown happened first.
   */
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    cancelTimer();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    cancelTimer();
  }


  /**
   * One banner serves both events. A gift-box message (type 1) is applied only while the update
   * badge is hidden, so an update message is not overwritten. An update message (type 2) always
   * applies. Other types change nothing.
   */
  private void setNewEventGuideBox(int type, Spanned tv, boolean boolEvent) {
    switch (type) {
      case 1:
        int mView = mBinding.updateMessageBadge.getVisibility();
        if (mView != View.VISIBLE) {
          mBinding.layoutNewEvent.setVisibility(boolEvent ? View.VISIBLE : View.GONE);
          mBinding.textNewEvent.setText(tv);
        }
        break;
      case 2:
        mBinding.layoutNewEvent.setVisibility(boolEvent ? View.VISIBLE : View.GONE);
        mBinding.textNewEvent.setText(tv);
        break;
    }
  }

  /**
   * Requires mListGiftBox to be non-null; the observer calls this only after storing a response. A
   * positive new_count shows the badge and the banner. The event_type field only chooses which of
   * two messages goes in the banner.
   */
  private void setNewEventGiftBoxAlarm() {
    if (mListGiftBox.new_count > 0) {
      mBinding.giftMessageBadge.setVisibility(View.VISIBLE);
      if (!TextUtils.isEmpty(mListGiftBox.event_type)) {
        setNewEventGuideBox(NEW_GIFT_BOX_TYPE, Html.fromHtml(getString(R.string.event_popup_message_1)), true);
      } else {
        setNewEventGuideBox(NEW_GIFT_BOX_TYPE, Html.fromHtml(getString(R.string.event_popup_message_2)), true);
      }
    } else {
      mBinding.giftMessageBadge.setVisibility(View.GONE);
      if (!TextUtils.isEmpty(mListGiftBox.event_type)) {
        setNewEventGuideBox(NEW_GIFT_BOX_TYPE, Html.fromHtml(getString(R.string.event_popup_message_1)), false);
      } else {
        setNewEventGuideBox(NEW_GIFT_BOX_TYPE, Html.fromHtml(getString(R.string.event_popup_message_2)), false);
      }
    }
  }

  /**
   * Shows the update badge and banner when any update-box entry has a newer version than the
   * stored app version. Both versions are compared as dot-stripped integers, in the same way as
   * initializeUIComponent.
   */
  private void setNewEventUpdateBoxAlarm() {

    int oldVersionValue = Integer.parseInt(Preferences.getAppVersion().replace(".", ""));
    boolean newUpdateBox = false;

    // Stops at the first newer entry. For example, stored "4.7.9" (479) against entries "4.7.5"
    // (475) and "4.8.1" (481) turns the badge on at the second entry.
    for (int i = 0; i < mListUpdateBox.updateBoxList.size(); i++) {
      int updateBoxVersionValue = Integer.parseInt(mListUpdateBox.updateBoxList.get(i).version.replace(".", ""));
      if (updateBoxVersionValue > oldVersionValue) {
        newUpdateBox = true;
        break;
      }
    }

    if (newUpdateBox) {
      mBinding.updateMessageBadge.setVisibility(View.VISIBLE);
      setNewEventGuideBox(NEW_UPDATE_BOX_TYPE, Html.fromHtml(getString(R.string.event_update_message)), true);
    } else {
      mBinding.updateMessageBadge.setVisibility(View.GONE);
      setNewEventGuideBox(NEW_UPDATE_BOX_TYPE, Html.fromHtml(getString(R.string.event_update_message)), false);
    }

  }

  /**
   * A flat adapter over headers and child rows. Collapsing a section removes its children from
   * mItems and keeps them on the header Item, so positions always match what is visible.
   */
  private class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * HEADER and NON are view types. The child subtypes start at 11 so they never collide with
     * them when getItemViewType returns a subtype directly.
     */
    public static final int HEADER = 0;
    public static final int CHILD = 1;
    public static final int NON = 2;
    public static final int USER = 11;
    public static final int NEW_FRIEND = 12;
    public static final int BIRTH_DAY_FRIEND = 13;
    public static final int RECM_FRIEND = 14;
    public static final int COMMA_FRIEND = 15;
    public static final int FOREIGNER_FRIEND = 16;
    public static final int NATIONAL_FRIEND = 17;
    public static final int FAVORITE_FRIEND = 18;
    public static final int CONTACT_FRIEND = 19;
    /**
     * A private copy of the rows: setData copies references in, so clearing mListData later does
     * not change what the adapter shows.
     */
    private List<Item> mItems = new ArrayList<>();


    /**
     * Maps each view type to a layout and holder. The five friend subtypes share the child_friend
     * layout, and RECM_FRIEND and COMMA_FRIEND share child_text.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
      if (type == HEADER) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.child_header, parent, false);
        return new HeaderHolder(view);
      } else if (type == USER) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.child_user, parent, false);
        return new ChildUserHolder(view);
      } else if (type == NEW_FRIEND) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.child_friend, parent, false);
        return new ChildFriendHolder(view);
      } else if (type == BIRTH_DAY_FRIEND) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.child_friend, parent, false);
        return new ChildFriendHolder(view);
      } else if (type == RECM_FRIEND) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.child_text, parent, false);
        return new ChildTextHolder(view);
      } else if (type == COMMA_FRIEND) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.child_text, parent, false);
        return new ChildTextHolder(view);
      } else if (type == FOREIGNER_FRIEND) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.child_friend, parent, false);
        return new ChildFriendHolder(view);
      } else if (type == NATIONAL_FRIEND) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.child_friend, parent, false);
        return new ChildFriendHolder(view);
      } else if (type == FAVORITE_FRIEND) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.child_friend, parent, false);
        return new ChildFriendHolder(view);
      } else if (type == CONTACT_FRIEND){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.child_contact, parent, false);
        return new ChildContactHolder(view);
      }

      return null;
    }// End Of onCreateViewHolder


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
      final Item item = mItems.get(position);
      // invisibleChildren on the header Item holds the collapse state: null means expanded,
      // non-null means the hidden children are stored there.
      if (item.type == Item.TYPE_PARENT) {
        HeaderHolder holder_header = (HeaderHolder) holder;
        final HeaderHolder headerHolder = (HeaderHolder) holder;
        holder_header.textTitle.setText(item.headTitle);
        // The holder keeps the bound Item, so the click handler can look up the header's current
        // index with indexOf. The bound position can be out of date after other sections collapse.
        holder_header.refferalItem = item;
        holder_header.itemView.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
            if (item.invisibleChildren == null) {
              item.invisibleChildren = new ArrayList<>();
              int pos = mItems.indexOf(headerHolder.refferalItem);
              int removeCount = 0;
              // Removes every TYPE_CHILD row that directly follows the header, stopping at the
              // next header or the end of the list. For example, a header at 3 with children at 4
              // and 5 removes two rows and calls notifyItemRangeRemoved(4, 2).
              while (mItems.size() > pos + 1 && mItems.get(pos + 1).type == Item.TYPE_CHILD) {
                item.invisibleChildren.add(mItems.remove(pos + 1));
                removeCount++;
              }
              notifyItemRangeRemoved(pos + 1, removeCount);
              headerHolder.imgClose.setVisibility(View.VISIBLE);
              headerHolder.imgOpen.setVisibility(View.GONE);

            } else {
              // Puts the stored children back in their original order right after the header. The
              // count index - pos - 1 equals the number reinserted.
              int pos = mItems.indexOf(headerHolder.refferalItem);
              int index = pos + 1;
              for (Item i : item.invisibleChildren) {
                mItems.add(index, i);
                index++;
              }
              notifyItemRangeInserted(pos + 1, index - pos - 1);
              headerHolder.imgClose.setVisibility(View.GONE);
              headerHolder.imgOpen.setVisibility(View.VISIBLE);
              // Clearing the stored children marks the section as expanded, so the next tap
              // collapses it again.
              item.invisibleChildren = null;
            }
          }
        });
      } else if (item.type == Item.TYPE_CHILD) {

        // Every child branch casts the holder to the class that onCreateViewHolder made for that
        // subtype. A subtype and holder that do not match would throw ClassCastException here.
        if (item.subType == USER) {
          ChildUserHolder holder_user = (ChildUserHolder) holder;
          String profileUrl = item.user.user_profile_img_url;
          if (!TextUtils.isEmpty(profileUrl)) {
            AppContext.getInstance().setImageWithGlide(profileUrl, holder_user.imgUser);
          } else {
            AppContext.getInstance().setImageWithGlide(R.drawable.icon_user, holder_user.imgUser);
          }
          holder_user.textUserName.setText(item.user.user_name);
          String statusMsg = item.user.user_status_msg;
          if (!TextUtils.isEmpty(statusMsg)) {
            holder_user.textUserMsg.setText(statusMsg);
            holder_user.textUserMsg.setVisibility(View.VISIBLE);
          } else {
            holder_user.textUserMsg.setText("");
            holder_user.textUserMsg.setVisibility(View.GONE);
          }
          holder_user.itemView.setOnClickListener(v -> {
            Navigator.goMyProfile(getContext());
          });
        } else if (item.subType == NEW_FRIEND) {
          ChildFriendHolder holder_new = (ChildFriendHolder) holder;
          String profileUrl = item.friend.user_profile_img_url;
          if (!TextUtils.isEmpty(profileUrl)) {
            AppContext.getInstance().setImageWithGlide(profileUrl, holder_new.imgUser);
          } else {
            AppContext.getInstance().setImageWithGlide(R.drawable.icon_user, holder_new.imgUser);
          }
          // A non-empty name from FriendManager for this friend's id is preferred; otherwise the
          // friend's own user_name is shown.
          String favoriteName = FriendManager.getInstance().searchUserName(item.friend.user_xid);
          String userName = TextUtils.isEmpty(favoriteName) ? item.friend.user_name : favoriteName;
          holder_new.textUserName.setText(userName);
          String statusMsg = item.friend.user_status_msg;
          if (!TextUtils.isEmpty(statusMsg)) {
            holder_new.textUserMsg.setText(statusMsg);
            holder_new.textUserMsg.setVisibility(View.VISIBLE);
          } else {
            holder_new.textUserMsg.setText("");
            holder_new.textUserMsg.setVisibility(View.GONE);
          }
          // The Friend is stored as the view tag, so the click and long-click listeners read the
          // friend bound at the moment of the event, even after the holder is recycled.
          holder_new.itemView.setTag(item.friend);
          holder_new.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              Friend f = (Friend) v.getTag();
              if (f != null) {
                Navigator.goFriendProfile(getActivity(), f.user_xid);
              }
            }
          });
          holder_new.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
              Friend f = (Friend) v.getTag();
              if (f != null) {
                showManageDialog(f.user_name, f);
              }
              // Returning true consumes the long press, so the normal click does not also fire and
              // open the profile.
              return true;
            }
          });
        } else if (item.subType == BIRTH_DAY_FRIEND) {
          ChildFriendHolder holder_bir = (ChildFriendHolder) holder;
          String profileUrl = item.friend.user_profile_img_url;
          if (!TextUtils.isEmpty(profileUrl)) {
            AppContext.getInstance().setImageWithGlide(profileUrl, holder_bir.imgUser);
          } else {
            AppContext.getInstance().setImageWithGlide(R.drawable.icon_user, holder_bir.imgUser);
          }
          String favoriteName = FriendManager.getInstance().searchUserName(item.friend.user_xid);
          String userName = TextUtils.isEmpty(favoriteName) ? item.friend.user_name : favoriteName;
          holder_bir.textUserName.setText(userName);
          String statusMsg = item.friend.user_status_msg;
          if (!TextUtils.isEmpty(statusMsg)) {
            holder_bir.textUserMsg.setText(statusMsg);
            holder_bir.textUserMsg.setVisibility(View.VISIBLE);
          } else {
            holder_bir.textUserMsg.setText("");
            holder_bir.textUserMsg.setVisibility(View.GONE);
          }
          holder_bir.itemView.setTag(item.friend);
          holder_bir.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              Friend f = (Friend) v.getTag();
              if (f != null) {
                Navigator.goFriendProfile(getActivity(), f.user_xid);
              }
            }
          });
          holder_bir.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
              Friend f = (Friend) v.getTag();
              if (f != null) {
                showManageDialog(f.user_name, f);
              }
              return true;
            }
          });
        } else if (item.subType == RECM_FRIEND) {
          ChildTextHolder holder_recm = (ChildTextHolder) holder;
          holder_recm.textThumb.setText(getString(R.string.recm_comma_first_letter));
          holder_recm.textTitle.setText(item.childText);
          holder_recm.itemView.setOnClickListener(v -> {
            RecmFriendListActivity.startActivity(getActivity());
          });
        } else if (item.subType == COMMA_FRIEND) {
          ChildTextHolder holder_recm = (ChildTextHolder) holder;
          holder_recm.textTitle.setText(item.childText);

          // Japanese users see the channel icon instead of a letter, and the tap switches the host
          // MainActivity to bottom tab 3. Under any other host activity, the tap does nothing.
          if (Preferences.getLoginUserInfo().isJapanese()) {
            holder_recm.textThumb.setText("");
            holder_recm.layoutThumb.setBackgroundDrawable(ContextCompat.getDrawable(getContext(),R.drawable.comma_channel_icon));

            holder_recm.itemView.setOnClickListener(v -> {
              if (getActivity() instanceof MainActivity) {
                ((MainActivity) getActivity()).goBottomTab(3);
              }
            });

          } else {
            // Other users get a letter thumbnail, and the tap opens the comma-friend screen.
            holder_recm.textThumb.setText(getString(R.string.comma_friend_first_letter));
            holder_recm.itemView.setOnClickListener(v -> Navigator.goCommaFriend(getActivity()));
          }

        } else if (item.subType == FOREIGNER_FRIEND) {
          ChildFriendHolder holder_frgn = (ChildFriendHolder) holder;
          String profileUrl = item.friend.user_profile_img_url;
          if (!TextUtils.isEmpty(profileUrl)) {
            AppContext.getInstance().setImageWithGlide(profileUrl, holder_frgn.imgUser);
          } else {
            AppContext.getInstance().setImageWithGlide(R.drawable.icon_user, holder_frgn.imgUser);
          }
          holder_frgn.textUserName.setText(item.friend.user_name);
          String statusMsg = item.friend.user_status_msg;
          if (!TextUtils.isEmpty(statusMsg)) {
            holder_frgn.textUserMsg.setText(statusMsg);
            holder_frgn.textUserMsg.setVisibility(View.VISIBLE);
          } else {
            holder_frgn.textUserMsg.setText("");
            holder_frgn.textUserMsg.setVisibility(View.GONE);
          }

          // The flag is loaded only when the friend's nation differs from the user's. When it
          // matches, the flag is hidden, which also clears any flag left on a recycled view.
          String myNationNumber = Preferences.getLoginUserInfo().nation_number;
          String friendNationNumber = item.friend.nation_number;

          if (!myNationNumber.equals(friendNationNumber)) {
            InputStream is = null;
            // Loads "flag/<nation number>.jpg" from the app assets. If the file is missing, an
            // IOException is thrown and the flag becomes INVISIBLE, so it still takes up its
            // space.
            try {
              is = getResources().getAssets().open("flag/" + friendNationNumber + ".jpg");
              Drawable drawable = Drawable.createFromStream(is, null);
              holder_frgn.imgNationFlag.setImageDrawable(drawable);
              is.close();
              holder_frgn.imgNationFlag.setVisibility(View.VISIBLE);
            } catch (IOException e) {
              e.printStackTrace();
              holder_frgn.imgNationFlag.setVisibility(View.INVISIBLE);
            }
          } else {
            holder_frgn.imgNationFlag.setVisibility(View.INVISIBLE);
          }

          holder_frgn.itemView.setTag(item.friend);
          holder_frgn.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              Friend f = (Friend) v.getTag();
              if (f != null) {
                Navigator.goFriendProfile(getActivity(), f.user_xid);
              }
            }
          });
          holder_frgn.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
              Friend f = (Friend) v.getTag();
              if (f != null) {
                showManageDialog(f.user_name, f);
              }
              return true;
            }
          });
        } else if (item.subType == NATIONAL_FRIEND) {
          ChildFriendHolder holder_frgn = (ChildFriendHolder) holder;
          String profileUrl = item.friend.user_profile_img_url;
          if (!TextUtils.isEmpty(profileUrl)) {
            AppContext.getInstance().setImageWithGlide(profileUrl, holder_frgn.imgUser);
          } else {
            AppContext.getInstance().setImageWithGlide(R.drawable.icon_user, holder_frgn.imgUser);
          }
          holder_frgn.textUserName.setText(item.friend.user_name);
          String statusMsg = item.friend.user_status_msg;
          if (!TextUtils.isEmpty(statusMsg)) {
            holder_frgn.textUserMsg.setText(statusMsg);
            holder_frgn.textUserMsg.setVisibility(View.VISIBLE);
          } else {
            holder_frgn.textUserMsg.setText("");
            holder_frgn.textUserMsg.setVisibility(View.GONE);
          }
          holder_frgn.itemView.setTag(item.friend);
          holder_frgn.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              Friend f = (Friend) v.getTag();
              if (f != null) {
                Navigator.goFriendProfile(getActivity(), f.user_xid);
              }
            }
          });
          holder_frgn.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
              Friend f = (Friend) v.getTag();
              if (f != null) {
                showManageDialog(f.user_name, f);
              }
              return true;
            }
          });
        } else if (item.subType == FAVORITE_FRIEND) {
          ChildFriendHolder holder_favorite = (ChildFriendHolder) holder;
          String profileUrl = item.friend.user_profile_img_url;
          if (!TextUtils.isEmpty(profileUrl)) {
            AppContext.getInstance().setImageWithGlide(profileUrl, holder_favorite.imgUser);
          } else {
            AppContext.getInstance().setImageWithGlide(R.drawable.icon_user, holder_favorite.imgUser);
          }
          holder_favorite.textUserName.setText(item.friend.user_name);
          String statusMsg = item.friend.user_status_msg;
          if (!TextUtils.isEmpty(statusMsg)) {
            holder_favorite.textUserMsg.setText(statusMsg);
            holder_favorite.textUserMsg.setVisibility(View.VISIBLE);
          } else {
            holder_favorite.textUserMsg.setText("");
            holder_favorite.textUserMsg.setVisibility(View.GONE);
          }
          holder_favorite.itemView.setTag(item.friend);
          holder_favorite.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              Friend f = (Friend) v.getTag();
              if (f != null) {
                Navigator.goFriendProfile(getActivity(), f.user_xid);
              }
            }
          });
          holder_favorite.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
              Friend f = (Friend) v.getTag();
              if (f != null) {
                showManageDialog(f.user_name, f);
              }
              return true;
            }
          });
        } else if (item.subType == CONTACT_FRIEND) {
          // Contacts always show the default user icon; ContactRequest gives no image URL here.
          ChildContactHolder holder_new = (ChildContactHolder) holder;
          AppContext.getInstance().setImageWithGlide(R.drawable.icon_user, holder_new.imgUser);
          String userName = item.contact.contact_name;
          holder_new.textUserName.setText(userName);
          holder_new.btnInvite.setTag(item.contact);
          holder_new.btnInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // The invite string is a format pattern filled with the user's c_code. Any error
              // from building or starting the share chooser is printed, not passed on.
              String invite_message = getString(R.string.invite_message);
              String c_code = Preferences.getLoginUserInfo().c_code;

              invite_message = String.format(invite_message, c_code);
              try {
                shareInviteMessage(invite_message);
              } catch (Exception e) {
                e.printStackTrace();
              }
            }
          });
        }
      }
    }


    /**
     * Headers map to HEADER; children return their subType, which onCreateViewHolder uses to pick
     * the holder. Any other type value gives NON, which has no layout.
     */
    @Override
    public int getItemViewType(int position) {
      final Item item = mItems.get(position);
      if (item.type == Item.TYPE_PARENT) {
        return HEADER;
      } else if (item.type == Item.TYPE_CHILD) {
        return item.subType;
      }
      return NON;
    }


    @Override
    public int getItemCount() {
      return mItems.size();
    }

    /**
     * Replaces all rows and redraws the whole list, which resets any collapse done through the
     * item animations.
     */
    public void setData(ArrayList<Item> list) {
      mItems.clear();
      mItems.addAll(list);
      notifyDataSetChanged();
    }

    /**
     * Appends rows without clearing; the whole list is redrawn with notifyDataSetChanged.
     */
    public void addData(ArrayList<Item> list) {
      mItems.addAll(list);
      notifyDataSetChanged();
    }

    public void clear() {
      mItems.clear();
      notifyDataSetChanged();
    }
  }


  /**
   * Rows are told apart by type first, then by subType among children. Only the field for that
   * subType is filled: user, friend, contact or childText.
   */
  public class Item {
    public static final int TYPE_PARENT = 0;
    public static final int TYPE_CHILD = 1;
    /**
     * Defaults to a header, so child rows must set both type and subType explicitly.
     */
    public int type = TYPE_PARENT;
    public String headTitle;
    public String childText;
    /**
     * Non-null only while the header's section is collapsed; it holds the removed child rows in
     * their original order.
     */
    public List<Item> invisibleChildren;

    public int subType;
    public User user;
    public Friend friend;
    public ContactRequest contact;
  }


  /**
   * refferalItem is reassigned on every bind, so a recycled header always refers to the Item it
   * currently shows.
   */
  private class HeaderHolder extends RecyclerView.ViewHolder {
    public LinearLayout layoutTitle;
    public TextView textTitle;
    public ImageView imgOpen, imgClose;
    public Item refferalItem;

    public HeaderHolder(View itemView) {
      super(itemView);
      layoutTitle = itemView.findViewById(R.id.layout_title);
      textTitle = itemView.findViewById(R.id.text_title);
      imgOpen = itemView.findViewById(R.id.img_arrow_open);
      imgClose = itemView.findViewById(R.id.img_arrow_close);
    }
  }

  private class ChildUserHolder extends RecyclerView.ViewHolder {
    public RelativeLayout layoutRoot;
    public CornerRoundImageView imgUser;
    public TextView textUserName;
    public TextView textUserMsg;

    public ChildUserHolder(View itemView) {
      super(itemView);
      layoutRoot = itemView.findViewById(R.id.layout_root);
      imgUser = itemView.findViewById(R.id.img_user);
      textUserName = itemView.findViewById(R.id.text_user_name);
      textUserMsg = itemView.findViewById(R.id.text_user_msg);
    }
  }

  /**
   * Shared by all friend subtypes. Only the foreigner branch sets imgNationFlag; the other
   * branches leave it in whatever state the layout or an earlier bind left it.
   */
  private class ChildFriendHolder extends RecyclerView.ViewHolder {
    public RelativeLayout layoutThumb;
    public CornerRoundImageView imgUser;
    public CornerRoundImageView imgNationFlag;
    public TextView textUserName;
    public TextView textUserMsg;

    public ChildFriendHolder(View itemView) {
      super(itemView);
      layoutThumb = itemView.findViewById(R.id.layout_thumb);
      imgUser = itemView.findViewById(R.id.img_user);
      imgNationFlag = itemView.findViewById(R.id.img_nation_flag);
      textUserName = itemView.findViewById(R.id.text_user_name);
      textUserMsg = itemView.findViewById(R.id.text_user_msg);
    }
  }

  /**
   * The invite button is the only action on a contact row; the row itself has no click listener.
   */
  private class ChildContactHolder extends RecyclerView.ViewHolder {
    public RelativeLayout layoutThumb;
    public CornerRoundImageView imgUser;
    public Button btnInvite;
    public TextView textUserName;

    public ChildContactHolder(View itemView) {
      super(itemView);
      layoutThumb = itemView.findViewById(R.id.layout_thumb);
      imgUser = itemView.findViewById(R.id.img_user);
      btnInvite = itemView.findViewById(R.id.btn_invite);
      textUserName = itemView.findViewById(R.id.text_user_name);
    }
  }

  /**
   * Used for the recommended and channel rows. layoutThumb gets a background image only for
   * Japanese users in the channel row.
   */
  private class ChildTextHolder extends RecyclerView.ViewHolder {
    public RelativeLayout layoutThumb;
    public TextView textThumb;
    public TextView textTitle;

    public ChildTextHolder(View itemView) {
      super(itemView);
      layoutThumb = itemView.findViewById(R.id.layout_thumb);
      textThumb = itemView.findViewById(R.id.text_thumb);
      textTitle = itemView.findViewById(R.id.text_title);
    }
  }
}
