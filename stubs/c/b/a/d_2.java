package c.b.a;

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

import support.network.RequestQueues;

/**
 * Stand-in for Fast Android Networking's ANRequest (com.androidnetworking.common.ANRequest), not
 * served by any registry. Written from its callers: a download (built with c_2) GETs the URL into
 * dir/fileName, a POST (built with d_3) sends headers and form-encoded body parameters and reads a
 * JSON object. The queue c.b.f.a_2 runs run() on a background thread; every listener is called on
 * the main looper. URLs go through support.network.RequestQueues.rewrite first.
 */
public class d_2<T> implements Runnable {

    /** Download builder (AndroidNetworking.download(url, dir, fileName)). */
    public static class c_2<T> {
        /** Priority in the queue. */
        public h_2 a = h_2.MEDIUM;
        /** Tag of the request. */
        public Object c_4;
        private final String url;
        private final String dirPath;
        private final String fileName;

        public c_2(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }
    }

    /** POST builder (AndroidNetworking.post(url)). */
    public static class d_3 {
        /** Priority in the queue. */
        public h_2 a = h_2.MEDIUM;
        /** Body parameters, sent form-encoded. */
        public HashMap<String, String> f = new HashMap<>();
        private final String url;
        private final Map<String, String> headers = new LinkedHashMap<>();

        public d_3(String url) {
            this.url = url;
        }

        /** Adds a request header. */
        public d_3 a(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    /** How the reply of a POST is handed over. */
    public i_2 g;
    /** Gets the reply of a POST as a JSON object. */
    public c.b.e.d_2 t;
    /** Gets the progress of a download. */
    public c.b.e.c_2 u_2;
    /** Gets the end of a download. */
    public c.b.e.b_2 v_2;

    private final String url;
    private final h_2 priority;
    private final Map<String, String> headers;
    private final Map<String, String> bodyParams;
    private final String dirPath;
    private final String fileName;

    public d_2(c_2<?> builder) {
        url = builder.url;
        priority = builder.a;
        headers = new LinkedHashMap<>();
        bodyParams = null;
        dirPath = builder.dirPath;
        fileName = builder.fileName;
    }

    public d_2(d_3 builder) {
        url = builder.url;
        priority = builder.a;
        headers = new LinkedHashMap<>(builder.headers);
        bodyParams = new LinkedHashMap<>(builder.f);
        dirPath = null;
        fileName = null;
    }

    /** Queue order: requests of higher priority start first. */
    public h_2 priority() {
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
                if (v_2 != null) {
                    v_2.b();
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
            if (g == i_2.JSON_OBJECT) {
                JSONObject json;
                try {
                    json = new JSONObject(text);
                } catch (JSONException e) {
                    fail(0, "reply is not a JSON object: " + e.getMessage(), e);
                    return;
                }
                deliver(() -> {
                    if (t != null) {
                        t.b(json);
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
            if (u_2 != null) {
                u_2.a(done, total);
            }
        });
    }

    private void fail(int code, String detail, Throwable cause) {
        c.b.c.a_2 error = new c.b.c.a_2(code, detail, cause);
        deliver(() -> {
            if (v_2 != null) {
                v_2.a(error);
            }
            if (t != null) {
                t.a(error);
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
