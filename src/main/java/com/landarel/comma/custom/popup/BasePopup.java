/*
 * Base class for fragment-hosted popups, generic over the listener type they call back. It
 * implements the priority, id and keyed-tag contract. onCreateView asks the subclass for its
 * content view, then removes the title, makes the background transparent and blocks cancel on
 * outside touches. onStart stretches the window to the screen width, and to the full height when
 * requested, with a 0.6 dim. dismiss falls back to state-loss dismissal when the fragment is not
 * resumed, and onPause hides the keyboard if an EditText has focus.
 */
package com.landarel.comma.custom.popup;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.landarel.comma.custom.data.DialogInterface;
import com.landarel.comma.utils.CommonUtils;

public abstract class BasePopup<T extends BasePopup.BaseDialogListener> extends DialogFragment implements DialogInterface {

    public static final String TAG = BasePopup.class.getSimpleName();

    public static final int PRIORITY_BASE = 0;

    protected T				mListener		= null;
    protected int			mPriority		= PRIORITY_BASE;
    /**
     * Defaults to 0, the same value as PRIORITY_BASE, until setDialogId is called.
     */
    protected int			mDialogId		= PRIORITY_BASE;
    protected boolean		mMatchParentHeight	= false;
    private SparseArray<Object> mKeyedTags;


    public void setDialogEventListener(T listener) {
        mListener = listener;
    }

    /**
     * Read in onStart, so it must be set before the dialog starts to affect the window height.
     */
    public void setMatchParentHeight(boolean matchParentHeight) {
        mMatchParentHeight = matchParentHeight;
    }

    @Override
    public void setPriority(int priority) {
        mPriority = priority;
    }

    @Override
    public int getPriority() {
        return mPriority;
    }

    @Override
    public void setDialogId(int dialogId) {
        mDialogId = dialogId;
    }

    @Override
    public int getDialogId() {
        return mDialogId;
    }

    @Override
    public void dismiss() {
        // A plain dismiss throws once the fragment state is saved, so outside the resumed state
        // the state-loss variant is used instead.
        if (isResumed()) {
            super.dismiss();
        } else {
            super.dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = getCreatedView(inflater, container, savedInstanceState);

        // requestFeature must run before window content is added, which is why it runs here and
        // not in onStart.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        return view;
    }

    protected abstract View getCreatedView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    @Override
    public void onPause() {
        try {
            Dialog dialog = getDialog();

            if (dialog != null) {
                View view = dialog.getCurrentFocus();
                if (view != null && view instanceof EditText) {
                    CommonUtils.hideKeypad(getActivity(), view);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0.60f;
        if (getActivity() != null) {
            // The width always spans the full screen in pixels; the height keeps the layout's
            // value unless mMatchParentHeight is true.
            DisplayMetrics dm = getResources().getDisplayMetrics();
            params.width = dm.widthPixels;
            if (mMatchParentHeight)
                params.height = dm.heightPixels;
        }
        window.setAttributes(params);
    }

    /**
     * Stores a tag under the given key.
     */
    @Override
    public void setTag(int key, Object tag) {
        if (mKeyedTags == null) {
            mKeyedTags = new SparseArray<>(2);
        }
        mKeyedTags.put(key, tag);
    }

    @Override
    public Object getTag(int key) {
        return mKeyedTags != null ? mKeyedTags.get(key) : null;
    }


    public interface BaseDialogListener {
        int STATE_CANCEL = -1;
        int STATE_OK = 0;
        int STATE_BACK = -2;
    }
}
