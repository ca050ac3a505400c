/*
 * A LinearLayout whose width is at least the width_650 dimension and grows to fit its widest
 * child's natural width.
 */
package com.landarel.comma.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.landarel.comma.R;

public class MaxLinearLayout extends LinearLayout {
    public MaxLinearLayout(Context context) {
        super(context);
    }

    public MaxLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Each child is measured with UNSPECIFIED specs to get its natural width. The largest of
     * these, with width_650 as the floor, becomes the width size, kept with the parent's original
     * mode. For example, with width_650 at 650px and children measuring 500 and 800, the size
     * passed on is 800.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int maxWidth = getResources().getDimensionPixelOffset(R.dimen.width_650);
        for (int i = 0; i < getChildCount(); i++) {

            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            maxWidth = Math.max(maxWidth, child.getMeasuredWidth());
        }

        super.onMeasure(MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.getMode(widthMeasureSpec)), heightMeasureSpec);
    }
}
