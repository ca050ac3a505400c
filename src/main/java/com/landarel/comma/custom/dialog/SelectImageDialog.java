/*
 * Plain Dialog that asks the user to choose camera or gallery as an image source. Its layout and
 * click handlers are set up in the constructor. Each button notifies the optional listener and
 * then dismisses, so any listener set before the tap is used.
 */
package com.landarel.comma.custom.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.landarel.comma.R;

public class SelectImageDialog extends Dialog {

    private Context			mContext		= null;

    private Button			mBtnCamera		= null;
    private Button			mBtnGallery		= null;

    private OnSelectEventListener	mListener	= null;

    public SelectImageDialog(Context context) {
        super(context);
        mContext = context;
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.dialog_select_image);

        mBtnCamera = (Button) findViewById(R.id.btn_camera);
        mBtnGallery = (Button) findViewById(R.id.btn_gallery);

        mBtnCamera.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The listener is optional; without one the tap simply closes the dialog.
                if(mListener != null)
                    mListener.onCamera();

                dismiss();
            }
        });

        mBtnGallery.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(mListener != null)
                    mListener.onGallery();

                dismiss();
            }
        });
    }

    /**
     * Replaces any earlier listener; passing null makes both buttons just dismiss.
     */
    public void setOnSelectListener(OnSelectEventListener listener) {
        mListener = listener;
    }

    public interface OnSelectEventListener {
        void onCamera();
        void onGallery();
    }
}
