/*
 * Third step of creating an open chat: it collects a community link and two toggle states, then
 * stores them in the shared OpenChatRepository singleton and moves on to step 4. The confirm
 * button's selected state works as its enabled flag. The link's text watcher sets that flag, and
 * the confirm click handler checks it before saving anything.
 */
package com.landarel.comma.activity.openchat.chat;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.landarel.comma.CommaApplication;
import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.activity.openchat.data_repository.OpenChatRepository;
import com.landarel.comma.databinding.ActivityCreateOpenChatStep3Binding;
import com.landarel.comma.utils.Navigator;

public class CreateOpenChatStep3Activity extends BaseActivity<ActivityCreateOpenChatStep3Binding>
{
    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_open_chat_step3;
    }

    @Override
    protected void initView() {
        // Confirm starts unselected, so nothing can be saved until the link field first reaches
        // the minimum length.
        mBinding.btnConfirm.setSelected(false);

        // Registers this activity with CommaApplication's open-chat activity group.
        CommaApplication.addOpenChatActivity(this);

        // Both toggles start selected, so confirming without touching them saves true for both
        // flags.
        mBinding.btnSearchEnable.setSelected(true);

        mBinding.btnSearchOnlyComma.setSelected(true);
    }

    @Override
    protected void initializeUIComponent() {
    }

    @Override
    protected void setUIEventListener() {
        mBinding.imgBack.setOnClickListener((View.OnClickListener)view -> finish());

        mBinding.btnConfirm.setOnClickListener((View.OnClickListener)view -> {
            // A tap on an unselected confirm button is ignored, so the repository keeps its
            // earlier values.
            if(view.isSelected()) {
                OpenChatRepository.getInstance().setCommunity_link(mBinding.editLink.getText().toString());
                OpenChatRepository.getInstance().setFrined_alert(mBinding.btnSearchEnable.isSelected());
                OpenChatRepository.getInstance().setComma_profile(mBinding.btnSearchOnlyComma.isSelected());

                Navigator.goCreateOpenChatStep4(this);
            }
        });

        // Each tap flips the toggle, and confirm saves whatever state it is in at that moment.
        mBinding.btnSearchEnable.setOnClickListener((View.OnClickListener)view -> view.setSelected(!view.isSelected()));

        mBinding.btnSearchOnlyComma.setOnClickListener((View.OnClickListener)view -> view.setSelected(true));

        mBinding.editLink.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // For example, "abcd" leaves confirm unselected and "abcde" selects it; deleting
                // back to four characters unselects it again.
                String text = editable.toString();

                /* The link needs at least 5 characters before it can be confirmed */
                if(TextUtils.isEmpty(text) || text.length() < 5)
                    mBinding.btnConfirm.setSelected(false);
                else
                    mBinding.btnConfirm.setSelected(true);
            }
        });
    }
}
