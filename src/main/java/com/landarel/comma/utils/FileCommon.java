package com.landarel.comma.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.util.Hashtable;

/**
 * 앱 전용 외부 저장소 경로
 */
public class FileCommon {

    /**
     * Creates the folder on every call so callers can write at once. Subfolders inside fileName
     * are not created here.
     */
    private static String path(File dir, String fileName) {
        dir.mkdirs();
        return fileName == null ? dir.getPath() : dir.getPath() + "/" + fileName;
    }

    private static File externalDir(Context context, String type) {
        File dir = context.getExternalFilesDir(type);
        // getExternalFilesDir returns null when shared storage is unavailable. The fallback is the
        // same subfolder under internal storage, or the files folder itself when type is null.
        return dir != null ? dir : new File(context.getFilesDir(), type == null ? "" : type);
    }

    public static String getExternalPath(Context context, String fileName) {
        return path(externalDir(context, null), fileName);
    }

    public static String getExternalPicturesPath(Context context, String fileName) {
        return path(externalDir(context, Environment.DIRECTORY_PICTURES), fileName);
    }

    public static String getExternalDownloadPath(Context context, String fileName) {
        return path(externalDir(context, Environment.DIRECTORY_DOWNLOADS), fileName);
    }

    // fileName 이 null 이면 저장 폴더, 아니면 그 아래 파일 (상위 폴더는 만들어 둔다)
    public static File createFile(Context context, String fileName) {
        File file = new File(getExternalPath(context, fileName));
        if (fileName != null) {
            // fileName may contain subfolders, which path() does not create.
            file.getParentFile().mkdirs();
        }
        return file;
    }

    /**
     * For a content Uri, this copies the data into the cache folder first. Returns null when the
     * Uri cannot be resolved to a file.
     */
    public static String getFilePathFromURI(Context context, Uri uri) {
        Hashtable<String, Object> info = FileUtils.getFileInfo(context, uri);
        return info == null ? null : (String) info.get("path");
    }

    public static String getRealPath(Context context, Uri uri) {
        return getFilePathFromURI(context, uri);
    }
}
