package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.landarel.comma.activity.webview.CommaWebView;
import com.landarel.comma.custom.MainFooterLayout;

/**
 * Typed holder for the views of activity_main, including the webView, the footer and the five tab
 * layouts.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final Button btnTest;
    @NonNull
    public final Button btnTodayNot;
    @NonNull
    public final LinearLayout layoutNotice;
    @NonNull
    public final LinearLayout layoutTab1;
    @NonNull
    public final LinearLayout layoutTab2;
    @NonNull
    public final LinearLayout layoutTab3;
    @NonNull
    public final LinearLayout layoutTab4;
    @NonNull
    public final LinearLayout layoutTab5;
    @NonNull
    public final MainFooterLayout mainFooter;
    @NonNull
    public final RelativeLayout rlProgress;
    /**
     * voiceChatGuide is typed as a plain View, so widget-specific methods need a cast.
     */
    @NonNull
    public final View voiceChatGuide;
    @NonNull
    public final Button voiceIntroGuideCloseButton;
    @NonNull
    public final Button voiceIntroNoReadMoreButton;
    @NonNull
    public final CommaWebView webView;
    /**
     * Subclasses pass views in this order. The five layoutTab parameters sit between layoutNotice
     * and mainFooter here, even though their slot numbers in the Impl come last.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnConfirm
            , android.widget.Button btnTest
            , android.widget.Button btnTodayNot
            , android.widget.LinearLayout layoutNotice
            , android.widget.LinearLayout layoutTab1
            , android.widget.LinearLayout layoutTab2
            , android.widget.LinearLayout layoutTab3
            , android.widget.LinearLayout layoutTab4
            , android.widget.LinearLayout layoutTab5
            , com.landarel.comma.custom.MainFooterLayout mainFooter
            , android.widget.RelativeLayout rlProgress
            , android.view.View voiceChatGuide
            , android.widget.Button voiceIntroGuideCloseButton
            , android.widget.Button voiceIntroNoReadMoreButton
            , com.landarel.comma.activity.webview.CommaWebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.btnTest = btnTest;
        this.btnTodayNot = btnTodayNot;
        this.layoutNotice = layoutNotice;
        this.layoutTab1 = layoutTab1;
        this.layoutTab2 = layoutTab2;
        this.layoutTab3 = layoutTab3;
        this.layoutTab4 = layoutTab4;
        this.layoutTab5 = layoutTab5;
        this.mainFooter = mainFooter;
        this.rlProgress = rlProgress;
        this.voiceChatGuide = voiceChatGuide;
        this.voiceIntroGuideCloseButton = voiceIntroGuideCloseButton;
        this.voiceIntroNoReadMoreButton = voiceIntroNoReadMoreButton;
        this.webView = webView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil. root and attachToRoot follow
        // LayoutInflater.inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every overload is tied to the activity_main layout id.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_main, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent, so the caller must attach the returned root.
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_main, null, false, component);
    }
    @NonNull
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMainBinding)bind(component, view, com.landarel.comma.R.layout.activity_main);
    }
}
