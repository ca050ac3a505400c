/*
 * Wheel picker popup that lists a string array and reports the chosen index to a BaseInputListener
 * with STATE_OK or STATE_CANCEL, then dismisses. The constructors seed the array, the start index,
 * an optional row position and an edit flag. These values are saved in onSaveInstanceState and
 * read back in getCreatedView when the popup is rebuilt through the no-argument constructor.
 * Tapping a wheel item scrolls to it, and that click listener is removed in onDestroyView.
 */
package com.landarel.comma.custom.popup;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;

import com.landarel.comma.R;
import com.landarel.comma.custom.data.PopupListenerFactory;
import com.landarel.comma.custom.widget.OnWheelClickedListener;
import com.landarel.comma.custom.widget.WheelView;
import com.landarel.comma.custom.widget.adapters.ArrayWheelAdapter;

public class BaseWheelPopup extends BasePopup<PopupListenerFactory.BaseInputListener> implements View.OnClickListener {

    private static final String STATE_ARRAY = "base_wheel_array";
    private static final String STATE_CURRENT_ITEM = "base_wheel_current_item";
    private static final String STATE_POSITION = "base_wheel_position";
    private static final String STATE_EDIT = "base_wheel_edit";

    private String[] mBaseInputArray;

    private WheelView mBaseWheelView;
    private Button mConfirmBtn;
    private String mBtnConfirmText;
    private Button mCancelBtn;
    private String mBtnCancelText;

    private Context mContext;
    private int mCurrentItem = 0;
    /**
     * -1 means no position; any value of 0 or more selects the four-argument onClick overloads.
     */
    private int mPosition = -1;
    private boolean mIsEdit = false;

    /**
     * Used by the fragment framework on recreation; all fields are then filled from the saved
     * bundle.
     */
    public BaseWheelPopup() {

    }
    public BaseWheelPopup( Context context, String[] array ) {
        mContext = context;
        mBaseInputArray = array;
    }
    public BaseWheelPopup( Context context, String[] array, int index ) {
        mContext = context;
        mBaseInputArray = array;
        mCurrentItem = index;
    }

    public BaseWheelPopup( Context context, String[] array, int index, int position) {
        mContext = context;
        mBaseInputArray = array;
        mCurrentItem = index;
        mPosition = position;
    }

    public BaseWheelPopup( Context context, String[] array, int index, int position, boolean edit) {
        mContext = context;
        mBaseInputArray = array;
        mCurrentItem = index;
        mPosition = position;
        mIsEdit = edit;
    }

    @Override
    protected View getCreatedView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.popup_wheel, container, false);

        if (mContext == null)
            mContext = inflater.getContext();
        // A popup rebuilt through the no-argument constructor has no array, so its values come
        // from the bundle; an instance given an array ignores the bundle.
        if (mBaseInputArray == null && savedInstanceState != null) {
            mBaseInputArray = savedInstanceState.getStringArray(STATE_ARRAY);
            mCurrentItem = savedInstanceState.getInt(STATE_CURRENT_ITEM, 0);
            mPosition = savedInstanceState.getInt(STATE_POSITION, -1);
            mIsEdit = savedInstanceState.getBoolean(STATE_EDIT, false);
        }
        // Falls back to an empty array so the adapter is never built on null; the wheel is then
        // empty.
        if (mBaseInputArray == null)
            mBaseInputArray = new String[0];

        mConfirmBtn = (Button)view.findViewById(R.id.popup_confirm);
        mCancelBtn = (Button)view.findViewById(R.id.popup_cancel);
        mBaseWheelView = (WheelView)view.findViewById(R.id.wheel_num);

        ArrayWheelAdapter adapter = new ArrayWheelAdapter<String>(mContext, mBaseInputArray);
        adapter.setItemResource( R.layout.wheel_time_text_item );
        adapter.setItemTextResource( R.id.time_text );
        mBaseWheelView.setViewAdapter( adapter );
        mBaseWheelView.setEnabled(true);
        mBaseWheelView.setCurrentItem( mCurrentItem );

        // Null or empty button texts fall back to the common OK and Cancel strings.
        mConfirmBtn.setText( TextUtils.isEmpty(mBtnConfirmText) ? mContext.getString(R.string.common_ok) : mBtnConfirmText );
        mCancelBtn.setText( TextUtils.isEmpty(mBtnCancelText) ? mContext.getString(R.string.common_cancel) : mBtnCancelText );

        mBaseWheelView.addClickingListener(mClick);
        mConfirmBtn.setOnClickListener(this);
        mCancelBtn.setOnClickListener(this);

        // Set here, before onStart reads it, so the window fills the screen height.
        setMatchParentHeight(true);
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putStringArray(STATE_ARRAY, mBaseInputArray);
        // Saves the wheel's live selection when the view exists, so a scroll made before
        // recreation is kept; otherwise it saves the constructor index.
        outState.putInt(STATE_CURRENT_ITEM, mBaseWheelView != null ? mBaseWheelView.getCurrentItem() : mCurrentItem);
        outState.putInt(STATE_POSITION, mPosition);
        outState.putBoolean(STATE_EDIT, mIsEdit);
    }

    @Override
    public void onDestroyView() {

        finish();
        super.onDestroyView();
    }

    private void finish() {

        // Removes mClick so the wheel keeps no reference to this popup after its view is
        // destroyed.
        mBaseWheelView.removeClickingListener( mClick );
    }

    // Scrolls the wheel to the tapped item
    OnWheelClickedListener mClick = new OnWheelClickedListener() {
        @Override
        public void onItemClicked(WheelView wheel, int itemIndex) {
            // Passing true animates the scroll; the selection itself is read only when a button is
            // tapped.
            wheel.setCurrentItem(itemIndex, true);
        }
    };

    public int getBaseInput() {
        return mBaseWheelView.getCurrentItem();
    }

    @Override
    public void onClick(View v) {
        // With no listener, dismiss below is skipped too, so neither button closes the popup.
        if(mListener == null)
            return;

        if(v.getId() == R.id.popup_confirm) {
            // For example, mPosition 2 on confirm calls onClick(this, STATE_OK, index, 2), while
            // mPosition -1 calls the three-argument form.
            if(mPosition >= 0)
                mListener.onClick(this, BasePopup.BaseDialogListener.STATE_OK, mBaseWheelView.getCurrentItem(), mPosition);
            else
                mListener.onClick(this, BasePopup.BaseDialogListener.STATE_OK, mBaseWheelView.getCurrentItem());
        }else {
            // Cancel drops the position while editing, so an edit cancel with mPosition 2 still
            // uses the three-argument form.
            if(mPosition>=0 && !mIsEdit)
                mListener.onClick(this, BasePopup.BaseDialogListener.STATE_CANCEL, mBaseWheelView.getCurrentItem(), mPosition);
            else
                mListener.onClick(this, BasePopup.BaseDialogListener.STATE_CANCEL, mBaseWheelView.getCurrentItem());
        }

        dismiss();

    }

}
