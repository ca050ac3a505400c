/*
 * A bottom-sheet dialog that collects a free-text reason. It updates a character counter as the
 * user types and, on confirm, hands the text to a registered listener and closes. The overridden
 * hooks supply the layout id and attach the typing and button listeners to the bound views. The
 * listener must be set through setOnEventListener before confirm is tapped, or the text is
 * dropped.
 */
package com.landarel.comma.custom.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.landarel.comma.R;
import com.landarel.comma.custom.BaseBottomSheetFragment;
import com.landarel.comma.databinding.LayoutDeclareReasonBinding;

public class BottomEtcReasonFragmentDialog extends BaseBottomSheetFragment<LayoutDeclareReasonBinding> {

    private Context mContext;
    /**
     * Null until setOnEventListener is called; confirm then only dismisses, without reporting the
     * text.
     */
    private OnEventListener mListener = null;
    public void setOnEventListener(OnEventListener listener) {
        mListener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_declare_reason;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL, so only the theme changes, to
        // R.style.DialogStyle.
        setStyle(0, R.style.DialogStyle);
    }

    @Override
    protected void initializeUIComponent() {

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

                // The counter shows the current length over a fixed 100, e.g. "hello" gives
                // "5/100"; this code does not itself enforce that limit.
                if (!TextUtils.isEmpty(editable.toString())) {
                    mBinding.textCount.setText(editable.toString().length() + "/100");
                } else {
                    // Empty text resets the counter to "0/100".
                    mBinding.textCount.setText("0/100");
                }

            }
        });

        // The listener gets the raw text, which may be empty; the dialog dismisses whether or not
        // a listener is set.
        mBinding.btnInputConfirm.setOnClickListener(v -> {
            if (mListener != null)
                mListener.onReason(mBinding.editReason.getText().toString());
            dismiss();
        });

        mBinding.editReason.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });
    }


    public interface OnEventListener {
        void onReason(String reason);
    }
}
