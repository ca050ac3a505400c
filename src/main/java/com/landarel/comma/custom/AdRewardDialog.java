/*
 * Confirmation dialog that shows a reward amount. It picks one line of text from the ticket count
 * or the TokTok amount given at construction, and it closes when the confirm button is tapped.
 */
package com.landarel.comma.custom;

import android.content.Context;

import androidx.annotation.NonNull;

import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseDialog;
import com.landarel.comma.databinding.DialogAdRewardBinding;

public class AdRewardDialog extends BaseDialog<DialogAdRewardBinding> {
    private Context mContext;
    private OnItemClickListener mListener;
    private int mTicketCount = 0;
    private int mTokTok = 0;

    public interface OnItemClickListener {
        public void onItemClick(int position);
    }

    public AdRewardDialog(@NonNull Context context, int ticketCount, int tokTok) {
        this(context, ticketCount, tokTok, null);
    }

    public AdRewardDialog(@NonNull Context context, int ticketCount, int tokTok, OnItemClickListener listener) {
        super(context);
        this.mContext = context;
        this.mTicketCount = ticketCount;
        this.mTokTok = tokTok;
        this.mListener = listener;
    }

    @Override
    protected void initializeUIComponent() {

    }

    @Override
    protected void setUIEventListener() {

    }

    @Override
    protected void initView() {
        // The ticket count wins when it is positive, and TokTok shows only when there are no
        // tickets. E.g. (3, 50) formats the ticket string with 3, (0, 50) shows "50 TOKTOK", and
        // (0, 0) leaves the layout's own text.
        if (mTicketCount > 0) {
            // The resource string needs an int format placeholder, which String.format fills with
            // mTicketCount.
            mBinding.textTicketCount.setText(String.format(mContext.getString(R.string.admob_dialog_ticket_count), mTicketCount));
        } else if (mTokTok > 0) {
            mBinding.textTicketCount.setText(mTokTok + " TOKTOK");
        }

        mBinding.btnConfirm.setOnClickListener(view -> dismiss());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_ad_reward;
    }
}
