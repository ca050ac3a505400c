package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holds typed references to the fifteen views with ids in the activity_signup_agreement layout. It
 * carries no bound variables.
 */
public abstract class ActivitySignupAgreementBinding extends ViewDataBinding {

    /**
     * Most items appear as a Button paired with an ImageView, and gps, privacy and usage also have
     * a GoPage button. Keep each name matched to its layout id when adding an item.
     */
    @NonNull
    public final Button agreeAge14Button;
    @NonNull
    public final ImageView agreeAge14ImageView;
    @NonNull
    public final Button agreeAllButton;
    @NonNull
    public final ImageView agreeAllImageView;
    @NonNull
    public final Button agreeNextButton;
    @NonNull
    public final TextView backTextView;
    @NonNull
    public final Button gpsAgreeButton;
    @NonNull
    public final Button gpsAgreeGoPageButton;
    @NonNull
    public final ImageView gpsAgreeImageView;
    @NonNull
    public final Button privacyAgreeButton;
    @NonNull
    public final Button privacyAgreeGoPageButton;
    @NonNull
    public final ImageView privacyAgreeImageView;
    @NonNull
    public final Button usageAgreeButton;
    @NonNull
    public final Button usageAgreeGoPageButton;
    @NonNull
    public final ImageView usageAgreeImageView;
    /**
     * The parameters follow the subclass's casts of slots 1 to 15 in exactly this order. Many
     * share the Button or ImageView type, so a reordering here would compile but bind fields to
     * the wrong views. Any new view needs a parameter, a field, a sViewsWithIds entry and a larger
     * count in mapBindings.
     */
    protected ActivitySignupAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button agreeAge14Button
            , android.widget.ImageView agreeAge14ImageView
            , android.widget.Button agreeAllButton
            , android.widget.ImageView agreeAllImageView
            , android.widget.Button agreeNextButton
            , android.widget.TextView backTextView
            , android.widget.Button gpsAgreeButton
            , android.widget.Button gpsAgreeGoPageButton
            , android.widget.ImageView gpsAgreeImageView
            , android.widget.Button privacyAgreeButton
            , android.widget.Button privacyAgreeGoPageButton
            , android.widget.ImageView privacyAgreeImageView
            , android.widget.Button usageAgreeButton
            , android.widget.Button usageAgreeGoPageButton
            , android.widget.ImageView usageAgreeImageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreeAge14Button = agreeAge14Button;
        this.agreeAge14ImageView = agreeAge14ImageView;
        this.agreeAllButton = agreeAllButton;
        this.agreeAllImageView = agreeAllImageView;
        this.agreeNextButton = agreeNextButton;
        this.backTextView = backTextView;
        this.gpsAgreeButton = gpsAgreeButton;
        this.gpsAgreeGoPageButton = gpsAgreeGoPageButton;
        this.gpsAgreeImageView = gpsAgreeImageView;
        this.privacyAgreeButton = privacyAgreeButton;
        this.privacyAgreeGoPageButton = privacyAgreeGoPageButton;
        this.privacyAgreeImageView = privacyAgreeImageView;
        this.usageAgreeButton = usageAgreeButton;
        this.usageAgreeGoPageButton = usageAgreeGoPageButton;
        this.usageAgreeImageView = usageAgreeImageView;
    }

    @NonNull
    public static ActivitySignupAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component. The root is attached only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySignupAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_signup_agreement and returns the binding for its root view.
        return ViewDataBinding.<ActivitySignupAgreementBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_signup_agreement, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySignupAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the returned root is detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySignupAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Because the parent is null and attachToRoot is false, the caller must place the root
        // view into a container itself.
        return ViewDataBinding.<ActivitySignupAgreementBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_signup_agreement, null, false, component);
    }
    @NonNull
    public static ActivitySignupAgreementBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySignupAgreementBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an activity_signup_agreement layout, because the result is
        // cast to this type.
        return (ActivitySignupAgreementBinding)bind(component, view, com.landarel.comma.R.layout.activity_signup_agreement);
    }
}
