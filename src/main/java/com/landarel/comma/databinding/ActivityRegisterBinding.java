package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views that have ids in the activity_register layout. Each field is set once in the
 * constructor and is final, so it keeps pointing at the same view for the life of the binding.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {

    @NonNull
    public final Button btnRegister;
    @NonNull
    public final EditText editEmail;
    @NonNull
    public final EditText editNickname;
    @NonNull
    public final EditText editPassword;
    @NonNull
    public final EditText editPasswordCheck;
    @NonNull
    public final EditText editRecmCode;
    @NonNull
    public final ImageView imgAgreeInfo;
    @NonNull
    public final ImageView imgAgreeLocation;
    @NonNull
    public final ImageView imgAgreeService;
    @NonNull
    public final LinearLayout layoutEmailInfo;
    @NonNull
    public final LinearLayout layoutPassword;
    @NonNull
    public final LinearLayout layoutProgress;
    @NonNull
    public final TextView textAgreeInfo;
    @NonNull
    public final TextView textAgreeLocation;
    @NonNull
    public final TextView textAgreeService;
    /**
     * A subclass must pass the views in exactly this parameter order. _localFieldCount is the
     * number of observed fields; ActivityRegisterBindingImpl passes 0.
     */
    protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnRegister
            , android.widget.EditText editEmail
            , android.widget.EditText editNickname
            , android.widget.EditText editPassword
            , android.widget.EditText editPasswordCheck
            , android.widget.EditText editRecmCode
            , android.widget.ImageView imgAgreeInfo
            , android.widget.ImageView imgAgreeLocation
            , android.widget.ImageView imgAgreeService
            , android.widget.LinearLayout layoutEmailInfo
            , android.widget.LinearLayout layoutPassword
            , android.widget.LinearLayout layoutProgress
            , android.widget.TextView textAgreeInfo
            , android.widget.TextView textAgreeLocation
            , android.widget.TextView textAgreeService
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRegister = btnRegister;
        this.editEmail = editEmail;
        this.editNickname = editNickname;
        this.editPassword = editPassword;
        this.editPasswordCheck = editPasswordCheck;
        this.editRecmCode = editRecmCode;
        this.imgAgreeInfo = imgAgreeInfo;
        this.imgAgreeLocation = imgAgreeLocation;
        this.imgAgreeService = imgAgreeService;
        this.layoutEmailInfo = layoutEmailInfo;
        this.layoutPassword = layoutPassword;
        this.layoutProgress = layoutProgress;
        this.textAgreeInfo = textAgreeInfo;
        this.textAgreeLocation = textAgreeLocation;
        this.textAgreeService = textAgreeService;
    }

    /**
     * Inflates activity_register using the default binding component. When attachToRoot is true,
     * the new view is added to root; otherwise root only supplies layout params.
     */
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Every overload ends here or in bind(View, Object), so all of them load the same
     * activity_register layout.
     */
    @NonNull
    @Deprecated
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_register, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the root element's layout_ attributes have no parent to resolve
     * against.
     */
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_register, null, false, component);
    }
    /**
     * Wraps a view that is already inflated. The view must be the root of an activity_register
     * layout, or the returned binding will not match it.
     */
    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityRegisterBinding)bind(component, view, com.landarel.comma.R.layout.activity_register);
    }
}
