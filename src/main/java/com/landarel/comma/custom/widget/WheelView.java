package com.landarel.comma.custom.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.landarel.comma.custom.widget.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Vertical wheel picker: drag or fling to scroll, the item that stops in the middle is the current one; tapping an item reports it.
 */
public class WheelView extends View {
    /**
     * Rows that fit the view height. It is also the divisor for the fallback row height.
     */
    private static final int VISIBLE_ITEMS = 5;
    private static final int SCROLL_DURATION = 400;

    private WheelViewAdapter viewAdapter;
    private int currentItem = 0;
    private int scrollingOffset = 0;
    private int firstItem = 0;
    private boolean itemsDirty = true;
    private boolean isScrollingPerformed = false;
    private int lastScrollY;

    private final LinearLayout itemsLayout;
    private final List<View> recycledViews = new ArrayList<>();
    private final List<OnWheelClickedListener> clickingListeners = new LinkedList<>();
    private final Scroller scroller;
    private final GestureDetector gestureDetector;
    private final Paint centerPaint = new Paint();

    /**
     * One animation frame. The scroller counts from 0, so only the change since the last frame is
     * applied. When the scroller ends, justify snaps to the nearest row, which may start one more
     * short scroll.
     */
    private final Runnable animationStep = new Runnable() {
        @Override
        public void run() {
            scroller.computeScrollOffset();
            int currY = scroller.getCurrY();
            int delta = lastScrollY - currY;
            lastScrollY = currY;
            if (delta != 0) {
                doScroll(delta);
            }
            if (!scroller.isFinished()) {
                postOnAnimation(this);
            } else {
                justify();
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        scroller = new Scroller(context, new DecelerateInterpolator());
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                isScrollingPerformed = true;
                doScroll((int) -distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                isScrollingPerformed = true;
                lastScrollY = 0;
                // Unbounded in both directions; doScroll stops at the first and last items.
                scroller.fling(0, 0, 0, (int) -velocityY, 0, 0, -Integer.MAX_VALUE, Integer.MAX_VALUE);
                postOnAnimation(animationStep);
                return true;
            }
        });
        // With long press off, holding the finger still and then dragging keeps producing scroll
        // events.
        gestureDetector.setIsLongpressEnabled(false);
        centerPaint.setColor(Color.LTGRAY);
        centerPaint.setStrokeWidth(2);
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        // Recycled views came from the old adapter's layouts and must not reach the new one.
        recycledViews.clear();
        invalidateItems();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    public void setCurrentItem(int index, boolean animated) {
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return;
        }
        // Clamped to a valid index: 10 with 5 items becomes 4.
        index = Math.max(0, Math.min(index, viewAdapter.getItemsCount() - 1));
        if (animated) {
            scroller.forceFinished(true);
            lastScrollY = 0;
            // A positive distance moves toward higher indexes and also removes the current offset.
            // From item 2 to 4 with 40 px rows and offset 0, it scrolls 80 px. doScroll updates
            // currentItem on the way.
            scroller.startScroll(0, 0, 0, (index - currentItem) * getItemHeight() - scrollingOffset, SCROLL_DURATION);
            postOnAnimation(animationStep);
        } else if (index != currentItem) {
            // Jumps without animation and drops any partial offset. The same index changes
            // nothing.
            scrollingOffset = 0;
            currentItem = index;
            invalidateItems();
        }
    }

    public void addClickingListener(OnWheelClickedListener listener) {
        clickingListeners.add(listener);
    }

    public void removeClickingListener(OnWheelClickedListener listener) {
        clickingListeners.remove(listener);
    }

    private void invalidateItems() {
        itemsDirty = true;
        requestLayout();
        invalidate();
    }

    private int getItemHeight() {
        // The row height is the first built row's measured height. Before rows exist it falls back
        // to a fifth of the view, at least 1, so the divisions in doScroll and onTouchEvent never
        // divide by zero.
        if (itemsLayout.getChildCount() > 0 && itemsLayout.getChildAt(0).getMeasuredHeight() > 0) {
            return itemsLayout.getChildAt(0).getMeasuredHeight();
        }
        return Math.max(1, getHeight() / VISIBLE_ITEMS);
    }

    // Lays out the items around the current one (two extra on each side for partly scrolled rows).
    private void buildItems(int width) {
        for (int i = 0; i < itemsLayout.getChildCount(); i++) {
            recycledViews.add(itemsLayout.getChildAt(i));
        }
        itemsLayout.removeAllViews();
        if (viewAdapter != null) {
            // half is 4, so nine rows are built, from currentItem-4 to currentItem+4. Indexes
            // outside the adapter get empty rows so the spacing stays even.
            int half = VISIBLE_ITEMS / 2 + 2;
            firstItem = currentItem - half;
            for (int index = firstItem; index <= currentItem + half; index++) {
                // Recycled views are handed out oldest first, each only once.
                View cached = recycledViews.isEmpty() ? null : recycledViews.remove(0);
                View view = index >= 0 && index < viewAdapter.getItemsCount()
                        ? viewAdapter.getItem(index, cached, itemsLayout)
                        : viewAdapter.getEmptyItem(cached, itemsLayout);
                itemsLayout.addView(view);
            }
        }
        // A width of 0 measures rows at their natural width. The height is unbounded, so the
        // layout is as tall as all nine rows.
        itemsLayout.measure(MeasureSpec.makeMeasureSpec(width, width > 0 ? MeasureSpec.EXACTLY : MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        itemsLayout.layout(0, 0, itemsLayout.getMeasuredWidth(), itemsLayout.getMeasuredHeight());
        itemsDirty = false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // Rows are built first because the view height is derived from the row height.
        buildItems(widthMode == MeasureSpec.UNSPECIFIED ? 0 : MeasureSpec.getSize(widthMeasureSpec));
        int width = widthMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthMeasureSpec)
                : resolveSize(itemsLayout.getMeasuredWidth(), widthMeasureSpec);
        int height = resolveSize(getItemHeight() * VISIBLE_ITEMS, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        buildItems(right - left);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // doScroll only marks rows dirty. They are rebuilt here before drawing, as is a layout of
        // the wrong width.
        if (itemsDirty || itemsLayout.getMeasuredWidth() != getWidth()) {
            buildItems(getWidth());
        }
        int itemHeight = getItemHeight();
        // Layout offset that centres the current row. With 40 px rows, a 200 px view and the
        // current row at layout index 4: 160 + (40 - 200) / 2 = 80. That row is then drawn at
        // 80..120, centred on 100.
        int top = (currentItem - firstItem) * itemHeight + (itemHeight - getHeight()) / 2;
        canvas.save();
        // A positive scrollingOffset moves the rows down.
        canvas.translate(0, -top + scrollingOffset);
        itemsLayout.draw(canvas);
        canvas.restore();

        int center = getHeight() / 2;
        // Lines above and below the middle row mark the selection.
        canvas.drawLine(0, center - itemHeight / 2f, getWidth(), center - itemHeight / 2f, centerPaint);
        canvas.drawLine(0, center + itemHeight / 2f, getWidth(), center + itemHeight / 2f, centerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are still consumed, so nothing behind the wheel receives them.
        if (!isEnabled() || viewAdapter == null) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            scroller.forceFinished(true);
            removeCallbacks(animationStep);
            isScrollingPerformed = false;
            // Keeps a scrolling parent from taking over the vertical drag.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // The detector consumes an UP that ends a fling. That path justifies once the fling
        // finishes.
        if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
            if (!isScrollingPerformed) {
                int itemHeight = getItemHeight();
                int distance = (int) event.getY() - getHeight() / 2;
                // Rounds the tap's distance from the centre to whole rows. With 40 px rows, 50 px
                // gives 1, 75 px gives 2 and -15 px gives 0. A tap on the middle row or beyond the
                // ends reports nothing.
                int items = (distance + (distance > 0 ? itemHeight / 2 : -itemHeight / 2)) / itemHeight;
                int index = currentItem + items;
                if (items != 0 && index >= 0 && index < viewAdapter.getItemsCount()) {
                    for (OnWheelClickedListener listener : clickingListeners) {
                        listener.onItemClicked(this, index);
                    }
                }
            }
            justify();
        }
        return true;
    }

    // Scrolls back so that an item sits exactly in the middle.
    private void justify() {
        // Waits while a fling or snap is running; animationStep calls back here once it ends.
        if (!scroller.isFinished()) {
            return;
        }
        // A remainder of one pixel or less is dropped instead of animated.
        if (Math.abs(scrollingOffset) > 1) {
            lastScrollY = 0;
            scroller.startScroll(0, 0, 0, scrollingOffset, SCROLL_DURATION);
            postOnAnimation(animationStep);
        } else {
            scrollingOffset = 0;
            isScrollingPerformed = false;
            invalidate();
        }
    }

    /**
     * Adds delta to the offset and turns every full row of it into a change of current item,
     * rounding to the nearest row. Needs a non-null adapter. With 40 px rows and an offset of 70:
     * 70 / 40 = 1 with 30 left, which is over half a row. The item moves back by 2 and the offset
     * becomes 70 - 80 = -10.
     */
    private void doScroll(int delta) {
        scrollingOffset += delta;
        int itemHeight = getItemHeight();
        int count = scrollingOffset / itemHeight;
        int pos = currentItem - count;
        int itemCount = viewAdapter.getItemsCount();
        int fixPos = scrollingOffset % itemHeight;
        if (Math.abs(fixPos) <= itemHeight / 2) {
            fixPos = 0;
        }
        // Past the first or last item, the current item is pinned and the leftover stays in the
        // offset.
        if (pos < 0) {
            count = currentItem;
            pos = 0;
        } else if (pos >= itemCount) {
            count = currentItem - itemCount + 1;
            pos = itemCount - 1;
        } else if (pos > 0 && fixPos > 0) {
            pos--;
            count++;
        } else if (pos < itemCount - 1 && fixPos < 0) {
            pos++;
            count--;
        }

        int offset = scrollingOffset;
        if (pos != currentItem) {
            currentItem = pos;
            itemsDirty = true;
        }
        scrollingOffset = offset - count * itemHeight;
        // An offset beyond the view height is folded to between the height and twice the height:
        // 450 with a 200 px view becomes 250.
        if (scrollingOffset > getHeight()) {
            scrollingOffset = scrollingOffset % getHeight() + getHeight();
        }
        invalidate();
    }
}
