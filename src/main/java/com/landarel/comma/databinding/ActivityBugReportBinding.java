/*
 * Declares typed handles for the bug report layout's views and the static entry points that create
 * a binding for it. The three inflate paths and the bind path all resolve to the base class with
 * R.layout.activity_bug_report, and the component-free overloads fill in
 * DataBindingUtil.getDefaultComponent(). The views include a category row in a
 * HorizontalScrollView, three EditText inputs, a time label and a send button. A subclass hands in
 * all thirteen views through the protected constructor, whose parameter order it must match
 * exactly.
 */
package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityBugReportBinding extends ViewDataBinding {

    @NonNull
    public final Button btnSend;
    @NonNull
    public final EditText editContent;
    @NonNull
    public final EditText editSubject;
    @NonNull
    public final EditText editWriter;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final LinearLayout layoutCategory;
    @NonNull
    public final LinearLayout layoutContent;
    @NonNull
    public final RelativeLayout layoutTop;
    @NonNull
    public final HorizontalScrollView scrollCategory;
    @NonNull
    public final TextView textTime;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final View viewLine;
    @NonNull
    public final View viewTopline;
    /**
     * Thirteen views arrive in alphabetical order of field name and are stored in final fields; a
     * mismatch in order would put a view of the wrong type into a field.
     */
    protected ActivityBugReportBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnSend
            , android.widget.EditText editContent
            , android.widget.EditText editSubject
            , android.widget.EditText editWriter
            , android.widget.ImageView imgBack
            , android.widget.LinearLayout layoutCategory
            , android.widget.LinearLayout layoutContent
            , android.widget.RelativeLayout layoutTop
            , android.widget.HorizontalScrollView scrollCategory
            , android.widget.TextView textTime
            , android.widget.TextView textTitle
            , android.view.View viewLine
            , android.view.View viewTopline
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSend = btnSend;
        this.editContent = editContent;
        this.editSubject = editSubject;
        this.editWriter = editWriter;
        this.imgBack = imgBack;
        this.layoutCategory = layoutCategory;
        this.layoutContent = layoutContent;
        this.layoutTop = layoutTop;
        this.scrollCategory = scrollCategory;
        this.textTime = textTime;
        this.textTitle = textTitle;
        this.viewLine = viewLine;
        this.viewTopline = viewTopline;
    }

    @NonNull
    public static ActivityBugReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Default-component form of the four-argument inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBugReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated layout is added to root; when false, root only
        // provides layout params.
        return ViewDataBinding.<ActivityBugReportBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_bug_report, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityBugReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBugReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment.
        return ViewDataBinding.<ActivityBugReportBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_bug_report, null, false, component);
    }
    @NonNull
    public static ActivityBugReportBinding bind(@NonNull View view) {
        // Uses the default component, which is null unless one was registered.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityBugReportBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for a view inflated from activity_bug_report; the cast
        // depends on that layout id matching.
        return (ActivityBugReportBinding)bind(component, view, com.landarel.comma.R.layout.activity_bug_report);
    }
}
