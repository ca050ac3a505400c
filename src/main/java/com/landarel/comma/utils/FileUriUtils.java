package com.landarel.comma.utils;

import android.content.Context;
import android.net.Uri;

import java.util.Hashtable;

public class FileUriUtils {

    /**
     * Gives the same result as FileUtils.getFileInfo, including null for a null or unresolvable
     * Uri.
     */
    public static Hashtable<String, Object> getFileInfo(Context context, Uri uri) {
        return FileUtils.getFileInfo(context, uri);
    }
}
