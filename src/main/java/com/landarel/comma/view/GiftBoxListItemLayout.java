/*
 * Row view for one gift-box reward: it shows the title, a description chosen by event type and the
 * reward ticket count, and a receive button that is either active or counting down. setData stores
 * the index, the receivable flag and the GiftBox, then refreshView restyles the button. When the
 * row is not receivable, refreshView starts a CountDownTimer whose onFinish switches the row to
 * receivable. Taps reach OnEventListener only while the flag is true.
 */
package com.landarel.comma.view;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.landarel.comma.R;
import com.landarel.comma.data.GiftBox;
import com.landarel.comma.databinding.LayoutGiftItemBinding;

public class GiftBoxListItemLayout extends LinearLayout {
    public interface OnEventListener{
        void  onRewardReceive(int position, String strAchievementsId);
    }
    private LayoutGiftItemBinding mBinding;
    private Context mContext;
    private OnEventListener mListener;
    private boolean mIsPossibleReceive = false;
    private int mIndex = -1;
    /**
     * Empty by default, which makes refreshView take the non-"A" TOKTOK branch; set it before
     * setData because the type is only read while refreshing.
     */
    private String mEventType = "";
    private GiftBox mData;

    public void  setEventListener(OnEventListener listener){
        mListener = listener;
    }

    public GiftBoxListItemLayout(Context context) {
        super(context);
        init(context);
    }

    public GiftBoxListItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GiftBoxListItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        View v = LayoutInflater.from(context).inflate(R.layout.layout_gift_item, this, false);
        mBinding = DataBindingUtil.bind(v);
        addView(v);
        setUIEnvetListener();
    }

    public void setEventType(String eventType){
        mEventType = eventType;
    }

    public void setData(int index, boolean isPossible, GiftBox data){
        mIsPossibleReceive = isPossible;
        mData = data;
        mIndex = index;
        refreshView();
    }

    private void refreshView(){
        if(mData != null){
            mBinding.textEventTitle.setText(mData.achievements_title);

            String strDesc = "";
            // Type "A" formats the remaining and total counts into the gift_box_item_desc string;
            // any other type shows the TOKTOK reward in parentheses, for example reward_toktok 50
            // gives "(50 TOKTOK)".
            if ("A".equals(mEventType)){
                strDesc = String.format(mContext.getString(R.string.gift_box_item_desc), mData.remaining_count,mData.total_count);
                mBinding.textDesc.setText(strDesc);
                mBinding.textRewardTicketCnt.setText(String.valueOf(mData.reward_ticket));
            }else{
                strDesc = "(" + mData.reward_toktok + " TOKTOK)";
                mBinding.textDesc.setText(strDesc);
                mBinding.textRewardTicketCnt.setText(String.valueOf(mData.reward_ticket));
            }


            // Stops any countdown from an earlier setData, so an old timer can't overwrite this
            // row's button text after the row is rebound.
            cancelTimer();
            if(mIsPossibleReceive) {
                mBinding.btnReceive.setBackgroundResource(R.drawable.rectangle_1bb1ee_round_bg);
                mBinding.btnReceive.setTextColor(Color.parseColor("#FFFFFF"));
                mBinding.btnReceive.setText(mContext.getString(R.string.gift_box_receive));
            }else{
                mBinding.btnReceive.setBackgroundResource(R.drawable.rectangle_f5f5f5_round_bg);
                mBinding.btnReceive.setText("");
                mBinding.btnReceive.setTextColor(Color.parseColor("#9b9b9b"));
                initCountDownTimer(mData.next_reg_date);
            }
        }
    }

    private void setUIEnvetListener(){
        mBinding.btnReceive.setOnClickListener((View v) -> {
            // Ignores taps while a countdown runs; mListener has no null check, so
            // setEventListener must be called first when the row is receivable.
            if(mIsPossibleReceive){
                mListener.onRewardReceive(mIndex, mData.achievements_id);
            }
        });
    }

    public void cancel() {
        cancelTimer();
    }

    private static final int TIME_INTERVAL = 1000; // 1초
    private CountDownTimer mCountDownTimer;
    private void cancelTimer(){
        if (mCountDownTimer != null) {
            try{
                mCountDownTimer.cancel();
            }catch (Exception e){
                e.printStackTrace();
                mCountDownTimer = null;
            }
        }
    }

    /**
     * tickTime is in seconds and is turned into milliseconds for the timer, which ticks every
     * TIME_INTERVAL ms.
     */
    private void initCountDownTimer(long tickTime) {
        long totalTime = tickTime * 1000;
        mCountDownTimer = new CountDownTimer(totalTime, TIME_INTERVAL) {
            public void onTick(long millisUntilFinished) {
                long total_secs = millisUntilFinished/1000;
                long days = total_secs / (60*60*24);
                long hour = (total_secs / (60*60));
                // Only the minutes within the hour and the seconds are shown: with 3725 seconds
                // left, min is (3725 % 3600) / 60 = 2 and secs is 3725 % 60 = 5, so the button
                // reads "02:05".
                long min = (total_secs % (60*60)) / 60;
                long secs = total_secs % 60;

                String strHour= String.format("%02d", hour);
                String strMin = String.format("%02d", min);
                String strSec = String.format("%02d", secs);
                String strTime = strMin + ":" + strSec;

                mBinding.btnReceive.setTextColor(Color.parseColor("#9b9b9b"));
                mBinding.btnReceive.setText(strTime);
            }
            // When the time runs out, the row becomes receivable with the same styling as the
            // receivable branch of refreshView, so the next tap is forwarded.
            public void onFinish() {
                mIsPossibleReceive = true;
                mBinding.btnReceive.setBackgroundResource(R.drawable.rectangle_1bb1ee_round_bg);
                mBinding.btnReceive.setTextColor(Color.parseColor("#FFFFFF"));
                mBinding.btnReceive.setText(mContext.getString(R.string.gift_box_receive));
            }
        };
        mCountDownTimer.start();
    }
}
