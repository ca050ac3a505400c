/*
 * Shows one notice: the notice index comes from the launching intent and is sent to the etc view
 * model, and the observed result fills in the title, the date and the HTML-rendered body. A
 * loading overlay is shown when the request starts and hidden on every update, and errors appear
 * in a dialog.
 */
package com.landarel.comma.activity.setting;

import android.text.Html;

import androidx.lifecycle.Observer;

import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.data.NoticeView;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.Status;
import com.landarel.comma.databinding.ActivityNoticeDetailBinding;
import com.landarel.comma.lifecycle.EtcViewModel;
import com.landarel.comma.utils.LoadingViewManager;

public class NoticeDetailActivity extends BaseActivity<ActivityNoticeDetailBinding> {
	/**
	 * Intent extra key that carries the notice index as a String.
	 */
	public static final String ARG_NOTICE_IDX = "arg_notice_idx";

	private EtcViewModel mEtcViewModel;

	private String mNoticeIdx;

	private LoadingViewManager mLoadingViewManager = null;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_notice_detail;
	}

	@Override
	protected void initializeUIComponent() {

	}

	@Override
	protected void initView() {
		if (getIntent() != null && getIntent().getExtras() != null) {
			// If the extra is absent the index becomes "", while an intent without extras leaves
			// mNoticeIdx null.
			mNoticeIdx = getIntent().getExtras().getString(ARG_NOTICE_IDX, "");
		}

		initObserve();

		// Created after initObserve but before the request, since requestNoticeDetail and the
		// observer both call it.
		mLoadingViewManager = new LoadingViewManager(this, mBinding.rlProgress);

		requestNoticeDetail();
	}

	@Override
	protected void setUIEventListener() {

	}

	private void initObserve() {
		mEtcViewModel = ViewModelProvider.obtainEtcViewModel(NoticeDetailActivity.this);
		mEtcViewModel.getNoticeView().observe(this, new Observer<Resource<NoticeView>>() {
			@Override
			public void onChanged(Resource<NoticeView> resource) {
				// The overlay is hidden before the null check, so even an empty update clears it.
				mLoadingViewManager.show(false);

				if (resource == null) return;

				if (resource.status == Status.SUCCESS) {
					NoticeView data = resource.data;
					if (data != null) {
						mBinding.textNoticeTitle.setText(data.notice_title);
						mBinding.textNoticeDate.setText(data.reg_date);
						// notice_contents is parsed as HTML, so markup in the body is rendered as
						// styled text.
						mBinding.textNoticeContent.setText(Html.fromHtml(data.notice_contents));
					}
				} else if (resource.status == Status.ERROR) {
					showAlertDialog(resource.message);
				}
			}
		});
	}

	private void requestNoticeDetail() {
		mEtcViewModel.setNoticeViewValue(mNoticeIdx);
		mLoadingViewManager.show(true);
	}
}
