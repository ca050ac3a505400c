/*
 * Compound view that inflates the custom-error layout and shows two caller-supplied messages, one
 * in textMessage and one in textMessageRed.
 */
package com.landarel.comma.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.landarel.comma.R;
import com.landarel.comma.databinding.LayoutCustomErrorBinding;

public class CustomErrorView extends LinearLayout {
    private Context mContext;
    private LayoutCustomErrorBinding mBinding;

    public CustomErrorView(Context context) {
        super(context);
        initView(context);
    }

    public CustomErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CustomErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        mContext = context;
        // Inflated unattached, then bound and added, so mBinding points at the child root inside
        // this LinearLayout.
        View v = LayoutInflater.from(context).inflate(R.layout.layout_custom_error, this, false);
        mBinding = DataBindingUtil.bind(v);
        addView(v);
    }

    /**
     * Both texts are replaced on every call; mBinding exists from construction on, so this can be
     * called at any time after that.
     */
    public void setData(String strMessage, String strMessageRed){
        mBinding.textMessage.setText(strMessage);
        mBinding.textMessageRed.setText(strMessageRed);
    }
}
