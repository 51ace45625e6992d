// Stands in for the consent SDK's servers (eu.selnemex.sdk.Selnemex: SELNEMEX_CLIENT_URL and
// SELNEMEX_API_URL pointed at /consent/client and /consent/api): the client configuration from
// stubs/data/consent/{clientId}.json, and the consents posted by the app, kept in memory
// (GET on the same path lists them).
package origins.clubapp.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Serves two contexts on the given server. The first returns a JSON file from the consent folder
 * by name, or 404 unless the name ends in .json and normalizes to a regular file inside that
 * folder. The second keeps consents in memory per project and identifier: GET returns the list,
 * and any other method appends a record built from the body's accept, token and preferences.
 */
final class ConsentStubs {
    private static final String CONSENTS = "/consent/api/v1/app/consents/";

    private final Path dataDir;
    private final Map<String, JsonArray> consents = new ConcurrentHashMap<>();

    private ConsentStubs(Path dataDir) {
        this.dataDir = dataDir.resolve("consent");
    }

    static void register(HttpServer server, Path dataDir) {
        ConsentStubs stubs = new ConsentStubs(dataDir);
        server.createContext("/consent/client/", stubs::client);
        server.createContext(CONSENTS, stubs::consents);
    }

    private void client(HttpExchange exchange) throws IOException {
        try {
            String name = exchange.getRequestURI().getPath().substring("/consent/client/".length());
            Path file = dataDir.resolve(name).normalize();
            if (!name.endsWith(".json") || !file.startsWith(dataDir) || !Files.isRegularFile(file)) {
                StubsServer.send(exchange, 404, "{\"error\":\"not found\"}");
                return;
            }
            StubsServer.send(exchange, 200, Files.readString(file));
        } finally {
            exchange.close();
        }
    }

    /** {projectId}/cookies/{identifier}: POST stores a consent, GET lists the stored ones. */
    private void consents(HttpExchange exchange) throws IOException {
        try {
            String[] parts = exchange.getRequestURI().getPath().substring(CONSENTS.length()).split("/");
            if (parts.length != 3 || !parts[1].equals("cookies")) {
                StubsServer.send(exchange, 404, "{\"error\":\"not found\"}");
                return;
            }
            JsonArray stored = consents.computeIfAbsent(parts[0] + "/" + parts[2], key -> new JsonArray());
            if (exchange.getRequestMethod().equals("GET")) {
                StubsServer.send(exchange, 200, stored.toString());
                return;
            }
            JsonObject body = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            JsonObject consent = new JsonObject();
            consent.addProperty("consentId", UUID.randomUUID().toString());
            consent.addProperty("projectId", parts[0]);
            consent.addProperty("createdAt", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").format(new Date()));
            consent.add("accept", body.get("accept"));
            consent.addProperty("collection", "cookies");
            consent.addProperty("identifier", parts[2]);
            consent.add("token", body.get("token"));
            consent.add("preferences", body.get("preferences"));
            synchronized (stored) {
                stored.add(consent);
            }
            StubsServer.send(exchange, 200, consent.toString());
        } finally {
            exchange.close();
        }
    }
}
