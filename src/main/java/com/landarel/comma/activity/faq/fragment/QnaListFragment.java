/*
 * Shows the list of inquiries in a RecyclerView backed by QnaListAdapter. initView attaches the
 * list observer and creates a new adapter, then requests the list only while no list has been
 * received yet. The adapter reads the current transLangCode through a listener at each bind.
 * translate() re-feeds the stored list so every row rebinds and translates into the new language.
 */
package com.landarel.comma.activity.faq.fragment;

import android.view.View;
import android.widget.Toast;

import com.landarel.comma.R;
import com.landarel.comma.ViewModelProvider;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.activity.base.BaseFragment;
import com.landarel.comma.activity.faq.InquiryActivity;
import com.landarel.comma.data.QnaListData;
import com.landarel.comma.data.Status;
import com.landarel.comma.databinding.FragmentQnaListBinding;
import com.landarel.comma.lifecycle.EtcViewModel;

import java.util.ArrayList;
import java.util.List;

public class QnaListFragment extends BaseFragment<FragmentQnaListBinding> {

    private QnaListAdapter mAdapter;
    private EtcViewModel mEtcViewModel;
    /**
     * The last list received from the view model; it is kept on the fragment, and initView skips
     * the request while it is non-empty.
     */
    private List<QnaListData> qnaList = new ArrayList<>();
    private String transLangCode = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_qna_list;
    }

    @Override
    protected void initView() {
        initObserve();
        initializeUIComponent();
        if (qnaList.isEmpty()) {
            requestListQna();
        }
    }

    @Override
    protected void setUIEventListener() {

    }

    @Override
    protected void initializeUIComponent() {
        // The listener reads the field at call time, so a later language change is seen without
        // rebuilding the adapter.
        mAdapter = new QnaListAdapter((BaseActivity)getActivity(), new QnaListAdapter.TranslationListener() {
            @Override
            public String getTrnasLangCode() {
                return transLangCode;
            }
        });
        mBinding.recyclerView.setAdapter(mAdapter);

    }

    private void initObserve() {
        mEtcViewModel = ViewModelProvider.obtainEtcViewModel(getActivity());
        // On success, a non-null list replaces both qnaList and the adapter contents. The empty
        // view then follows the adapter's item count, so a null payload keeps whatever the adapter
        // already held. On error the message is toasted.
        mEtcViewModel.getListQna().observe(getViewLifecycleOwner(), listResource -> {
            if (listResource.status == Status.SUCCESS) {
                ((InquiryActivity)getActivity()).showProgress(false);

                if (listResource.data != null) {
                    qnaList = listResource.data;
                    mAdapter.setData(listResource.data);
                }
                if (mAdapter.getItemCount() == 0)
                    mBinding.emptyView.setVisibility(View.VISIBLE);
                else
                    mBinding.emptyView.setVisibility(View.GONE);

            } else if (listResource.status == Status.ERROR) {
                ((InquiryActivity)getActivity()).showProgress(false);
                Toast.makeText(getActivity(), listResource.message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void requestListQna() {
        mEtcViewModel.setListQnaValue();
    }

    @Override
    public void translate(String transLangcode) {
        // A first value, or a different one, triggers setData, so each row rebinds and bind
        // requests translations. A repeated non-empty code does nothing, while an empty code
        // passed to an empty field still causes a rebind.
        if(!this.transLangCode.isEmpty()){
            if(!this.transLangCode.equals(transLangcode)){
                this.transLangCode = transLangcode;
                if(mAdapter != null)
                    mAdapter.setData(qnaList);

            }
        } else if (this.transLangCode.isEmpty()){
            this.transLangCode = transLangcode;
            if(mAdapter != null)
                mAdapter.setData(qnaList);
        }
    }
}
