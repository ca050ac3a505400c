// Stands in for the app's servers on this machine: HTTP (main API, chat REST, pay, voice, signal, server check) on port, chat TCP channel on port+1, signalling WebSocket on port+2.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StandInServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final String HOST = "127.0.0.1";

    public final State state = new State();
    private final int port;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    final Channel channel;
    private final Signal signal;
    private final List<Route> routes = new ArrayList<>();

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    enum Kind { MAIN, PAY, RAW, PAGE }

    static final class Route {
        final String method;
        final String[] segs;
        final Kind kind;
        final Handler fn;

        Route(String method, String path, Kind kind, Handler fn) {
            this.method = method;
            this.segs = path.split("/");
            this.kind = kind;
            this.fn = fn;
        }
    }

    /** A refusal: MAIN answers HTTP 200 with a non-zero code, PAY and RAW answer with the HTTP status. */
    static final class Fail extends RuntimeException {
        final int code;
        final Object data;

        Fail(int code, String message) {
            this(code, message, null);
        }

        Fail(int code, String message, Object data) {
            super(message);
            this.code = code;
            this.data = data;
        }
    }

    /** A MAIN answer that carries a message instead of data. */
    static final class Reply {
        final String message;

        Reply(String message) {
            this.message = message;
        }
    }

    public static StandInServer start(int port) throws IOException {
        for (int tries = 0; ; tries++) {
            int p = port;
            if (p == 0) {
                try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getByName(HOST))) {
                    p = s.getLocalPort();
                }
            }
            try {
                return new StandInServer(p);
            } catch (BindException e) {
                if (port != 0 || tries > 20) throw e;
            }
        }
    }

    private StandInServer(int port) throws IOException {
        this.port = port;
        new ServerSocket(port + 2, 1, InetAddress.getByName(HOST)).close();
        http = HttpServer.create(new InetSocketAddress(HOST, port), 50);
        try {
            channel = new Channel(this, port + 1);
        } catch (IOException e) {
            http.stop(0);
            throw e;
        }
        state.base = "http://" + address();
        MainApi.register(this);
        CommunityApi.register(this);
        ChatApi.register(this);
        PayApi.register(this);
        EtcApi.register(this);
        PointApi.register(this);
        ContentApi.register(this);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        http.start();
        signal = new Signal(new InetSocketAddress(HOST, port + 2));
        signal.startAndWait();
    }

    /** "host:port" to put in the comma.server system property. */
    public String address() {
        return HOST + ":" + port;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        channel.close();
        signal.shutdown();
    }

    public static void main(String[] args) throws IOException {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Stand-in server at " + s.address() + " (channel port " + (s.port + 1) + ", signal WebSocket port " + (s.port + 2) + ")");
    }

    void on(String route, Handler fn) {
        String path = route.substring(route.indexOf(' ') + 1);
        on(route, path.matches("/api/(auth|coin|verification)/.*") ? Kind.PAY : path.startsWith("/api/") ? Kind.MAIN
                : path.matches("(/cms)?/view/.*") ? Kind.PAGE : Kind.RAW, fn);
    }

    void on(String route, Kind kind, Handler fn) {
        int sp = route.indexOf(' ');
        routes.add(new Route(route.substring(0, sp), route.substring(sp + 1), kind, fn));
    }

    static void log(String msg) {
        System.out.println("[stand-in] " + msg);
    }

    private Route find(Req r) {
        String[] segs = r.path.split("/");
        Route best = null;
        List<String> bestParams = null;
        for (Route route : routes) {
            if (!route.method.equals(r.method) || route.segs.length != segs.length) continue;
            List<String> params = new ArrayList<>();
            boolean ok = true;
            for (int i = 0; i < segs.length && ok; i++) {
                if (route.segs[i].equals("*")) params.add(segs[i]);
                else ok = route.segs[i].equals(segs[i]);
            }
            // a literal path wins over one with wildcards
            if (ok && (best == null || params.size() < bestParams.size())) {
                best = route;
                bestParams = params;
            }
        }
        if (best != null) r.params = bestParams;
        return best;
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            Req r = new Req(ex);
            byte[] file = state.file(r.path);
            if (file != null && r.method.equals("GET")) {
                ex.getResponseHeaders().add("Content-Type", state.fileType(r.path));
                send(ex, 200, file);
                return;
            }
            Route route = find(r);
            if (route == null) {
                send(ex, 404, "{\"message\":\"not found\"}".getBytes(StandardCharsets.UTF_8));
                return;
            }
            int status = 200;
            Object out;
            try {
                synchronized (state) {
                    Object result = route.fn.handle(r);
                    if (route.kind == Kind.MAIN && result instanceof Reply) {
                        out = obj("code", "0", "message", ((Reply) result).message);
                    } else if (route.kind == Kind.MAIN) out = obj("code", "0", "message", "", "data", result);
                    else if (route.kind == Kind.PAY) out = obj("success", true, "response", result);
                    else if (route.kind == Kind.PAGE) out = result;
                    else out = result == null ? new JsonObject() : result;
                }
            } catch (Fail f) {
                if (route.kind == Kind.MAIN) {
                    out = obj("code", String.valueOf(f.code), "message", f.getMessage(), "data", f.data);
                } else {
                    status = f.code >= 100 && f.code < 600 ? f.code : 400;
                    out = route.kind == Kind.PAY
                            ? obj("success", false, "error", obj("status", f.code, "message", f.getMessage()))
                            : obj("message", f.getMessage());
                }
            }
            ex.getResponseHeaders().add("Content-Type", route.kind == Kind.PAGE && status == 200 ? "text/html; charset=UTF-8" : "application/json; charset=UTF-8");
            send(ex, status, (out instanceof String ? (String) out : GSON.toJson(out)).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, ("{\"message\":\"" + e + "\"}").getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, byte[] body) throws IOException {
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** Builds a JSON object from key/value pairs; values go through Gson. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return o;
    }

    /** A plain HTML page as the app's web views show the servers' pages. */
    static String page(String title, CharSequence body) {
        return "<html><body><h3>" + esc(title) + "</h3>" + body + "</body></html>";
    }

    static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** Page n (counted from 1; less counts as 1) of a list, size items a page. */
    static <T> List<T> pageOf(List<T> all, int n, int size) {
        int from = Math.min(all.size(), (Math.max(1, n) - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    static JsonArray arr(Iterable<?> items) {
        JsonArray a = new JsonArray();
        for (Object o : items) a.add(o instanceof JsonElement ? (JsonElement) o : GSON.toJsonTree(o));
        return a;
    }

    /** One HTTP request: path wildcards, query, JSON body, multipart parts and the callers' credentials. */
    static final class Req {
        final String method, path;
        final Map<String, String> query = new HashMap<>();
        final HttpExchange ex;
        final byte[] body;
        List<String> params = new ArrayList<>();
        private JsonElement json;
        private Map<String, Part> parts;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getRawPath();
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String kv : q.split("&")) {
                    int eq = kv.indexOf('=');
                    if (eq > 0) query.put(dec(kv.substring(0, eq)), dec(kv.substring(eq + 1)));
                }
            }
            body = readAll(ex.getRequestBody());
        }

        private static String dec(String s) {
            try {
                return URLDecoder.decode(s, "UTF-8");
            } catch (Exception e) {
                return s;
            }
        }

        String param(int i) {
            return dec(params.get(i));
        }

        String header(String name) {
            String v = ex.getRequestHeaders().getFirst(name);
            return v == null ? "" : v;
        }

        JsonElement json() {
            if (json == null) {
                try {
                    json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                } catch (Exception e) {
                    json = new JsonObject();
                }
                if (json.isJsonNull()) json = new JsonObject();
            }
            return json;
        }

        JsonObject o() {
            return json().isJsonObject() ? json().getAsJsonObject() : new JsonObject();
        }

        /** A body field (or multipart text part, or query parameter) as a string; "" when absent. */
        String s(String k) {
            JsonElement e = o().get(k);
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            Part p = parts().get(k);
            if (p != null && p.filename == null) return new String(p.data, StandardCharsets.UTF_8);
            return query.getOrDefault(k, "");
        }

        int i(String k, int def) {
            try {
                return (int) Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        double d(String k) {
            try {
                return Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        List<String> list(String k) {
            List<String> out = new ArrayList<>();
            JsonElement e = o().get(k);
            if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsString());
            return out;
        }

        /** The "id:password" pair of an Authorization: Basic header, or null. */
        String[] basic() {
            String h = header("Authorization");
            if (!h.startsWith("Basic ")) return null;
            try {
                String s = new String(Base64.getDecoder().decode(h.substring(6).trim()), StandardCharsets.UTF_8);
                int c = s.indexOf(':');
                return c < 0 ? null : new String[]{s.substring(0, c), s.substring(c + 1)};
            } catch (IllegalArgumentException e) {
                return null;
            }
        }

        Map<String, Part> parts() {
            if (parts == null) parts = Part.parse(header("Content-Type"), body);
            return parts;
        }
    }

    /** One part of a multipart/form-data body. */
    static final class Part {
        String name, filename, type;
        byte[] data;

        static Map<String, Part> parse(String contentType, byte[] body) {
            Map<String, Part> out = new HashMap<>();
            int b = contentType.indexOf("boundary=");
            if (!contentType.startsWith("multipart/") || b < 0) return out;
            byte[] delim = ("--" + contentType.substring(b + 9).replace("\"", "").split(";")[0]).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length + 2;
                int next = indexOf(body, delim, start);
                if (next < 0 || start >= body.length) break;
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                Part p = new Part();
                for (String line : new String(body, start, headEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                    String lower = line.toLowerCase();
                    if (lower.startsWith("content-type:")) p.type = line.substring(13).trim();
                    if (lower.startsWith("content-disposition:")) {
                        p.name = attr(line, "name");
                        p.filename = attr(line, "filename");
                    }
                }
                p.data = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
                // repeated names ("image[]") are kept under name, name#1, name#2 ...
                String key = p.name;
                for (int n = 1; out.containsKey(key); n++) key = p.name + "#" + n;
                out.put(key, p);
                pos = next;
            }
            return out;
        }

        private static String attr(String line, String name) {
            int i = line.indexOf("; " + name + "=\"");
            if (i < 0) return null;
            int s = i + name.length() + 4;
            return line.substring(s, line.indexOf('"', s));
        }

        private static int indexOf(byte[] hay, byte[] needle, int from) {
            outer:
            for (int i = from; i <= hay.length - needle.length; i++) {
                for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
                return i;
            }
            return -1;
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
