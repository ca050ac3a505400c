package com.landarel.comma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Typed handles to the views of activity_study_room. Each field is a view with an id in that
 * layout and is never null.
 */
public abstract class ActivityStudyRoomBinding extends ViewDataBinding {

    @NonNull
    public final Button btnSend;
    @NonNull
    public final Button btnVoiceOn;
    @NonNull
    public final EditText editMessage;
    @NonNull
    public final ImageView imgMore;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * The subclass passes 0 for _localFieldCount, because the layout observes no fields.
     */
    protected ActivityStudyRoomBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.Button btnSend
            , android.widget.Button btnVoiceOn
            , android.widget.EditText editMessage
            , android.widget.ImageView imgMore
            , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSend = btnSend;
        this.btnVoiceOn = btnVoiceOn;
        this.editMessage = editMessage;
        this.imgMore = imgMore;
        this.recyclerView = recyclerView;
    }

    /**
     * The layout is inflated into root's params. It is added to root only when attachToRoot is
     * true.
     */
    @NonNull
    public static ActivityStudyRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated overload that takes an explicit binding component in place of DataBindingUtil's
     * default one.
     */
    @NonNull
    @Deprecated
    public static ActivityStudyRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityStudyRoomBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_study_room, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the layout_ attributes on the top LinearLayout are not applied.
     */
    @NonNull
    public static ActivityStudyRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityStudyRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityStudyRoomBinding>inflateInternal(inflater, com.landarel.comma.R.layout.activity_study_room, null, false, component);
    }
    /**
     * view has to be the top view of activity_study_room. The cast trusts that the binding found
     * for it is this class.
     */
    @NonNull
    public static ActivityStudyRoomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityStudyRoomBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityStudyRoomBinding)bind(component, view, com.landarel.comma.R.layout.activity_study_room);
    }
}
