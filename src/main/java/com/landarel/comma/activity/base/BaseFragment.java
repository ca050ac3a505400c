/*
 * Base fragment that inflates a data-binding layout chosen by a subclass into mBinding, then calls
 * initView and setUIEventListener once the view exists. It extends ViewLifecycleFragment, so the
 * view lifecycle owner that class supplies already exists when those hooks run. On each resume it
 * reapplies the stored app language to the context's resources. It also offers two helpers that
 * show a message in a MaterialDialog.
 */
package com.landarel.comma.activity.base;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.landarel.comma.R;
import com.landarel.comma.utils.Preferences;

import java.util.Locale;

public abstract class BaseFragment<B extends ViewDataBinding> extends ViewLifecycleFragment {

    /**
     * Set in onCreateView and replaced each time the view is recreated.
     */
    protected B mBinding;

    protected abstract int getLayoutId();

    protected abstract void initializeUIComponent();

    protected abstract void initView();

    protected abstract void setUIEventListener();

    private void setLanguage() {
        // Uses the same mapping as the dialog base: ko, en, zh and ja change only the JVM default,
        // the other listed codes also set the configuration locale, and unknown codes fall back to
        // English. A null stored value throws.
        String appLanguage = Preferences.getAppLanguage();
        final Configuration configuration = new Configuration();
        if (appLanguage.equals("ko")) {
            Locale.setDefault(Locale.KOREA);
        } else if (appLanguage.equals("en")) {
            Locale.setDefault(Locale.ENGLISH);
        } else if (appLanguage.equals("zh")) {
            Locale.setDefault(Locale.CHINA);
        } else if (appLanguage.equals("ja")) {
            Locale.setDefault(Locale.JAPAN);
        } else if (appLanguage.equals("vi")) {
            Locale locale = new Locale("vi");
            Locale.setDefault(locale);
            configuration.locale = locale;
        } else if (appLanguage.equals("th")) {
            Locale locale = new Locale("th");
            Locale.setDefault(locale);
            configuration.locale = locale;
        } else if (appLanguage.equals("es")) {
            Locale locale = new Locale("es");
            Locale.setDefault(locale);
            configuration.locale = locale;
        } else if (appLanguage.equals("pt")) {
            Locale locale = new Locale("pt");
            Locale.setDefault(locale);
            configuration.locale = locale;
        } else if (appLanguage.equals("de")) {
            Locale locale = new Locale("de");
            Locale.setDefault(locale);
            configuration.locale = locale;
        } else if (appLanguage.equals("fr")) {
            Locale locale = new Locale("fr");
            Locale.setDefault(locale);
            configuration.locale = locale;
        } else if (appLanguage.equals("ru")) {
            Locale locale = new Locale("ru");
            Locale.setDefault(locale);
            configuration.locale = locale;
        } else if (appLanguage.equals("in")) {
            Locale locale = new Locale("in");
            Locale.setDefault(locale);
            configuration.locale = locale;
        } else {
            Locale.setDefault(Locale.ENGLISH);
        }
        // Uses getContext, so this must run while the fragment is attached, as it is during
        // onResume.
        getContext().getResources().updateConfiguration(configuration, getContext().getResources().getDisplayMetrics());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after super.onResume on every resume, which is after the first layout inflation, so
        // it affects resources loaded from then on.
        setLanguage();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container supplies layout parameters, but attachToRoot is false because the fragment
        // manager adds the returned root itself.
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // super runs first so that ViewLifecycleFragment has created its owner and sent ON_CREATE
        // before subclasses observe it in initView.
        super.onViewCreated(view, savedInstanceState);
        initView();
        setUIEventListener();
    }

    protected void showAlertDialog(String message) {
        // Shows a message with a single button; the empty callback adds no action to pressing OK.
        // It needs an attached fragment for getContext and getString.
        new MaterialDialog.Builder(getContext())
                .content(message)
                .positiveColorRes(R.color.color_00a3b2)
                .positiveText(getString(R.string.ok))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                    }
                }).show();
    }

    /**
     * The two-button variant: OK runs the given callback and Cancel has an empty one, so only OK
     * reaches the caller's code.
     */
    protected void showAlertDialog(String message, MaterialDialog.SingleButtonCallback onOkListener) {
        new MaterialDialog.Builder(getContext())
                .content(message)
                .positiveColorRes(R.color.color_00a3b2)
                .positiveText(R.string.ok)
                .negativeText(R.string.common_cancel)
                .onPositive(onOkListener)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                    }
                }).show();
    }

    public void clickProgress(View view){

    }

    public void translate(String content){

    }
}
