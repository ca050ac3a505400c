/*
 * Base for bottom-sheet dialogs built on data binding. Each constructor inflates the subclass
 * layout, binds it and sets it as content, then calls initView and setUIEventListener in that
 * order, so the views and listeners exist before a subclass constructor body runs.
 */
package com.landarel.comma.custom;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public abstract class BaseBottomSheetDialog<B extends ViewDataBinding> extends BottomSheetDialog {

    protected B mBinding;
    protected Context mContext;

    protected abstract int getLayoutId();
    protected abstract void initView();
    /**
     * These hooks run inside this constructor, before the subclass's own field initializers and
     * constructor body. They must not rely on subclass fields assigned there; click handlers
     * should read such fields when the event fires.
     */
    protected abstract void setUIEventListener();

    public BaseBottomSheetDialog(@NonNull Context context) {
        super(context);
        mContext = context;
        // With a null parent, the layout_ attributes on the XML root are not applied at inflate
        // time.
        View view = LayoutInflater.from(context).inflate(getLayoutId(), null);
        mBinding = DataBindingUtil.bind(view);
        setContentView(view);
        initView();
        setUIEventListener();
    }

    public BaseBottomSheetDialog(@NonNull Context context, int theme) {
        super(context, theme);
        View view = LayoutInflater.from(context).inflate(getLayoutId(), null);
        mBinding = DataBindingUtil.bind(view);
        setContentView(view);
        initView();
        setUIEventListener();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
