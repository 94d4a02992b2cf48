package stubs.store;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Stand-in for the store's server, which can't be had here: a small working replacement on the
 * JDK's HTTP server, listening on the loopback address only. Its state lives in memory, seeded
 * from store-data.json (a small catalog), and every answer is computed from that state. Each API
 * answer is HTTP 200 with a JSON body; errors are {@code success: false} with a message. Pictures,
 * uploaded images, personal-data PDFs and downloads are served as files. It never answers
 * responseCode 3 (on 3 the app stores the answer's key and resends the request): an unknown or empty authKey gets a
 * new key with responseCode 2, a known one responseCode 1.
 *
 * <p>Run it with {@code main} (port as the first argument, 8080 by default) and point the app's
 * setting {@code mobikul.storeUrl} at the address it prints.
 */
public final class StoreServer {

    /** The answer to one request (its path after "index.php/", headers and parameters). */
    public interface Endpoint {
        JsonObject answer(StoreState state, Request request);
    }

    StoreState state;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<String, Endpoint> prefixEndpoints = new HashMap<>();
    private final Map<String, FileEndpoint> fileEndpoints = new HashMap<>();
    private final Map<String, FileType> fileTypes = new HashMap<>();
    private final Gson gson = new Gson();
    private HttpServer http;

    public StoreServer() {
        this(StoreState.load());
    }

    public StoreServer(StoreState state) {
        this.state = state;
        CatalogEndpoints.register(this);
        CheckoutEndpoints.register(this);
        CustomerEndpoints.register(this);
        ExtraEndpoints.register(this);
        SearchEndpoints.register(this);
        WishlistEndpoints.register(this);
    }

    /** Forgets what earlier requests changed: the state is seeded again from store-data.json. */
    public void reset() {
        synchronized (this) {
            state = StoreState.load();
            state.url = http == null ? "" : url();
        }
    }

    /** The push token the app uploaded for this customer (0 for a guest), or null. */
    public synchronized String deviceToken(int customerId) {
        return state.deviceTokens.get(customerId);
    }

    /** The customer with this email as the server holds it (JSON text, addresses included), or null. */
    public synchronized String customer(String email) {
        synchronized (state) {
            JsonObject c = CustomerEndpoints.byEmail(state, email);
            return c == null ? null : c.toString();
        }
    }

    /** The placed order with this increment id as the server holds it (JSON text), or null. */
    public synchronized String order(String incrementId) {
        synchronized (state) {
            for (JsonObject o : state.orders) {
                if (StoreState.text(o, "incrementId").equals(incrementId)) {
                    return o.toString();
                }
            }
            return null;
        }
    }

    /** Serves {@code path} (e.g. "mobikulhttp/catalog/homePageData"). */
    void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    /** Serves every path that starts with {@code prefix}, for addresses that carry an id. */
    void onPrefix(String prefix, Endpoint endpoint) {
        prefixEndpoints.put(prefix, endpoint);
    }

    /** An answer that is a file, not JSON (a PDF, an uploaded picture): its bytes, or null when there is none. */
    interface FileEndpoint {
        byte[] answer(StoreState state, Request request);
    }

    /** The content type of the file that a request names. */
    interface FileType {
        String of(StoreState state, Request request);
    }

    /** Serves every path that starts with {@code prefix} with a file of this content type. */
    void onFile(String prefix, String type, FileEndpoint endpoint) {
        onFile(prefix, (state, request) -> type, endpoint);
    }

    /** Serves every path that starts with {@code prefix} with a file whose type the request decides. */
    void onFile(String prefix, FileType type, FileEndpoint endpoint) {
        fileEndpoints.put(prefix, endpoint);
        fileTypes.put(prefix, type);
    }

    /** Starts listening on 127.0.0.1; port 0 takes a free port. */
    public StoreServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        state.url = url();
        return this;
    }

    /** The address to give the app's "mobikul.storeUrl" setting, with a trailing slash. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] out;
        try {
            Request request = Request.read(exchange);
            Endpoint endpoint = endpoints.get(request.path);
            if (endpoint == null) {
                for (Map.Entry<String, Endpoint> e : prefixEndpoints.entrySet()) {
                    if (request.path.startsWith(e.getKey())) {
                        endpoint = e.getValue();
                    }
                }
            }
            StoreState current;
            synchronized (this) {
                current = state;
            }
            byte[] picture;
            synchronized (current) {
                picture = picture(current, request.path);
            }
            if (picture != null) {
                send(exchange, "image/png", picture);
                return;
            }
            for (Map.Entry<String, FileEndpoint> e : fileEndpoints.entrySet()) {
                if (request.path.startsWith(e.getKey())) {
                    byte[] file;
                    String type;
                    synchronized (current) {
                        file = e.getValue().answer(current, request);
                        type = file == null ? null : fileTypes.get(e.getKey()).of(current, request);
                    }
                    if (file != null) {
                        send(exchange, type, file);
                        return;
                    }
                }
            }
            JsonObject answer;
            synchronized (current) {
                answer = endpoint == null ? error("Unknown request " + request.path) : endpoint.answer(current, request);
                current.session(request, answer);
            }
            out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            out = gson.toJson(error(String.valueOf(e.getMessage()))).getBytes(StandardCharsets.UTF_8);
        }
        send(exchange, "application/json; charset=utf-8", out);
    }

    private static void send(HttpExchange exchange, String type, byte[] out) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(out);
        }
    }

    /**
     * The picture at an address that StoreState.media names ("media/<kind>/<id>.png"): a small
     * PNG of the product's, category's or banner's own "color", or null when there is none.
     */
    static byte[] picture(StoreState state, String path) {
        Matcher m = Pattern.compile("media/(\\w+)/(\\d+)\\.png").matcher(path);
        if (!m.matches()) {
            return null;
        }
        int id = Integer.parseInt(m.group(2));
        JsonObject item = null;
        if (m.group(1).equals("product")) {
            item = state.product(id);
        } else if (m.group(1).equals("category")) {
            item = state.category(id);
        } else if (m.group(1).equals("banner")) {
            for (JsonElement e : state.array("banners")) {
                if (e.getAsJsonObject().get("id").getAsInt() == id) {
                    item = e.getAsJsonObject();
                }
            }
        }
        String color = item == null ? "" : StoreState.text(item, "color");
        return color.matches("#[0-9A-Fa-f]{6}") ? png(Integer.parseInt(color.substring(1), 16)) : null;
    }

    /** An 8x8 PNG of one colour (0xRRGGBB): 8-bit RGB rows, each after its filter byte 0. */
    static byte[] png(int rgb) {
        int size = 8;
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < size; y++) {
                z.write(0);
                for (int x = 0; x < size; x++) {
                    z.write(new byte[]{(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(name);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** An answer that the app shows as a failure, with the server's message. */
    static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("message", message);
        return o;
    }

    /** A plain successful answer. */
    static JsonObject ok(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("message", message);
        return o;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StoreServer server = new StoreServer().start(port);
        System.out.println("Store stub server at " + server.url());
    }

    static InputStreamReader resource(String name) {
        InputStream in = StoreServer.class.getResourceAsStream(name);
        if (in == null) {
            throw new IllegalStateException("missing resource " + name);
        }
        return new InputStreamReader(in, StandardCharsets.UTF_8);
    }
}
