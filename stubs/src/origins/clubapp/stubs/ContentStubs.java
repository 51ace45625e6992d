// Stands in for the content API behind KENTICO_URL (articles, albums, videos, their categories and
// the shop): answers from stubs/data/media/{type}.{language}.json. Lists are filtered by category
// ("latest" or none: all), albums sorted by "order", and paged by an offset cursor.
package origins.clubapp.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class ContentStubs {
    private static final int DEFAULT_LIMIT = 10;

    private final Path dataDir;

    private ContentStubs(Path dataDir) {
        this.dataDir = dataDir.resolve("media");
    }

    static void register(HttpServer server, Path dataDir) {
        ContentStubs stubs = new ContentStubs(dataDir);
        for (String type : new String[]{"articles", "galleries", "videos"}) {
            server.createContext("/kentico/" + type, exchange -> stubs.handle(exchange, () -> stubs.content(exchange, type)));
        }
        server.createContext("/kentico/categories/", exchange -> stubs.handle(exchange, () -> stubs.categories(exchange)));
        server.createContext("/kentico/shop", exchange -> stubs.handle(exchange, () -> stubs.shop(exchange)));
    }

    private interface Answer {
        JsonElement get() throws IOException;
    }

    /** A request without the account key gets 401, an unknown item or file 404. */
    private void handle(HttpExchange exchange, Answer answer) throws IOException {
        try {
            if (!StubsServer.ACCOUNT_KEY.equals(exchange.getRequestHeaders().getFirst("x-account-key"))) {
                StubsServer.send(exchange, 401, "{\"error\":\"missing or wrong x-account-key\"}");
                return;
            }
            JsonElement body = answer.get();
            if (body == null) {
                StubsServer.send(exchange, 404, "{\"error\":\"not found\"}");
            } else {
                StubsServer.send(exchange, 200, body.toString());
            }
        } finally {
            exchange.close();
        }
    }

    private JsonObject load(HttpExchange exchange, String name) throws IOException {
        String language = StubsServer.query(exchange).getOrDefault("language", StubsServer.DEFAULT_LANGUAGE);
        Path file = dataDir.resolve(name + "." + language + ".json").normalize();
        if (!file.startsWith(dataDir) || !Files.isRegularFile(file)) return null;
        return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
    }

    private JsonElement categories(HttpExchange exchange) throws IOException {
        String type = exchange.getRequestURI().getPath().substring("/kentico/categories/".length());
        JsonObject data = load(exchange, "categories");
        if (data == null || !data.has(type)) return null;
        JsonObject result = new JsonObject();
        result.add("categories", data.get(type));
        return result;
    }

    /** /kentico/{type} is a page of the list, /kentico/{type}/{id} one item by its metadata id. */
    private JsonElement content(HttpExchange exchange, String type) throws IOException {
        String listKey = type.equals("videos") ? "videos" : "items";
        JsonObject data = load(exchange, type);
        if (data == null) return null;
        List<JsonObject> items = new ArrayList<>();
        data.getAsJsonArray(listKey).forEach(it -> items.add(it.getAsJsonObject()));

        String path = exchange.getRequestURI().getPath();
        String prefix = "/kentico/" + type + "/";
        if (path.startsWith(prefix)) {
            String id = path.substring(prefix.length());
            return items.stream().filter(it -> id.equals(string(it, "metadata", "id"))).findFirst().orElse(null);
        }

        Map<String, String> query = StubsServer.query(exchange);
        String category = query.getOrDefault("category", "latest");
        if (!category.equals("latest")) {
            items.removeIf(it -> !inCategory(type, it, category));
        }
        Comparator<JsonObject> byDate = Comparator.comparing(it -> string(it, "metadata", "createdAt"));
        switch (query.getOrDefault("order", "latest")) {
            case "older": items.sort(byDate); break;
            case "alphabetical": items.sort(Comparator.comparing(it -> string(it, "title"))); break;
            default: items.sort(byDate.reversed());
        }

        int from = Math.min(parseInt(query.get("cursor"), 0), items.size());
        int to = Math.min(from + parseInt(query.get("limit"), DEFAULT_LIMIT), items.size());
        JsonArray page = new JsonArray();
        items.subList(from, to).forEach(page::add);
        JsonObject cursor = new JsonObject();
        cursor.add("after", to < items.size() ? new JsonPrimitive(String.valueOf(to)) : JsonNull.INSTANCE);
        JsonObject result = new JsonObject();
        result.add(listKey, page);
        result.add("cursor", cursor);
        return result;
    }

    /** Articles by any taxonomy value, albums by their album category, videos by their category. */
    private static boolean inCategory(String type, JsonObject item, String category) {
        if (type.equals("videos")) return category.equals(string(item, "category"));
        JsonArray taxonomies = item.getAsJsonArray("taxonomies");
        if (taxonomies == null) return false;
        for (JsonElement group : taxonomies) {
            JsonObject g = group.getAsJsonObject();
            if (type.equals("galleries") && !"photo_galleries_categories".equals(string(g, "group"))) continue;
            for (JsonElement value : g.getAsJsonArray("values")) {
                if (category.equals(string(value.getAsJsonObject(), "codename"))) return true;
            }
        }
        return false;
    }

    /** The shop items (Delivery shape), of one category when "category" is given. */
    private JsonElement shop(HttpExchange exchange) throws IOException {
        JsonObject data = load(exchange, "shop");
        if (data == null) return null;
        String category = StubsServer.query(exchange).get("category");
        if (category == null) return data;
        JsonArray items = new JsonArray();
        for (JsonElement item : data.getAsJsonArray("items")) {
            JsonObject categories = item.getAsJsonObject().getAsJsonObject("elements").getAsJsonObject("shop_category");
            for (JsonElement value : categories.getAsJsonArray("value")) {
                if (category.equals(string(value.getAsJsonObject(), "codename"))) items.add(item);
            }
        }
        JsonObject result = new JsonObject();
        result.add("items", items);
        return result;
    }

    private static String string(JsonObject object, String... path) {
        JsonElement element = object;
        for (String key : path) {
            if (element == null || !element.isJsonObject()) return "";
            element = element.getAsJsonObject().get(key);
        }
        return element == null || !element.isJsonPrimitive() ? "" : element.getAsString();
    }

    private static int parseInt(String value, int fallback) {
        try {
            return value == null || value.isEmpty() ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
