/*
 * Wires thirteen views of an inflated chat item into the superclass's view fields: the root plus
 * twelve views found by resource id. It then runs the data-binding dirty-flag cycle with no
 * variables and no observed fields. The constructor maps the views into an array and hands them
 * on. It then tags the root with this binding and marks everything dirty. The rebind that follows
 * reaches executeBindings, which only clears the flag, so no view value is set here.
 */
package com.landarel.comma.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landarel.comma.R;
import com.landarel.comma.custom.view.CornerRoundImageView;

import pl.droidsonroids.gif.GifImageView;

public class ChatVoiceYouItemBindingImpl extends ChatVoiceYouItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the
     * twelve ids fill slots 1 to 12.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_date, 1);
        sViewsWithIds.put(R.id.layout_thumb, 2);
        sViewsWithIds.put(R.id.img_thumb, 3);
        sViewsWithIds.put(R.id.img_nation_flag, 4);
        sViewsWithIds.put(R.id.text_name, 5);
        sViewsWithIds.put(R.id.layout_body, 6);
        sViewsWithIds.put(R.id.layout_content, 7);
        sViewsWithIds.put(R.id.layout_img_root, 8);
        sViewsWithIds.put(R.id.img_content, 9);
        sViewsWithIds.put(R.id.img_play, 10);
        sViewsWithIds.put(R.id.text_remain_count, 11);
        sViewsWithIds.put(R.id.text_time, 12);
    }

    public ChatVoiceYouItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and puts each listed view at its slot; 13 is the array size,
        // one more than the highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ChatVoiceYouItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes views in its own parameter order, not slot order: the GifImageView
        // at slot 9 (img_content) comes first, and the root at slot 0 is passed as layoutRoot.
        super(bindingComponent, root, 0
            , (GifImageView) bindings[9]
            , (ImageView) bindings[4]
            , (ImageView) bindings[10]
            , (CornerRoundImageView) bindings[3]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[0]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            );
        // Clears the root's tag before setRootTag records this binding on the root view.
        this.layoutRoot.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 1, so hasPendingBindings reports true until the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used; setting it under the lock keeps it consistent with
                // the reset in executeBindings.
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
    public boolean setVariable(int variableId, Object variable)  {
        // There are no variables, yet any id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field can change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; with no variables there are no view values to compute.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
