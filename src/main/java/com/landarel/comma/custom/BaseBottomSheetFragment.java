/*
 * Base for bottom-sheet dialog fragments built on data binding. onCreate applies the dialog theme,
 * and onCreateView inflates the subclass layout and sets keyboard behaviour on the dialog window.
 * onViewCreated then runs initView followed by setUIEventListener on the finished binding.
 */
package com.landarel.comma.custom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.landarel.comma.R;

public abstract class BaseBottomSheetFragment<B extends ViewDataBinding> extends BottomSheetDialogFragment {

    protected B mBinding;
    protected abstract int getLayoutId();
    protected abstract void initializeUIComponent();
    protected abstract void setUIEventListener();
    protected abstract void initView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes false for attaching, because the fragment manager adds the returned root itself.
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // Keeps the keyboard hidden when the sheet opens, and resizes the window when the keyboard
        // does appear so that inputs stay above it.
        getDialog().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN |
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        return mBinding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int style = DialogFragment.STYLE_NORMAL;
        int theme = R.style.DialogStyle;

        // setStyle has to run before the dialog is created, which is why it sits in onCreate and
        // not in a later callback.
        this.setStyle(style, theme);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        setUIEventListener();
    }
}
