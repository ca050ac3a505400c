/*
 * LinearLayout subclass that adds no behaviour of its own. Each constructor only forwards to the
 * matching LinearLayout constructor.
 */
package com.landarel.comma.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CommaChannelCategoryLayout extends LinearLayout {
    public CommaChannelCategoryLayout(Context context) {
        super(context);
    }

    public CommaChannelCategoryLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommaChannelCategoryLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The four-argument form relies on a LinearLayout constructor that was added in API level 21.
     */
    public CommaChannelCategoryLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
