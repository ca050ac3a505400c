/*
 * Dialog with a single update button that forwards each tap to the ForceUpdateListener given at
 * construction; the click handler does not dismiss the dialog, so closing it is left to the
 * listener or the caller.
 */
package com.landarel.comma.custom.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseDialog;
import com.landarel.comma.databinding.DialogForceUpdateBinding;

public class ForceUpdateDialog extends BaseDialog<DialogForceUpdateBinding> {
    private final ForceUpdateListener listener;

    public ForceUpdateDialog(@NonNull Context context, ForceUpdateListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_force_update;
    }

    @Override
    protected void initializeUIComponent() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setUIEventListener() {
        // The listener is stored unchecked from the constructor and must be non-null by the time
        // the button is tapped.
        mBinding.updateButton.setOnClickListener( view -> {
            listener.onClickUpdate();
        });
    }

    public interface ForceUpdateListener {
        void onClickUpdate();
    }
}
