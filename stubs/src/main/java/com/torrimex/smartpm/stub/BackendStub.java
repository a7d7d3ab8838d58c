/*
 * STAND-IN, NOT THE REAL SERVER. This is a small replacement for the SmartPM app's backend REST server
 * (and for the Google Places autocomplete/details and Geocoding web APIs the app calls directly),
 * written from the app's own Retrofit interface (network/RetrofitApi.kt, network/ApiConstants.kt), its
 * callers (modules/**, workers/**, network/common/CommonApi.kt) and its response models (models/**).
 * It keeps everything in memory, seeded from seed.json, so the app can run and be tested on this machine.
 *
 * This file: the HTTP side (JDK com.sun.net.httpserver), request parsing (query, form-urlencoded,
 * multipart), and the public API: BackendStub.start(port) / port() / baseUrl() / stop(), and main(port).
 * The endpoints and the store are in Store.java.
 */
package com.torrimex.smartpm.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendStub {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    private final ExecutorService pool;
    private final String seed;
    private volatile Store store;
    private volatile boolean log;

    private BackendStub(HttpServer server, ExecutorService pool, String seed) {
        this.server = server;
        this.pool = pool;
        this.seed = seed;
        this.store = new Store(seed);
    }

    /**
     * Drops every change made since the start: the store is seeded afresh. Signed-in sessions stay,
     * so a caller still holding its token is not turned away as signed out.
     */
    public void reset() {
        Store fresh = new Store(seed);
        fresh.keepSessionsOf(store);
        store = fresh;
    }

    /**
     * Starts the stand-in on 127.0.0.1 (port 0 picks a free port), seeded from the seed.json on the
     * class path, or from the file named by the system property smartpm.stub.seed.
     */
    public static BackendStub start(int port) throws IOException {
        String seedFile = System.getProperty("smartpm.stub.seed");
        String seed;
        if (seedFile != null && !seedFile.isBlank()) {
            seed = Files.readString(Path.of(seedFile), StandardCharsets.UTF_8);
        } else {
            try (InputStream in = BackendStub.class.getResourceAsStream("/seed.json")) {
                if (in == null) throw new IOException("seed.json is not on the class path");
                seed = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        });
        BackendStub stub = new BackendStub(server, pool, seed);
        server.createContext("/", stub::handle);
        server.setExecutor(pool);
        server.start();
        return stub;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The app's base URL (Retrofit needs the trailing slash): http://127.0.0.1:PORT/api/ */
    public String baseUrl() {
        return rootUrl() + "api/";
    }

    /** http://127.0.0.1:PORT/ ; assets are served under assets/ and api/assets/. */
    public String rootUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The Places root the app's Utilities take (smartpm.places.url): http://127.0.0.1:PORT/maps/api/place/ */
    public String placesUrl() {
        return rootUrl() + "maps/api/place/";
    }

    /** Geocoding: http://127.0.0.1:PORT/maps/api/geocode/json?address=... */
    public String geocodeUrl() {
        return rootUrl() + "maps/api/geocode/json";
    }

    /** The error_log texts received by error-log/send, oldest first. */
    public java.util.List<String> receivedErrorReports() {
        return store.errorReports();
    }

    /** The emails a reset link was sent to by user/send-reset-password-link, oldest first. */
    public java.util.List<String> resetLinkEmails() {
        return store.resetLinkEmails();
    }

    /** The last FCM token set by user/set-fcm-token for this user ("" if none). */
    public String fcmTokenOf(String email) {
        return store.fcmToken(email);
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0].trim()) : 8080;
        BackendStub stub = start(port);
        stub.log = true;
        System.out.println("SmartPM backend stand-in listening on " + stub.baseUrl()
                + "  (Places: " + stub.placesUrl() + ", Geocode: " + stub.geocodeUrl() + ")");
        System.out.println("Seeded logins: alice@torrimex.example / Alice#2024 (TRX, NSB), bob@torrimex.example / BobPass#77 (TRX), "
                + "carla@northshore.example / Carla#Pass9 (NSB)");
        Runtime.getRuntime().addShutdownHook(new Thread(stub::stop));
        new java.util.concurrent.CountDownLatch(1).await(); // serve until the process is stopped
    }

    // ------------------------------------------------------------------------------------------
    // HTTP plumbing

    private void handle(HttpExchange ex) throws IOException {
        Resp resp;
        try {
            Req req = Req.read(ex, port());
            resp = store.dispatch(req);
        } catch (HttpError e) {
            resp = Resp.json(e.status, Store.fail(e.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            // CommonApi.uploadPhotoApi retries only on this exact message.
            resp = Resp.json(500, Store.fail("Internal Server Error"));
        }
        if (log) {
            System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + resp.status);
        }
        try {
            ex.getResponseHeaders().set("Content-Type", resp.contentType);
            if (resp.body.length == 0) {
                ex.sendResponseHeaders(resp.status, -1);
            } else {
                ex.sendResponseHeaders(resp.status, resp.body.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(resp.body);
                }
            }
        } finally {
            ex.close();
        }
    }

    /** An error answered as {"success":false,"message":...} with the given status. */
    static final class HttpError extends RuntimeException {
        final int status;

        HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    static final class Resp {
        final int status;
        final String contentType;
        final byte[] body;

        Resp(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Resp json(int status, JsonElement body) {
            return new Resp(status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** One uploaded file of a multipart body. */
    static final class Part {
        final String name;
        final String filename;
        final String contentType;
        final byte[] data;

        Part(String name, String filename, String contentType, byte[] data) {
            this.name = name;
            this.filename = filename;
            this.contentType = contentType;
            this.data = data;
        }
    }

    /** A parsed request: query, text fields (form or multipart) and files, whatever the body type. */
    static final class Req {
        String method;
        String path;
        Headers headers;
        String root; // http://host:port/ as the client addressed it
        final Map<String, List<String>> query = new LinkedHashMap<>();
        final Map<String, List<String>> fields = new LinkedHashMap<>();
        final List<Part> files = new ArrayList<>();

        static Req read(HttpExchange ex, int port) throws IOException {
            Req r = new Req();
            r.method = ex.getRequestMethod().toUpperCase();
            r.path = ex.getRequestURI().getPath();
            r.headers = ex.getRequestHeaders();
            String host = r.headers.getFirst("Host");
            r.root = "http://" + (host == null || host.isBlank() ? "127.0.0.1:" + port : host) + "/";
            parseUrlEncoded(ex.getRequestURI().getRawQuery(), r.query);
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = r.header("Content-Type");
            if (body.length > 0) {
                if (type.toLowerCase().startsWith("multipart/")) {
                    parseMultipart(body, type, r);
                } else if (type.toLowerCase().startsWith("application/json")) {
                    JsonElement json = com.google.gson.JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                    if (json.isJsonObject()) {
                        for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                            JsonElement v = e.getValue();
                            add(r.fields, e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                        }
                    }
                } else {
                    parseUrlEncoded(new String(body, StandardCharsets.UTF_8), r.fields);
                }
            }
            return r;
        }

        String header(String name) {
            String v = headers.getFirst(name);
            return v == null ? "" : v.trim();
        }

        /** A text field, or null when it was not sent. */
        String field(String name) {
            List<String> v = fields.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        /** A text field, "" when not sent. */
        String f(String name) {
            String v = field(name);
            return v == null ? "" : v.trim();
        }

        List<String> fieldAll(String name) {
            return fields.getOrDefault(name, List.of());
        }

        String q(String name) {
            List<String> v = query.get(name);
            return v == null || v.isEmpty() ? "" : v.get(0).trim();
        }

        List<Part> files(String name) {
            List<Part> out = new ArrayList<>();
            for (Part p : files) if (p.name.equals(name)) out.add(p);
            return out;
        }

        private static void add(Map<String, List<String>> m, String k, String v) {
            m.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }

        private static void parseUrlEncoded(String s, Map<String, List<String>> into) {
            if (s == null || s.isEmpty()) return;
            for (String pair : s.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                add(into, URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        private static final Pattern BOUNDARY = Pattern.compile("boundary=(\"?)([^\";]+)\\1");
        private static final Pattern DISPO_NAME = Pattern.compile("(?i)[; ]name=\"([^\"]*)\"");
        private static final Pattern DISPO_FILE = Pattern.compile("(?i)filename=\"([^\"]*)\"");

        private static void parseMultipart(byte[] body, String contentType, Req r) {
            Matcher bm = BOUNDARY.matcher(contentType);
            if (!bm.find()) throw new HttpError(400, "multipart body without boundary");
            byte[] delim = ("\r\n--" + bm.group(2)).getBytes(StandardCharsets.ISO_8859_1);
            // A leading CRLF lets the first boundary be found like the others.
            byte[] data = new byte[body.length + 2];
            data[0] = '\r';
            data[1] = '\n';
            System.arraycopy(body, 0, data, 2, body.length);
            int pos = indexOf(data, delim, 0);
            while (pos >= 0) {
                int after = pos + delim.length;
                if (after + 1 < data.length && data[after] == '-' && data[after + 1] == '-') break; // closing boundary
                int headStart = indexOf(data, "\r\n".getBytes(StandardCharsets.ISO_8859_1), after);
                if (headStart < 0) break;
                headStart += 2;
                int headEnd = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
                if (headEnd < 0) break;
                String head = new String(data, headStart, headEnd - headStart, StandardCharsets.UTF_8);
                int contentStart = headEnd + 4;
                int next = indexOf(data, delim, contentStart);
                if (next < 0) break;
                byte[] content = java.util.Arrays.copyOfRange(data, contentStart, next);
                String name = null, filename = null, type = "";
                for (String line : head.split("\r\n")) {
                    String lower = line.toLowerCase();
                    if (lower.startsWith("content-disposition:")) {
                        Matcher nm = DISPO_NAME.matcher(line);
                        if (nm.find()) name = decodeQuoted(nm.group(1));
                        Matcher fm = DISPO_FILE.matcher(line);
                        if (fm.find()) filename = decodeQuoted(fm.group(1));
                    } else if (lower.startsWith("content-type:")) {
                        type = line.substring("content-type:".length()).trim();
                    }
                }
                if (name != null) {
                    if (filename != null) r.files.add(new Part(name, filename, type, content));
                    else add(r.fields, name, new String(content, StandardCharsets.UTF_8));
                }
                pos = next;
            }
        }

        /** OkHttp writes a quote inside a part name or file name as %22, a CR as %0D and a LF as %0A. */
        private static String decodeQuoted(String s) {
            return s.replace("%22", "\"").replace("%0D", "\r").replace("%0A", "\n");
        }

        private static int indexOf(byte[] data, byte[] pat, int from) {
            outer:
            for (int i = Math.max(0, from); i <= data.length - pat.length; i++) {
                for (int j = 0; j < pat.length; j++) if (data[i + j] != pat[j]) continue outer;
                return i;
            }
            return -1;
        }
    }

    static JsonObject obj() {
        return new JsonObject();
    }
}
