/*
 * A dialog that shows a message built from a gift count and, when OK is tapped, notifies its
 * listener and closes. The constructor stores the context, count and listener, which initView uses
 * to format the content text.
 */
package com.landarel.comma.custom.widget;

import android.content.Context;

import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseDialog;
import com.landarel.comma.databinding.DialogEventConfirmBinding;

public class EventConfirmDialog extends BaseDialog<DialogEventConfirmBinding> {

    private Context mContext;
    private OnItemClickListener mListener = null;
    private String mTitle = "";
    private int mGiftCount = 0;

    /**
     * The listener may be null; OK then only dismisses.
     */
    public EventConfirmDialog(Context context, int count, OnItemClickListener listener) {
        super(context);
        mContext = context;
        mListener = listener;
        mGiftCount = count;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_event_confirm;
    }

    @Override
    protected void initializeUIComponent() {

    }

    @Override
    protected void initView() {
        // Fills the dialog_event_count string resource's format specifier with mGiftCount, e.g. a
        // count of 3 is inserted as 3.
        String text = String.format(mContext.getResources().getString(R.string.dialog_event_count), mGiftCount);
        mBinding.textContent.setText(text);
    }

    @Override
    protected void setUIEventListener() {
        mBinding.textOk.setOnClickListener(v -> {
            if (mListener != null)
                mListener.onItemClick(0);
            dismiss();
        });
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
