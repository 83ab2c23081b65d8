/*
 * Stand-in for the ticketing backend the SDK core (com.belrelia.sdk.core) talks to; the real one
 * can't be had. A small HTTP server on loopback that keeps accounts, tokens, orders, bank accounts,
 * cards and notifications in memory, seeded from stubs/data/ticketing/seed.json, and answers the
 * SDK's calls from that state and the requests. Urls are <root>/<environment>/<service>/<path>, as
 * the SDK's HostResolver builds them.
 */
package stubs.ticketing;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class TicketingServer {
    private final HttpServer server;
    private final JsonObject seed;
    private final Set<String> clientTokens = new HashSet<>();
    private final Map<String, JsonObject> accountsByEmail = new HashMap<>();
    private final Map<String, JsonObject> accountsById = new HashMap<>();
    private final Map<String, String> accessTokens = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    private final Map<String, JsonArray> orders = new HashMap<>();
    private final Map<String, JsonArray> notifications = new HashMap<>();
    private final Map<Long, JsonArray> bankAccounts = new HashMap<>();
    private final Map<Long, Double> balances = new HashMap<>();
    private final Map<Long, JsonArray> cards = new HashMap<>();
    private final Map<String, Integer> mailsSent = new HashMap<>();
    private long nextId = 1;

    private TicketingServer(int port, File seedFile) throws IOException {
        seed = JsonParser.parseString(new String(Files.readAllBytes(seedFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement token : seed.getAsJsonArray("clientTokens")) clientTokens.add(token.getAsString());
        for (JsonElement account : seed.getAsJsonArray("accounts")) addAccount(account.getAsJsonObject().deepCopy());
        for (Map.Entry<String, JsonElement> entry : seed.getAsJsonObject("orders").entrySet()) {
            orders.put(entry.getKey(), entry.getValue().getAsJsonArray().deepCopy());
        }
        for (Map.Entry<String, JsonElement> entry : seed.getAsJsonObject("notifications").entrySet()) {
            notifications.put(entry.getKey(), entry.getValue().getAsJsonArray().deepCopy());
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts on loopback at [port] (0 picks a free one) with the seed data under stubs/data/ticketing. */
    public static TicketingServer start(int port) throws IOException {
        return new TicketingServer(port, new File(System.getProperty("ticketing.seed", "stubs/data/ticketing/seed.json")));
    }

    /** The root url to give the SDK as its api host. */
    public String rootUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Makes every access token issued so far invalid, as if they had timed out. */
    public synchronized void expireAccessTokens() {
        accessTokens.clear();
    }

    /** The order of a user as the server holds it now. */
    public synchronized JsonObject order(String userId, String orderId) {
        for (JsonElement order : orders.getOrDefault(userId, new JsonArray())) {
            if (order.getAsJsonObject().get("uniqueOrderId").getAsString().equals(orderId)) return order.getAsJsonObject().deepCopy();
        }
        return null;
    }

    public synchronized int mailsSentTo(String email) {
        return mailsSent.getOrDefault(email, 0);
    }

    private void addAccount(JsonObject account) {
        accountsByEmail.put(account.get("email").getAsString().toLowerCase(), account);
        accountsById.put(account.get("id").getAsString(), account);
    }

    // region HTTP

    private static final class Call {
        String method;
        String[] path;
        Map<String, String> query = new HashMap<>();
        JsonElement body;
    }

    private static final class Reply extends RuntimeException {
        final int code;
        final JsonElement body;

        Reply(int code, JsonElement body) {
            super(null, null, false, false);
            this.code = code;
            this.body = body;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        int code;
        JsonElement body;
        try {
            Call call = parse(exchange);
            synchronized (this) {
                body = route(call);
            }
            code = 200;
        } catch (Reply reply) {
            code = reply.code;
            body = reply.body;
        } catch (RuntimeException e) {
            code = 400;
            body = error(e.toString());
        }
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Call parse(HttpExchange exchange) throws IOException {
        Call call = new Call();
        call.method = exchange.getRequestMethod();
        // <environment>/<service>/<path...>: the service and path choose the answer.
        String[] parts = exchange.getRequestURI().getPath().replaceAll("^/+", "").split("/");
        call.path = java.util.Arrays.copyOfRange(parts, Math.min(1, parts.length), parts.length);
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) call.query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        try (InputStream in = exchange.getRequestBody()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            call.body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
        }
        return call;
    }

    private static JsonObject error(String message) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        return error;
    }

    private static boolean is(Call call, String method, String... pattern) {
        if (!call.method.equals(method) || call.path.length != pattern.length + 1) return false;
        for (int i = 0; i < pattern.length; i++) {
            if (!pattern[i].equals("*") && !pattern[i].equalsIgnoreCase(call.path[i + 1])) return false;
        }
        return true;
    }

    // endregion

    private void requireClient(Call call) {
        String token = call.query.get("access_token");
        if (token == null || !clientTokens.contains(token)) throw new Reply(401, error("unknown client token"));
    }

    private JsonObject requireUser(Call call) {
        String userId = accessTokens.get(call.query.get("access_token"));
        if (userId == null) throw new Reply(401, error("invalid or expired access token"));
        return accountsById.get(userId);
    }

    private JsonObject body(Call call) {
        return call.body.isJsonObject() ? call.body.getAsJsonObject() : new JsonObject();
    }

    private JsonElement route(Call call) {
        String service = call.path.length > 0 ? call.path[0] : "";
        switch (service) {
            case "login":
            case "login3":
                return auth(call);
            case "oauth":
                return token(call);
            case "identity":
                requireClient(call);
                return new JsonObject();
            case "web":
            case "web2":
            case "web2_1":
                return web(call);
            case "user":
                return tickets(call);
            case "notification":
                return inbox(call);
            case "website": {
                // The supported-locales file: the legal links of the sign-up screens, for US English.
                JsonObject legal = new JsonObject();
                legal.addProperty("privacy_policy", rootUrl() + "/website/privacy");
                legal.addProperty("terms_conditions", rootUrl() + "/website/terms");
                JsonObject us = new JsonObject();
                us.add("en-US", legal);
                JsonObject locales = new JsonObject();
                locales.add("US", us);
                JsonObject file = new JsonObject();
                file.add("supported_locales", locales);
                return file;
            }
            default:
                throw new Reply(404, error("no service " + service));
        }
    }

    // region accounts and tokens

    private JsonObject issueTokens(JsonObject account) {
        String access = "at-" + UUID.randomUUID();
        String refresh = "rt-" + UUID.randomUUID();
        accessTokens.put(access, account.get("id").getAsString());
        refreshTokens.put(refresh, account.get("id").getAsString());
        JsonObject oauth = new JsonObject();
        oauth.addProperty("access_token", access);
        oauth.addProperty("refresh_token", refresh);
        oauth.addProperty("expires_in", 14400);
        oauth.addProperty("token_type", "bearer");
        oauth.addProperty("scope", "user");
        return oauth;
    }

    private JsonObject signInResponse(JsonObject account) {
        JsonObject response = new JsonObject();
        response.addProperty("code", 0);
        response.addProperty("email", account.get("email").getAsString());
        response.addProperty("userId", account.get("id").getAsString());
        JsonObject name = new JsonObject();
        name.addProperty("first", account.get("first_name").getAsString());
        name.addProperty("last", account.get("last_name").getAsString());
        response.add("name", name);
        response.add("oauth", issueTokens(account));
        response.addProperty("email_verified", account.get("emailVerified").getAsBoolean());
        response.addProperty("stale_password", false);
        return response;
    }

    private void requireClientCredentials(Call call) {
        requireClient(call);
        for (JsonElement client : seed.getAsJsonArray("clients")) {
            JsonObject c = client.getAsJsonObject();
            if (c.get("clientId").getAsString().equals(call.query.get("clientId"))
                    && c.get("clientSecret").getAsString().equals(call.query.get("client_secret"))) return;
        }
        throw new Reply(401, error("unknown client"));
    }

    private JsonElement auth(Call call) {
        JsonObject body = body(call);
        if (is(call, "POST", "flash", "migrate", "authenticate")) {
            requireClientCredentials(call);
            JsonObject account = accountsByEmail.get(body.get("email").getAsString().toLowerCase());
            if (account == null || !account.get("password").getAsString().equals(body.get("password").getAsString())) {
                throw new Reply(400, error("invalid email or password"));
            }
            return signInResponse(account);
        }
        if (is(call, "POST", "flash", "migrate", "create")) {
            requireClientCredentials(call);
            String email = body.get("email").getAsString();
            if (accountsByEmail.containsKey(email.toLowerCase())) throw new Reply(409, error("account exists"));
            JsonObject account = new JsonObject();
            account.addProperty("id", "u-" + (2000 + nextId++));
            account.addProperty("email", email);
            account.addProperty("password", body.get("password").getAsString());
            account.addProperty("first_name", body.get("firstname").getAsString());
            account.addProperty("last_name", body.get("lastname").getAsString());
            account.addProperty("emailVerified", false);
            account.addProperty("marketing_consent", String.valueOf(body.get("marketing_optin").getAsBoolean()));
            account.add("flashMembers", new JsonArray());
            addAccount(account);
            mailsSent.merge(email, 1, Integer::sum);
            JsonObject response = signInResponse(account);
            response.addProperty("code", 1);
            JsonObject verification = new JsonObject();
            verification.addProperty("emails_sent", 1);
            response.add("email_verification", verification);
            return response;
        }
        if (is(call, "POST", "forgetpassword")) {
            requireClient(call);
            String email = body.get("email").getAsString();
            if (accountsByEmail.containsKey(email.toLowerCase())) mailsSent.merge(email, 1, Integer::sum);
            return new JsonObject();
        }
        if (is(call, "POST", "flash", "users", "member")) {
            // The client asks for Flash members by region and member id.
            requireClient(call);
            JsonArray members = new JsonArray();
            JsonObject regions = body.has("regions") ? body.getAsJsonObject("regions") : new JsonObject();
            for (JsonObject account : accountsById.values()) {
                for (JsonElement m : account.getAsJsonArray("flashMembers")) {
                    JsonObject member = m.getAsJsonObject();
                    JsonArray wanted = regions.getAsJsonArray(member.get("region").getAsString());
                    if (wanted == null || !wanted.contains(member.get("memberId"))) continue;
                    JsonObject out = new JsonObject();
                    out.add("memberId", member.get("memberId"));
                    out.add("mobileId", member.get("mobileId"));
                    out.add("token", member.get("token"));
                    out.add("region", member.get("region"));
                    out.addProperty("email", account.get("email").getAsString());
                    JsonObject name = new JsonObject();
                    name.addProperty("first", account.get("first_name").getAsString());
                    name.addProperty("last", account.get("last_name").getAsString());
                    out.add("name", name);
                    members.add(out);
                }
            }
            JsonObject response = new JsonObject();
            response.add("members", members);
            return response;
        }
        if (is(call, "POST", "flash", "migrate", "verify") || is(call, "GET", "user", "sendVerificationEmail")) {
            JsonObject account = requireUser(call);
            mailsSent.merge(account.get("email").getAsString(), 1, Integer::sum);
            return new JsonObject();
        }
        throw new Reply(404, error("no auth call " + String.join("/", call.path)));
    }

    private JsonElement token(Call call) {
        JsonObject body = body(call);
        String userId = refreshTokens.remove(body.has("refresh_token") ? body.get("refresh_token").getAsString() : "");
        if (userId == null) throw new Reply(401, error("invalid refresh token"));
        return issueTokens(accountsById.get(userId));
    }

    // endregion

    private JsonObject profile(JsonObject account) {
        JsonObject profile = new JsonObject();
        profile.addProperty("id", account.get("id").getAsString());
        profile.addProperty("email", account.get("email").getAsString());
        profile.addProperty("first_name", account.get("first_name").getAsString());
        profile.addProperty("last_name", account.get("last_name").getAsString());
        if (account.has("marketing_consent")) profile.addProperty("marketing_consent", Boolean.parseBoolean(account.get("marketing_consent").getAsString()));
        JsonArray attributes = new JsonArray();
        for (JsonElement m : account.getAsJsonArray("flashMembers")) {
            JsonObject member = m.getAsJsonObject();
            JsonObject mobile = new JsonObject();
            mobile.addProperty("key", member.get("memberId").getAsString());
            mobile.addProperty("value", member.get("mobileId").getAsString());
            mobile.add("region", member.get("region"));
            mobile.addProperty("category", 2);
            attributes.add(mobile);
        }
        if (account.has("attributes")) attributes.addAll(account.getAsJsonArray("attributes"));
        profile.add("additionalUserAttributes", attributes);
        return profile;
    }

    private JsonElement web(Call call) {
        JsonObject body = body(call);
        if (is(call, "POST", "forgetpassword")) return auth(call); // the client sends it to the web service
        if (is(call, "GET", "account", "verification")) {
            JsonObject account = requireUser(call);
            JsonObject response = new JsonObject();
            response.addProperty("verified", account.get("emailVerified").getAsBoolean());
            return response;
        }
        if (is(call, "GET", "users", "0", "preferences")) return profile(requireUser(call));
        if ((call.method.equals("PUT") || call.method.equals("POST")) && is(call, call.method, "users", "0", "preferences")) {
            JsonObject account = requireUser(call);
            for (String field : new String[]{"first_name", "last_name"}) {
                if (body.has(field)) account.add(field, body.get(field));
            }
            if (body.has("marketing_consent")) account.addProperty("marketing_consent", body.get("marketing_consent").getAsString());
            return profile(account);
        }
        if (is(call, "POST", "users", "*", "password")) {
            JsonObject account = requireUser(call);
            if (body.has("currpass") && !body.get("currpass").getAsString().equals(account.get("password").getAsString())) {
                throw new Reply(400, error("current password is wrong"));
            }
            account.add("password", body.get("password"));
            return new JsonObject();
        }
        if (is(call, "GET", "user", "*", "flash", "account", "balance", "*")) {
            requireUser(call);
            JsonObject response = new JsonObject();
            response.addProperty("balance", balances.getOrDefault(Long.parseLong(call.path[7]), 0.0));
            return response;
        }
        if (is(call, "GET", "user", "*", "flash", "bank", "accounts", "*")) {
            requireUser(call);
            JsonObject response = new JsonObject();
            response.add("accounts", bankAccounts.getOrDefault(Long.parseLong(call.path[7]), new JsonArray()));
            return response;
        }
        if (is(call, "POST", "user", "*", "flash", "bank", "accounts", "create")) {
            requireUser(call);
            long memberId = body.get("memberId").getAsLong();
            JsonObject account = new JsonObject();
            account.addProperty("settlementMethodId", nextId++);
            String number = body.get("accountNumber").getAsString();
            account.addProperty("displayName", "Bank ****" + number.substring(Math.max(0, number.length() - 4)));
            bankAccounts.computeIfAbsent(memberId, k -> new JsonArray()).add(account);
            return account;
        }
        if (is(call, "POST", "gateway", "core-api")) {
            requireClient(call);
            long memberId = body.get("flash_member_id").getAsLong();
            if (body.has("parameters")) {
                JsonObject params = body.getAsJsonObject("parameters");
                JsonObject card = new JsonObject();
                card.addProperty("ID", String.valueOf(nextId++));
                String number = params.get("CreditCardNumber").getAsString();
                card.addProperty("LastFourDigits", number.substring(number.length() - 4));
                card.add("ExpMonth", params.get("ExpirationMonth"));
                card.add("ExpYear", params.get("ExpirationYear"));
                card.addProperty("Type", "Visa");
                cards.computeIfAbsent(memberId, k -> new JsonArray()).add(card);
                return card;
            }
            return cards.getOrDefault(memberId, new JsonArray());
        }
        throw new Reply(404, error("no web call " + String.join("/", call.path)));
    }

    // region orders and tickets

    private JsonObject findOrder(String userId, JsonObject body) {
        for (JsonElement element : orders.getOrDefault(userId, new JsonArray())) {
            JsonObject order = element.getAsJsonObject();
            if (body.has("orderNumber") && order.get("orderNumber").getAsString().equals(body.get("orderNumber").getAsString())) return order;
            if (body.has("orderId") && order.get("orderNumber").getAsString().equals(body.get("orderId").getAsString())) return order;
            if (body.has("eventCode") && !body.has("orderNumber")) {
                for (JsonElement product : order.getAsJsonArray("products")) {
                    if (product.getAsJsonObject().get("eventCode").getAsString().equals(body.get("eventCode").getAsString())) return order;
                }
            }
        }
        throw new Reply(404, error("no such order"));
    }

    private JsonElement tickets(Call call) {
        JsonObject account = requireUser(call);
        String userId = account.get("id").getAsString();
        if (call.path.length > 2 && !call.path[2].equals(userId)) throw new Reply(403, error("not your orders"));
        JsonObject body = body(call);
        if (is(call, "GET", "users", "*", "order", "history")) {
            JsonObject response = new JsonObject();
            response.add("orders", orders.getOrDefault(userId, new JsonArray()).deepCopy());
            return response;
        }
        if (is(call, "POST", "users", "*", "order", "refund")) {
            JsonObject order = findOrder(userId, body);
            JsonObject refund = order.getAsJsonObject("refund");
            if (refund == null || !refund.get("AllowRefund").getAsBoolean()) throw new Reply(409, error("refund not allowed"));
            boolean donate = "donate".equals(body.get("option").getAsString());
            refund.addProperty("RefundStatusId", donate ? 5 : 2);
            refund.addProperty("AllowRefund", false);
            refund.addProperty("AllowDonate", false);
            JsonObject response = new JsonObject();
            response.addProperty("success", true);
            return response;
        }
        if (is(call, "PUT", "users", "*", "order", "tickets")) {
            JsonObject order = findOrder(userId, body);
            String status = body.get("status").getAsString();
            int statusId;
            switch (status) {
                case "Revoked": statusId = 4; break;
                case "Shared": statusId = 2; break;
                case "Forwarded": statusId = 12; break;
                default: throw new Reply(400, error("unknown status " + status));
            }
            Set<String> seats = new HashSet<>();
            for (JsonElement seat : body.getAsJsonArray("seats")) seats.add(seat.getAsString());
            int changed = 0;
            for (JsonElement product : order.getAsJsonArray("products")) {
                for (JsonElement seat : product.getAsJsonObject().getAsJsonArray("seats")) {
                    JsonObject ticket = seat.getAsJsonObject();
                    if (!seats.contains(ticket.get("id").getAsString())) continue;
                    int current = ticket.getAsJsonObject("barcode").get("statusId").getAsInt();
                    // Only shared or forwarded tickets can be taken back; only held ones can be given.
                    boolean allowed = statusId == 4 ? (current == 2 || current == 12) : (current == 1 || current == 4);
                    if (!allowed) throw new Reply(409, error("ticket " + ticket.get("id").getAsString() + " can't become " + status));
                    ticket.getAsJsonObject("barcode").addProperty("statusId", statusId);
                    changed++;
                }
            }
            JsonObject response = new JsonObject();
            response.addProperty("status", status);
            response.addProperty("count", changed);
            return response;
        }
        throw new Reply(404, error("no ticket call " + String.join("/", call.path)));
    }

    // endregion

    private JsonElement inbox(Call call) {
        String owner = call.path.length > 2 ? call.path[2] : "";
        if (call.query.containsKey("access_token") && accessTokens.containsKey(call.query.get("access_token"))) {
            owner = accessTokens.get(call.query.get("access_token"));
        } else {
            requireClient(call);
        }
        JsonArray list = notifications.computeIfAbsent(owner, k -> new JsonArray());
        if (is(call, "GET", "users", "*", "notifications")) {
            int page = Integer.parseInt(call.query.getOrDefault("page", "1"));
            int rows = Integer.parseInt(call.query.getOrDefault("rows", "20"));
            JsonArray pageItems = new JsonArray();
            for (int i = (page - 1) * rows; i < Math.min(list.size(), page * rows); i++) pageItems.add(list.get(i));
            JsonObject response = new JsonObject();
            response.add("notifications", pageItems);
            return response;
        }
        if (is(call, "GET", "users", "*", "notifications", "count")) {
            int unread = 0;
            for (JsonElement n : list) if (!n.getAsJsonObject().get("read").getAsBoolean()) unread++;
            JsonObject response = new JsonObject();
            response.addProperty("unreadCount", unread);
            return response;
        }
        for (JsonElement element : list) {
            JsonObject n = element.getAsJsonObject();
            if (call.path.length > 4 && n.get("id").getAsString().equals(call.path[4])) {
                if (is(call, "PUT", "users", "*", "notifications", "*", "read")) {
                    n.addProperty("read", true);
                    return new JsonObject();
                }
                if (is(call, "GET", "users", "*", "notifications", "*")) return n;
                if (is(call, "DELETE", "users", "*", "notifications", "*")) {
                    list.remove(element);
                    return new JsonObject();
                }
            }
        }
        throw new Reply(404, error("no inbox call " + String.join("/", call.path)));
    }
}
