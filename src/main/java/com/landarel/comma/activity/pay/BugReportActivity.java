/*
 * Lets the logged-in user send a bug report: pick a category from a list fetched through
 * CommonViewModel, fill in a subject and body, and submit. initView registers both observers,
 * fills in the writer name and the current time, then requests the categories. The category
 * observer inflates one tab per category, selects the first and stores its type in mFaqType; taps
 * on a tab change that value. Send validates subject and content, then passes mFaqType, both texts
 * and the stored user name to CommonViewModel. The insert observer toasts and closes the screen on
 * success, or toasts the error message.
 */
package com.landarel.comma.activity.pay;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.data.FaqType;
import com.landarel.comma.data.Resource;
import com.landarel.comma.data.Status;
import com.landarel.comma.databinding.ActivityBugReportBinding;
import com.landarel.comma.lifecycle.CommonViewModel;
import com.landarel.comma.utils.Preferences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class BugReportActivity extends BaseActivity<ActivityBugReportBinding>{
    private CommonViewModel mCommonViewModel = null;

    /**
     * Type of the selected category. It stays null until the category list has arrived and holds
     * at least one entry.
     */
    private String              mFaqType;
    /**
     * Copied from the stored login info in initializeUIComponent; it is shown as the writer and
     * sent with the report.
     */
    private String              mUserName;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, BugReportActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        initObserve();
        // Called here so mUserName is set before any send can use it.
        initializeUIComponent();
        requestListFaqType();
    }

    @Override
    protected void setUIEventListener() {
        mBinding.imgBack.setOnClickListener(v -> finish());

        mBinding.btnSend.setOnClickListener(v -> {
            String subject = mBinding.editSubject.getText().toString();
            String content = mBinding.editContent.getText().toString();

            // The subject is checked first, so at most one validation toast shows per tap.
            if(TextUtils.isEmpty(subject)) {
                Toast.makeText(this, getString(R.string.bug_report_validation_1), Toast.LENGTH_SHORT).show();
                return;
            }
            if(TextUtils.isEmpty(content)) {
                Toast.makeText(this, getString(R.string.bug_report_validation_2), Toast.LENGTH_SHORT).show();
                return;
            }
            requestInsertFaq(mFaqType, subject, content, mUserName);
        });
    }

    @Override
    protected void initializeUIComponent() {
        mUserName = Preferences.getLoginUserInfo().user_name;
        mBinding.editWriter.setText(mUserName);

        // The time is captured once when the screen opens and is not refreshed.
        long nowLong = System.currentTimeMillis();
        Date nowDate = new Date(nowLong);
        // The date pattern comes from a string resource, so changing that resource changes the
        // displayed format.
        SimpleDateFormat sdf = new SimpleDateFormat(getString(R.string.bug_report_current_time));
        String dateString = sdf.format(nowDate);
        mBinding.textTime.setText(dateString);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bug_report;
    }

    private void initObserve() {
        mCommonViewModel = ViewModelProvider.obtainCommonViewModel(this);
        mCommonViewModel.getListFaqType().observe(this, new Observer<Resource<ArrayList<FaqType>>>() {
            @Override
            public void onChanged(Resource<ArrayList<FaqType>> result) {
                if(result.status == Status.SUCCESS && result.data != null) {
                    ArrayList<FaqType> faqItems = result.data;
                    // An empty list leaves the row with no tabs and mFaqType unchanged.
                    if(faqItems == null || faqItems.size() <= 0) {
                        return;
                    }
                    int count = faqItems.size();
                    for(int i = 0; i < count; i++) {
                        FaqType faqType = faqItems.get(i);

                        // The inflated view is captured by the click lambda so that tapping marks
                        // this particular tab as selected.
                        final View            view = LayoutInflater.from(BugReportActivity.this).inflate(R.layout.usage_history_tabs_item, null);
                        final TextView textCategory = (TextView) view.findViewById(R.id.text_category);

                        textCategory.setText(faqType.text);
                        // All tabs are cleared first and the tapped one is selected afterwards. In
                        // the reverse order the tapped tab would end up deselected.
                        textCategory.setOnClickListener(v -> {
                            mFaqType = faqType.type;
                            unSelectAllCategory();
                            view.setSelected(true);
                        });
                        mBinding.layoutCategory.addView(view);

                        // The first category is selected by default, so a report can be sent
                        // without a tap.
                        if (i ==  0) {
                            view.setSelected(true);
                            mFaqType = faqType.type;
                        }
                    }

                } else if(result.status == Status.ERROR) {
                }
            }
        });
        // On success the screen closes after the toast. On error the screen stays open so the user
        // can retry.
        mCommonViewModel.getInsertFaq().observe(this, new Observer<Resource<Void>>() {
            @Override
            public void onChanged(Resource<Void> result) {
                if(result.status == Status.SUCCESS) {
                    Toast.makeText(BugReportActivity.this, getString(R.string.bug_report_complete), Toast.LENGTH_SHORT).show();
                    finish();
                } else if(result.status == Status.ERROR) {
                    Toast.makeText(BugReportActivity.this, result.message, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Clears the selected state of every child of layoutCategory, so only one tab is highlighted
     * after a tap.
     */
    private void unSelectAllCategory() {
        int count = mBinding.layoutCategory.getChildCount();
        for(int i = 0; i < count; i++) {
            View view = mBinding.layoutCategory.getChildAt(i);
            view.setSelected(false);
        }
    }

    private void requestListFaqType() {
        mCommonViewModel.setListFaqType();
    }

    /**
     * Parameters are passed through unchanged. type may be null if no category has been loaded.
     */
    private void requestInsertFaq(String type, String title, String content, String userNm) {
        mCommonViewModel.setInsertFaq(type, title, content, userNm);
    }
}
