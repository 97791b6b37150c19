/*
 * Performs each request itself with HttpURLConnection on the calling thread, instead of through
 * the library's OkHttp client. It runs a download when a file name was given and a POST otherwise,
 * and posts progress, results and errors to the main looper.
 */
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import support.network.RequestQueues;

/**
 * Stand-in for Fast Android Networking's ANRequest (com.androidnetworking.common.ANRequest), not
 * served by any registry. Written from its callers: a download (built with DownloadBuilder) GETs the URL into
 * dir/fileName, a POST (built with PostRequestBuilder) sends headers and form-encoded body parameters and reads a
 * JSON object. The queue ANRequestQueue runs run() on a background thread; every listener is called on
 * the main looper. URLs go through support.network.RequestQueues.rewrite first.
 */
public class ANRequest<T> implements Runnable {

    /** Download builder (AndroidNetworking.download(url, dir, fileName)). */
    public static class DownloadBuilder<T> {
        /** Priority in the queue. */
        public Priority priority = Priority.MEDIUM;
        /** Tag of the request. */
        public Object tag;
        private final String url;
        private final String dirPath;
        private final String fileName;

        public DownloadBuilder(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }
    }

    /** POST builder (AndroidNetworking.post(url)). */
    public static class PostRequestBuilder {
        /** Priority in the queue. */
        public Priority priority = Priority.MEDIUM;
        /** Body parameters, sent form-encoded. */
        public HashMap<String, String> bodyParameterMap = new HashMap<>();
        private final String url;
        private final Map<String, String> headers = new LinkedHashMap<>();

        public PostRequestBuilder(String url) {
            this.url = url;
        }

        /** Adds a request header. */
        public PostRequestBuilder addHeaders(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    /** How the reply of a POST is handed over. */
    public ResponseType responseType;
    /** Gets the reply of a POST as a JSON object. */
    public JSONObjectRequestListener jsonObjectRequestListener;
    /** Gets the progress of a download. */
    public DownloadProgressListener downloadProgressListener;
    /** Gets the end of a download. */
    public DownloadListener downloadListener;

    private final String url;
    private final Priority priority;
    private final Map<String, String> headers;
    private final Map<String, String> bodyParams;
    private final String dirPath;
    private final String fileName;

    /**
     * The tag is not copied into the request, unlike the library, whose requests keep their tag so
     * they can be cancelled by it.
     */
    public ANRequest(DownloadBuilder<?> builder) {
        url = builder.url;
        priority = builder.priority;
        headers = new LinkedHashMap<>();
        bodyParams = null;
        dirPath = builder.dirPath;
        fileName = builder.fileName;
    }

    public ANRequest(PostRequestBuilder builder) {
        url = builder.url;
        priority = builder.priority;
        headers = new LinkedHashMap<>(builder.headers);
        bodyParams = new LinkedHashMap<>(builder.bodyParameterMap);
        dirPath = null;
        fileName = null;
    }

    /** Queue order: requests of higher priority start first. */
    public Priority priority() {
        return priority;
    }

    /** Does the request; blocks, so the queue calls it off the main thread. */
    @Override
    public void run() {
        if (fileName != null) {
            download();
        } else {
            post();
        }
    }

    private HttpURLConnection open(String method) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(RequestQueues.rewrite(url)).openConnection();
        connection.setRequestMethod(method);
        connection.setConnectTimeout(60000);
        connection.setReadTimeout(60000);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        return connection;
    }

    private void download() {
        File dir = new File(dirPath);
        File file = new File(dir, fileName);
        HttpURLConnection connection = null;
        try {
            connection = open("GET");
            int code = connection.getResponseCode();
            if (code >= 400) {
                fail(code, readAll(connection.getErrorStream()), null);
                return;
            }
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create folder " + dir);
            }
            long total = connection.getContentLengthLong();
            long done = 0;
            long reported = -1;
            long reportedAt = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    // At most about ten progress calls a second.
                    long now = System.nanoTime() / 1000000L;
                    if (reported < 0 || now - reportedAt >= 100) {
                        progress(done, total);
                        reported = done;
                        reportedAt = now;
                    }
                }
            }
            if (reported != done) {
                progress(done, total);
            }
            deliver(() -> {
                if (downloadListener != null) {
                    downloadListener.onDownloadComplete();
                }
            });
        } catch (Exception e) {
            file.delete();
            fail(0, "connection failed: " + e, e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void post() {
        HttpURLConnection connection = null;
        try {
            connection = open("POST");
            byte[] body = formEncode(bodyParams).getBytes(StandardCharsets.UTF_8);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            connection.setFixedLengthStreamingMode(body.length);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            int code = connection.getResponseCode();
            if (code >= 400) {
                fail(code, readAll(connection.getErrorStream()), null);
                return;
            }
            String text = readAll(connection.getInputStream());
            // Only a JSON object reply reaches a listener. For any other response type the body is
            // read and nothing is called, unlike the library, which also delivers strings, JSON
            // arrays and parsed objects.
            if (responseType == ResponseType.JSON_OBJECT) {
                JSONObject json;
                try {
                    json = new JSONObject(text);
                } catch (JSONException e) {
                    fail(0, "reply is not a JSON object: " + e.getMessage(), e);
                    return;
                }
                deliver(() -> {
                    if (jsonObjectRequestListener != null) {
                        jsonObjectRequestListener.onResponse(json);
                    }
                });
            }
        } catch (Exception e) {
            fail(0, "connection failed: " + e, e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void progress(long done, long total) {
        deliver(() -> {
            if (downloadProgressListener != null) {
                downloadProgressListener.onProgress(done, total);
            }
        });
    }

    private void fail(int code, String detail, Throwable cause) {
        ANError error = new ANError(code, detail, cause);
        deliver(() -> {
            if (downloadListener != null) {
                downloadListener.onError(error);
            }
            if (jsonObjectRequestListener != null) {
                jsonObjectRequestListener.onError(error);
            }
        });
    }

    private static void deliver(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    private static String formEncode(Map<String, String> params) throws UnsupportedEncodingException {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=');
            if (param.getValue() != null) {
                form.append(URLEncoder.encode(param.getValue(), "UTF-8"));
            }
        }
        return form.toString();
    }

    private static String readAll(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = stream.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toString("UTF-8");
        }
    }
}
