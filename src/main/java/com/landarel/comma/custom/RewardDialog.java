/*
 * Shows a reward summary with a title and two formatted amounts, plus an optional panel offering
 * extra tickets. Values come from the constructor and setAdmobInfo and are applied to the views
 * only in initView. Tapping the receive button passes the stored achievements id to the listener
 * and shows a progress overlay. Tapping close simply dismisses the dialog.
 */
package com.landarel.comma.custom;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseDialog;
import com.landarel.comma.databinding.DialogRewardBinding;

public class RewardDialog extends BaseDialog<DialogRewardBinding> {

    /**
     * These defaults apply when setAdmobInfo is never called: a ticket count of 1 and a flag of
     * "N", which shows the ticket panel.
     */
    private int mAdmobRewardTicketCnt = 1;
    private String mAdmobRewardYn = "N";
    private String mAchievements_id;

    private String mTitle;
    private String mPoint;
    private String mBbobkiCount;

    private OnItemClickListener mListener;
    private Context mContext;

    public interface OnItemClickListener {
        void onItemClick(int nIndex);
        // adMob
        void onAdaMobReceive(String achievements_id);
    }

    public RewardDialog(Context context, String title, String point, String bbobkiCount, OnItemClickListener listener) {
        super(context);
        this.mTitle = title;
        this.mPoint = point;
        this.mBbobkiCount = bbobkiCount;
        this.mListener = listener;
        this.mContext = context;
    }

    public RewardDialog(Context context, String title, String point, String bbobkiCount) {
        this(context, title, point, bbobkiCount, null);
    }

    public void setAdmobInfo(String rewardYn, String rewardCnt, String achievements_id) {
        this.mAdmobRewardYn = rewardYn;
        // An empty or null count becomes 0. Any other text must parse as an int, or
        // Integer.parseInt throws NumberFormatException.
        if(TextUtils.isEmpty(rewardCnt)) this.mAdmobRewardTicketCnt = 0;
        else this.mAdmobRewardTicketCnt = Integer.parseInt(rewardCnt);
        this.mAchievements_id = achievements_id;
    }

    public void setEventListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void initializeUIComponent() {

    }

    @Override
    protected void initView() {
        mBinding.layoutProgress.setVisibility(View.GONE);

        mBinding.textTitle.setText(mTitle);
        mBinding.textToktok.setText(String.format(mContext.getString(R.string.reward_format_1), mPoint));
        mBinding.textBbobki.setText(String.format(mContext.getString(R.string.reward_format_2), mBbobkiCount));

        // The check is a plain string comparison, so only an empty value or exactly "0" hides the
        // line. "00" or "0.0" still shows it.
        if(!TextUtils.isEmpty(mPoint) && !"0".equals(mPoint)) mBinding.textToktok.setVisibility(View.VISIBLE);
        else mBinding.textToktok.setVisibility(View.GONE);

        if(!TextUtils.isEmpty(mBbobkiCount) && !"0".equals(mBbobkiCount)) mBinding.textBbobki.setVisibility(View.VISIBLE);
        else mBinding.textBbobki.setVisibility(View.GONE);

        // The flag is compared in upper case, so "n" also shows the panel with the stored count.
        // Any other flag hides the panel and resets the displayed count to "0".
        if("N".equals(mAdmobRewardYn.toUpperCase())) {
            mBinding.textRewardTicketCnt.setText(String.valueOf(mAdmobRewardTicketCnt));
            mBinding.layoutAdmobRoot.setVisibility(View.VISIBLE);
        } else {
            mBinding.textRewardTicketCnt.setText("0");
            mBinding.layoutAdmobRoot.setVisibility(View.GONE);
        }
        // The overlay is shown after the callback. It stays up until other code hides it or the
        // dialog is dismissed, because nothing here hides it again.
        mBinding.btnReceive.setOnClickListener(v -> {
            mListener.onAdaMobReceive(mAchievements_id);
            mBinding.layoutProgress.setVisibility(View.VISIBLE);
        });
        // swallow touches while the progress overlay is shown
        mBinding.layoutProgress.setOnClickListener(v -> {

        });
        mBinding.btnClose.setOnClickListener((v) -> {
            dismiss();
        });
    }

    @Override
    protected void setUIEventListener() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_reward;
    }
}
