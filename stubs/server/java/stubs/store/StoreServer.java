package stubs.store;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the store's server, which can't be had here: a small working replacement on the
 * JDK's HTTP server, listening on the loopback address only. Its state lives in memory, seeded
 * from store-data.json (a small catalog), and every answer is computed from that state. Each answer
 * is HTTP 200 with a JSON body; errors are {@code success: false} with a message. It never answers
 * responseCode 3 (the app resends a request on 3 without end): an unknown or empty authKey gets a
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
    private final Gson gson = new Gson();
    private HttpServer http;

    public StoreServer() {
        this(StoreState.load());
    }

    public StoreServer(StoreState state) {
        this.state = state;
        CatalogEndpoints.register(this);
        ExtraEndpoints.register(this);
    }

    /** Forgets what earlier requests changed: the state is seeded again from store-data.json. */
    public void reset() {
        synchronized (this) {
            state = StoreState.load();
            state.url = http == null ? "" : url();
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
            JsonObject answer;
            synchronized (current) {
                answer = endpoint == null ? error("Unknown request " + request.path) : endpoint.answer(current, request);
                current.session(request, answer);
            }
            out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            out = gson.toJson(error(String.valueOf(e.getMessage()))).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(out);
        }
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
