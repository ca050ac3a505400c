/*
 * RelativeLayout that compares its current height with the newly offered height on every measure
 * pass, reports a shrink as onKeyboardShow and anything else as onKeyboardHide to an optional
 * OnResizeListener.
 */
package com.landarel.comma.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class CustomRelativeLayout extends RelativeLayout {
    public interface OnResizeListener {
        void onKeyboardShow();
        void onKeyboardHide();
    }

    private OnResizeListener mListener;

    public CustomRelativeLayout(Context context){
        super(context);
    }

    public CustomRelativeLayout(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public CustomRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
    }

    public void setResizeListener(OnResizeListener listener){
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int newHeight = MeasureSpec.getSize(heightMeasureSpec);

        // Example: laid out at 1800 px and now offered 1000 px, 1800 > 1000 so onKeyboardShow
        // fires; an equal or larger height, including the first pass when getHeight() is 0, fires
        // onKeyboardHide, and either call repeats on each measure.
        if(this.getHeight() > newHeight){
            //키보드 팝업됨
            if(mListener != null) mListener.onKeyboardShow();
        }else {
            //키보드 내려감
            if(mListener != null) mListener.onKeyboardHide();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
