/*
 * Lets the user send COMP to another user found by an 8-character code, with a 1% fee added to the
 * amount. Typing a full code triggers findFriend, which stores the recipient's email and xid and
 * shows their profile. Each amount edit recomputes the fee and checks the amount plus fee against
 * the balance that loadWalletInfo fetches on every resume. The OK button is enabled only when a
 * recipient is set and the amount is valid. Pressing it goes through the auth delegate, then
 * transferCommaPay, and on success requestDirectThread opens a 1:1 chat and finishes the activity.
 */
package com.landarel.comma.activity.pay.remit;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.landarel.comma.ChatManager;
import com.landarel.comma.CommaConst;
import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseFragment;
import com.landarel.comma.activity.pay.RemitCommaPayActivity;
import com.landarel.comma.data.User;
import com.landarel.comma.databinding.FragmentCCodeRemitViewPagerBinding;
import com.landarel.comma.message.api.BaseHttpRequest;
import com.landarel.comma.message.api.chat.ThreadsDirectApi;
import com.landarel.comma.message.model.ThreadData;
import com.landarel.comma.network.request.TransferCommaPayRequest;
import com.landarel.comma.network.response.FindFriendByCCodeResponse;
import com.landarel.comma.network.response.TransferCommaPayResponse;
import com.landarel.comma.network.response.WalletAssetResponse;
import com.landarel.comma.network.serverinterface.query.WalletQuery;
import com.landarel.comma.utils.AppContext;
import com.landarel.comma.utils.Navigator;
import com.landarel.comma.utils.Preferences;
import com.landarel.comma.utils.Utils;
import com.landarel.comma.view.NumberFormatTextWatcher;
import com.landarel.comma.view.dialog.FriendNoWalletDialog;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the lookup result and validation flags as fields that the text watchers and network
 * callbacks share.
 */
public class CCodeRemitViewPagerFragment extends BaseFragment<FragmentCCodeRemitViewPagerBinding> {

    /**
     * The lookup fires only when the code has exactly this many characters. At 7 or 9 characters
     * the profile is hidden instead.
     */
    private static final int MAX_C_CODE_LENGTH = 8;
    /**
     * Kept in a field set by newInstance rather than in the arguments Bundle. The OK click depends
     * on it.
     */
    private RemitCommaPayActivity.AuthDelegate mAuthDelegate;

    /**
     * Set only by a successful findFriend. It is cleared, together with mFriendEmail and
     * mFriendXid, on every edit of the code field, so an edited code never keeps the previous
     * recipient.
     */
    private boolean mIsTargetSet;
    private String mFriendEmail;
    private String mFriendXid;
    /**
     * Wallet balance from loadWalletInfo. It stays 0.0 until the first successful response, so
     * before then no positive amount passes the amount check.
     */
    private double mMyCommaPay;
    /**
     * Result of the last amount check: a non-zero amount whose amount plus fee is strictly below
     * mMyCommaPay.
     */
    private boolean mIsCompValid;

    public CCodeRemitViewPagerFragment() {
    }

    /**
     * The delegate is passed through a setter rather than the Bundle, which stays empty.
     */
    public static CCodeRemitViewPagerFragment newInstance(RemitCommaPayActivity.AuthDelegate delegate) {
        Bundle args = new Bundle();
        CCodeRemitViewPagerFragment fragment = new CCodeRemitViewPagerFragment();
        fragment.setArguments(args);
        fragment.setAuthDelegate(delegate);
        return fragment;
    }

    private void setAuthDelegate(RemitCommaPayActivity.AuthDelegate delegate) {
        mAuthDelegate = delegate;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_c_code_remit_view_pager;
    }

    @Override
    protected void initializeUIComponent() {

    }

    @Override
    protected void initView() {
        initObserve();

        // Starts disabled because neither a recipient nor an amount exists yet.
        disableOkButton();
        mBinding.profileContainer.setVisibility(View.GONE);

        mBinding.cCodeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Resets the target before the length check, so a partial or changed code cannot
                // reuse the last recipient's email and xid.
                mIsTargetSet = false;
                mFriendEmail = null;
                mFriendXid = null;
                if (s.toString().length() == MAX_C_CODE_LENGTH) {
                    findFriend(s.toString());
                } else {
                    mBinding.profileContainer.setVisibility(View.GONE);
                }

                // At this point mIsTargetSet was just reset to false, so this branch disables the
                // button. A successful lookup sets the flag but does not touch the button, so the
                // amount watcher's next run is what enables it.
                if (mIsTargetSet && mIsCompValid) {
                    enableOkButton();
                } else {
                    disableOkButton();
                }
            }
        });

        // The formatting watcher is added first, so it runs before the validation watcher below.
        // That watcher strips formatting with Utils.deleteNumberFormat before parsing.
        mBinding.commaPayEdit.addTextChangedListener(new NumberFormatTextWatcher(mBinding.commaPayEdit));
        mBinding.commaPayEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String targetString = Utils.deleteNumberFormat(s.toString());

                double commaPay;
                double fee;

                try {
                    commaPay = Double.parseDouble(targetString);
                    // transfer fee is 1% of the amount
                    fee = commaPay * 0.01d;
                } catch (NumberFormatException e) {
                    // Empty or unparsable text is replaced with "0". This setText fires the
                    // watchers again, and "0" then parses to an amount of 0 with a fee of 0.
                    mBinding.commaPayEdit.setText("0");
                    commaPay = 0.0d;
                    fee = 0.0d;
                }

                // Example: an amount of 1,000 gives a fee of 10, so the check needs 1,010 <
                // balance. A balance of exactly 1,010 fails because the comparison is strict.
                mIsCompValid = commaPay != 0 && (commaPay + fee < mMyCommaPay);

                if (mIsTargetSet && mIsCompValid) {
                    enableOkButton();
                } else {
                    disableOkButton();
                }

                // The fee is shown to six decimal places. Shown fee and validity are recomputed on
                // every edit, not at click time.
                mBinding.fee.setText(Utils.makeNumberFormatDP6(fee));
            }
        });

        // Removing the key listener makes the sender field read-only while still letting it show
        // the logged-in user's name.
        mBinding.senderEdit.setKeyListener(null);
        User userInfo = Preferences.getLoginUserInfo();
        if (userInfo != null)
            mBinding.senderEdit.setText(userInfo.user_name);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads the balance on each resume, so the amount check uses a fresh mMyCommaPay after
        // returning to the screen.
        loadWalletInfo();
    }

    @Override
    protected void setUIEventListener() {
        // The lambda passed to tryAuth holds the transfer, and the delegate decides whether and
        // when to run it. The amount is read again at that moment, and a zero amount disables the
        // button instead of sending.
        mBinding.btnOk.setOnClickListener(v -> mAuthDelegate.tryAuth(() -> {
            double commaPay = getInputCommaPay();
            if (commaPay != 0) {
                transferCommaPay(commaPay, mFriendEmail, mFriendXid);
            } else {
                disableOkButton();
            }
        }));
    }

    private void loadWalletInfo() {
        WalletQuery.getWalletAsset(new Callback<WalletAssetResponse>() {
            @Override
            public void onResponse(Call<WalletAssetResponse> call, Response<WalletAssetResponse> response) {
                // Skips the result if the fragment is no longer attached to an activity, since
                // getString and mBinding need it.
                if (getActivity() == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    WalletAssetResponse body = response.body();

                    // The balance only changes here, and the amount watcher does not rerun when it
                    // does. The button state therefore stays as last computed until the amount is
                    // edited again.
                    mMyCommaPay = body.getComp();
                    mBinding.remainCommaPay.setText(String.format(Locale.getDefault(),
                            getString(R.string.remain_comp),
                            mMyCommaPay
                    ));
                } else {
                    Toast.makeText(getActivity(), WalletQuery.parseError(response).error.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<WalletAssetResponse> call, Throwable t) {
                if (getActivity() == null) {
                    return;
                }
                Toast.makeText(getActivity(), getString(R.string.network_error), Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Parses the amount field independently of the watcher: empty becomes "0", commas are removed,
     * and anything still unparsable yields 0.
     */
    private double getInputCommaPay() {
        String inputString = mBinding.commaPayEdit.getText().toString();

        if (TextUtils.isEmpty(inputString)) {
            inputString = "0";
        }

        inputString = inputString.replaceAll(",", "");

        double inputCommaPay = 0d;

        try {
            inputCommaPay = Double.valueOf(inputString);
        } catch (NumberFormatException e) {
        }

        return inputCommaPay;
    }

    /**
     * Returns early without a Context, so calls arriving after the fragment detaches leave the
     * button untouched.
     */
    private void disableOkButton() {
        Context context = getContext();
        if (context == null) {
            return;
        }

        mBinding.btnOk.setBackgroundColor(ContextCompat.getColor(context, R.color.disabled_button_background));
        mBinding.btnOk.setTextColor(ContextCompat.getColor(context, R.color.disabled_text_color));
        mBinding.btnOk.setEnabled(false);
    }

    private void enableOkButton() {
        Context context = getContext();
        if (context == null) {
            return;
        }

        mBinding.btnOk.setBackgroundColor(ContextCompat.getColor(context, R.color.comma_primary_color));
        mBinding.btnOk.setTextColor(ContextCompat.getColor(context, R.color.color_link_white));
        mBinding.btnOk.setEnabled(true);
    }

    /**
     * Sends the amount with both the recipient's email and xid. Only a successful response goes on
     * to open the chat; errors show the server's message or a network error.
     */
    private void transferCommaPay(double commaPay, String email, final String targetXid) {
        WalletQuery.transferCommaPay(new TransferCommaPayRequest(commaPay, email, targetXid), new Callback<TransferCommaPayResponse>() {
            @Override
            public void onResponse(Call<TransferCommaPayResponse> call, Response<TransferCommaPayResponse> response) {
                if (response.isSuccessful()) {
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), getString(R.string.success_send), Toast.LENGTH_SHORT).show();
                    }
                    // Called even if the activity is gone. requestDirectThread makes its own
                    // attached check.
                    requestDirectThread(targetXid, commaPay);
                } else {
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), WalletQuery.parseError(response).error.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<TransferCommaPayResponse> call, Throwable t) {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Opens or fetches a direct thread with the recipient. On success it selects that thread,
     * opens the chat screen with a message built from the amount sent, and closes the remit
     * activity.
     */
    private void requestDirectThread(String targetXid, double payedCOMP) {
        String memberXid = Preferences.getLoginUserInfo().user_xid;

        if (getActivity() == null) {
            return;
        }

        new ThreadsDirectApi(getActivity(), memberXid, targetXid, "1")
                .request(new BaseHttpRequest.APICallbackListener<ThreadData>() {

                    @Override
                    public void onSuccess(ThreadData threadData) {
                        // Derives the chat title from the thread's members relative to the
                        // logged-in user's xid.
                        String chattingName = ChatManager.getChatting1To1Name(threadData.getThreadKey(), threadData.getMembers(), Preferences.getLoginUserInfo().user_xid);

                        ChatManager.getInstance().setSelectThreadData(threadData);
                        Navigator.goChattingDetail(getActivity(), threadData.getThreadKey(), chattingName, false, payedCOMP + " COMP를 보냈습니다.");

                        // Finishing the activity ends the remit flow, so the user lands in the
                        // chat rather than back on this form.
                        getActivity().finish();
                    }

                    @Override
                    public void onFailure(int statusCode, byte[] responseBody, Throwable error) {
                        Toast.makeText(getActivity(), "ERROR", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Looks up a user by code. On success it fills the profile card and sets the recipient fields
     * that transferCommaPay later sends.
     */
    private void findFriend(String cCode) {
        WalletQuery.findFriendByCCode(cCode, new Callback<FindFriendByCCodeResponse>() {
            @Override
            public void onResponse(Call<FindFriendByCCodeResponse> call, Response<FindFriendByCCodeResponse> response) {
                if (getActivity() == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    FindFriendByCCodeResponse body = response.body();
                    mIsTargetSet = true;
                    mFriendEmail = body.getResponse().getUserEmail();
                    mFriendXid = body.getResponse().getUserXid();

                    String userProfileImg = body.getResponse().getUserProfileImg();
                    if (!TextUtils.isEmpty(userProfileImg)) {
                        if (getActivity() != null) {
                            Glide.with(getActivity())
                                    .load(CommaConst.getProfileUrlPrefix() + userProfileImg)
                                    .placeholder(R.drawable.icon_user)
                                    .centerCrop()
                                    .into(mBinding.imgThumb);
                        }
                    } else {
                        // Without a profile image, the default user icon is shown so that a
                        // previous recipient's picture is not left behind.
                        AppContext.getInstance().setImageWithGlide(R.drawable.icon_user, mBinding.imgThumb);
                    }
                    mBinding.textName.setText(String.format(getString(R.string.to_you), body.getResponse().getUserName()));
                    mBinding.textCCode.setText(body.getResponse().getUserCommaCode());

                    // The flag is loaded from an asset named by the user's nation code. If that
                    // asset is missing, the IOException is only logged and the profile still
                    // appears without a new flag.
                    AssetManager assetManager = getResources().getAssets();
                    try {
                        InputStream istr = assetManager.open("flag/" + body.getResponse().getUserNation() + ".jpg");
                        Drawable d = Drawable.createFromStream(istr, null);
                        mBinding.imgNation.setImageDrawable(d);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }


                    mBinding.profileContainer.setVisibility(View.VISIBLE);
                } else {
                    // On a failed lookup the target stays unset and the dialog is shown along with
                    // the server's error message.
                    Toast.makeText(getActivity(), WalletQuery.parseError(response).error.getMessage(), Toast.LENGTH_LONG).show();

                    FriendNoWalletDialog dialog = new FriendNoWalletDialog(getActivity());
                    dialog.show();
                }
            }

            @Override
            public void onFailure(Call<FindFriendByCCodeResponse> call, Throwable t) {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), getString(R.string.network_error), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void initObserve() {

    }
}
