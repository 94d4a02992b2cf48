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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** One request to the stub server: its path after "index.php/", headers and parameters. */
public final class Request {
    final String path;
    final String authKey;
    final Map<String, String> params = new HashMap<>();
    /** The files of a multipart request, by part name. */
    final Map<String, byte[]> files = new HashMap<>();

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
            } else if (type != null && type.startsWith("multipart/form-data") && type.contains("boundary=")) {
                request.parseMultipart(body, type.substring(type.indexOf("boundary=") + "boundary=".length()));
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

    /** Each part of a multipart body: a file when it has a file name, else a parameter. */
    private void parseMultipart(byte[] body, String boundary) {
        // One char per byte, so the file parts keep their bytes.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(Pattern.quote("--" + boundary.replace("\"", "")))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headersEnd < 0 ? "" : part.substring(0, headersEnd));
            if (!name.find()) {
                continue;
            }
            String content = part.substring(headersEnd + 4, Math.max(headersEnd + 4, part.length() - 2));
            if (part.substring(0, headersEnd).contains("filename=")) {
                files.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                params.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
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
