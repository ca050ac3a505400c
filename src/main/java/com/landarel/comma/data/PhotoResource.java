/*
 * Plain holder for one photo: an int type, a file name, a path string and an Android Uri.
 */
package com.landarel.comma.data;

import android.net.Uri;

public class PhotoResource {

    /**
     * Starts at 0, and toString does not print it.
     */
    public int type = 0;
    public String fileName = "";
    public String path = "";
    public Uri patUri = null;
    @Override
    public String toString() {
        return "PhotoResource{" +
                "fileName='" + fileName + '\'' +
                ", path='" + path + '\'' +
                ", patUri=" + patUri +
                '}';
    }
}
