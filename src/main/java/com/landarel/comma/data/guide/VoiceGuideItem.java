/*
 * Holds one drawable with a title and a description, all set through the constructor; the fields
 * are public and can be changed afterwards.
 */
package com.landarel.comma.data.guide;

import android.graphics.drawable.Drawable;

public class VoiceGuideItem {
    public Drawable imgDrawable;
    public String title;
    public String desc;

    public VoiceGuideItem(Drawable imgDrawable, String title, String desc) {
        this.imgDrawable = imgDrawable;
        this.title = title;
        this.desc = desc;
    }
}
