/*
 * Dialog offering an optional update: the yes button reports onClickUpdate and the no button
 * reports onClickKeepUsing to the listener given at construction.
 */
package com.landarel.comma.custom.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseDialog;
import com.landarel.comma.databinding.DialogUpdateBinding;

public class UpdateDialog extends BaseDialog<DialogUpdateBinding> {
    private final UpdateListener listener;

    public UpdateDialog(@NonNull Context context, UpdateListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_update;
    }

    @Override
    protected void initializeUIComponent() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setUIEventListener() {
        // Neither handler dismisses the dialog, so the listener must close it if needed; the
        // listener must also be non-null.
        mBinding.yesButton.setOnClickListener( view -> {
            listener.onClickUpdate();
        });
        mBinding.noButton.setOnClickListener( view -> {
            listener.onClickKeepUsing();
        });
    }

    /**
     * Callbacks for the two choices; each tap fires exactly one of them.
     */
    public interface UpdateListener {
        void onClickUpdate();
        void onClickKeepUsing();
    }
}
