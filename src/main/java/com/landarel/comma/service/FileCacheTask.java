/*
 * Downloads a URL into a cache directory on a background thread and reports the saved file path to
 * a callback on the main thread. The constructor fixes the source URL, the directory and the file
 * name, while the callback is optional and set separately. doInBackground writes the file and
 * always returns the intended path. onPostExecute decides success by whether that file exists.
 */
package com.landarel.comma.service;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileCacheTask extends AsyncTask<Void, Void, String> {
    private String mServerUrl;
    private String mCachePath;
    private String mFileName;
    private OnResultCallback mCallback;

    public FileCacheTask(String serverUrl, String cachePath, String fileName) {
        mServerUrl = serverUrl;
        mCachePath = cachePath;
        mFileName = fileName;
    }

    /**
     * Must be set before the task finishes; with no callback the result is dropped.
     */
    public void setOnResultCallback(OnResultCallback callback) {
        mCallback = callback;
    }

    @Override
    protected String doInBackground(Void... params) {
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            URL imageurl = new URL(mServerUrl);
            HttpURLConnection conn = (HttpURLConnection) imageurl.openConnection();
            is = conn.getInputStream();

            // The target path is the cache directory and file name joined with a slash, and an
            // existing file there is overwritten.
            fos = new FileOutputStream(mCachePath + "/" + mFileName);
            byte[] buffer = new byte[1024];
            int read;
            while((read = is.read(buffer)) > 0) {
                fos.write(buffer, 0, read);
            }

            fos.flush();

        } catch (Exception e) {
            e.printStackTrace();
            // If the file had been opened when an error occurred, the partial file is deleted so
            // onPostExecute will find no file.
            if (fos != null) {
                new File(mCachePath + "/" + mFileName).delete();
            }
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e){}
            }

            if (is != null) {
                try {
                    is.close();
                } catch (Exception e){}
            }
        }

        return mCachePath + "/" + mFileName;
    }

    @Override
    protected void onPostExecute(String filePath) {
        super.onPostExecute(filePath);

        // Passes the path when the file exists, otherwise an empty string.
        if (mCallback != null) {
            File file = new File(filePath);
            if (file.exists()) {
                mCallback.onResult(filePath);
            } else {
                mCallback.onResult("");
            }
        }
    }

    public interface OnResultCallback {
        void onResult(String filePath);
    }
}
