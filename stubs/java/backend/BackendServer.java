// Stand-in for the app's backend (ad settings, user and ad reports, feedback, fare rules) on 127.0.0.1.
// Fare: totalFee = startPrice + max(0, mileage - startRoad) * price + max(0, serviceTime - treeWaitingTime) * waitingPrice
//       + waitingFee + additionalFee, rounded to 2 places HALF_UP, trailing zeros stripped.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import static java.nio.charset.StandardCharsets.UTF_8;

public class BackendServer {
    private static final String CAR = "/shunfengche/system/carPay/";
    private static final String[] FIELDS = {"city", "time", "startPrice", "startRoad", "price", "treeWaitingTime", "waitingPrice"};
    private static final String[] INPUTS = {"serviceTime", "mileage", "waitingFee", "additionalFee"};
    private final HttpServer server;
    private final Path adSettings;
    private final Map<String, List<String>> received = new HashMap<>();
    private final Map<Integer, JsonObject> rules = new LinkedHashMap<>();
    private int nextId = 1;

    public BackendServer(int port, Path adSettings) throws IOException {
        this.adSettings = (adSettings == null ? Paths.get("stubs/data/ad-settings.json") : adSettings).toAbsolutePath();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public synchronized List<String> received(String path) {
        return new ArrayList<>(received.getOrDefault(path, new ArrayList<>()));
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String m = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
        String body = new String(ex.getRequestBody().readAllBytes(), UTF_8);
        String got = m.equals("GET") ? Objects.toString(ex.getRequestURI().getQuery(), "") : body;
        System.out.println(m + " " + path + " " + got);
        received.computeIfAbsent(path, k -> new ArrayList<>()).add(got);
        JsonObject out;
        try {
            out = answer(m, path, ex.getRequestURI().getRawQuery(), body);
        } catch (RuntimeException e) {
            out = msg(400, "请求数据有误");
        } catch (IOException e) {
            out = msg(500, e.toString());
        }
        byte[] b = (out == null ? msg(404, "Not Found") : out).toString().getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(out == null ? 404 : 200, b.length);
        ex.getResponseBody().write(b);
        ex.close();
    }

    private JsonObject answer(String m, String path, String query, String body) throws IOException {
        switch (m + " " + path) {
            case "GET /prod-api/app/system/adInfo/queryByParams": {
                String app = param(query, "appName");
                JsonArray data = new JsonArray();
                for (JsonElement e : JsonParser.parseString(Files.readString(adSettings, UTF_8)).getAsJsonObject().getAsJsonArray("data")) {
                    if (Objects.equals(str(e.getAsJsonObject(), "appName"), app)) data.add(e);
                }
                return ok("查询成功", "data", data);
            }
            case "POST /weash-api/appUser/v2/saveAppUserInfo":
            case "POST /weash-api/appUser/v2/saveAdInfo":
                return msg(200, "保存成功");
            case "POST /prod-api/vendor/system/feedback/submit": {
                JsonObject b = JsonParser.parseString(body).getAsJsonObject();
                if (blank(b, "suggestion")) return msg(400, "反馈内容不能为空");
                if (blank(b, "contactInfo")) return msg(400, "联系方式不能为空");
                return msg(200, "提交成功");
            }
            case "GET " + CAR + "list": {
                JsonArray rows = new JsonArray();
                rules.values().forEach(rows::add);
                JsonObject o = msg(200, "查询成功");
                o.addProperty("total", rules.size());
                o.add("rows", rows);
                return o;
            }
            case "POST " + CAR + "add": {
                JsonObject r = new JsonObject();
                r.addProperty("id", nextId);
                copy(JsonParser.parseString(body).getAsJsonObject(), r);
                rules.put(nextId++, r);
                return ok("新增成功", "data", r);
            }
            case "PUT " + CAR + "edit": {
                JsonObject b = JsonParser.parseString(body).getAsJsonObject(), r = rules.get(id(str(b, "id")));
                if (r == null) return msg(404, "计价规则不存在");
                copy(b, r);
                return msg(200, "修改成功");
            }
            case "DELETE " + CAR + "remove":
                return rules.remove(id(body)) == null ? msg(404, "计价规则不存在") : msg(200, "删除成功");
            case "POST " + CAR + "calculate":
                return calculate(JsonParser.parseString(body).getAsJsonObject());
        }
        if (m.equals("GET") && path.matches(CAR + "\\d+")) {
            JsonObject r = rules.get(id(path.substring(CAR.length())));
            return r == null ? msg(404, "计价规则不存在") : ok("查询成功", "data", r);
        }
        return null;
    }

    private JsonObject calculate(JsonObject b) {
        JsonObject r = rules.get(id(str(b, "id"))), d = new JsonObject();
        if (r != null) r.entrySet().forEach(e -> d.add(e.getKey(), e.getValue()));
        copy(b, d);
        BigDecimal[] v = new BigDecimal[FIELDS.length + INPUTS.length];
        for (int i = 2; i < v.length; i++) {
            String k = i < FIELDS.length ? FIELDS[i] : INPUTS[i - FIELDS.length];
            try {
                v[i] = new BigDecimal((i < FIELDS.length ? str(d, k) : str(b, k)).trim());
            } catch (RuntimeException e) {
                return msg(400, k + "不是有效数字");
            }
        }
        BigDecimal total = v[2].add(v[8].subtract(v[3]).max(BigDecimal.ZERO).multiply(v[4]))
                .add(v[7].subtract(v[5]).max(BigDecimal.ZERO).multiply(v[6])).add(v[9]).add(v[10]);
        d.add("totalFee", plain(total.setScale(2, RoundingMode.HALF_UP)));
        return ok("计算成功", "data", d);
    }

    private static void copy(JsonObject from, JsonObject to) {
        for (int i = 0; i < FIELDS.length; i++) {
            String s = str(from, FIELDS[i]);
            if (s == null) continue;
            JsonPrimitive p = new JsonPrimitive(s);
            if (i >= 2) {
                try {
                    p = plain(new BigDecimal(s.trim()));
                } catch (NumberFormatException ignored) {
                }
            }
            to.add(FIELDS[i], p);
        }
    }

    private static JsonPrimitive plain(BigDecimal x) {
        return new JsonPrimitive(new BigDecimal(x.stripTrailingZeros().toPlainString()));
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean blank(JsonObject o, String k) {
        String s = str(o, k);
        return s == null || s.isBlank();
    }

    private static Integer id(String s) {
        try {
            return Integer.valueOf(s.trim());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String param(String raw, String k) {
        if (raw != null) {
            for (String p : raw.split("&")) {
                int i = p.indexOf('=');
                if (i > 0 && URLDecoder.decode(p.substring(0, i), UTF_8).equals(k)) return URLDecoder.decode(p.substring(i + 1), UTF_8);
            }
        }
        return null;
    }

    private static JsonObject msg(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    private static JsonObject ok(String msg, String key, JsonElement v) {
        JsonObject o = msg(200, msg);
        o.add(key, v);
        return o;
    }

    public static void main(String[] args) throws IOException {
        BackendServer s = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8096,
                Paths.get(args.length > 1 ? args[1] : "stubs/data/ad-settings.json"));
        s.start();
        System.out.println("backend listening on 127.0.0.1:" + s.getPort());
    }
}
