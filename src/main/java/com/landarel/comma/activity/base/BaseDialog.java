/*
 * Base class for full-window dialogs whose content is a data-binding layout chosen by a subclass.
 * The constructor applies a translucent, title-less theme and dims what lies behind the window.
 * onCreate then applies the stored app language to the parent context's resources and inflates the
 * layout into mBinding. Last, it calls the subclass hooks initView and setUIEventListener in that
 * order.
 */
package com.landarel.comma.activity.base;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landarel.comma.utils.Preferences;

import java.util.Locale;

public abstract class BaseDialog<B extends ViewDataBinding> extends Dialog {

    /**
     * Holds the binding inflated in onCreate; it is null until then, so subclasses should read it
     * only from initView onward.
     */
    protected B mBinding;
    /**
     * The context passed to the constructor; setLanguage updates this context's resources, not the
     * dialog's own.
     */
    protected Context mParentContent;

    protected abstract int getLayoutId();

    protected abstract void initializeUIComponent();

    protected abstract void initView();

    protected abstract void setUIEventListener();

    public BaseDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        mParentContent = context;

        Window window = getWindow();
        // A fresh LayoutParams is applied whole, so apart from its defaults only the dim flag and
        // a half-strength dim amount (0.5 on the 0 to 1 scale) are set.
        WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
        lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lpWindow.dimAmount = 0.5f;
        if (window != null) {
            window.setAttributes(lpWindow);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before the layout is inflated, so resource lookups during inflation use the chosen
        // locale.
        setLanguage();
        super.onCreate(savedInstanceState);
        // Inflated with no parent and not attached, because the root goes straight to
        // setContentView.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getLayoutId(), null, false);
        setContentView(mBinding.getRoot());
        // Views are set up before listeners are attached to them.
        initView();
        setUIEventListener();
    }

    private void setLanguage() {
        // The stored value must not be null, since equals is called on it. For example, "vi" makes
        // a new vi Locale both the JVM default and the configuration locale, "ko" sets only the
        // default to Locale.KOREA, and any unlisted code falls back to English.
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
        mParentContent.getResources()
                .updateConfiguration(configuration, mParentContent.getResources().getDisplayMetrics());
    }

}
