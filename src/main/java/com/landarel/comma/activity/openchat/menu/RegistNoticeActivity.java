/*
 * Screen for writing a new notice for a chat thread or editing an existing one. initView reads the
 * thread key, the edit flag and the notice fields from the intent extras, subscribes to the view
 * model's register and update results, then fills the form for edit mode. The confirm button acts
 * only while it is selected, and the text watchers keep that state in step with both fields being
 * non-empty. On confirm it registers directly or, in edit mode, asks for confirmation first.
 * Either result hides the progress overlay, then closes the screen on success or shows the error
 * message.
 */
package com.landarel.comma.activity.openchat.menu;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.Status;
import com.landarel.comma.databinding.ActivityRegistNoticeBinding;
import com.landarel.comma.lifecycle.OpenCommunityViewModel;

public class RegistNoticeActivity extends BaseActivity<ActivityRegistNoticeBinding> {

    /**
     * Intent extra keys under which callers put the thread key, the edit flag and, when editing,
     * the notice index, title and contents.
     */
    public static final String ARG_THREAD_KEY        = "arg_thread_key";
    public static final String ARG_IS_EDIT          = "arg_is_edit";
    public static final String ARG_NOTICE_IDX        = "arg_notice_idx";
    public static final String ARG_NOTICE_TITLE      = "arg_notice_title";
    public static final String ARG_NOTICE_CONTENTS   = "arg_notice_contents";
    private OpenCommunityViewModel mOpenCommunityViewModel;
    /**
     * Checked by both back paths; while true, neither the back arrow nor the system back closes
     * the screen.
     */
    private boolean mLock = false;

    private String mThreadKey;
    private boolean mIsEdit = false;
    private String mNoticeIdx;
    private String mNoticeTitle;
    private String mNoticeContents;

    @Override
    protected void initView() {
        // With no extras at all, the fields stay null and mIsEdit stays false; when a bundle is
        // present, absent keys fall back to empty strings or false.
        if(getIntent() != null && getIntent().getExtras() != null){
            mThreadKey = getIntent().getExtras().getString(ARG_THREAD_KEY,"");
            mIsEdit = getIntent().getExtras().getBoolean(ARG_IS_EDIT,false);
            mNoticeIdx = getIntent().getExtras().getString(ARG_NOTICE_IDX,"");
            mNoticeTitle = getIntent().getExtras().getString(ARG_NOTICE_TITLE,"");
            mNoticeContents = getIntent().getExtras().getString(ARG_NOTICE_CONTENTS,"");
        }

        // initObserve assigns mOpenCommunityViewModel, which both request methods call into.
        initObserve();
        initializeUIComponent();
        
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_regist_notice;
    }

    @Override
    protected void setUIEventListener() {

        // progress 클릭 막음
        mBinding.rlProgress.setOnClickListener(v -> {});
        
        // 백버튼
        mBinding.imgBack.setOnClickListener(v -> {
            if(mLock){
                return;
            }
            finish();
        });

        // 버튼 확인
        mBinding.btnConfirm.setOnClickListener(v -> {
            // Selected state doubles as the enabled flag: checkValueValidation sets it when title
            // and contents are both non-empty, and edit mode starts it selected. New notices are
            // sent at once; edits go through a confirmation dialog first.
            if (v.isSelected()) {
                String title = mBinding.editTitle.getText().toString();
                String contents = mBinding.editContent.getText().toString();
                if (!mIsEdit) {
                    requestReigstCommunityNotice(mThreadKey, title, contents);
                } else {
                    showAlertDeleteReply(mNoticeIdx,mThreadKey,title,contents);
                }
            }
        });

        mBinding.editTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows length over a fixed 30, e.g. "Hello" gives 5/30; this watcher
                // does not trim the text.
                String title = s.toString();
                if (TextUtils.isEmpty(title)) {
                    mBinding.textTitleCount.setText("0" + "/" + 30);
                } else {
                    mBinding.textTitleCount.setText(title.length() + "/" + 30);
                }
                checkValueValidation();
            }
        });

        mBinding.editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Contents have no counter but still rerun the check, so clearing either field
                // deselects the confirm button.
                checkValueValidation();
            }
        });
        
    }

    /**
     * Called from the edit confirmation dialog's positive button; unlike the register path it does
     * not show the progress overlay, and the result arrives through the update observer in
     * initObserve.
     */
    public void requestUpdateCommunityNotice(String notice_idx, String thread_key, String notice_title, String notice_contents){
        mOpenCommunityViewModel.setUpdateCommunityNoticeContentsValue(notice_idx, thread_key, notice_title, notice_contents);
    }

    /**
     * The positive button sends the update, cancel does nothing, and cancelable(false) keeps back
     * presses or outside taps from closing it without a choice.
     */
    public void showAlertDeleteReply(String notice_idx, String thread_key, String notice_title, String notice_contents){
        new MaterialDialog.Builder(this)
                .content(getString(R.string.notice_alert_edit_message))
                .positiveColorRes(R.color.color_00a3b2)
                .positiveText(R.string.notice_edit_button)
                .negativeText(R.string.common_cancel)
                .cancelable(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        requestUpdateCommunityNotice(notice_idx, thread_key, notice_title, notice_contents);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        
                    }
                })
                .show();
    }

    private void initObserve() {

        mOpenCommunityViewModel = ViewModelProvider.obtainOpenCommunityViewModel(this);

        // Register result: SUCCESS hides progress, shows a toast and closes the screen; ERROR
        // keeps the screen open and shows the server message. Any other status is ignored.
        mOpenCommunityViewModel.getRegistCommunityNotice().observe(this, new Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> resource) {
                if (resource.status == Status.SUCCESS) {
                    hideProgress();
                    Toast.makeText(RegistNoticeActivity.this, getString(R.string.bug_report_complete), Toast.LENGTH_SHORT).show();
                    finish();
                } else if (resource.status == Status.ERROR) {
                    hideProgress();
                    showAlertDialog(resource.message);
                }
            }
        });

        // Same handling for edits, with a different toast text.
        mOpenCommunityViewModel.getUpdateCommunityNoticeContents().observe(this, new Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> voidResource) {
                if (voidResource.status == Status.SUCCESS) {
                    hideProgress();
                    Toast.makeText(RegistNoticeActivity.this, getString(R.string.open_view_s_message_1), Toast.LENGTH_SHORT).show();
                    finish();
                } else if (voidResource.status == Status.ERROR) {
                    hideProgress();
                    showAlertDialog(voidResource.message);
                }
            }
        });

    }

    @Override
    protected void initializeUIComponent() {
        // Edit mode retitles the screen and the button, prefills both fields with the passed
        // notice and marks confirm as selected, so the notice can be resubmitted without typing.
        if(mIsEdit){
            mBinding.btnConfirm.setSelected(true);
            mBinding.textTitle.setText(getString(R.string.open_chat_notice_edit));
            mBinding.btnConfirm.setText(getString(R.string.notice_edit_button));
            mBinding.editTitle.setText(mNoticeTitle);
            // Puts the cursor one before the end, e.g. the title "Rules" (5 chars) puts it at
            // index 4, before the final "s".
            mBinding.editTitle.setSelection(mNoticeTitle.length()-1);
            mBinding.editContent.setText(mNoticeContents);
            mBinding.editContent.setSelection(mNoticeContents.length()-1);
        }
    }

    private void checkValueValidation() {
        String title = mBinding.editTitle.getText().toString();
        String contents = mBinding.editContent.getText().toString();
        // TextUtils.isEmpty treats only null or zero length as empty, so a field of spaces still
        // counts as filled.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(contents)) {
            mBinding.btnConfirm.setSelected(false);
        } else {
            mBinding.btnConfirm.setSelected(true);
        }

    }

    /**
     * roomIdx receives mThreadKey; the overlay is shown before the request and hidden by the
     * register observer.
     */
    private void requestReigstCommunityNotice(String roomIdx, String title, String content) {
        showProgress();
        mOpenCommunityViewModel.setRegistCommunityNoticeValue(roomIdx, title, content);
    }

    private void showProgress() {
        mBinding.rlProgress.setVisibility(View.VISIBLE);
    }

    private void hideProgress() {
        mBinding.rlProgress.setVisibility(View.GONE);
    }

    /**
     * Mirrors the back arrow: blocked while mLock is set, otherwise finish() without calling
     * super.
     */
    @Override
    public void onBackPressed() {
        if(mLock) {
            return;
        }

        finish();
    }

}
