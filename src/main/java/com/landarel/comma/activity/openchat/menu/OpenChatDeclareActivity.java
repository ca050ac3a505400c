/*
 * Builds and sends a report against a member of a chat thread. The user picks one of four reason
 * types, ticks the agreement button to enable confirm, and confirms; the request goes through
 * OpenCommunityViewModel. The view model's LiveData result then shows a toast and closes the
 * screen on success, or shows an alert on error. The fourth type instead opens a free-text reason
 * dialog and sends as soon as a reason is entered. mSelectType and mReason are shared between the
 * buttons, the dialog callback and the request.
 */
package com.landarel.comma.activity.openchat.menu;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.custom.widget.BottomEtcReasonFragmentDialog;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.Status;
import com.landarel.comma.databinding.ActivityOpenChatDeclareBinding;
import com.landarel.comma.lifecycle.OpenCommunityViewModel;

public class OpenChatDeclareActivity extends BaseActivity<ActivityOpenChatDeclareBinding> {
    public static final String ARG_IS_BLOCK = "arg_is_block";
    public static final String ARG_THREAD_KEY = "arg_thread_key";
    public static final String ARG_TARGET_XID = "arg_target_xid";

    private boolean mIsBlock = false;
    /**
     * Reason code sent with the report: "1", "2" or "3" for the first three type buttons and "9"
     * for the fourth. It stays empty until a type is tapped, and confirm then shows an alert
     * instead of sending.
     */
    private String mSelectType = "";
    /**
     * Free-text detail that only the reason dialog fills in; for types 1 to 3 it goes out with
     * whatever it last held.
     */
    private String mReason = "";

    private OpenCommunityViewModel mOpenCommunityViewModel;

    private String mTargetXid;
    private String mThreadKey;

    @Override
    protected void initView() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            mIsBlock = getIntent().getExtras().getBoolean(ARG_IS_BLOCK, false);
            mTargetXid = getIntent().getExtras().getString(ARG_TARGET_XID, "");
            mThreadKey = getIntent().getExtras().getString(ARG_THREAD_KEY, "");
        }

        // Creates the view model that every report request uses, so it must run before any click
        // can reach requestRegistcommunitReport.
        initObserve();
        initializeUIComponent();
    }

    @Override
    protected void setUIEventListener() {
        mBinding.imgBack.setOnClickListener(view -> finish());

        mBinding.btnConfirm.setOnClickListener(view -> {
            // Confirm is enabled only through the agreement toggle. For example, one tap on agree
            // with type "2" chosen sends the report; a second tap on agree clears confirm, and
            // confirm taps are then ignored.
            if (view.isSelected()) {
                if (!TextUtils.isEmpty(mSelectType)) {
                    requestRegistcommunitReport(mThreadKey, mTargetXid, mSelectType, mReason);
                } else {
                    showAlertDialog(getString(R.string.open_declare_1));
                }
            }
        });

        mBinding.btnAgree.setOnClickListener(view -> {
            boolean isAgree = !view.isSelected();
            view.setSelected(isAgree);
            mBinding.btnConfirm.setSelected(isAgree);
        });

        // The four type buttons act as a single-choice group: the tapped one is selected and the
        // other three are cleared. Tapping the selected button again leaves it selected.
        mBinding.btnType1.setOnClickListener(view -> {
            boolean isSelect = view.isSelected();
            view.setSelected(true);

            mBinding.btnType2.setSelected(false);
            mBinding.btnType3.setSelected(false);
            mBinding.btnType4.setSelected(false);

            mSelectType = "1";
        });
        mBinding.btnType2.setOnClickListener(view -> {
            boolean isSelect = view.isSelected();
            view.setSelected(true);

            mBinding.btnType1.setSelected(false);
            mBinding.btnType3.setSelected(false);
            mBinding.btnType4.setSelected(false);

            mSelectType = "2";
        });
        mBinding.btnType3.setOnClickListener(view -> {
            boolean isSelect = view.isSelected();
            view.setSelected(true);

            mBinding.btnType1.setSelected(false);
            mBinding.btnType2.setSelected(false);
            mBinding.btnType4.setSelected(false);

            mSelectType = "3";
        });
        mBinding.btnType4.setOnClickListener(view -> {
            boolean isSelect = view.isSelected();
            view.setSelected(true);

            mBinding.btnType1.setSelected(false);
            mBinding.btnType2.setSelected(false);
            mBinding.btnType3.setSelected(false);

            // The report is sent from the dialog callback, so this path does not pass through the
            // agreement or confirm checks.
            mSelectType = "9";
            showEtcReasonDialog();
        });
    }

    private void initObserve() {
        mOpenCommunityViewModel = ViewModelProvider.obtainOpenCommunityViewModel(this);

        mOpenCommunityViewModel.getRegistCommunityReport().observe(this, new Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> resource) {
                // Any status other than SUCCESS or ERROR is ignored.
                if (resource.status == Status.SUCCESS) {
                    Toast.makeText(OpenChatDeclareActivity.this, getString(R.string.success_send), Toast.LENGTH_SHORT).show();
                    finish();
                } else if (resource.status == Status.ERROR) {
                    showAlertDialog(resource.message);
                }
            }
        });
    }

    @Override
    protected void initializeUIComponent() {
        // The block flag changes only the title; the request that is sent is the same either way.
        if (mIsBlock) {
            mBinding.textTitle.setText(getString(R.string.open_view_member_block_report));
        } else {
            mBinding.textTitle.setText(getString(R.string.open_declare_title));
        }

    }

    private void showEtcReasonDialog() {
        BottomEtcReasonFragmentDialog dialog = new BottomEtcReasonFragmentDialog();
        dialog.setOnEventListener(new BottomEtcReasonFragmentDialog.OnEventListener() {
            @Override
            public void onReason(String reason) {
                // The entered text is stored before sending, so a later confirm tap would resend
                // the same reason.
                mReason = reason;
                requestRegistcommunitReport(mThreadKey, mTargetXid, mSelectType, mReason);
            }
        });
        dialog.show(getSupportFragmentManager(), "dialog");
    }

    /**
     * The type code travels as reason and the free text as reason_sub. Setting the view model
     * value is what triggers the request whose result the observer in initObserve handles.
     */
    private void requestRegistcommunitReport(String thread_key, String report_mbr_xtrm_id, String reason, String reason_sub) {
        mOpenCommunityViewModel.setRegistCommunityReportValue(thread_key, report_mbr_xtrm_id, reason, reason_sub);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_chat_declare;
    }
}
