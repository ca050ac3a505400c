/*
 * NestedScrollView that forwards each scroll-position change, with the new and old x/y offsets and
 * itself as the source, to one optional ScrollViewListener.
 */
package com.landarel.comma.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class CustomNestedScrollView extends NestedScrollView {
    public interface ScrollViewListener {

        void onScrollChanged(CustomNestedScrollView scrollView, int x, int y, int oldx, int oldy);

    }

    /**
     * Only one listener is kept; setting another replaces it, and setting null turns forwarding
     * off.
     */
    private ScrollViewListener scrollViewListener = null;

    public CustomNestedScrollView(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);
    }

    public CustomNestedScrollView(Context context, AttributeSet attrs) {

        super(context, attrs);
    }

    public CustomNestedScrollView(Context context) {

        super(context);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {

        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {

        // The superclass runs first, so the listener is notified after the view's own handling.
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {

            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
