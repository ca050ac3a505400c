/*
 * GridView that, when its height is wrap_content, measures itself tall enough to lay out every row
 * instead of a scrolling window.
 */
package com.landarel.comma.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.GridView;

public class ChannelCategoryGridView extends GridView {
    public ChannelCategoryGridView(Context context) {
        super(context);
    }

    public ChannelCategoryGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChannelCategoryGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // With wrap_content, measure against a huge height so every row is laid out
        int newHeightMeasureSpec = heightMeasureSpec;
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            // The size is shifted right by 2 because a MeasureSpec keeps its mode in the top two
            // bits, so the size has to fit in the remaining 30.
            newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        }


        super.onMeasure(widthMeasureSpec, newHeightMeasureSpec);

    }

}
