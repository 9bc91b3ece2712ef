// Stand-in for the app's backend server: a small HTTP server on loopback (JDK HttpServer + Gson)
// that answers every call of unnamed.ApiService from state it keeps in memory (see Store).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Calls are served under /api/ in the envelope {"respCode","respMsg","data"}; the token travels in
 * the "token" header. /h5/* serves the task page and small pages, /files/* small downloads.
 */
public class BackendServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    static volatile String versionOverride;
    static volatile Boolean enforceOverride;

    private final HttpServer http;
    private final Store store;
    private final Map<String, byte[]> objects = new java.util.concurrent.ConcurrentHashMap<>();

    private BackendServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free one. */
    public static BackendServer start(int port) {
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/seed.json")) {
            JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            BackendServer server = new BackendServer(http, new Store(seed));
            http.createContext("/", server::handle);
            http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return origin() + "/api/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The SMS code most recently made for this mobile (any purpose), or null. */
    public String lastCode(String mobile) {
        synchronized (store) {
            return store.lastCodes.get(mobile);
        }
    }

    /** Sets the versionNo the version call reports (null: the seed's), e.g. to make an update prompt. */
    public static void setVersion(String versionNo) {
        versionOverride = versionNo;
    }

    /** As setVersion, and whether the update is enforced (null: the seed's). */
    public static void setVersion(String versionNo, Boolean enforce) {
        versionOverride = versionNo;
        enforceOverride = enforce;
    }

    public static void main(String[] args) {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[backend] serving " + server.baseUrl());
    }

    private String origin() {
        return "http://127.0.0.1:" + port();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if ("PUT".equals(ex.getRequestMethod())) {
                putObject(ex, path);
            } else if (path.startsWith("/files/") && objects.containsKey(path.substring(7))) {
                send(ex, 200, "application/octet-stream", objects.get(path.substring(7)));
            } else if (path.startsWith("/api/")) {
                api(ex, path.substring(5));
            } else if (path.startsWith("/files/")) {
                send(ex, 200, "application/octet-stream", ("file " + path.substring(7) + "\n").getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/h5/tab.json")) {
                send(ex, 200, "application/json", Store.TAB_ANIMATION.getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/h5/")) {
                send(ex, 200, "text/html; charset=utf-8", Store.h5Page(path.substring(4)).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    /**
     * The OSS client's upload: with Dimens.OSS_ENDPOINT a host that does not resolve and this server as
     * the JVM's HTTP proxy, it arrives as PUT /<key> (the bucket is not in the URL). The object is kept
     * and served under /files/<key>, where the app's "oss" prefix points.
     */
    private void putObject(HttpExchange ex, String path) throws IOException {
        // The body is stored under its key as sent, with no check of the request's signature or
        // authorization header and no bucket in the key, unlike Alibaba Cloud OSS, which verifies
        // each signed PUT against the bucket's credentials before storing the object.
        objects.put(path.substring(1), readAll(ex.getRequestBody()));
        ex.sendResponseHeaders(200, -1);
    }

    private void api(HttpExchange ex, String route) throws IOException {
        JsonObject in = new JsonObject();
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    in.addProperty(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
        if (body.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                in.add(e.getKey(), e.getValue());
            }
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        synchronized (store) {
            Store.Call call = new Store.Call(in, origin());
            try {
                Object data = store.serve(route, ex.getRequestHeaders().getFirst("token"), call);
                reply.put("respCode", "00");
                reply.put("respMsg", call.msg);
                reply.put("data", data);
            } catch (Store.Refusal r) {
                reply.put("respCode", r.code);
                reply.put("respMsg", r.getMessage());
                reply.put("data", null);
            } catch (RuntimeException e) {
                reply.put("respCode", "500");
                reply.put("respMsg", "参数错误");
                reply.put("data", null);
            }
        }
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
