// Stands in for the sport data API behind API_BASE_URL, both back ends the app can use:
// the orchestrator paths (standings, fixturesandresults, squads, games/{id}?type=game|lineup,
// commentary/{id}, versus/{id}, basket/games/{id}) and the onrewind ones under onrewind/ (standings, fixtures, squads,
// matches/{id}[/lineups|/commentary|/versus]). Answers come from stubs/data/sport: a small season
// of the club t1001 made for this project. Dates in the files are written {{day+N}} and served as
// N days from today (kept inside the current year). A match file holding a list of states
// (game-m5.json, the live match) gives the next state on each request and then stays on the last.
package origins.clubapp.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class SportApi {
    private static final String CLUB = "t1001";
    private static final Pattern DAY = Pattern.compile("\\{\\{day([+-]\\d+)\\}\\}");
    private final Path dir;
    private final Map<String, AtomicInteger> steps = new ConcurrentHashMap<>();

    SportApi(Path dataDir) {
        dir = dataDir.resolve("sport");
    }

    void handle(HttpExchange exchange) throws IOException {
        try {
            if (!StubsServer.ACCOUNT_KEY.equals(exchange.getRequestHeaders().getFirst("x-account-key"))) {
                send(exchange, 401, "{\"error\":\"missing or wrong x-account-key\"}");
                return;
            }
            String path = exchange.getRequestURI().getPath().substring("/api/".length());
            Map<String, String> q = query(exchange);
            String body = path.startsWith("onrewind/") ? onrewind(path.substring("onrewind/".length()), q) : orchestrator(path, q);
            if (body == null) send(exchange, 404, "{\"error\":\"not found\"}");
            else send(exchange, 200, body);
        } finally {
            exchange.close();
        }
    }

    private String orchestrator(String path, Map<String, String> q) throws IOException {
        String[] p = path.split("/");
        switch (p[0]) {
            case "standings": return file("standings-" + q.get("competitionId"));
            case "fixturesandresults": return fixtures(q, "true".equals(q.get("liveStatus")));
            case "squads": return squads(q);
            case "games": return p.length < 2 ? null : "lineup".equals(q.get("type")) ? file("lineup-" + p[1]) : game(p[1]);
            case "commentary": return p.length < 2 ? null : file("commentary-" + p[1]);
            case "versus": return p.length < 2 ? null : file("versus-" + p[1]);
            case "basket": return p.length < 3 || !"games".equals(p[1]) ? null : file("basket-" + p[2]);
            default: return null;
        }
    }

    private String onrewind(String path, Map<String, String> q) throws IOException {
        String[] p = path.split("/");
        switch (p[0]) {
            case "standings": return file("onrewind-standings-" + q.get("competitionId"));
            case "fixtures": return fixtures(q, "true".equals(q.get("live")));
            case "squads": return squads(q);
            case "matches":
                if (p.length == 2) return game(p[1]);
                if (p.length != 3) return null;
                switch (p[2]) {
                    case "lineups": return file("lineup-" + p[1]);
                    case "commentary": return file("commentary-" + p[1]);
                    case "versus": return file("versus-" + p[1]);
                    default: return null;
                }
            default: return null;
        }
    }

    /**
     * The season's matches filtered by the query: competition, season, team (the club's by default,
     * every team's when a week is asked), week, stage, date range (customDate "[a TO b]", or startDate / endDate), live only, and played matches only
     * with result=true.
     */
    private String fixtures(Map<String, String> q, boolean liveOnly) throws IOException {
        String from = q.get("startDate"), to = q.get("endDate");
        String range = q.get("customDate");
        if (range != null && range.startsWith("[") && range.contains(" TO ")) {
            from = range.substring(1, range.indexOf(" TO "));
            to = range.substring(range.indexOf(" TO ") + 4, range.length() - 1);
        }
        // The account's club unless a team or a round (week) is asked
        String team = q.get("teamId") != null ? q.get("teamId") : q.get("week") == null ? CLUB : null;
        JsonArray result = new JsonArray();
        for (JsonElement e : JsonParser.parseString(file("fixtures")).getAsJsonArray()) {
            JsonObject m = e.getAsJsonObject();
            String status = string(m, "matchStatus");
            if (!matches(q.get("competitionId"), m.getAsJsonObject("competition"), "id")) continue;
            if (!matches(q.get("seasonId"), m, "seasonId") || !matches(q.get("week"), m, "week")) continue;
            if (q.get("stage") != null && !q.get("stage").equals(string(m.getAsJsonObject("stage"), "id"))
                    && !q.get("stage").equals(string(m.getAsJsonObject("stage"), "name"))) continue;
            if (team != null && !m.get("teams").toString().contains("\"" + team + "\"")) continue;
            String date = string(m, "date");
            if (from != null && date.compareTo(from) < 0 || to != null && date.compareTo(to) > 0) continue;
            if (liveOnly && !"Playing".equals(status)) continue;
            // -Dstubs.noLive=true: a day without a live match (the club's next one still to come)
            if (Boolean.getBoolean("stubs.noLive") && "Playing".equals(status)) continue;
            if (!"true".equals(q.get("result")) && "Played".equals(status)) continue;
            result.add(m);
        }
        return result.toString();
    }

    private String squads(Map<String, String> q) throws IOException {
        return CLUB.equals(q.get("teamId")) ? file("squads") : "[]";
    }

    // A file holding a list of states gives the next one on each request, then stays on the last.
    private String game(String id) throws IOException {
        String text = file("game-" + id);
        if (text == null || !text.trim().startsWith("[")) return text;
        JsonArray states = JsonParser.parseString(text).getAsJsonArray();
        int step = steps.computeIfAbsent(id, k -> new AtomicInteger()).getAndIncrement();
        return states.get(Math.min(step, states.size() - 1)).toString();
    }

    private String file(String name) throws IOException {
        Path file = dir.resolve(name + ".json").normalize();
        if (!file.startsWith(dir) || !Files.isRegularFile(file)) return null;
        return dates(Files.readString(file));
    }

    // {{day+N}} becomes the date N days from today; today is kept between 31 January and 15
    // December so that a month either side stays in the current year.
    private static String dates(String text) {
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        LocalDate min = LocalDate.of(today.getYear(), 1, 31), max = LocalDate.of(today.getYear(), 12, 15);
        LocalDate anchor = today.isBefore(min) ? min : today.isAfter(max) ? max : today;
        Matcher m = DAY.matcher(text);
        StringBuilder out = new StringBuilder();
        while (m.find()) m.appendReplacement(out, anchor.plusDays(Long.parseLong(m.group(1))).toString());
        m.appendTail(out);
        return out.toString();
    }

    private static boolean matches(String wanted, JsonObject o, String key) {
        return wanted == null || wanted.equals(string(o, key));
    }

    private static String string(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? null : o.get(key).getAsString();
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> result = new LinkedHashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw == null) return result;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            result.putIfAbsent(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return result;
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
