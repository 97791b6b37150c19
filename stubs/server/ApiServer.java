/*
 * Stand-in for the app's API server, which can't be had: a small HTTP server (com.sun.net.httpserver)
 * on this machine that answers the endpoints the app calls, from state kept in memory and seeded
 * from seed.json beside it. The app is pointed at it with the system property api.base.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class ApiServer {

    /** One request: method, path, form or query parameters, and the caller's bearer token. */
    public static class Request {
        public String method;
        public String path;
        public Map<String, String> params = new LinkedHashMap<>();
        public Map<String, String> headers = new LinkedHashMap<>();
        /** The raw request body (a picture upload sends bytes, not a form). */
        public byte[] body;

        public String param(String name) {
            return params.get(name);
        }

        /** The path's last segment: the id in "/api/v2/user_part/107", the file name in "/files/products/3.txt". */
        public String lastSegment() {
            return path.substring(path.lastIndexOf('/') + 1);
        }

        public String token() {
            String auth = headers.get("authorization");
            return auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null;
        }
    }

    /** An answer: HTTP status and a JSON body. */
    public static class Response {
        public final int status;
        public final String body;

        public Response(int status, Object body) {
            this.status = status;
            this.body = String.valueOf(body);
        }
    }

    public interface Handler {
        Response handle(Request request) throws Exception;
    }

    public final JSONObject state;
    private final HttpServer http;
    private final Map<String, Handler> routes = new LinkedHashMap<>();

    private ApiServer(JSONObject seed, int port) throws IOException {
        state = seed;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
    }

    public static ApiServer start(int port) throws Exception {
        ApiServer server = new ApiServer(loadSeed(), port);
        server.http.start();
        log("listening on " + server.base());
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    public String base() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Adds a route: "POST /api/v2/login"; a trailing "*" matches any rest of the path. */
    public void route(String route, Handler handler) {
        routes.put(route, handler);
    }

    /** The seed files beside this class, one per part of the app; arrays under one key are joined. */
    static final String[] SEEDS = {"seed", "home", "sections", "quizzes", "shop", "support"};

    static JSONObject loadSeed() throws Exception {
        JSONObject seed = new JSONObject();
        for (String name : SEEDS) {
            try (InputStream in = ApiServer.class.getResourceAsStream("/server/" + name + ".json")) {
                if (in == null) continue;
                JSONObject part = new JSONObject(new String(read(in), StandardCharsets.UTF_8));
                for (java.util.Iterator<String> keys = part.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    if (seed.opt(key) instanceof org.json.JSONArray) {
                        for (int i = 0; i < part.getJSONArray(key).length(); i++) seed.getJSONArray(key).put(part.getJSONArray(key).get(i));
                    } else {
                        seed.put(key, part.get(key));
                    }
                }
            }
        }
        return seed;
    }

    static void log(String line) {
        System.out.println("[api] " + line);
    }

    private Handler find(String method, String path) {
        for (Map.Entry<String, Handler> e : routes.entrySet()) {
            String[] r = e.getKey().split(" ", 2);
            if (!r[0].equals(method)) continue;
            if (r[1].equals(path) || (r[1].endsWith("*") && path.startsWith(r[1].substring(0, r[1].length() - 1)))) {
                return e.getValue();
            }
        }
        return null;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Request request = new Request();
        request.method = exchange.getRequestMethod();
        request.path = exchange.getRequestURI().getPath();
        for (Map.Entry<String, java.util.List<String>> h : exchange.getRequestHeaders().entrySet()) {
            request.headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
        }
        parseForm(exchange.getRequestURI().getRawQuery(), request.params);
        request.body = read(exchange.getRequestBody());
        if (!String.valueOf(request.headers.get("content-type")).startsWith("application/octet-stream")) {
            parseForm(new String(request.body, StandardCharsets.UTF_8), request.params);
        }
        Response response;
        try {
            Handler handler = find(request.method, request.path);
            response = handler == null ? message(404, "not found") : handler.handle(request);
        } catch (Api.Unauthorized e) {
            response = message(401, "Unauthenticated.");
        } catch (Exception e) {
            response = message(500, String.valueOf(e));
        }
        log(request.method + " " + request.path + " " + request.params + " -> " + response.status);
        byte[] body = response.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(response.status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static Response message(int status, String message) {
        return new Response(status, "{\"message\":" + JSONObject.quote(message) + "}");
    }

    static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
