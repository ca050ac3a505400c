/*
 * Shows a two-tab box of gifts and app updates, rebuilding one shared container of item views each
 * time a tab is chosen. Gift data arrives asynchronously from CommonViewModel's LiveData and is
 * drawn by the observer. Update entries come from the constructor and are drawn at once. The
 * dialog also loads the user's translation language from the server, lets it be changed through
 * CountryListDialog, saves the change and redraws the update tab with the new code. Reward claims
 * and update downloads are reported through OnItemClickListener.
 */
package com.landarel.comma.custom;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseDialog;
import com.landarel.comma.common.CountryInfo;
import com.landarel.comma.common.CountryInfoData;
import com.landarel.comma.data.ListGiftBox;
import com.landarel.comma.data.ListUpdateBox;
import com.landarel.comma.data.Status;
import com.landarel.comma.data.UpdateBox;
import com.landarel.comma.databinding.DialogGiftBoxBinding;
import com.landarel.comma.lifecycle.CommonViewModel;
import com.landarel.comma.network.request.SettingLanguageRequest;
import com.landarel.comma.network.response.LanguageSettingResponse;
import com.landarel.comma.network.serverinterface.query.VoiceChatQuery;
import com.landarel.comma.utils.Preferences;
import com.landarel.comma.utils.Utils;
import com.landarel.comma.view.GiftBoxListItemLayout;
import com.landarel.comma.view.UpdateBoxListItemLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GiftBoxDialog extends BaseDialog<DialogGiftBoxBinding> {

    public interface OnItemClickListener {
        void onUpdateItemClick(int updateIndex);
        void onAdaMobReceive(String itemId);
        void onItemClick(int position);
    }

    /**
     * Null until the first successful load, and null again after an error.
     */
    private ListGiftBox mGiftData = null;
    private ListUpdateBox mUpdateData;

    private Context mContext = null;
    private OnItemClickListener mListener;

    /**
     * Tracked apart from the container so that their timers can be cancelled before the views are
     * dropped.
     */
    private List<GiftBoxListItemLayout> mGiftItemViewList = new ArrayList<>();

    /**
     * Only the first entry can be enabled, and only when some update is newer than the app.
     */
    private List<UpdateBoxListItemLayout> mUpdateItemViewList = new ArrayList<>();
    private CommonViewModel mCommonViewModel;

    public GiftBoxDialog(Context context, ListUpdateBox updateData, OnItemClickListener listener) {
        super(context);
        mContext = context;
        mUpdateData = updateData;
        mListener = listener;
    }

    @Override
    protected void initializeUIComponent() {

    }

    @Override
    protected void setUIEventListener() {
        View.OnClickListener listener = (View v) -> {
            // Clearing first removes the other tab's views and cancels gift timers before new
            // views are added.
            clearContainer();
            switch (v.getId()) {
                case R.id.giftTabTextView:
                    setGiftTabColor();
                    // Translation controls are shown only on the update tab.
                    setTranslationViewVisibility(false);

                    // Only requests a reload; the observer set up in initObserve fills the
                    // container when data arrives.
                    mCommonViewModel.setListGiftBoxValue();
                    break;
                case R.id.updateTabTextView:
                    setUpdateTabColor();
                    // Update entries are already held, so this tab fills immediately.
                    addUpdateItemViews();
                    setTranslationViewVisibility(true);
                    break;
            }
        };

        mBinding.giftTabTextView.setOnClickListener(listener);
        mBinding.updateTabTextView.setOnClickListener(listener);

        // set translation language
        mBinding.btnLanguage.setOnClickListener(view -> {
            showTranslationDialog();
        });

        mBinding.btnClose.setOnClickListener(view -> {
            // Cancels the gift item timers before closing.
            clearContainer();
            dismiss();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_gift_box;
    }

    @Override
    protected void initView() {
        // The dialog's context must be a FragmentActivity; both the view model and the LiveData
        // observer are scoped to that activity.
        mCommonViewModel = ViewModelProvider.obtainCommonViewModel((FragmentActivity) mContext);
        initObserve();

        // Runs asynchronously; the flag button is set when the server answers.
        getLanguageSetting();
        if (isNewUpdate()) {
            mBinding.updateMessageBadge.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Checks whether any update entry is newer than the installed app version.
     *
     * @return true if new update exists
     */
    private boolean isNewUpdate() {
        // Stops at the first entry whose version is newer.
        int updateCount = mUpdateData.updateBoxList.size();
        for (int i = 0; i < updateCount; i++) {
            UpdateBox updateBox = mUpdateData.updateBoxList.get(i);
            if (isNeedAppUpdate(updateBox.version)) {
                return true;
            }
        }
        return false;
    }

    private void initObserve() {
        // Each successful load with data replaces the container contents with fresh gift views; an
        // error only forgets the data and leaves existing views in place.
        mCommonViewModel.getListGiftBox().observe((FragmentActivity) mContext, listGiftBoxResource -> {
            if (listGiftBoxResource.status == Status.SUCCESS) {
                if (listGiftBoxResource.data != null) {
                    mGiftData = listGiftBoxResource.data;
                    clearContainer();
                    addGiftItemViews();
                }
            } else if (listGiftBoxResource.status == Status.ERROR) {
                mGiftData = null;
            }
        });

        // Triggers the first load once the observer is in place.
        mCommonViewModel.setListGiftBoxValue();
    }

    private void addGiftItemViews() {
        // Show empty view when there are no gifts
        if (mGiftData.giftbox_list == null || mGiftData.giftbox_list.isEmpty()) {
            mBinding.layoutEmpty.setVisibility(View.VISIBLE);
        } else {
            mBinding.layoutEmpty.setVisibility(View.GONE);
        }

        // One view per gift, and every view gets the same isNewData flag, which is true whenever
        // new_count is above zero.
        int giftCount = mGiftData.giftbox_list.size();
        for (int i = 0; i < giftCount; i++) {
            GiftBoxListItemLayout itemLayout = new GiftBoxListItemLayout(mContext);
            boolean isNewData = mGiftData.new_count > 0;
            itemLayout.setEventType(mGiftData.event_type);
            itemLayout.setData(i, isNewData, mGiftData.giftbox_list.get(i));
            // Reward claims from any gift view go to mItemEventListener.
            itemLayout.setEventListener(mItemEventListener);

            mGiftItemViewList.add(itemLayout);
            mBinding.container.addView(itemLayout);
        }
    }

    private void addUpdateItemViews() {
        if (mUpdateData.updateBoxList == null || mUpdateData.updateBoxList.isEmpty()) {
            mBinding.layoutEmpty.setVisibility(View.VISIBLE);
        } else {
            mBinding.layoutEmpty.setVisibility(View.GONE);
        }

        boolean isNewUpdate = false;
        int updateCount = mUpdateData.updateBoxList.size();
        for (int i = 0; i < updateCount; i++) {
            UpdateBox updateBox = mUpdateData.updateBoxList.get(i);

            UpdateBoxListItemLayout itemLayout = new UpdateBoxListItemLayout(mContext);
            // Every entry starts disabled; after the loop only the first view is enabled, and only
            // if some entry is newer than the app.
            itemLayout.setUpdateEnabled(false);
            // Uses the current translation code, which is an empty string until the server or the
            // user supplies one.
            itemLayout.setData(updateBox, mTranslationLanguageCode);
            // set event for download update
            itemLayout.setEventListener(value -> {
                // Reports the position of the first list entry equal to this one, then closes the
                // dialog one second later on the main thread.
                mListener.onUpdateItemClick(mUpdateData.updateBoxList.indexOf(updateBox));

                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    dismiss();
                }, 1000);
            });

            mUpdateItemViewList.add(itemLayout);
            mBinding.container.addView(itemLayout);

            if (!isNewUpdate && isNeedAppUpdate(updateBox.version)) {
                isNewUpdate = true;
            }
        }

        if (isNewUpdate) {
            mUpdateItemViewList.get(0).setUpdateEnabled(true);
        }
    }

    /**
     * Removes the dots and compares the results as integers: app "1.2.3" becomes 123 and server
     * "1.2.4" becomes 124, so 124 > 123 returns true; equal versions return false. Anything other
     * than digits left after removing the dots makes Integer.parseInt throw NumberFormatException.
     */
    private boolean isNeedAppUpdate(String version) {
        String strAppVersion = Preferences.getAppVersion().replace(".", "");
        int iAppVersion = Integer.parseInt(strAppVersion);

        String strServerVersion = version.replace(".", "");
        int iServerVersion = Integer.parseInt(strServerVersion);

        if (iServerVersion > iAppVersion)
            return true;

        return false;
    }

    private void cancelTimerAll() {
        // Stops each gift view's timer.
        for (GiftBoxListItemLayout itemLayout : mGiftItemViewList) {
            itemLayout.cancel();
        }
    }

    private void clearGiftItemViewAll() {
        // Cancel runs before clear because the list is needed to reach the views.
        cancelTimerAll();
        mGiftItemViewList.clear();
    }

    private void clearUpdateItemViewAll() {
        mUpdateItemViewList.clear();
    }

    private void clearContainer() {
        clearGiftItemViewAll();
        clearUpdateItemViewAll();
        // Both tracking lists are emptied above; this removes every child view from the container.
        mBinding.container.removeAllViews();
    }

    /**
     * Forwards the reward value as the item id and ignores type, then closes the dialog even when
     * no listener is set.
     */
    private GiftBoxListItemLayout.OnEventListener mItemEventListener = new GiftBoxListItemLayout.OnEventListener() {
        @Override
        public void onRewardReceive(int type, String value) {
            if (mListener != null) {
                mListener.onAdaMobReceive(value);
            }
            dismiss();
        }
    };

    /**
     * -1 until a flag drawable id is resolved from the server answer or from a selection.
     */
    private int mTranslationFlagResource = -1;
    private String mTranslationLanguageCode = "";
    /**
     * Filled from the server, and sent back unchanged whenever the target language is changed.
     */
    private String mSelfLangCode = "";

    private void setTranslationViewVisibility(boolean isVisible) {
        int visibleValue = isVisible ? View.VISIBLE : View.GONE;
        mBinding.translationView.setVisibility(visibleValue);
    }

    private void setGiftTabColor() {
        mBinding.giftTabTextView.setBackgroundResource(R.drawable.gift_box_tab_on);
        mBinding.giftTabTextView.setTextColor(ContextCompat.getColor(mContext, R.color.colorset_black));

        mBinding.updateTabTextView.setBackgroundResource(R.drawable.gift_box_tab_off);
        mBinding.updateTabTextView.setTextColor(ContextCompat.getColor(mContext, R.color.color_9b9b9b));
    }

    private void setUpdateTabColor() {
        mBinding.giftTabTextView.setBackgroundResource(R.drawable.gift_box_tab_off);
        mBinding.giftTabTextView.setTextColor(ContextCompat.getColor(mContext, R.color.color_9b9b9b));

        mBinding.updateTabTextView.setBackgroundResource(R.drawable.gift_box_tab_on);
        mBinding.updateTabTextView.setTextColor(ContextCompat.getColor(mContext, R.color.colorset_black));
    }

    private void showTranslationDialog() {
        // Country names show in Korean when the app language is "ko", and in English otherwise.
        String code = Preferences.getAppLanguage();

        CountryListDialog dlg = new CountryListDialog(getContext(),
                getContext().getString(R.string.my_language), mTranslationLanguageCode, (dialog, info) -> {
            mTranslationFlagResource = Utils.getResourceImageToFileName(getContext(), info.getImageFileName());
            mBinding.btnLanguageFlag.setImageResource(mTranslationFlagResource);
            mBinding.btnLanguageFlag.setVisibility(View.VISIBLE);

            // Stores the new code and saves it to the server together with the unchanged self
            // language.
            mTranslationLanguageCode = info.getCode();
            setLanguageSetting(mSelfLangCode, mTranslationLanguageCode);

            // refresh update items list
            mBinding.updateTabTextView.callOnClick();
        });

        if (code.equals("ko")) {
            dlg.setVisibleLanguageType(CountryListDialog.VISIBLE_LANG_KOR);
        } else {
            dlg.setVisibleLanguageType(CountryListDialog.VISIBLE_LANG_EN);
        }
        dlg.show();
    }

    private void getLanguageSetting() {
        // Failures are ignored, leaving the codes empty and the flag unchanged.
        VoiceChatQuery.getLanguageSetting(new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {

            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    LanguageSettingResponse languageResponse = (LanguageSettingResponse) response.body();
                    if (languageResponse != null) {
                        mSelfLangCode = languageResponse.data.self_lang;
                        mTranslationLanguageCode = languageResponse.data.target_lang;
                        // Looks up the country for the target code to find its flag image.
                        CountryInfoData data = CountryInfo.getInstance().findCountryInfo(mTranslationLanguageCode);
                        mTranslationFlagResource = Utils.getResourceImageToFileName(mContext, data.getImageFileName());
                        mBinding.btnLanguageFlag.setImageResource(mTranslationFlagResource);
                        mBinding.btnLanguageFlag.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    private void setLanguageSetting(String selfLangCode, String targetLangCode) {
        SettingLanguageRequest request = new SettingLanguageRequest(selfLangCode, targetLangCode);
        // The outcome is not checked; the local state has already changed before this call.
        VoiceChatQuery.setLanguageSetting(request, new Callback() {
            @Override
            public void onFailure(Call call, Throwable t) {
            }

            @Override
            public void onResponse(Call call, Response response) {
            }
        });
    }
}
