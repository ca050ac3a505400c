/*
 * Bottom sheet that collects a free-text reason. A text watcher keeps a character counter in step
 * with the input. The confirm button passes the entered text to the listener set by
 * setOnEventListener and then dismisses.
 */
package com.landarel.comma.custom;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.annotation.NonNull;

import com.landarel.comma.R;
import com.landarel.comma.databinding.LayoutDeclareReasonBinding;

public class BottomEtcReasonDialog extends BaseBottomSheetDialog<LayoutDeclareReasonBinding> {
    private Context mContext;
    private OnEventListener mListener;

    public interface OnEventListener {
        public void onReason(String reason);
    }

    public BottomEtcReasonDialog(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    /**
     * Safe to call after construction, because the confirm handler reads mListener only when it is
     * tapped.
     */
    public void setOnEventListener(OnEventListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setUIEventListener() {
        mBinding.editReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter shows the current length over 100: typing "hello" gives "5/100" and
                // clearing the field gives "0/100". Length counts UTF-16 chars, so some emoji add
                // 2.
                if (TextUtils.isEmpty(editable.toString())) {
                    mBinding.textCount.setText("0/100");
                } else {
                    int count = editable.toString().length();
                    mBinding.textCount.setText(count + "/100");
                }
            }
        });

        mBinding.btnInputConfirm.setOnClickListener(view -> {
            if (mListener != null) {
                // The text is sent as typed, even when empty. With no listener, the dialog still
                // closes.
                mListener.onReason(mBinding.editReason.getText().toString());
            }
            dismiss();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_declare_reason;
    }
}
