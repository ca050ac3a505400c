/*
 * Fragment base that keeps its own view lifecycle owner alongside the one its parent
 * ViewLifecycleFragment keeps. It returns that owner from getViewLifecycleOwner while a view
 * exists. Each fragment callback forwards the matching event to it, and the context received in
 * onAttach is kept in mContext for subclasses.
 */
package com.landarel.comma.activity.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public class BaseViewModelFragment extends ViewLifecycleFragment {

    /**
     * Shadows the parent's nested class of the same name; its registry starts in the initial state
     * and moves only through events this fragment sends.
     */
    static class ViewLifecycleOwner implements LifecycleOwner {
        private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

        @Override
        public LifecycleRegistry getLifecycle() {
            return lifecycleRegistry;
        }
    }

    private ViewLifecycleOwner mViewLifecycleOwner;
    protected Context mContext;

    @Override
    public LifecycleOwner getViewLifecycleOwner() {
        // Returns this class's owner rather than the parent's whenever one exists; before
        // onViewCreated and after onDestroyView it falls back to the Fragment default.
        return mViewLifecycleOwner != null ? mViewLifecycleOwner : super.getViewLifecycleOwner();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new owner is made for each view, after super, so the parent's owner already exists by
        // this point.
        mViewLifecycleOwner = new ViewLifecycleOwner();
        mViewLifecycleOwner.getLifecycle().handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mViewLifecycleOwner != null) {
            mViewLifecycleOwner.getLifecycle().handleLifecycleEvent(Lifecycle.Event.ON_START);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mViewLifecycleOwner != null) {
            mViewLifecycleOwner.getLifecycle().handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        }
    }

    @Override
    public void onPause() {
        if (mViewLifecycleOwner != null) {
            mViewLifecycleOwner.getLifecycle().handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        if (mViewLifecycleOwner != null) {
            mViewLifecycleOwner.getLifecycle().handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        if (mViewLifecycleOwner != null) {
            // ON_DESTROY ends the owner, and the field is cleared so that observers of this view
            // do not carry over to a recreated view.
            mViewLifecycleOwner.getLifecycle().handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
            mViewLifecycleOwner = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
