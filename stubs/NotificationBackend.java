/*
 * Stand-in for the app maker's notifications backend, which can't be had here: a small working
 * replacement on this machine's loopback, where the string resource notification_base_url points.
 *
 *   POST /register_token     JSON body of User (gcm_regid, old_gcm_regid, lang, vrs, country): keeps
 *                            one record per device, the new id replacing the old one.
 *   POST /open_notification  form fields gcm_regid, id_notification: counts the reports of each id.
 *
 * Both answer the app's ResponseObject JSON ({"success": ..., "data": ...}), with success false when
 * the id is empty. Run: see README.md (java with Gson on the class path; the port defaults to 8089).
 */

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class NotificationBackend {

    private static final Gson GSON = new Gson();

    /** The registered devices by their current id: lang, vrs and country. */
    private static final Map<String, JsonObject> devices = new LinkedHashMap<>();

    private static final Map<String, Integer> openReports = new HashMap<>();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/register_token", NotificationBackend::registerToken);
        server.createContext("/open_notification", NotificationBackend::openNotification);
        server.start();
        System.out.println("notification backend on http://localhost:" + port + "/");
    }

    private static synchronized void registerToken(HttpExchange exchange) throws IOException {
        JsonObject user = GSON.fromJson(body(exchange), JsonObject.class);
        String id = text(user, "gcm_regid");
        String oldId = text(user, "old_gcm_regid");
        if (id.isEmpty()) {
            answer(exchange, false, null);
            return;
        }
        devices.remove(oldId);
        user.remove("gcm_regid");
        user.remove("old_gcm_regid");
        devices.put(id, user);
        System.out.println("register_token " + id + (oldId.isEmpty() ? "" : " (replaces " + oldId + ")")
                + " " + user + ": " + devices.size() + " device(s)");
        JsonObject data = new JsonObject();
        data.addProperty("devices", devices.size());
        answer(exchange, true, data);
    }

    private static synchronized void openNotification(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : body(exchange).split("&")) {
            String[] keyValue = pair.split("=", 2);
            if (keyValue.length == 2) {
                form.put(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8), URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8));
            }
        }
        String id = form.getOrDefault("gcm_regid", "");
        if (id.isEmpty()) {
            answer(exchange, false, null);
            return;
        }
        int count = openReports.merge(id, 1, Integer::sum);
        System.out.println("open_notification " + id + " id_notification=" + form.get("id_notification") + ": " + count + " report(s)");
        JsonObject data = new JsonObject();
        data.addProperty("reports", count);
        answer(exchange, true, data);
    }

    private static String text(JsonObject object, String key) {
        return object == null || !object.has(key) || object.get(key).isJsonNull() ? "" : object.get(key).getAsString();
    }

    private static String body(HttpExchange exchange) throws IOException {
        return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void answer(HttpExchange exchange, boolean success, JsonObject data) throws IOException {
        JsonObject response = new JsonObject();
        response.addProperty("success", success);
        response.add("data", data);
        byte[] bytes = GSON.toJson(response).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
