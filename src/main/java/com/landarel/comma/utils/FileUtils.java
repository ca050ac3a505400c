package com.landarel.comma.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Hashtable;

public class FileUtils {

    public static Uri getUriFromFile(Context context, File file) {
        // The authority must match the declared FileProvider, or getUriForFile throws.
        return FileProvider.getUriForFile(context, "com.landarel.comma.fileprovider", file);
    }

    // 선택한 Uri 의 로컬 경로("path")와 크기("size", Integer). content Uri 는 캐시 폴더로 복사한다
    public static Hashtable<String, Object> getFileInfo(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        try {
            File file;
            // A file Uri already names a local path and is used without copying.
            if ("file".equals(uri.getScheme())) {
                file = new File(uri.getPath());
            } else {
                String name = null;
                try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                    if (cursor != null && cursor.moveToFirst()) {
                        name = cursor.getString(0);
                    }
                }
                if (name == null) {
                    // When a provider gives no display name, the last path segment is used
                    // instead.
                    name = uri.getLastPathSegment();
                }
                // getName() strips any folders from the name, so the copy lands directly in the
                // cache folder. A later file with the same name overwrites it.
                file = new File(context.getCacheDir(), new File(name).getName());
                try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                    copy(in, new FileOutputStream(file));
                }
            }
            // This also catches a file Uri whose path does not exist.
            if (!file.exists()) {
                return null;
            }
            Hashtable<String, Object> info = new Hashtable<>();
            info.put("path", file.getAbsolutePath());
            info.put("size", (int) file.length());
            return info;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void copyFile(File src, File dst) {
        try {
            copy(new FileInputStream(src), new FileOutputStream(dst));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes both streams when done, so callers must not reuse them.
     */
    private static void copy(InputStream in, OutputStream out) throws IOException {
        try {
            byte[] buffer = new byte[8192];
            int read;
            // Stops at end of stream, where read returns -1.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        } finally {
            in.close();
            out.close();
        }
    }
}
