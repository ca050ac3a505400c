// Stand-in for IGAWorks AdPopcorn SDK's ViewCleaner: drops the images of a closed view tree.
package com.igaworks.adpopcorn.cores.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class ViewCleaner {

    public static void clean(View view) {
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(null);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                clean(group.getChildAt(i));
            }
        }
    }

    public static void cleanUp(View view) {
        clean(view);
    }

    public static void releaseViews(View view) {
        clean(view);
    }
}
