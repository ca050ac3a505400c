/*
 * Renders a five-tab footer bar whose tabs can be chosen by tapping, by the host in code, or by a
 * simulated tap. Each tab has a button, an icon and a label taken from a data-bound inflated
 * layout. Choosing a tab marks that tab's icon and label selected and clears the other four. A tap
 * also reports the tab's zero-based index to the single registered listener. A separate badge view
 * shows an unread count, and the label text of each tab can be replaced by index.
 */
package com.landarel.comma.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.landarel.comma.R;
import com.landarel.comma.databinding.LayoutMainFooterBinding;

public class MainFooterLayout extends LinearLayout {
    private LayoutMainFooterBinding mBinding;
    private Context mContext;
    private int mCurrentPosition = 0;
    private OnMainFooterListener mListener;

    public MainFooterLayout(Context context) {
        super(context);
        initView(context);
    }

    public MainFooterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MainFooterLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.mContext = context;
        // Inflating with attachToRoot false and then calling addView places the layout as this
        // LinearLayout's only child while still handing the root view to DataBindingUtil.bind.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_main_footer, this, false);
        mBinding = DataBindingUtil.bind(view);

        addView(view);
        setUIEnvetListener();
        // The first tab is selected at construction. No listener can be registered yet, so no
        // onTab(0) is sent for this initial state.
        tab1();
    }

    public void setMainFooterListener(OnMainFooterListener listener) {
        this.mListener = listener;
    }

    /**
     * Each of the five buttons updates the selection first and then notifies the listener, so a
     * listener that reads the footer's state already sees the new tab selected. With no listener
     * set, a tap only changes the selection.
     */
    private void setUIEnvetListener() {
        mBinding.btnTab1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tab1();
                // Indices passed to onTab run from 0 to 4, one below the tab number, matching the
                // indices used by setCurrent, clickItem and setTabTitle.
                if (mListener != null) mListener.onTab(0);
            }
        });
        mBinding.btnTab2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tab2();
                if (mListener != null) mListener.onTab(1);
            }
        });
        mBinding.btnTab3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tab3();
                if (mListener != null) mListener.onTab(2);
            }
        });
        mBinding.btnTab4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tab4();
                if (mListener != null) mListener.onTab(3);
            }
        });
        mBinding.btnTab5.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tab5();
                if (mListener != null) mListener.onTab(4);
            }
        });
    }


    /**
     * Only a positive count shows the badge: 3 sets the text "3" and makes it visible, while 0 or
     * any negative value clears the text and hides it.
     */
    public void setChatBadgeCount(int count) {
        if (count > 0) {
            mBinding.tvUnReadCount.setText(String.valueOf(count));
            mBinding.tvUnReadCount.setVisibility(VISIBLE);
        } else {
            mBinding.tvUnReadCount.setText("");
            // INVISIBLE rather than GONE keeps the badge's space in the layout, so the footer does
            // not shift when the count appears or disappears.
            mBinding.tvUnReadCount.setVisibility(INVISIBLE);
        }
    }

    /**
     * Each of these five methods sets its own icon and label selected and the other eight views
     * unselected. Afterwards exactly one tab is selected, whatever the previous state was.
     */
    private void tab1() {
        mBinding.ivTab1.setSelected(true);
        mBinding.ivTab2.setSelected(false);
        mBinding.ivTab3.setSelected(false);
        mBinding.ivTab4.setSelected(false);
        mBinding.ivTab5.setSelected(false);
        mBinding.tvTab1.setSelected(true);
        mBinding.tvTab2.setSelected(false);
        mBinding.tvTab3.setSelected(false);
        mBinding.tvTab4.setSelected(false);
        mBinding.tvTab5.setSelected(false);
    }

    private void tab2() {
        mBinding.ivTab2.setSelected(true);
        mBinding.ivTab1.setSelected(false);
        mBinding.ivTab3.setSelected(false);
        mBinding.ivTab4.setSelected(false);
        mBinding.ivTab5.setSelected(false);
        mBinding.tvTab2.setSelected(true);
        mBinding.tvTab1.setSelected(false);
        mBinding.tvTab3.setSelected(false);
        mBinding.tvTab4.setSelected(false);
        mBinding.tvTab5.setSelected(false);
    }

    private void tab3() {
        mBinding.ivTab3.setSelected(true);
        mBinding.ivTab2.setSelected(false);
        mBinding.ivTab1.setSelected(false);
        mBinding.ivTab4.setSelected(false);
        mBinding.ivTab5.setSelected(false);
        mBinding.tvTab3.setSelected(true);
        mBinding.tvTab2.setSelected(false);
        mBinding.tvTab1.setSelected(false);
        mBinding.tvTab4.setSelected(false);
        mBinding.tvTab5.setSelected(false);
    }


    private void tab4() {
        mBinding.ivTab4.setSelected(true);
        mBinding.ivTab2.setSelected(false);
        mBinding.ivTab3.setSelected(false);
        mBinding.ivTab1.setSelected(false);
        mBinding.ivTab5.setSelected(false);
        mBinding.tvTab4.setSelected(true);
        mBinding.tvTab2.setSelected(false);
        mBinding.tvTab3.setSelected(false);
        mBinding.tvTab1.setSelected(false);
        mBinding.tvTab5.setSelected(false);
    }

    private void tab5() {
        mBinding.ivTab5.setSelected(true);
        mBinding.ivTab2.setSelected(false);
        mBinding.ivTab3.setSelected(false);
        mBinding.ivTab4.setSelected(false);
        mBinding.ivTab1.setSelected(false);
        mBinding.tvTab5.setSelected(true);
        mBinding.tvTab2.setSelected(false);
        mBinding.tvTab3.setSelected(false);
        mBinding.tvTab4.setSelected(false);
        mBinding.tvTab1.setSelected(false);
    }

    /**
     * Changes only the visual selection and never calls the listener. Indices outside 0 to 4 do
     * nothing.
     */
    public void setCurrent(int nIndex) {
        if (nIndex == 0) tab1();
        else if (nIndex == 1) tab2();
        else if (nIndex == 2) tab3();
        else if (nIndex == 3) tab4();
        else if (nIndex == 4) tab5();
    }

    /**
     * Goes through the button's own click listener via callOnClick, so unlike setCurrent it both
     * selects the tab and sends onTab to the listener. An index outside 0 to 4 matches no case and
     * is ignored.
     */
    public void clickItem(int nIndex) {
        switch (nIndex) {
            case 0:
                mBinding.btnTab1.callOnClick();
                break;
            case 1:
                mBinding.btnTab2.callOnClick();
                break;
            case 2:
                mBinding.btnTab3.callOnClick();
                break;
            case 3:
                mBinding.btnTab4.callOnClick();
                break;
            case 4:
                mBinding.btnTab5.callOnClick();
                break;
        }
    }

    /**
     * Each label is looked up by id inside its tab button, so the layout must keep the label as a
     * descendant of that button. An index outside 0 to 4 changes nothing.
     */
    public void setTabTitle(int index, String title) {
        if (index == 0) {
            TextView tv = mBinding.btnTab1.findViewById(R.id.tv_tab_1);
            tv.setText(title);
        } else if (index == 1) {
            TextView tv = mBinding.btnTab2.findViewById(R.id.tv_tab_2);
            tv.setText(title);
        } else if (index == 2) {
            TextView tv = mBinding.btnTab3.findViewById(R.id.tv_tab_3);
            tv.setText(title);
        } else if (index == 3) {
            TextView tv = mBinding.btnTab4.findViewById(R.id.tv_tab_4);
            tv.setText(title);
        } else if (index == 4) {
            TextView tv = mBinding.btnTab5.findViewById(R.id.tv_tab_5);
            tv.setText(title);
        }
    }

    /**
     * Receives the zero-based index of a tab chosen by tapping or by clickItem.
     */
    public interface OnMainFooterListener {
        void onTab(int nIndex);
    }
}
