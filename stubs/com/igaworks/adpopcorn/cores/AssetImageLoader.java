// Stand-in for IGAWorks AdPopcorn SDK's AssetImageLoader: shows the SDK's images from the app's assets, when present.
package com.igaworks.adpopcorn.cores;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class AssetImageLoader {

    public static void loadAssetImage(Context context, String assetName, ImageView target, boolean flag) {
        try (InputStream in = context.getAssets().open(assetName)) {
            target.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException ignored) {
            // the SDK's image assets are not bundled with the app
        }
    }

    public static void load(Context context, String assetName, ImageView target, boolean flag) {
        loadAssetImage(context, assetName, target, flag);
    }

    public static void loadImage(Context context, String assetName, ImageView target, boolean flag) {
        loadAssetImage(context, assetName, target, flag);
    }

    public static int getResourceId(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
