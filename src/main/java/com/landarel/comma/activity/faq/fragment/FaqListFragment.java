/*
 * Shows the FAQ screen of InquiryActivity: it loads the FAQ data through the shared EtcViewModel,
 * shows it through FaqListAdapter and filters it as the user types. Each successful load rebuilds
 * two lists: the unfiltered display list of favorites followed by category rows, and a flat list
 * of every FAQ under every category that serves as the search source. setData switches between
 * these two modes and refreshes the search-result header. translate stores the target language,
 * which the adapter reads through a lambda, and rebinds the list. The host activity must be an
 * InquiryActivity, since progress calls cast to it.
 */
package com.landarel.comma.activity.faq.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.activity.base.BaseFragment;
import com.landarel.comma.activity.faq.InquiryActivity;
import com.landarel.comma.data.FaqCategoryData;
import com.landarel.comma.data.FaqData;
import com.landarel.comma.data.Status;
import com.landarel.comma.databinding.FragmentFaqListBinding;
import com.landarel.comma.lifecycle.EtcViewModel;

import java.util.ArrayList;
import java.util.List;

public class FaqListFragment extends BaseFragment<FragmentFaqListBinding> {

    private EtcViewModel mEtcViewModel;
    private FaqListAdapter mAdapter;
    /**
     * Every FaqData from every category, searched by query; these FAQs never appear in the
     * unfiltered list.
     */
    private List<FaqData> mFullFaqList = new ArrayList<>();
    /**
     * Favorites followed by category rows, shown when the query is empty.
     */
    private List<Object> mRawFullFaqList = new ArrayList<>();
    private String searchText = "";

    private String transLangCode = "";

    @Override
    protected void initView() {
        initObserve();
        initializeUIComponent();

        // Data is fetched only when nothing is held yet, so a recreated view reuses the lists
        // already loaded.
        if(mRawFullFaqList.isEmpty()) requestListFaq();
    }

    @Override
    protected void setUIEventListener() {
        mBinding.editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit filters the list again at once.
                searchText = editable.toString();
                if(!TextUtils.isEmpty(searchText)){
                    mBinding.imgClear.setVisibility(View.VISIBLE);
                    setData(searchText);
                }else{
                    mBinding.imgClear.setVisibility(View.INVISIBLE);
                    setData("");
                }
            }
        });

        mBinding.imgClear.setOnClickListener(v -> {
            mBinding.editSearch.setText("");
            v.setVisibility(View.INVISIBLE);
            setData("");
        });

    }

    @Override
    protected void initializeUIComponent() {
        final BaseActivity activity = (BaseActivity) getActivity();
        // The lambda reads the field on each call, so a language change reaches the adapter
        // without creating a new one.
        mAdapter = new FaqListAdapter(activity, mEtcViewModel, () -> transLangCode);
        mBinding.recyclerView.setAdapter(mAdapter);

    }

    private void initObserve(){

        mEtcViewModel = ViewModelProvider.obtainEtcViewModel(getActivity());
        mEtcViewModel.getListFaq().observe(getViewLifecycleOwner(), resource -> {
            if(resource.status == Status.SUCCESS){
                ((InquiryActivity)getActivity()).showProgress(false);
                mFullFaqList.clear();
                // Both lists are rebuilt from scratch on each successful load, and the unfiltered
                // view is then shown.
                mRawFullFaqList.clear();
                if(resource.data != null){
                    if(resource.data.favorite_list != null){
                        mRawFullFaqList.addAll(resource.data.favorite_list);
                    }

                    if(resource.data.faq_list != null){
                        for(FaqCategoryData category : resource.data.faq_list){
                            mRawFullFaqList.add(category);
                            if(category.category_faq_list != null){
                                mFullFaqList.addAll(category.category_faq_list);
                            }
                        }
                    }
                }
                setData("");
            }else if(resource.status == Status.ERROR){
                ((InquiryActivity)getActivity()).showProgress(false);
                Toast.makeText(getActivity(), resource.message, Toast.LENGTH_SHORT).show();
            }
        });

        mEtcViewModel.getUpdateFaqHelpYn().observe(getViewLifecycleOwner(), resource -> {
            if(resource.status == Status.SUCCESS){
                ((InquiryActivity)getActivity()).showProgress(false);
                // Rebinds after a help update; the adapter has already changed help_yn locally.
                mAdapter.notifyDataSetChanged();
            }else if(resource.status == Status.ERROR){
                ((InquiryActivity)getActivity()).showProgress(false);
            }
        });
    }

    private void requestListFaq(){
        ((InquiryActivity)getActivity()).showProgress(true);
        mEtcViewModel.setListFaqValue();
    }

    private void requestUpdateHelpYn(int faqIdx, String helpYn){
        ((InquiryActivity)getActivity()).showProgress(true);
        mEtcViewModel.setUpdateFaqHelpYnValue(faqIdx, helpYn);
    }

    /**
     * Copies cached translations from favorite entries in the raw list onto the entries with the
     * same faq_idx in the full list, so search can match translated text as well.
     */
    private void syncFullToFaqList(){
       for(FaqData md:mFullFaqList){
           for(Object o : mRawFullFaqList){
               if(o instanceof FaqData){
                   FaqData data = (FaqData)o;
                   if(!data.translatedText.isEmpty() && data.faq_idx.equals(md.faq_idx)){
                       md.translatedText = data.translatedText;
                   }
               }
           }
       }
    }

    private void setData(String query){
        mAdapter.setQueryText(query);
        if(!TextUtils.isEmpty(query)){
            syncFullToFaqList();
            mBinding.textNormal.setVisibility(View.GONE);
            List<Object> faqList = new ArrayList<>();
            for(FaqData data : mFullFaqList){
                // Case-sensitive substring match on question, answer or translated text.
                if(data.faq_question.contains(query) ||
                        data.faq_answer.contains(query) ||
                        data.translatedText.contains(query)){
                    faqList.add(data);
                }
            }


            mAdapter.clear();
            mAdapter.setData(faqList);
            String text = "'" + query + "'";
            mBinding.textSearch.setText(text);
            // The count equals the number of matches, since the filtered list holds only FaqData.
            text = String.format(getResources().getString(R.string.inquiry_text_search_result), mAdapter.getItemCount());
            mBinding.textSearchResult.setText(text);

            mBinding.layoutSearchResult.setVisibility(View.VISIBLE);
        }else{
            mBinding.layoutSearchResult.setVisibility(View.GONE);
            mBinding.textSearch.setText("");
            mBinding.textSearchResult.setText("");
            mBinding.textNormal.setVisibility(View.VISIBLE);

            mAdapter.clear();
            mAdapter.setData(mRawFullFaqList);
        }
    }

    @Override
    public void translate(String transLangCode) {
        // Rebinds only when the code changes or is set for the first time; for example, going from
        // "en" to "en" does nothing.
        if(!this.transLangCode.isEmpty()){
            if(!this.transLangCode.equals(transLangCode)){
                this.transLangCode = transLangCode;
                // Before the adapter exists, the code is only stored and is applied on the first
                // bind.
                if(mAdapter != null) setData(searchText);
            }
        }else{
            this.transLangCode = transLangCode;
            if(mAdapter != null) setData(searchText);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_faq_list;
    }
}
