/*
 * Draws an image clipped to a rectangle whose four corners each get their own radius from styled
 * attributes. Construction reads the radii once into an array. Each size change rebuilds the clip
 * path from that array and the new bounds. Each draw clips the canvas to that path before the
 * image is drawn.
 */
package com.landarel.comma.custom.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.landarel.comma.R;

public class CornerRoundImageView extends AppCompatImageView{
    // Clips the image to a path with a separate radius for each corner

    private Path mMaskPath = null;
    /**
     * Holds eight floats, an x and a y radius per corner, ordered top-left, top-right,
     * bottom-right, bottom-left, as Path.addRoundRect expects.
     */
    private float[] mRadii = null;

    public CornerRoundImageView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public CornerRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public CornerRoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The path is rebuilt only on a real size change; a layout pass from 100x100 to 100x100
        // keeps the existing path.
        if(w != oldw || h != oldh) {
            generateMaskPath(w, h);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // On an opaque canvas, opens an offscreen layer covering the whole canvas at full alpha
        // before the clip is applied.
        if (canvas.isOpaque()) {
            canvas.saveLayerAlpha(0, 0, canvas.getWidth(), canvas.getHeight(), 0xFF);
        }

        if (mMaskPath != null) {
            canvas.clipPath(mMaskPath);
        }

        super.onDraw(canvas);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        TypedArray attributes;

        // Without XML attributes, a positive defStyle is used as the style resource, and otherwise
        // the default style is used.
        if(attrs == null) {
            attributes = context.obtainStyledAttributes(defStyle > 0 ? defStyle : R.style.DefaultCornerRoundImageStyle,
                                                        R.styleable.CornerRoundImageStyle);
        } else {
            attributes = context.obtainStyledAttributes(attrs, R.styleable.CornerRoundImageStyle, defStyle, R.style.DefaultCornerRoundImageStyle);
        }

        // A missing attribute gives radius 0, which leaves that corner square.
        float top_left = attributes.getDimension(R.styleable.CornerRoundImageStyle_top_left, 0.0f);
        float top_right = attributes.getDimension(R.styleable.CornerRoundImageStyle_top_right, 0.0f);
        float bottom_left = attributes.getDimension(R.styleable.CornerRoundImageStyle_bottom_left, 0.0f);
        float bottom_right = attributes.getDimension(R.styleable.CornerRoundImageStyle_bottom_right, 0.0f);

        mRadii = getTopCornerRadii(top_left, top_right, bottom_left, bottom_right);

        attributes.recycle();
    }

    private void generateMaskPath(int w, int h) {
        if(mMaskPath == null) {
            mMaskPath = new Path();
        }

        // Clears the previous contour so that repeated resizes don't add rectangles on top of each
        // other.
        mMaskPath.reset();
        mMaskPath.addRoundRect(new RectF(0,0,w,h), mRadii, Path.Direction.CW);
    }

    private float[] getTopCornerRadii(float top_left, float top_right, float bottom_left, float bottom_right) {
        // Each radius is used for both x and y, so top_left 8 gives a circular 8-by-8 arc.
        float[] result = new float[] {
                top_left, top_left, // top-left
                top_right, top_right, // top-right
                bottom_right, bottom_right, // bottom-right
                bottom_left, bottom_left, // bottom-left
        };

        return result;
    }
}
