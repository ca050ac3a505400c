// Stand-in for VolleyPlus's RequestQueue: runs each request over HttpURLConnection on a background thread and delivers on the main thread.
package com.android.volley;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.error.VolleyError;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class RequestQueue {

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public <T> Request<T> add(final Request<T> request) {
        // Runs at once on its own thread, with no retry or cache; Volley's queue needs start() and
        // uses a dispatcher pool.
        new Thread(() -> {
            try {
                final T result = perform(request);
                mMainHandler.post(() -> request.deliverResponse(result));
            } catch (VolleyError error) {
                mMainHandler.post(() -> request.deliverError(error));
            } catch (IOException e) {
                mMainHandler.post(() -> request.deliverError(new VolleyError(e.toString(), e)));
            }
        }).start();
        return request;
    }

    private static <T> T perform(Request<T> request) throws IOException, VolleyError {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        try {
            // Any other method code goes out as GET.
            connection.setRequestMethod(request.getMethod() == Request.Method.POST ? "POST" : "GET");
            for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            byte[] body = request.getBody();
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", request.getBodyContentType());
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            int code = connection.getResponseCode();
            if (code < 200 || code > 299) throw new VolleyError("HTTP " + code, null);
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) data.write(buffer, 0, n);
            }
            return request.parseNetworkResponse(data.toByteArray(), charsetOf(connection.getContentType()));
        } finally {
            connection.disconnect();
        }
    }

    private static String charsetOf(String contentType) {
        if (contentType != null) {
            for (String part : contentType.split(";")) {
                String[] pair = part.trim().split("=", 2);
                if (pair.length == 2 && pair[0].equalsIgnoreCase("charset")) return pair[1].trim();
            }
        }
        return "UTF-8";
    }
}
