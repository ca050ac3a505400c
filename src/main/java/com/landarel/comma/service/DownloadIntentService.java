/*
 * Downloads an image named in an intent to a local file and reports the result by broadcast.
 * onHandleIntent runs on the IntentService worker thread, checks the action and extras, and hands
 * the URL and optional file name to downloadImage. downloadImage streams the HTTP response into a
 * file created by FileCommon, asks the media scanner to index the external path, then broadcasts a
 * success action with a message. A blank URL broadcasts the failure action instead.
 */
package com.landarel.comma.service;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.landarel.comma.utils.FileCommon;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadIntentService extends IntentService {
    public static final String ACTION_IMAGE_DOWNLOAD = "com.landarel.comma.IMAGE_DOWNLOAD";

    public static final String ACTION_DOWNLOAD_SUCCESS = "com.landarel.comma.DOWNLOAD_SUCCESS";
    public static final String ACTION_DOWNLOAD_FAILED = "com.landarel.comma.DOWNLOAD_FAILED";

    public static final String EXTRA_RESULT_MESSAGE = "EXTRA_RESULT_MESSAGE";

    public static final String EXTRA_IMAGE_URL = "EXTRA_IMAGE_URL";
    public static final String EXTRA_FILE_NAME = "EXTRA_FILE_NAME";


    /**
     * IntentService queues intents and handles them one at a time on a single worker thread,
     * stopping itself when the queue is empty.
     */
    public DownloadIntentService() {
        super("DownloadIntentService");
    }

    public DownloadIntentService(String name) {
        super(name);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return super.onBind(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            // Only the image download action is handled; other actions are ignored.
            if (ACTION_IMAGE_DOWNLOAD.equals(action)) {
                final String image_url = intent.getStringExtra(EXTRA_IMAGE_URL);
                String image_filename;
                try {
                    // An absent file name extra yields null, which downloadImage treats like an
                    // empty name.
                    image_filename = intent.getStringExtra(EXTRA_FILE_NAME);
                } catch (Exception e) {
                    e.printStackTrace();
                    image_filename = "";
                }

                downloadImage(image_url, image_filename);
            }

        }
    }

    private void downloadImage(String target_url, String filename) {
        // A null, empty or whitespace-only URL fails at once with the failure broadcast and no
        // network call.
        if (target_url == null || target_url.trim().length() <= 0) {
            sendBroadCastResult(ACTION_DOWNLOAD_FAILED, "이미지 저장 실패!");
            return;
        }

        InputStream is = null;
        FileOutputStream fos = null;
        try {
            URL imageurl = new URL(target_url);
            HttpURLConnection conn = (HttpURLConnection) imageurl.openConnection();

            is = conn.getInputStream();

            // Without a supplied name, the text after the last slash is used, so a URL path ending
            // in /img/photo.jpg saves as photo.jpg.
            String file_name = target_url.substring(target_url.lastIndexOf('/') + 1);
            if (TextUtils.isEmpty(filename))
                filename = file_name;

            File f = FileCommon.createFile(this, filename);

            fos = new FileOutputStream(f);
            String external_path = FileCommon.getExternalPath(getBaseContext(), filename);

            byte[] buffer = new byte[1024];
            int read;
            // Copies in 1024-byte chunks until read returns no more data.
            while((read = is.read(buffer)) > 0) {
                fos.write(buffer, 0, read);
            }

            fos.flush();

            // Asks the media scanner to index the saved file through its external path.
            sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://" + external_path)));
            sendBroadCastResult(ACTION_DOWNLOAD_SUCCESS, "저장되었습니다.");

        } catch (Exception e) {
            // On an exception the stack trace is printed and no result broadcast is sent.
            e.printStackTrace();

        } finally {
            // Both streams are closed whether or not the copy succeeded, and close errors are
            // ignored.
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
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("@@@CODE_TAG", "intentservice destroy");
    }

    private void sendBroadCastResult(String action, String msg) {
        Intent intent = new Intent(action);
        intent.putExtra(EXTRA_RESULT_MESSAGE, msg);
        sendBroadcast(intent);
    }
}
