/*
 * Fragment base that supplies its own LifecycleOwner for the view, created in onViewCreated and
 * destroyed in onDestroyView. Start and resume events are sent after the fragment's own callbacks,
 * while pause, stop and destroy are sent before them. This keeps the view owner's states nested
 * inside the fragment's.
 */
package com.landarel.comma.activity.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public class ViewLifecycleFragment extends Fragment {

    static class ViewLifecycleOwner implements LifecycleOwner {
        private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

        @NonNull
        @Override
        public LifecycleRegistry getLifecycle() {
            return lifecycleRegistry;
        }
    }

    private ViewLifecycleOwner mViewLifecycleOwner;

    @NonNull
    @Override
    public LifecycleOwner getViewLifecycleOwner() {
        // Outside the span from onViewCreated to onDestroyView the field is null, and the Fragment
        // default is returned.
        return mViewLifecycleOwner != null ? mViewLifecycleOwner : super.getViewLifecycleOwner();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewLifecycleOwner = new ViewLifecycleOwner();
        mViewLifecycleOwner.getLifecycle().handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The field is null if the fragment starts without a view, for example when it has no
        // layout; then no event is sent.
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
        // Sent before super so the view owner leaves RESUMED while the fragment is still resumed.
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
            mViewLifecycleOwner.getLifecycle().handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
            // Cleared so that a later view gets a fresh owner, which starts again from ON_CREATE.
            mViewLifecycleOwner = null;
        }
        super.onDestroyView();
    }

}
