/*
 * Stand-in for the shopping centre's backend, which can't be had. Plain Java on the JDK's
 * com.sun.net.httpserver: it listens on 127.0.0.1 (the app's fixed http:// addresses reach it through the
 * JVM's proxy setting, so it reads the path from the absolute URI), keeps its state in memory, seeded from
 * seed.json, and serves the paths under /XinaoPlatform/ that the app calls with the reply shapes the app's
 * JsonParser reads. Each area's paths are registered by its own class (AccountApi, StoreApi, ...).
 */
package backend;

import com.google.gson.JsonArray;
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
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class Backend {
    public static final String ROOT = "/XinaoPlatform/";
    /** Where uploads are served back: the app shows viewPath with Glide. */
    public static final String FILE_HOST = "http://203.0.113.10:8081";

    /** One request: the form or multipart fields, the uploaded files, and the account the token names. */
    public static class Request {
        public final String path;
        final Map<String, List<String>> fields = new LinkedHashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        JsonObject account;

        Request(String path) {
            this.path = path;
        }

        public String param(String name) {
            List<String> values = fields.get(name);
            return values == null ? "" : values.get(0);
        }

        public List<String> params(String name) {
            List<String> values = fields.get(name);
            return values == null ? new ArrayList<String>() : values;
        }

        public Map<String, byte[]> files() {
            return files;
        }

        /** The logged-in account, or null when the request carries no valid token. */
        public JsonObject account() {
            return account;
        }
    }

    public interface Handler {
        JsonObject handle(Request request) throws Exception;
    }

    private static Backend running;

    private final HttpServer server;
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final List<String> requests = new ArrayList<>();
    private JsonObject state;
    private int nextId = 1000;

    private Backend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newFixedThreadPool(4));
        AccountApi.register(this);
        CommonApi.register(this);
        StoreApi.register(this);
        StaffApi.register(this);
        SalesApi.register(this);
        RepairsApi.register(this);
        InspectionApi.register(this);
        reset();
        server.start();
    }

    /** Starts the stand-in on 127.0.0.1:port (once; later calls return the running one). */
    public static synchronized Backend start(int port) throws IOException {
        if (running == null) running = new Backend(port);
        return running;
    }

    public static synchronized void stop() {
        if (running != null) running.server.stop(0);
        running = null;
    }

    /** Back to the seed data: no codes, tokens, uploads or saved changes. */
    public synchronized void reset() {
        try (InputStream in = Backend.class.getResourceAsStream("/seed.json")) {
            state = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("seed.json", e);
        }
        uploads.clear();
        codes.clear();
        tokens.clear();
        synchronized (requests) {
            requests.clear();
        }
    }

    /** The whole state: each area keeps its part under its own keys. */
    public JsonObject state() {
        return state;
    }

    public JsonArray list(String key) {
        if (!state.has(key)) state.add(key, new JsonArray());
        return state.getAsJsonArray(key);
    }

    /** A new id, unique in this run. */
    public synchronized String newId() {
        return String.valueOf(nextId++);
    }

    public void on(String path, Handler handler) {
        handlers.put(ROOT + path, handler);
    }

    // ---- accounts, codes and tokens

    public JsonObject accountByTel(String tel) {
        return find(list("accounts"), "tel", tel);
    }

    /** The code sent by SMS (the gateway is not rebuilt: the code is logged, and tests read it here). */
    public String codeFor(String tel) {
        return codes.get(tel);
    }

    String newCode(String tel) {
        String code = String.format("%06d", (int) (Math.random() * 1000000));
        codes.put(tel, code);
        System.out.println("[backend] SMS code for " + tel + ": " + code);
        return code;
    }

    /** True once for the code last sent to tel. */
    boolean useCode(String tel, String code) {
        return !code.isEmpty() && codes.remove(tel, code);
    }

    /** A new token naming the account. */
    public String tokenFor(String tel) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, tel);
        return token;
    }

    /** The paths requested so far, in order. */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    // ---- uploads

    /** Keeps an uploaded file; returns the path it is served under (below ROOT). */
    public String store(byte[] data, String fileName) {
        String ext = fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : ".jpg";
        String path = "upload/" + newId() + ext;
        uploads.put(ROOT + path, data);
        return path;
    }

    public byte[] upload(String path) {
        return uploads.get(path.startsWith(ROOT) ? path : ROOT + path);
    }

    // ---- replies

    /** {retCode:"0", retInfo, retData} */
    public static JsonObject ok(JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("retCode", "0");
        reply.addProperty("retInfo", "成功");
        if (data != null) reply.add("retData", data);
        return reply;
    }

    /** {retCode:"1", retInfo} */
    public static JsonObject fail(String info) {
        JsonObject reply = new JsonObject();
        reply.addProperty("retCode", "1");
        reply.addProperty("retInfo", info);
        return reply;
    }

    /** {statu:"0", data} for the repair workflow under act/ */
    public static JsonObject statu(JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("statu", "0");
        if (data != null) reply.add("data", data);
        return reply;
    }

    /** {statu:"1"} */
    public static JsonObject statuFail() {
        JsonObject reply = new JsonObject();
        reply.addProperty("statu", "1");
        return reply;
    }

    /** {list:[...]}: the paged lists' retData */
    public static JsonObject page(JsonArray rows) {
        JsonObject data = new JsonObject();
        data.add("list", rows);
        return data;
    }

    // ---- small helpers for the areas

    public static JsonObject find(JsonArray rows, String key, String value) {
        for (JsonElement row : rows) {
            JsonObject o = row.getAsJsonObject();
            if (o.has(key) && o.get(key).getAsString().equals(value)) return o;
        }
        return null;
    }

    public static JsonArray filter(JsonArray rows, String key, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement row : rows) {
            JsonObject o = row.getAsJsonObject();
            if (o.has(key) && o.get(key).getAsString().equals(value)) out.add(o);
        }
        return out;
    }

    public static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    public static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    // ---- HTTP

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            synchronized (requests) {
                requests.add(path);
            }
            if (exchange.getRequestMethod().equals("GET") && uploads.containsKey(path)) {
                send(exchange, 200, "image/jpeg", uploads.get(path));
                return;
            }
            Handler handler = handlers.get(path);
            if (handler == null || !exchange.getRequestMethod().equals("POST")) {
                send(exchange, 404, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Request request = new Request(path);
            readBody(exchange, request);
            String tel = tokens.get(String.valueOf(exchange.getRequestHeaders().getFirst("token")));
            if (tel != null) request.account = accountByTel(tel);
            JsonObject reply;
            synchronized (this) {
                reply = handler.handle(request);
            }
            send(exchange, 200, "application/json;charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void readBody(HttpExchange exchange, Request request) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            in.transferTo(buffer);
        }
        byte[] body = buffer.toByteArray();
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) {
            readMultipart(body, "--" + type.substring(type.indexOf("boundary=") + 9), request);
        } else if (body.length > 0) {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                request.fields.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
            }
        }
    }

    /** multipart/form-data: each part's name, and its text, or its bytes when it carries a filename. */
    private static void readMultipart(byte[] body, String boundary, Request request) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) continue;
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4, Math.max(headerEnd + 4, part.length() - 2));
            String name = attribute(headers, "name");
            if (name == null) continue;
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            String fileName = attribute(headers, "filename");
            if (fileName != null) {
                request.files.put(fileName, bytes);
                request.fields.computeIfAbsent(name, k -> new ArrayList<>()).add(fileName);
            } else {
                request.fields.computeIfAbsent(name, k -> new ArrayList<>()).add(new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String headers, String name) {
        int at = headers.indexOf(" " + name + "=\"");
        if (at < 0) at = headers.indexOf(";" + name + "=\"");
        if (at < 0) return null;
        int start = at + name.length() + 3;
        return headers.substring(start, headers.indexOf('"', start));
    }
}
