/*
 * Step 2 of open-chat creation: the user writes a description and tags. Each field updates its own
 * counter, "n/255" for the description and "n/100" for tags, and both run checkValueValidation,
 * which enables confirm only when neither field is empty. Typed spaces in the tag field become
 * '#'. Confirm stores both texts in OpenChatRepository and opens step 3.
 */
package com.landarel.comma.activity.openchat.chat;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.landarel.comma.CommaApplication;
import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseActivity;
import com.landarel.comma.activity.openchat.data_repository.OpenChatRepository;
import com.landarel.comma.databinding.ActivityCreateOpenChatStep2Binding;
import com.landarel.comma.utils.Navigator;

public class CreateOpenChatStep2Activity extends BaseActivity<ActivityCreateOpenChatStep2Binding> {
    @Override
    protected void initView() {
        CommaApplication.addOpenChatActivity(this);
    }

    @Override
    protected void setUIEventListener() {

        mBinding.imgBack.setOnClickListener(view -> {
            finish();
        });

        mBinding.btnConfirm.setOnClickListener(view -> {

            // The selected state is kept by checkValueValidation, so both texts are non-empty
            // whenever they are stored.
            if (!view.isSelected()) return;
            OpenChatRepository.getInstance().setCommunity_description(mBinding.editExplan.getText().toString());
            OpenChatRepository.getInstance().setCommunity_tag(mBinding.editTag.getText().toString());

            Navigator.goCreateOpenChatStep3(this);
        });

        mBinding.editExplan.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String value = editable.toString();
                if (TextUtils.isEmpty(value)) {
                    mBinding.textExplanCount.setText("0/255");
                } else {
                    mBinding.textExplanCount.setText(value.length() + "/255");
                }

                checkValueValidation();
            }
        });

        mBinding.editTag.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String value = editable.toString();

                if (TextUtils.isEmpty(value)) {
                    mBinding.textTagCount.setText("0/100");
                } else {
                    mBinding.textTagCount.setText(value.length() + "/100");
                }

                // Spaces become '#', so "food travel" becomes "food#travel" and the cursor moves
                // to the end. setText runs this watcher again, but the new text has no spaces, so
                // the second pass only updates the counter and validation.
                if (!TextUtils.isEmpty(value) && value.contains(" ")) {
                    String result = value.replace(" ", "#");
                    mBinding.editTag.setText(result);
                    mBinding.editTag.setSelection(result.length());
                }
                checkValueValidation();
            }
        });
    }

    /**
     * Called from both watchers so that a change in either field re-checks the pair; clearing one
     * field disables confirm even if the other still has text.
     */
    private void checkValueValidation() {
        String explan = mBinding.editExplan.getText().toString();
        String tag = mBinding.editTag.getText().toString();

        if (!TextUtils.isEmpty(explan) && !TextUtils.isEmpty(tag)) {
            mBinding.btnConfirm.setSelected(true);
        } else {
            mBinding.btnConfirm.setSelected(false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_open_chat_step2;
    }

    @Override
    protected void initializeUIComponent() {
    }
}
