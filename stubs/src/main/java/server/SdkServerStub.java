/** Stand-in for the SDK's backend server (activation, logs, notices, WeChat login): a small local JDK HttpServer that computes replies from requests. Not the real service. */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.atomic.AtomicInteger;
import javax.imageio.ImageIO;

public class SdkServerStub {
    static { System.setProperty("java.awt.headless", "true"); }

    private final HttpServer server;
    private final List<String> requests = new ArrayList<>();
    private volatile int isAct = 1, isCoupons = 1;
    private final Set<String> activations = new HashSet<>();
    private final Map<String, String> oaids = new HashMap<>();
    private final Map<String, List<String>> events = new HashMap<>();
    private final Map<String, List<String>> logs = new HashMap<>();
    private final Set<String> usedCodes = new HashSet<>();
    private final Map<String, String[]> users = new HashMap<>(); // appid|deviceId -> {userId, userName}
    private final AtomicInteger nextUserId = new AtomicInteger(10001);
    private byte[] png;

    private SdkServerStub(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public static SdkServerStub start(int port) {
        try {
            SdkServerStub stub = new SdkServerStub(port);
            stub.server.start();
            return stub;
        } catch (IOException e) {
            throw new RuntimeException("cannot bind 127.0.0.1:" + port, e);
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        SdkServerStub stub = start(port);
        stub.setNotices(args.length > 1 ? Integer.parseInt(args[1]) : 1, args.length > 2 ? Integer.parseInt(args[2]) : 1);
        System.out.println("SdkServerStub listening on http://127.0.0.1:" + stub.port() + "/");
    }

    public void setNotices(int isAct, int isCoupons) { this.isAct = isAct; this.isCoupons = isCoupons; }

    public int port() { return server.getAddress().getPort(); }

    public void stop() { server.stop(0); }

    public List<String> requests() {
        synchronized (requests) { return new ArrayList<>(requests); }
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            Map<String, String> f = type != null && type.toLowerCase().contains("application/json") ? parseJson(body) : parseForm(body);
            String line = path.substring(1) + " " + f;
            System.out.println(line);
            synchronized (requests) { requests.add(line); }
            synchronized (this) { route(ex, path, f); }
        } catch (RuntimeException e) {
            send(ex, 400, fail("bad request: " + e.getMessage()));
        }
    }

    private void route(HttpExchange ex, String path, Map<String, String> f) throws IOException {
        switch (path) {
            case "/api/active":
            case "/api/async/active": {
                String appid = f.get("appid"), deviceId = f.get("deviceId");
                if (empty(appid) || empty(deviceId)) { send(ex, 200, fail("missing appid or deviceId")); return; }
                activations.add(appid + "|" + deviceId);
                oaids.put(appid + "|" + deviceId, f.get("oaid"));
                send(ex, 200, ok("{}"));
                return;
            }
            case "/solarEnginer/preSetEvents": {
                String name = f.get("eventName");
                if (empty(name)) { send(ex, 200, apiFail(1, "missing eventName")); return; }
                events.computeIfAbsent(f.get("appId"), k -> new ArrayList<>()).add(name + " " + f.get("solarEngineData"));
                send(ex, 200, apiOk(q("recorded")));
                return;
            }
            case "/api/gameLogNew":
                logs.computeIfAbsent(f.get("appId"), k -> new ArrayList<>()).add(f.get("tag") + ": " + f.get("content"));
                send(ex, 200, ok(q("ok")));
                return;
            case "/api/Notice/getNotices":
                send(ex, 200, ok("{\"isAct\":" + isAct + ",\"isCoupons\":" + isCoupons + "}"));
                return;
            case "/api/Notice/findByAppId": {
                String url = isAct == 1 ? "http://127.0.0.1:" + port() + "/notice.png" : "";
                send(ex, 200, apiOk("{\"content\":" + q(url) + "}"));
                return;
            }
            case "/notice.png":
                ex.getResponseHeaders().set("Content-Type", "image/png");
                byte[] img = png();
                ex.sendResponseHeaders(200, img.length);
                try (OutputStream out = ex.getResponseBody()) { out.write(img); }
                return;
            case "/api/wxlogin": {
                String code = f.get("code");
                if (empty(code)) { send(ex, 200, fail("missing code")); return; }
                if (!usedCodes.add(code)) { send(ex, 200, fail("code already used")); return; }
                String[] user = users.computeIfAbsent(f.get("appid") + "|" + f.get("deviceId"), k -> {
                    int id = nextUserId.getAndIncrement();
                    return new String[] {String.valueOf(id), "wx_" + id};
                });
                String token = UUID.randomUUID().toString().replace("-", "");
                send(ex, 200, ok("{\"token\":" + q(token) + ",\"userId\":" + q(user[0]) + ",\"userName\":" + q(user[1]) + "}"));
                return;
            }
            default:
                send(ex, 404, fail("unknown path"));
        }
    }

    private byte[] png() throws IOException {
        if (png == null) {
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, 0x3366CC);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            png = out.toByteArray();
        }
        return png;
    }

    // ---- replies ----

    private static String ok(String data) { return "{\"code\":200,\"msg\":\"ok\",\"data\":" + data + "}"; }
    private static String fail(String msg) { return "{\"code\":400,\"msg\":" + q(msg) + ",\"data\":null}"; }
    private static String apiOk(String data) { return "{\"errCode\":0,\"errMsg\":\"ok\",\"data\":" + data + "}"; }
    private static String apiFail(int code, String msg) { return "{\"errCode\":" + code + ",\"errMsg\":" + q(msg) + ",\"data\":null}"; }

    private static void send(HttpExchange ex, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    private static boolean empty(String s) { return s == null || s.isEmpty(); }

    /** JSON string literal with escaping. */
    static String q(String s) {
        if (s == null) return "null";
        StringBuilder b = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            switch (c) {
                case '"': b.append("\\\""); break;
                case '\\': b.append("\\\\"); break;
                case '\n': b.append("\\n"); break;
                case '\r': b.append("\\r"); break;
                case '\t': b.append("\\t"); break;
                default:
                    if (c < 0x20) b.append(String.format("\\u%04x", (int) c)); else b.append(c);
            }
        }
        return b.append('"').toString();
    }

    // ---- request parsing ----

    static Map<String, String> parseForm(String body) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    /** Flat JSON object: string/number/boolean/null values; a nested object or array is kept as its raw text. */
    static Map<String, String> parseJson(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        int[] i = {skip(s, 0)};
        if (s.trim().isEmpty()) return m;
        expect(s, i, '{');
        if (s.charAt(i[0] = skip(s, i[0])) == '}') return m;
        while (true) {
            i[0] = skip(s, i[0]);
            String key = str(s, i);
            expect(s, i, ':');
            i[0] = skip(s, i[0]);
            char c = s.charAt(i[0]);
            String val;
            if (c == '"') val = str(s, i);
            else if (c == '{' || c == '[') val = nested(s, i);
            else {
                int st = i[0];
                while (i[0] < s.length() && ",} \t\r\n".indexOf(s.charAt(i[0])) < 0) i[0]++;
                val = s.substring(st, i[0]);
                if (val.equals("null")) val = null;
            }
            m.put(key, val);
            i[0] = skip(s, i[0]);
            char n = s.charAt(i[0]++);
            if (n == '}') return m;
            if (n != ',') throw new IllegalArgumentException("bad json at " + (i[0] - 1));
        }
    }

    private static int skip(String s, int i) {
        while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        return i;
    }

    private static void expect(String s, int[] i, char c) {
        i[0] = skip(s, i[0]);
        if (i[0] >= s.length() || s.charAt(i[0]) != c) throw new IllegalArgumentException("expected '" + c + "' at " + i[0]);
        i[0]++;
    }

    private static String str(String s, int[] i) {
        expect(s, i, '"');
        StringBuilder b = new StringBuilder();
        while (true) {
            char c = s.charAt(i[0]++);
            if (c == '"') return b.toString();
            if (c != '\\') { b.append(c); continue; }
            char e = s.charAt(i[0]++);
            switch (e) {
                case 'n': b.append('\n'); break;
                case 't': b.append('\t'); break;
                case 'r': b.append('\r'); break;
                case 'b': b.append('\b'); break;
                case 'f': b.append('\f'); break;
                case 'u': b.append((char) Integer.parseInt(s.substring(i[0], i[0] + 4), 16)); i[0] += 4; break;
                default: b.append(e); // \" \\ \/
            }
        }
    }

    private static String nested(String s, int[] i) {
        int st = i[0], depth = 0;
        boolean inStr = false;
        for (; ; i[0]++) {
            char c = s.charAt(i[0]);
            if (inStr) { if (c == '\\') i[0]++; else if (c == '"') inStr = false; }
            else if (c == '"') inStr = true;
            else if (c == '{' || c == '[') depth++;
            else if ((c == '}' || c == ']') && --depth == 0) return s.substring(st, ++i[0]);
        }
    }
}
