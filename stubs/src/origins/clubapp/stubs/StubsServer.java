// Stands in for the app's outside servers (the CMS / config delivery API behind CONFIG_URL and
// KENTICO_URL, and the other hosts later work adds): one small HTTP server answering from the data
// files under stubs/data. Run: java -cp <classes> origins.clubapp.stubs.StubsServer [port]
// (or -Dstubs.port=N; default 8099; -Dstubs.data=DIR for the data folder).
package origins.clubapp.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public final class StubsServer {
    public static final int DEFAULT_PORT = 8099;
    /** The account key the stub data is served for, as the client sends it in x-account-key. */
    public static final String ACCOUNT_KEY = System.getProperty("stubs.accountKey", "stub-account-key");
    public static final String DEFAULT_LANGUAGE = "fr";

    private final HttpServer server;
    private final Path dataDir;

    public StubsServer(int port, Path dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/config/", exchange -> handleCms(exchange, "config"));
        server.createContext("/kentico/", exchange -> handleCms(exchange, "kentico"));
        ContentStubs.register(server, dataDir);
        server.createContext("/api/", new SportApi(dataDir)::handle);
        ConsentStubs.register(server, dataDir);
        AccountStubs.register(server);
    }

    public StubsServer start() {
        server.start();
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * A CMS path /{prefix}/{name} is answered with {data}/{prefix}/{name}.{language}.json, where the
     * language is the request's "language" parameter (the default language when absent); every path
     * under /config/ is the config item. A request without the account key gets 401, an unknown
     * path 404.
     */
    private void handleCms(HttpExchange exchange, String prefix) throws IOException {
        try {
            if (!ACCOUNT_KEY.equals(exchange.getRequestHeaders().getFirst("x-account-key"))) {
                send(exchange, 401, "{\"error\":\"missing or wrong x-account-key\"}");
                return;
            }
            String name = prefix.equals("config") ? "config" : exchange.getRequestURI().getPath().substring(prefix.length() + 2);
            String language = query(exchange).getOrDefault("language", DEFAULT_LANGUAGE);
            Path file = dataDir.resolve(prefix).resolve(name + "." + language + ".json").normalize();
            if (name.isEmpty() || !file.startsWith(dataDir) || !Files.isRegularFile(file)) {
                send(exchange, 404, "{\"error\":\"not found\"}");
                return;
            }
            send(exchange, 200, Files.readString(file));
        } finally {
            exchange.close();
        }
    }

    static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> result = new LinkedHashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null) return result;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            result.putIfAbsent(key, value);
        }
        return result;
    }

    static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stubs.port", DEFAULT_PORT);
        Path data = Paths.get(System.getProperty("stubs.data", "stubs/data")).toAbsolutePath().normalize();
        StubsServer stubs = new StubsServer(port, data).start();
        System.out.println("Stubs server on http://127.0.0.1:" + stubs.port() + "/ serving " + data);
    }
}
