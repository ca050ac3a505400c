/*
 * Mutable holder for one sound choice: a display name, an Android resource id, a Uri, a file name
 * and a channel id string, each set and read separately.
 */
package com.landarel.comma.data;

import android.net.Uri;

public class SoundInfoData {
    private String mSoundName = "";
    /**
     * Stays -1 until setSoundResourceId is called, while mSoundUri has no initializer and stays
     * null until set, unlike the string fields, which start empty.
     */
    private int mSoundResourceId = -1;
    private Uri mSoundUri;
    private String mSoundFileName = "";
    private String mSoundChannelId = "";


    public String getSoundName() {
        return mSoundName;
    }

    public void setSoundName(String mSoundName) {
        this.mSoundName = mSoundName;
    }

    public int getSoundResourceId() {
        return mSoundResourceId;
    }

    public void setSoundResourceId(int mSoundResourceId) {
        this.mSoundResourceId = mSoundResourceId;
    }

    public Uri getSoundUri() {
        return mSoundUri;
    }

    public void setSoundUri(Uri mSoundUri) {
        this.mSoundUri = mSoundUri;
    }

    public String getSoundFileName() {
        return mSoundFileName;
    }

    public void setSoundFileName(String mSoundFileName) {
        this.mSoundFileName = mSoundFileName;
    }

    public void setSoundChannelId(String mSoundChannelId) {
        this.mSoundChannelId = mSoundChannelId;
    }

    public String getSoundChannelId () {
        return mSoundChannelId;
    }
}
