package stubs.store;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** One request to the stub server: its path after "index.php/", headers and parameters. */
public final class Request {
    final String path;
    final String authKey;
    final Map<String, String> params = new HashMap<>();

    Request(String path, String authKey) {
        this.path = path;
        this.authKey = authKey == null ? "" : authKey;
    }

    static Request read(HttpExchange exchange) throws IOException {
        String raw = exchange.getRequestURI().getRawPath();
        int at = raw.indexOf("index.php/");
        String path = (at >= 0 ? raw.substring(at + "index.php/".length()) : raw).replaceAll("/+", "/");
        if (path.startsWith("/")) {
            path = path.substring(1);
        }
        Request request = new Request(path, exchange.getRequestHeaders().getFirst("authKey"));
        request.parse(exchange.getRequestURI().getRawQuery());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        try (InputStream in = exchange.getRequestBody()) {
            byte[] body = in.readAllBytes();
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                request.parse(new String(body, StandardCharsets.UTF_8));
            }
        }
        return request;
    }

    private void parse(String form) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.put(name, value);
        }
    }

    String text(String name) {
        String value = params.get(name);
        return value == null ? "" : value;
    }

    int number(String name) {
        String value = text(name).trim();
        if (value.isEmpty()) {
            return 0;
        }
        return (int) Double.parseDouble(value);
    }

    /** A parameter that the app sends as JSON text; an empty object when it is absent. */
    JsonObject object(String name) {
        JsonElement e = json(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** A parameter that the app sends as a JSON array; an empty array when it is absent. */
    JsonArray array(String name) {
        JsonElement e = json(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private JsonElement json(String name) {
        String value = text(name).trim();
        return value.isEmpty() ? null : new JsonParser().parse(value);
    }
}
