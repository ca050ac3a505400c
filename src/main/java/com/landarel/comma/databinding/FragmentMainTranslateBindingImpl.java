/*
 * Concrete binding for fragment_main_translate that has no variables or watched fields, so one
 * dirty bit is its only state. The public constructor maps the whole view tree into 23 slots and
 * hands 22 of them to the parent in alphabetical field order. It keeps the RelativeLayout root
 * from slot 0, tags the root with itself and requests a first pass. That pass only marks the
 * binding clean.
 */
package com.landarel.comma.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landarel.comma.R;

public class FragmentMainTranslateBindingImpl extends FragmentMainTranslateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Twenty-two ids fill slots 1 to 22 and the root takes slot 0, so mapBindings is given 23.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_voice_chat, 1);
        sViewsWithIds.put(R.id.img_thumb0, 2);
        sViewsWithIds.put(R.id.img_arrow0, 3);
        sViewsWithIds.put(R.id.btn_1on1, 4);
        sViewsWithIds.put(R.id.img_thumb1, 5);
        sViewsWithIds.put(R.id.img_arrow1, 6);
        sViewsWithIds.put(R.id.btn_image, 7);
        sViewsWithIds.put(R.id.img_thumb2, 8);
        sViewsWithIds.put(R.id.img_arrow2, 9);
        sViewsWithIds.put(R.id.btn_camera, 10);
        sViewsWithIds.put(R.id.img_thumb3, 11);
        sViewsWithIds.put(R.id.img_arrow3, 12);
        sViewsWithIds.put(R.id.btn_study, 13);
        sViewsWithIds.put(R.id.img_thumb4, 14);
        sViewsWithIds.put(R.id.img_arrow4, 15);
        sViewsWithIds.put(R.id.btn_multi, 16);
        sViewsWithIds.put(R.id.img_thumb5, 17);
        sViewsWithIds.put(R.id.img_arrow5, 18);
        sViewsWithIds.put(R.id.view_pager_banner, 19);
        sViewsWithIds.put(R.id.indigator_container, 20);
        sViewsWithIds.put(R.id.layout_fail_data, 21);
        sViewsWithIds.put(R.id.btn_retry, 22);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentMainTranslateBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentMainTranslateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameters while slots follow id
        // registration. btn1on1 comes from slot 4 and btnVoiceChat from slot 1, and imgArrow0 to
        // imgArrow5 come from slots 3, 6, 9, 12, 15 and 18, three apart.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[22]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.viewpager.widget.ViewPager) bindings[19]
            );
        // The root must be a RelativeLayout for this cast to succeed.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the mapping tag on the root before setRootTag records this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero value marks a pending pass. Setting 0x1 replaces the all-ones starting
                // value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing; every id gets true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
