/*
 * Bottom-sheet version of the wheel picker. The constructor inflates and binds the layout and
 * wires both buttons, and setData fills the wheel and sets the start index. Each button tap
 * reports the selected index with STATE_OK or STATE_CANCEL to a BaseInputWheelListener and then
 * dismisses. No state is saved across recreation.
 */
package com.landarel.comma.custom.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.landarel.comma.R;
import com.landarel.comma.custom.data.PopupListenerFactory;
import com.landarel.comma.custom.widget.adapters.ArrayWheelAdapter;
import com.landarel.comma.databinding.PopupBottomWheelBinding;

public class BottomWheelPopup <T extends BasePopup.BaseDialogListener> extends BottomSheetDialog implements View.OnClickListener {

    protected PopupListenerFactory.BaseInputWheelListener mListener;

    private PopupBottomWheelBinding mBinding;
    private Context mContext;
    private String[] mBaseInputArray;

    private int mCurrentItem = 0;
    /**
     * With the defaults -1 and false, onClick always reaches the two-argument (which, index)
     * overloads, since no member here changes these fields.
     */
    private int mPosition = -1;
    private boolean mIsEdit = false;

    public BottomWheelPopup(@NonNull Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        // Inflates with a null parent, so the root's layout params are dropped and the sheet's own
        // container sizes the view.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.popup_bottom_wheel, null);
        mBinding = DataBindingUtil.bind(view);
        setContentView(view);

        mBinding.popupConfirm.setOnClickListener(this);
        mBinding.popupCancel.setOnClickListener(this);
    }

    /**
     * Builds a new adapter on each call, which replaces the earlier data, and applies index as the
     * current item straight away.
     */
    public void setData(String[] array, int index) {
        mBaseInputArray = array;
        mCurrentItem = index;

        ArrayWheelAdapter adapter = new ArrayWheelAdapter<String>(mContext, mBaseInputArray);
        adapter.setItemResource( R.layout.wheel_time_text_item );
        adapter.setItemTextResource( R.id.time_text );
        mBinding.wheelNum.setViewAdapter( adapter );
        mBinding.wheelNum.setEnabled(true);
        mBinding.wheelNum.setCurrentItem( mCurrentItem );
    }

    public void setDialogEventListener(PopupListenerFactory.BaseInputWheelListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        // With no listener, taps return early and the sheet stays open.
        if(mListener == null)
            return;

        if(v.getId() == R.id.popup_confirm) {
            if(mPosition >= 0)
                mListener.onClick(BasePopup.BaseDialogListener.STATE_OK, mBinding.wheelNum.getCurrentItem(), mPosition);
            else
                mListener.onClick(BasePopup.BaseDialogListener.STATE_OK, mBinding.wheelNum.getCurrentItem());
        }else {
            if(mPosition>=0 && !mIsEdit)
                mListener.onClick(BasePopup.BaseDialogListener.STATE_CANCEL, mBinding.wheelNum.getCurrentItem(), mPosition);
            else
                mListener.onClick(BasePopup.BaseDialogListener.STATE_CANCEL, mBinding.wheelNum.getCurrentItem());
        }

        // Dismisses after the callback, so the listener runs while the sheet is still showing.
        dismiss();
    }
}
