/*
 * Lists the FAQ entries of one category; its title, category code and translation language arrive
 * as intent extras. It asks the shared view model for the full FAQ list, keeps only the entries
 * under the matching category code and passes them to the list adapter, which shows and translates
 * them. When a helpfulness answer is saved successfully, the adapter is refreshed so its rows
 * rebind.
 */
package com.landarel.comma.activity.faq;

import android.widget.Toast;

import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.data.FaqCategoryData;
import com.landarel.comma.data.FaqData;
import com.landarel.comma.data.Status;
import com.landarel.comma.databinding.ActivityFaqCategoryBinding;
import com.landarel.comma.lifecycle.EtcViewModel;

import java.util.ArrayList;
import java.util.List;

public class FaqCategoryActivity extends BaseActivity<ActivityFaqCategoryBinding> {
    private EtcViewModel mEtcViewModel;
    private List<FaqData> mFaqList = new ArrayList<>();
    private FaqCategoryListAdapter mAdapter;
    private String mTitle;
    private String mCategoryCode;
    private String transLangCode = "";

    public static final String ARG_TITLE = "arg_title";
    public static final String ARG_CATEGORY_CODE = "arg_category_code";
    public static final String ARG_TRANSLATE_LANG = "arg_translate_lang";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_faq_category;
    }

    @Override
    protected void initView() {
        // getExtras() is read without a null check, so the activity must be started with extras; a
        // missing key falls back to an empty string.
        mTitle = getIntent().getExtras().getString(ARG_TITLE, "");
        mCategoryCode = getIntent().getExtras().getString(ARG_CATEGORY_CODE, "");
        transLangCode = getIntent().getExtras().getString(ARG_TRANSLATE_LANG, "");


        // The order matters: the view model must exist before the adapter is built with it, and
        // the observers are registered before the request is made.
        initObserve();
        initializeUIComponent();
        requestListFaq();
    }

    @Override
    protected void setUIEventListener() {
        mBinding.imgBack.setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    protected void initializeUIComponent() {
        mBinding.textTitle.setText(mTitle);
        // The lambda serves as the adapter's translation listener and reads the field on each
        // call, so the adapter gets the language code current at bind time.
        mAdapter = new FaqCategoryListAdapter(this, mEtcViewModel, () -> transLangCode);

        mBinding.recyclerView.setAdapter(mAdapter);
    }

    private void initObserve() {
        mEtcViewModel = ViewModelProvider.obtainEtcViewModel(FaqCategoryActivity.this);

        mEtcViewModel.getListFaq().observe(this, it -> {
            if (Status.SUCCESS == it.status) {
                // The list is cleared even when the response carries no data, which leaves the
                // adapter empty. If several categories share the same code, their entries are
                // appended one after another.
                mFaqList.clear();
                if (it.data != null && it.data.faq_list != null) {
                    for (FaqCategoryData faqCategoryData : it.data.faq_list) {
                        if (mCategoryCode.equals(faqCategoryData.category_code)) {
                            mFaqList.addAll(faqCategoryData.category_faq_list);
                        }
                    }
                }
                setData();
            } else if (Status.ERROR == it.status) {
                Toast.makeText(FaqCategoryActivity.this, it.message, Toast.LENGTH_SHORT).show();
            }
        });

        mEtcViewModel.getUpdateFaqHelpYn().observe(this, it -> {
            if (Status.SUCCESS == it.status) {
                // Rebinding every row lets each one re-read its help_yn value and hide or show the
                // helpfulness question.
                mAdapter.notifyDataSetChanged();
            } else if (Status.ERROR == it.status) {
            }
        });
    }

    private void requestListFaq() {
        mEtcViewModel.setListFaqValue();
    }

    private void requestUpdateHelpYn(int faqIdx, String helpYn) {
        mEtcViewModel.setUpdateFaqHelpYnValue(faqIdx, helpYn);
    }

    public void setData() {
        mAdapter.setData(mFaqList);
    }
}
