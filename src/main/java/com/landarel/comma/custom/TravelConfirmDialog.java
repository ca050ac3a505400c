/*
 * Shows a consent dialog in which confirm works only while it is in the selected state. Select-all
 * toggles the single item and confirm together, and the item toggle switches confirm alone.
 * Confirm reports index 0 and cancel reports index 1 to the optional listener before dismissing. A
 * link beside the item opens a web page whose title is the item's text.
 */
package com.landarel.comma.custom;

import android.content.Context;

import com.landarel.comma.R;
import com.landarel.comma.activity.base.BaseDialog;
import com.landarel.comma.databinding.DialogTravelAuthBinding;
import com.landarel.comma.utils.Navigator;

public class TravelConfirmDialog extends BaseDialog<DialogTravelAuthBinding> {

    private boolean mEnableConfirm = false;
    private Context mContext;
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(int nIndex);
    }

    public TravelConfirmDialog(Context context, OnItemClickListener listener) {
        super(context);
        this.mContext = context;
        this.mListener = listener;
    }

    @Override
    protected void initializeUIComponent() {

    }

    @Override
    protected void initView() {
        mBinding.textBtnConfirm.setOnClickListener(v -> {
            // Taps on an unselected confirm button are dropped, so neither the listener nor
            // dismiss runs until consent is toggled on.
            if (!v.isSelected()) return;

            if(mListener != null) mListener.onItemClick(0);
            dismiss();
        });

        mBinding.textBtnCancel.setOnClickListener(v -> {
            if(mListener != null) mListener.onItemClick(1);
            dismiss();
        });

        mBinding.textBtnSelectAll.setOnClickListener(v -> {
            // Select-all sets the item and confirm to its new state. Tapping the item afterwards
            // changes only the item and confirm, so select-all can stay selected while confirm is
            // off.
            boolean isSelect = v.isSelected() == false;
            v.setSelected(isSelect);
            mBinding.textBtnSelect1.setSelected(isSelect);
            mBinding.textBtnConfirm.setSelected(isSelect);
        });

        mBinding.textBtnSelect1.setOnClickListener(v -> {
            boolean isSelect = v.isSelected() == false;
            v.setSelected(isSelect);
            mBinding.textBtnConfirm.setSelected(isSelect);
        });
        mBinding.textBtnSelect1View.setOnClickListener( v -> {
            // The page title is the item's current text, so the web view heading follows whatever
            // the layout shows for that item.
            String title = mBinding.textBtnSelect1.getText().toString();
            Navigator.goWebviewActivity(mContext, "http://app.vendor.example/policy_trip.html", title);

        });
    }

    @Override
    protected void setUIEventListener() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_travel_auth;
    }
}
