/*
 * Informational dialog that shows a title and a message and closes when its confirm button is
 * tapped.
 */
package com.landarel.comma.custom.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseDialog;
import com.landarel.comma.databinding.DialogOneButtonBinding;

public class OneButtonDialog extends BaseDialog<DialogOneButtonBinding> {

    private String title;
    private String content;

    /**
     * The strings are only stored here; initView writes them into the bound views.
     */
    public OneButtonDialog(@NonNull Context context, String title, String content) {
        super(context);
        this.title = title;
        this.content = content;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_one_button;
    }

    @Override
    protected void initializeUIComponent() {

    }

    @Override
    protected void initView() {
        // A null title or content shows as an empty text view.
        mBinding.titleTextView.setText(title);
        mBinding.contentTextView.setText(content);
    }

    @Override
    protected void setUIEventListener() {
        // Confirm only dismisses; no result is reported back to the caller.
        mBinding.confirmButton.setOnClickListener(view -> {
            dismiss();
        });
    }
}
