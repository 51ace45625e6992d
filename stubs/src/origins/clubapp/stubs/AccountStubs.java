// Stands in for the account services the app signs in with: the SportsAlliance-style REST API
// (/sso/sportalliance/), Secutix (/sso/secutix/), the CF Montréal portal's login page and profile
// (/sso/cfmontreal/) and the asse club's web sign-in and supporter look-up (/sso/asse/). A plain
// sign-in stand-in: users and tokens live in memory (one user to begin with, see seed()), a wrong
// password is refused. Nothing here checks real credentials of any real service.
package origins.clubapp.stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class AccountStubs {
    static final String SEED_EMAIL = "jane.doe@club.example";
    static final String SEED_PASSWORD = "Password1";

    static final class User {
        String id, email, password, forename, surname, birthDate, mobile, address, country, postcode, pan;
        String loyalty = "1", subscriber = "S-0042", social;
    }

    private final Map<String, User> users = new ConcurrentHashMap<>();
    /** Access tokens, refresh tokens, Secutix service tokens, asse web tokens and portal cookies. */
    private final Map<String, User> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, User> refreshTokens = new ConcurrentHashMap<>();
    private final Map<String, Boolean> serviceTokens = new ConcurrentHashMap<>();

    private AccountStubs() {
        User user = new User();
        user.id = "1001";
        user.email = SEED_EMAIL;
        user.password = SEED_PASSWORD;
        user.forename = "Jane";
        user.surname = "Doe";
        user.birthDate = "1990-05-17";
        user.mobile = "0600000000";
        user.address = "1 Rue du Stade";
        user.country = "France";
        user.postcode = "42000";
        user.pan = "1234567890";
        users.put(user.email, user);
    }

    static void register(HttpServer server) {
        AccountStubs stubs = new AccountStubs();
        server.createContext("/sso/sportalliance/", stubs::sportsAlliance);
        server.createContext("/sso/secutix/", stubs::secutix);
        server.createContext("/sso/cfmontreal/", stubs::cfMontreal);
        server.createContext("/sso/asse/", stubs::asse);
    }

    // ---- SportsAlliance-style API: tenant header, Basic (app) or Bearer (user) authorisation

    private void sportsAlliance(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring("/sso/sportalliance/".length());
            String method = ex.getRequestMethod();
            String auth = header(ex, "Authorization");
            if (header(ex, "Tenant") == null) {
                send(ex, 400, "{\"error\":\"no tenant\"}");
                return;
            }
            User bearer = auth != null && auth.startsWith("Bearer ") ? accessTokens.get(auth.substring(7)) : null;
            // Any Basic header with text after the scheme counts as the app's credentials here,
            // unlike a real service using HTTP Basic authentication, which checks the encoded
            // client name and secret and refuses a wrong pair.
            boolean basic = auth != null && auth.startsWith("Basic ") && auth.length() > 6;
            Matcher m;
            if (method.equals("POST") && path.equals("v1/authentication/token")) {
                if (!basic) { send(ex, 401, ""); return; }
                Map<String, String> form = form(ex);
                User user = "refresh_token".equals(form.get("grant_type"))
                        ? refreshTokens.remove(String.valueOf(form.get("refresh_token")))
                        : password(form.get("username"), form.get("password"));
                if (user == null) send(ex, 400, "{\"error\":\"invalid_grant\"}");
                else send(ex, 200, oauth(user));
            } else if (method.equals("POST") && (path.equals("v1/authentication/socialsignin") || path.equals("v1/authentication/applesignin"))) {
                if (!basic) { send(ex, 401, ""); return; }
                JsonObject body = json(ex);
                User user = social(str(body, "SocialProvider") + ":" + str(body, "ProviderKey"), str(body, "Email"), str(body, "Forename"), str(body, "Surname"));
                send(ex, 200, oauth(user));
            } else if (method.equals("POST") && path.startsWith("v1/authentication/signout/")) {
                if (bearer == null) { send(ex, 401, ""); return; }
                User user = refreshTokens.remove(path.substring("v1/authentication/signout/".length()));
                if (user == null) { send(ex, 400, "{\"error\":\"unknown token\"}"); return; }
                accessTokens.values().removeIf(u -> u == user);
                send(ex, 200, "");
            } else if (method.equals("GET") && (m = match("v(1|2)/accounts/exists/([^/]+)", path)) != null) {
                if (!basic) { send(ex, 401, ""); return; }
                User user = users.get(m.group(2));
                if (user == null) send(ex, 404, "");
                else send(ex, 200, m.group(1).equals("1") ? "{\"Exists\":true}" : "{\"UserId\":\"" + user.id + "\"}");
            } else if (method.equals("PUT") && (m = match("v2/accounts/([^/]+)/resetpassword", path)) != null) {
                send(ex, 200, "{\"Success\":" + users.containsKey(m.group(1)) + "}");
            } else if (method.equals("PUT") && (m = match("v1/accounts/([^/]+)/changepassword", path)) != null) {
                Map<String, String> form = form(ex);
                if (bearer == null || !bearer.id.equals(m.group(1))) { send(ex, 401, ""); return; }
                String next = form.get("newpassword");
                if (!bearer.password.equals(form.get("currentpassword")) || next == null || !next.equals(form.get("confirmnewpassword"))) {
                    send(ex, 400, "");
                } else {
                    bearer.password = next;
                    send(ex, 204, null);
                }
            } else if (method.equals("POST") && path.equals("v1/users/full")) {
                if (!basic) { send(ex, 401, ""); return; }
                JsonObject body = json(ex);
                String email = str(body, "Email");
                if (email == null || users.containsKey(email)) { send(ex, 400, "{\"error\":\"email taken\"}"); return; }
                User user = new User();
                user.id = String.valueOf(1001 + users.size());
                user.email = email;
                user.password = str(body, "Password");
                user.forename = str(body, "Forename");
                user.surname = str(body, "Surname");
                user.birthDate = str(body, "DateOfBirth");
                user.mobile = str(body, "Mobile");
                user.address = str(body, "AddressLineOne");
                user.country = str(body, "AddressCountry");
                user.postcode = str(body, "AddressPostcode");
                users.put(email, user);
                send(ex, 200, userJson(user));
            } else if ((m = match("v(1|4)/users/([^/]+)", path)) != null) {
                if (bearer == null || !bearer.id.equals(m.group(2))) { send(ex, 401, ""); return; }
                if (method.equals("DELETE")) {
                    users.remove(bearer.email);
                    send(ex, 200, "");
                } else if (method.equals("PUT")) {
                    Map<String, String> form = form(ex);
                    bearer.forename = form.getOrDefault("Forename", bearer.forename);
                    bearer.surname = form.getOrDefault("Surname", bearer.surname);
                    bearer.birthDate = form.getOrDefault("DateOfBirth", bearer.birthDate);
                    bearer.mobile = form.getOrDefault("Mobile", bearer.mobile);
                    bearer.address = form.getOrDefault("AddressLineOne", bearer.address);
                    bearer.country = form.getOrDefault("AddressCountry", bearer.country);
                    bearer.postcode = form.getOrDefault("AddressPostcode", bearer.postcode);
                    send(ex, 200, userJson(bearer));
                } else {
                    send(ex, 200, userJson(bearer));
                }
            } else {
                send(ex, 404, "{\"error\":\"not found\"}");
            }
        } finally {
            ex.close();
        }
    }

    private String oauth(User user) {
        String access = jwt(user);
        String refresh = UUID.randomUUID().toString();
        accessTokens.put(access, user);
        refreshTokens.put(refresh, user);
        JsonObject o = new JsonObject();
        o.addProperty("access_token", access);
        o.addProperty("refresh_token", refresh);
        o.addProperty("expiresIn", "3600");
        o.addProperty("username", user.email);
        return o.toString();
    }

    /** An unsigned JWT whose payload carries the claims the app reads. */
    private static String jwt(User user) {
        JsonObject claims = new JsonObject();
        claims.addProperty("id", user.id);
        claims.addProperty("email", user.email);
        claims.addProperty("forename", user.forename);
        claims.addProperty("surname", user.surname);
        claims.addProperty("social_account", user.social == null ? "" : user.social);
        claims.addProperty("jti", UUID.randomUUID().toString());
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        // The token is left unsigned, with "none" as its algorithm and a fixed third part, unlike
        // a token from a real OAuth issuer, which carries a signature the issuer can verify.
        return b64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8)) + ".stub";
    }

    private static String userJson(User user) {
        JsonObject o = new JsonObject();
        o.addProperty("Id", user.id);
        o.addProperty("Email", user.email);
        o.addProperty("Forename", user.forename);
        o.addProperty("Surname", user.surname);
        o.addProperty("DateOfBirth", user.birthDate);
        o.addProperty("Mobile", user.mobile);
        o.addProperty("AddressLineOne", user.address);
        o.addProperty("AddressCountry", user.country);
        o.addProperty("AddressPostcode", user.postcode);
        return o.toString();
    }

    // ---- Secutix: a service token from v1/auth, then the contact services (JSON, POST)

    private void secutix(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring("/sso/secutix/".length());
            JsonObject body = json(ex);
            if (path.equals("v1/auth")) {
                // Any non-null operator, partner and secret earn a service token in this stub; a
                // real Secutix sign-in checks that the three match a known partner account.
                if (str(body, "operator") == null || str(body, "partner") == null || str(body, "secret") == null) {
                    send(ex, 401, "{}");
                    return;
                }
                String token = "svc-" + UUID.randomUUID();
                serviceTokens.put(token, true);
                send(ex, 200, "{\"token\":\"" + token + "\"}");
                return;
            }
            String auth = header(ex, "Authorization");
            if (auth == null || !auth.startsWith("Bearer ") || !serviceTokens.containsKey(auth.substring(7))) {
                sendText(ex, 401, "unauthorized");
                return;
            }
            JsonObject answer = new JsonObject();
            User user = byId(str(body, "contactNumber"));
            switch (path) {
                case "contactAuthenticationPublicService/v2_21/authenticate": {
                    JsonObject data = body.getAsJsonObject("contactAuthenticationData");
                    User found = data.has("socialLogin")
                            ? social(str(data, "identityProvider") + ":" + str(data, "providerUserReference"), null, null, null)
                            : password(str(data, "login"), str(data, "password"));
                    status(answer, found != null);
                    if (found != null) {
                        answer.addProperty("contactNumber", found.id);
                        answer.addProperty("uniqueToken", UUID.randomUUID().toString());
                    }
                    break;
                }
                case "contactSocialLoginService/v1_0/createUser": {
                    JsonObject contact = body.getAsJsonObject("individualContact");
                    String email = contact == null ? null : str(contact, "email");
                    if (email == null || users.containsKey(email)) {
                        status(answer, false);
                        break;
                    }
                    User created = new User();
                    created.id = String.valueOf(1001 + users.size());
                    created.email = email;
                    created.password = "";
                    update(created, contact);
                    users.put(email, created);
                    status(answer, true);
                    answer.add("individualContact", contact(created));
                    break;
                }
                case "contactSocialLoginService/v1_0/setPassword":
                    if (user != null) user.password = str(body, "password");
                    status(answer, user != null);
                    break;
                case "contactAuthenticationPublicService/v2_21/changePassword": {
                    boolean ok = user != null && user.password.equals(str(body, "oldPassword"));
                    if (ok) user.password = str(body, "newPassword");
                    status(answer, ok);
                    break;
                }
                case "contactAuthenticationPublicService/v2_21/recoverPassword":
                    status(answer, users.containsKey(String.valueOf(str(body, "login"))));
                    break;
                case "contactInformationPublicService/v2_21/saveIndividualContactData":
                    if (user != null && body.has("individualContact")) update(user, body.getAsJsonObject("individualContact"));
                    // fall through: answers the contact as saved
                case "contactInformationPublicService/v2_21/getContactData":
                    status(answer, user != null);
                    if (user != null) answer.add("individualContact", contact(user));
                    break;
                case "contactInformationPublicService/v2_21/deleteAccount":
                    if (user != null) users.remove(user.email);
                    status(answer, user != null);
                    break;
                case "contactInformationPublicService/v2_21/searchContactByCriteria": {
                    User found = users.get(String.valueOf(str(body, "email")));
                    status(answer, true);
                    if (found != null) answer.add("individualContact", contact(found));
                    break;
                }
                default:
                    send(ex, 404, "{\"error\":\"not found\"}");
                    return;
            }
            send(ex, 200, answer.toString());
        } finally {
            ex.close();
        }
    }

    private static void status(JsonObject answer, boolean success) {
        answer.addProperty("statusCode", success ? "success" : "failure");
    }

    private static JsonObject contact(User user) {
        JsonObject c = new JsonObject();
        c.addProperty("contactNumber", user.id);
        c.addProperty("individualFirstname", user.forename);
        c.addProperty("individualLastname", user.surname);
        c.addProperty("email", user.email);
        c.addProperty("cellPhoneNumber", user.mobile);
        c.addProperty("individualBirthdate", user.birthDate);
        return c;
    }

    private static void update(User user, JsonObject contact) {
        if (contact.has("individualFirstname")) user.forename = str(contact, "individualFirstname");
        if (contact.has("individualLastname")) user.surname = str(contact, "individualLastname");
        if (contact.has("individualBirthdate")) user.birthDate = str(contact, "individualBirthdate");
        if (contact.has("cellPhoneNumber")) user.mobile = str(contact, "cellPhoneNumber");
        if (contact.has("address")) user.address = str(contact, "address");
        if (contact.has("country")) user.country = str(contact, "country");
        if (contact.has("postalCode")) user.postcode = str(contact, "postalCode");
    }

    // ---- Club web pages: a sign-in form; CF Montréal's sets the token_imp cookie, asse's returns
    // the session in the return address's query

    private void cfMontreal(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.endsWith("/login")) {
                webLogin(ex, "/sso/cfmontreal/login", (user, returnUrl) -> {
                    String token = UUID.randomUUID().toString();
                    accessTokens.put(token, user);
                    ex.getResponseHeaders().add("Set-Cookie", "token_imp=" + token + "; Path=/");
                    return returnUrl;
                });
            } else if (path.endsWith("/profile")) {
                User user = cookieUser(header(ex, "Cookie"));
                if (user == null) { send(ex, 401, "{\"error\":\"not signed in\"}"); return; }
                JsonObject o = new JsonObject();
                o.addProperty("id", user.id);
                o.addProperty("email", user.email);
                o.addProperty("first_name", user.forename);
                o.addProperty("last_name", user.surname);
                o.addProperty("phone", user.mobile);
                send(ex, 200, o.toString());
            } else {
                send(ex, 404, "");
            }
        } finally {
            ex.close();
        }
    }

    private User cookieUser(String cookies) {
        if (cookies == null) return null;
        for (String cookie : cookies.split(";")) {
            String c = cookie.trim();
            if (c.startsWith("token_imp=")) return accessTokens.get(c.substring("token_imp=".length()));
        }
        return null;
    }

    private void asse(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.endsWith("/login")) {
                webLogin(ex, "/sso/asse/login", (user, returnUrl) -> {
                    String token = UUID.randomUUID().toString();
                    accessTokens.put(token, user);
                    return returnUrl + (returnUrl.contains("?") ? "&" : "?") + "token=" + token
                            + "&refresh_token=" + UUID.randomUUID() + "&pan=" + user.pan;
                });
            } else if (path.endsWith("/account")) {
                sendHtml(ex, 200, "<h1>My account</h1><p>Edit your details here.</p>");
            } else if (path.endsWith("/supporter")) {
                String auth = header(ex, "Authorization");
                User user = auth != null && auth.startsWith("Bearer ") ? accessTokens.get(auth.substring(7)) : null;
                String request = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                Matcher pan = Pattern.compile("<num_fidelite>([^<]*)</num_fidelite>").matcher(request);
                if (user == null || !pan.find() || !pan.group(1).equals(user.pan)) {
                    sendXml(ex, 401, "<fault>not signed in</fault>");
                    return;
                }
                StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"><soap:Body><GetDetailSupporterByPAN2Response>");
                String[][] fields = {{"pan", user.pan}, {"email", user.email}, {"prenom", user.forename}, {"nom", user.surname},
                        {"date_naissance", user.birthDate}, {"tel_mobile", user.mobile}, {"num_abonne", user.subscriber}};
                for (String[] f : fields) {
                    xml.append('<').append(f[0]).append(" xsi:type=\"xsd:string\">").append(f[1] == null ? "" : f[1]).append("</").append(f[0]).append('>');
                }
                xml.append("<id_offre_fidelite xsi:type=\"xsd:int\">").append(user.loyalty).append("</id_offre_fidelite>");
                sendXml(ex, 200, xml.append("</GetDetailSupporterByPAN2Response></soap:Body></soap:Envelope>").toString());
            } else {
                send(ex, 404, "");
            }
        } finally {
            ex.close();
        }
    }

    private interface SignedIn {
        /** Gives the address to return to. */
        String go(User user, String returnUrl);
    }

    /** GET shows the form; POST signs in and redirects to the return address (or shows the form again). */
    private void webLogin(HttpExchange ex, String action, SignedIn signedIn) throws IOException {
        Map<String, String> params = StubsServer.query(ex);
        if (ex.getRequestMethod().equals("POST")) params.putAll(form(ex));
        String returnUrl = params.getOrDefault("return_url", "");
        String error = "";
        if (ex.getRequestMethod().equals("POST")) {
            User user = password(params.get("email"), params.get("password"));
            if (user != null) {
                ex.getResponseHeaders().set("Location", signedIn.go(user, returnUrl));
                ex.sendResponseHeaders(302, -1);
                return;
            }
            error = "<p id=\"error\">Wrong e-mail or password</p>";
        }
        sendHtml(ex, error.isEmpty() ? 200 : 401, "<h1>Sign in</h1>" + error + "<form method=\"post\" action=\"" + action + "\">"
                + "<input type=\"hidden\" name=\"return_url\" value=\"" + returnUrl.replace("\"", "&quot;") + "\">"
                + "<input name=\"email\" type=\"email\"><input name=\"password\" type=\"password\">"
                + "<button type=\"submit\">Sign in</button></form>");
    }

    // ---- users

    private User password(String email, String password) {
        User user = email == null ? null : users.get(email);
        return user != null && user.password != null && !user.password.isEmpty() && user.password.equals(password) ? user : null;
    }

    /** The user of a social account, made on its first sign-in. */
    private User social(String key, String email, String forename, String surname) {
        for (User user : users.values()) {
            if (key.equals(user.social)) return user;
        }
        User user = email == null ? null : users.get(email);
        if (user == null) {
            user = new User();
            user.id = String.valueOf(1001 + users.size());
            user.email = email == null ? key : email;
            user.forename = forename;
            user.surname = surname;
            users.put(user.email, user);
        }
        user.social = key;
        return user;
    }

    private User byId(String id) {
        if (id == null) return null;
        for (User user : users.values()) {
            if (id.equals(user.id)) return user;
        }
        return null;
    }

    // ---- plumbing

    private static Matcher match(String regex, String path) {
        Matcher m = Pattern.compile(regex).matcher(path);
        return m.matches() ? m : null;
    }

    private static String header(HttpExchange ex, String name) {
        return ex.getRequestHeaders().getFirst(name);
    }

    private static JsonObject json(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (body.isBlank()) return new JsonObject();
        JsonElement e = JsonParser.parseString(body);
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e instanceof JsonNull ? null : e.getAsString();
    }

    private static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> result = new LinkedHashMap<>();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            result.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return result;
    }

    /** A null body sends no body (204). */
    private static void send(HttpExchange ex, int status, String body) throws IOException {
        if (body == null) {
            ex.sendResponseHeaders(status, -1);
        } else {
            StubsServer.send(ex, status, body);
        }
    }

    private static void sendText(HttpExchange ex, int status, String body) throws IOException {
        sendTyped(ex, status, "text/plain; charset=utf-8", body);
    }

    private static void sendHtml(HttpExchange ex, int status, String body) throws IOException {
        sendTyped(ex, status, "text/html; charset=utf-8", "<!DOCTYPE html><html><body>" + body + "</body></html>");
    }

    private static void sendXml(HttpExchange ex, int status, String body) throws IOException {
        sendTyped(ex, status, "text/xml; charset=utf-8", body);
    }

    private static void sendTyped(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
