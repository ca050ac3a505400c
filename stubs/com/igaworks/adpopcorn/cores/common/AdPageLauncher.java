// Stand-in for IGAWorks AdPopcorn SDK's AdPageLauncher: loads campaign images; no ad images are served, so none are fetched.
package com.igaworks.adpopcorn.cores.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

public class AdPageLauncher {

    public interface ImageCallback {
        void onImageLoaded(Bitmap bitmap);
    }

    public interface LoadCallback {
        void onLoaded(Bitmap bitmap);
    }

    public static void initImageLoader(Context context) {
    }

    public static void loadImage(Context context, String url, ImageView target, int width, int height, ImageCallback callback) {
    }

    public static void loadBitmap(Context context, String url, ImageView target, int width, int height, LoadCallback callback) {
    }

    public static void open(Context context, String url, int width, int height) {
    }
}
