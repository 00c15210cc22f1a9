// Stand-in for the app's backend (the /api/app API of every app host, and the image store under
// /oms_img/): an in-memory HTTPS server for tests. Its state starts from seed.json and the image
// store from the files beside it (files/).
package com.pelmelio.ops.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * One server per JVM (see ensureStarted). System properties: standin.keystore, standin.password
 * (PKCS12 keystore, alias standin), standin.host (default 127.0.0.1), standin.ports (default
 * "443,8443"). Test-only paths: GET /standin/state[/collection], POST /standin/reset.
 */
public final class StandinServer {
    static final String API = "/api/app";

    /** What a handler returns when the answer is not 200 with JSON. */
    static final class Resp {
        final int status;
        final byte[] body;
        final String type;

        Resp(int status, byte[] body, String type) {
            this.status = status;
            this.body = body;
            this.type = type;
        }
    }

    /** An error answer in the envelope that BaseDataBean parses. */
    static Resp error(int status, int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        return new Resp(status, o.toString().getBytes(StandardCharsets.UTF_8), "application/json;charset=utf-8");
    }

    interface Handler {
        Object handle(Req q) throws Exception;
    }

    private static final class Route {
        final String verb;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final int literals;
        final boolean open;
        final Handler handler;

        Route(String verb, String path, boolean open, Handler handler) {
            this.verb = verb;
            this.open = open;
            this.handler = handler;
            StringBuilder re = new StringBuilder();
            int lit = 0;
            for (String seg : path.substring(1).split("/", -1)) {
                re.append('/');
                if (seg.startsWith("{")) {
                    names.add(seg.substring(1, seg.length() - 1));
                    re.append("([^/]*)");
                } else {
                    lit++;
                    re.append(Pattern.quote(seg));
                }
            }
            this.literals = lit;
            this.pattern = Pattern.compile(re.toString());
        }
    }

    private final List<Route> routes = new ArrayList<>();
    final Object lock = new Object();
    Store store;
    /** token -> user uuid; mobile -> SMS code; uuid -> code for the postern login. */
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, String> posternCodes = new HashMap<>();
    final Map<String, byte[]> blobs = new HashMap<>();
    final Map<String, String> blobTypes = new HashMap<>();

    StandinServer() {
        reset();
        AccountApi.register(this);
        WorkApi.register(this);
        TaskApi.register(this);
    }

    /** A route that needs a valid token; the path is relative to /api/app. */
    void on(String verb, String path, Handler h) {
        routes.add(new Route(verb, API + path, false, h));
    }

    /** A route that needs no token. */
    void open(String verb, String path, Handler h) {
        routes.add(new Route(verb, path.startsWith("/standin") ? path : API + path, true, h));
    }

    /** Starts the server once per JVM, whichever class loader (Robolectric sandbox) asks first. */
    public static void ensureStarted() {
        synchronized (System.class) {
            if (System.getProperty("standin.started") != null) {
                return;
            }
            try {
                new StandinServer().start();
            } catch (Exception e) {
                throw new IllegalStateException("stand-in server did not start", e);
            }
            System.setProperty("standin.started", "true");
        }
    }

    public static void main(String[] args) throws Exception {
        ensureStarted();
        Thread.currentThread().join();
    }

    private void start() throws Exception {
        char[] pass = System.getProperty("standin.password", "").toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("standin.keystore"))) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(ks, pass);
        SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");
        ssl.init(kmf.getKeyManagers(), null, null);
        InetAddress host = InetAddress.getByName(System.getProperty("standin.host", "127.0.0.1"));
        final List<HttpsServer> servers = new ArrayList<>();
        for (String port : System.getProperty("standin.ports", "443,8443").split(",")) {
            HttpsServer server = HttpsServer.create(new InetSocketAddress(host, Integer.parseInt(port.trim())), 64);
            server.setHttpsConfigurator(new HttpsConfigurator(ssl));
            server.setExecutor(Executors.newFixedThreadPool(8, r -> {
                Thread t = new Thread(r, "standin-" + port.trim());
                t.setDaemon(true);
                return t;
            }));
            server.createContext("/", this::serve);
            server.start();
            servers.add(server);
        }
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            for (HttpsServer s : servers) {
                s.stop(0);
            }
        }));
    }

    private void serve(HttpExchange ex) throws IOException {
        Resp resp;
        try {
            resp = dispatch(ex);
        } catch (Exception e) {
            e.printStackTrace();
            resp = error(500, 500, "服务器错误: " + e);
        }
        resp = withPath(resp, ex.getRequestURI().getRawPath());
        if (resp.status >= 400 && resp.body.length > 0 && resp.body[0] == '{') {
            // error bodies name the path, below /api, as the app's error listener reads it
            JsonObject o = new JsonParser().parse(new String(resp.body, StandardCharsets.UTF_8)).getAsJsonObject();
            o.addProperty("path", ex.getRequestURI().getPath().replaceFirst("^/api", ""));
            resp = new Resp(resp.status, o.toString().getBytes(StandardCharsets.UTF_8), resp.type);
        }
        ex.getResponseHeaders().set("Content-Type", resp.type);
        if (resp.body.length == 0) {
            ex.sendResponseHeaders(resp.status, -1);
        } else {
            ex.sendResponseHeaders(resp.status, resp.body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(resp.body);
            }
        }
        ex.close();
    }

    /** The backend's error envelope also names the failing path (below /api), which the app reads. */
    private static Resp withPath(Resp resp, String path) {
        if (resp.status < 400 || !resp.type.startsWith("application/json")) {
            return resp;
        }
        JsonElement e = new JsonParser().parse(new String(resp.body, StandardCharsets.UTF_8));
        if (!e.isJsonObject() || e.getAsJsonObject().has("path")) {
            return resp;
        }
        e.getAsJsonObject().addProperty("path", path.startsWith("/api/") ? path.substring(4) : path);
        return new Resp(resp.status, e.toString().getBytes(StandardCharsets.UTF_8), resp.type);
    }

    private Resp dispatch(HttpExchange ex) throws Exception {
        String verb = ex.getRequestMethod().toUpperCase();
        String path = ex.getRequestURI().getRawPath();
        byte[] raw = readAll(ex.getRequestBody());
        if (path.startsWith("/oms_img/")) {
            return image(verb, path.substring("/oms_img/".length()), raw, ex.getRequestHeaders());
        }
        Route best = null;
        Matcher bestMatch = null;
        for (Route r : routes) {
            Matcher m = r.pattern.matcher(path);
            if (r.verb.equals(verb) && m.matches() && (best == null || r.literals > best.literals)) {
                best = r;
                bestMatch = m;
            }
        }
        if (best == null) {
            return error(404, 404, "接口不存在: " + verb + " " + path);
        }
        Req q = new Req();
        q.server = this;
        q.verb = verb;
        q.path = path;
        q.headers = ex.getRequestHeaders();
        for (int i = 0; i < best.names.size(); i++) {
            q.vars.put(best.names.get(i), decode(bestMatch.group(i + 1)));
        }
        parseForm(ex.getRequestURI().getRawQuery(), q.params);
        String type = q.headers.getFirst("Content-Type");
        q.body = new String(raw, StandardCharsets.UTF_8);
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(q.body, q.params);
            q.body = "";
        } else if (type != null && type.startsWith("multipart/")) {
            q.body = "";
        }
        synchronized (lock) {
            if (!best.open) {
                String token = q.headers.getFirst("Authorization");
                String uuid = token == null ? null : tokens.get(token);
                q.user = uuid == null ? null : store.find("users", "uuid", uuid);
                if (q.user == null) {
                    return error(401, 401, "登录已失效");
                }
                q.token = token;
            }
            Object out = best.handler.handle(q);
            if (out instanceof Resp) {
                return (Resp) out;
            }
            byte[] body = out == null ? new byte[0] : (out instanceof JsonElement ? out.toString()
                    : String.valueOf(out)).getBytes(StandardCharsets.UTF_8);
            return new Resp(200, body, "application/json;charset=utf-8");
        }
    }

    /** The object store: PUT keeps the bytes under the key, GET serves them back. */
    private Resp image(String verb, String key, byte[] raw, Headers headers) {
        synchronized (lock) {
            if (verb.equals("PUT") || verb.equals("POST")) {
                blobs.put(key, raw);
                String type = headers.getFirst("Content-Type");
                blobTypes.put(key, type == null ? "application/octet-stream" : type);
                return new Resp(200, new byte[0], "text/plain");
            }
            byte[] data = blobs.get(key);
            if (data == null) {
                return error(404, 404, "图片不存在");
            }
            return new Resp(200, verb.equals("HEAD") ? new byte[0] : data, blobTypes.get(key));
        }
    }

    /**
     * A fresh state from the seed data: tokens, codes and uploaded images are dropped, and the store
     * holds the seed's files again (files/ beside seed.json, each under its path there).
     */
    void reset() {
        store = Store.load();
        tokens.clear();
        smsCodes.clear();
        posternCodes.clear();
        blobs.clear();
        blobTypes.clear();
        try {
            Path root = Paths.get(StandinServer.class.getResource("files").toURI());
            try (Stream<Path> files = Files.walk(root)) {
                for (Path f : files.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    String key = root.relativize(f).toString().replace(File.separatorChar, '/');
                    blobs.put(key, Files.readAllBytes(f));
                    String type = URLConnection.guessContentTypeFromName(key);
                    blobTypes.put(key, type == null ? "application/octet-stream" : type);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("seed files not loaded", e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseForm(String s, Map<String, List<String>> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    /** One request as the handlers see it. */
    static final class Req {
        StandinServer server;
        String verb;
        String path;
        Headers headers;
        String body = "";
        String token;
        JsonObject user;
        final Map<String, String> vars = new LinkedHashMap<>();
        final Map<String, List<String>> params = new LinkedHashMap<>();
        private JsonElement json;

        Store db() {
            return server.store;
        }

        /** A path variable, else a query or form parameter, else a top-level value of a JSON body. */
        String p(String name) {
            if (vars.containsKey(name)) {
                return vars.get(name);
            }
            List<String> v = params.get(name);
            if (v != null && !v.isEmpty()) {
                return v.get(0);
            }
            JsonElement e = json();
            if (e != null && e.isJsonObject() && e.getAsJsonObject().has(name)) {
                JsonElement x = e.getAsJsonObject().get(name);
                return x.isJsonNull() ? null : x.isJsonPrimitive() ? x.getAsString() : x.toString();
            }
            return null;
        }

        /** Every value of a repeated query parameter, also split at commas. */
        List<String> all(String name) {
            List<String> out = new ArrayList<>();
            List<String> v = params.get(name);
            if (v == null && p(name) != null) {
                v = new ArrayList<>();
                v.add(p(name));
            }
            if (v != null) {
                for (String s : v) {
                    for (String part : s.replace("[", "").replace("]", "").split(",")) {
                        if (!part.trim().isEmpty() && !part.trim().equals("null")) {
                            out.add(part.trim());
                        }
                    }
                }
            }
            return out;
        }

        long num(String name, long def) {
            return Store.toLong(p(name), def);
        }

        long id() {
            return num("id", 0);
        }

        JsonElement json() {
            if (json == null && body != null && !body.trim().isEmpty()) {
                try {
                    json = new JsonParser().parse(body);
                } catch (Exception e) {
                    json = null;
                }
            }
            return json;
        }

        /** The JSON body as an object (empty when there is none). */
        JsonObject obj() {
            JsonElement e = json();
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        String uuid() {
            return Store.str(user, "uuid");
        }
    }

    static String readResource(String name) throws IOException {
        try (InputStream in = StandinServer.class.getResourceAsStream(name)) {
            if (in == null) {
                throw new IOException("not on the class path: " + name);
            }
            StringBuilder sb = new StringBuilder();
            InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8);
            char[] buf = new char[8192];
            for (int n; (n = r.read(buf)) > 0; ) {
                sb.append(buf, 0, n);
            }
            return sb.toString();
        }
    }
}
