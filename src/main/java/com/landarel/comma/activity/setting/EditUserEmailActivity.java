/*
 * Lets the user enter an email address, checks its format locally and asks the common view model
 * to send a confirmation request for it. The send button validates the text, shows the progress
 * overlay and starts the V2 request; the observers registered in initObserve hide the overlay and
 * react to the result. On success a dialog is shown whose button closes the screen. On error the
 * response code picks one of two SMS-style dialogs filled from the response data, or else a plain
 * message dialog. The view models must be obtained before any click handler runs.
 */
package com.landarel.comma.activity.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.Observer;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.data.EmailResultData;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.Status;
import com.landarel.comma.databinding.ActivityEditUserEmailBinding;
import com.landarel.comma.lifecycle.CommonViewModel;
import com.landarel.comma.lifecycle.UserViewModel;
import com.landarel.comma.utils.Regex;

public class EditUserEmailActivity extends BaseActivity<ActivityEditUserEmailBinding> {
	private UserViewModel mUserViewModel;
	private CommonViewModel mCommonViewModel;

	private enum AuthRequestStatus {BEFORE, AFTER}

	private AuthRequestStatus mRequestStatus = AuthRequestStatus.BEFORE;

	/**
	 * Opens this screen from any context, with no extras and no result request.
	 */
	public static void startActivity(Context context) {
		Intent intent = new Intent(context, EditUserEmailActivity.class);
		context.startActivity(intent);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_edit_user_email;
	}

	@Override
	protected void initializeUIComponent() {

	}

	@Override
	protected void initView() {
		// initObserve runs first because it assigns the view models that the request button
		// handler dereferences.
		initObserve();
		initializeUIComponent();
	}

	@Override
	protected void setUIEventListener() {
		mBinding.imgBack.setOnClickListener(v -> {
				// Reports cancellation to a caller that started this screen for a result, then
				// closes it.
				setResult(Activity.RESULT_CANCELED);
				finish();
			}
		);

		// An empty listener makes the progress overlay clickable, so taps while a request is
		// pending are consumed instead of reaching the views underneath.
		mBinding.progress.setOnClickListener(v -> {
		});
		mBinding.btnRequest.setOnClickListener(v -> {
			// 이메일 형식 확인
			String email = mBinding.editUserEmail.getText().toString();

			// An invalid address stops here with an error dialog whose button does nothing, so no
			// request is sent and the overlay stays hidden.
			if (!Regex.validateEmail(email)) {
				String errMsg = "\uc774\uba54\uc77c\uc758 \ud615\uc2dd\uc774 \uc62c\ubc14\ub974\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4.\n\uc774\uba54\uc77c \uc8fc\uc18c\ub97c \ud655\uc778\ud574\uc8fc\uc138\uc694.";
				showAlertDialog(errMsg, new MaterialDialog.SingleButtonCallback() {
					@Override
					public void onClick(MaterialDialog dialog, DialogAction which) {

					}
				}, true);
				return;
			}

			// The overlay stays visible until one of the V2 observer branches hides it on SUCCESS
			// or ERROR; any other status leaves it shown.
			mBinding.progress.setVisibility(View.VISIBLE);
			mCommonViewModel.setRequestUserEmailConfirmV2(email, "user_email");
		});

		mBinding.editUserEmail.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				String email = s.toString();

				// Marks the request button selected once the text is a non-empty, valid address.
				if (!TextUtils.isEmpty(email) && Regex.validateEmail(email)){
					mBinding.btnRequest.setSelected(true);
				}
			}
		});
	}


	private void initObserve() {
		mCommonViewModel = ViewModelProvider.obtainCommonViewModel(EditUserEmailActivity.this);
		mUserViewModel = ViewModelProvider.obtainUserViewModel(EditUserEmailActivity.this);

		// Handles success and error the same way as the V2 observer below, but has no
		// code-specific dialogs.
		mCommonViewModel.getRequestUserEmailConfirm().observe(this, new Observer<Resource<Void>>() {
			@Override
			public void onChanged(Resource<Void> voidResource) {
				if (voidResource.status == Status.SUCCESS) {
					mBinding.progress.setVisibility(View.GONE);

					// The screen finishes only from the dialog button, so it stays open until the
					// user acknowledges the sent-mail message.
					showAlertDialog(getString(R.string.find_password_send_email), new MaterialDialog.SingleButtonCallback() {
						@Override
						public void onClick(MaterialDialog dialog, DialogAction which) {
							finish();
						}
					}, true);
				} else if (voidResource.status == Status.ERROR) {
					mBinding.progress.setVisibility(View.GONE);
					showAlertDialog(voidResource.message);
				}
			}
		});

		mCommonViewModel.getRequestUserEmailConfirmV2().observe(this, new Observer<Resource<EmailResultData>>() {
			@Override
			public void onChanged(Resource<EmailResultData> voidResource) {
				if (voidResource.status == Status.SUCCESS) {
					mBinding.progress.setVisibility(View.GONE);

					showAlertDialog(getString(R.string.find_password_send_email), new MaterialDialog.SingleButtonCallback() {
						@Override
						public void onClick(MaterialDialog dialog, DialogAction which) {
							finish();
						}
					}, true);
				} else if (voidResource.status == Status.ERROR) {
					mBinding.progress.setVisibility(View.GONE);
					// Codes 8000 and 8003 read their title and message fields from the response
					// data, so those errors must carry an EmailResultData body; any other code
					// falls back to the plain server message.
					if(voidResource.code == 8000){
						showSmsAlertDialog(voidResource.data.title, voidResource.data.message, voidResource.data.message_red);
					}
					else if(voidResource.code == 8003){
						showSmsAlert2Dialog(voidResource.data.title, voidResource.data.message_red);
					}else {
						showAlertDialog(voidResource.message);
					}

				}
			}
		});
	}

	private void requestEmailNumber() {
		String email = mBinding.editUserEmail.getText().toString();
		mCommonViewModel.setRequestEmailNumber(email);
	}

	private void requestCheckEmailNumber(String email, String confirm) {
		if (TextUtils.isEmpty(confirm)) {
			showAlertDialog(getString(R.string.activity_assets_email_auth_number_validation));
			return;
		}
		mCommonViewModel.setCheckEmailNumber(email, confirm);
	}

	private void requestEditUserEmail(String email) {
		mUserViewModel.setEditUserEmailValue(email);
	}

	private void requestLoginUserInfo() {
		mUserViewModel.setUserInfoValue();
	}

	private void showAlertSendMessage() {
		showAlertDialog(getString(R.string.edit_email_activity_confirm_message), new MaterialDialog.SingleButtonCallback() {
			@Override
			public void onClick(MaterialDialog dialog, DialogAction which) {

			}
		}, true);
	}
}
