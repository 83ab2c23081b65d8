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
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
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
    private final Map<String, JsonObject> identities = new HashMap<>();
    private final Map<String, String> pushTokens = new HashMap<>();
    private final Map<String, String> codesSent = new HashMap<>();
    private final JsonArray listings = new JsonArray();
    private final Map<Long, JsonArray> buddies = new HashMap<>();
    private final Map<String, String> socialCodes = new HashMap<>();
    private long nextId = 1;

    private TicketingServer(int port, File seedFile) throws IOException {
        seed = JsonParser.parseString(new String(Files.readAllBytes(seedFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement token : seed.getAsJsonArray("clientTokens")) clientTokens.add(token.getAsString());
        for (JsonElement account : seed.getAsJsonArray("accounts")) addAccount(account.getAsJsonObject().deepCopy());
        for (Map.Entry<String, JsonElement> entry : seed.getAsJsonObject("orders").entrySet()) {
            orders.put(entry.getKey(), entry.getValue().getAsJsonArray().deepCopy());
        }
        listings.addAll(seed.getAsJsonObject("resale").getAsJsonArray("listings").deepCopy());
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

    /** Makes every refresh token issued so far invalid, as if the session had been ended elsewhere. */
    public synchronized void revokeRefreshTokens() {
        refreshTokens.clear();
    }

    /** What following the link of a verification email does. */
    public synchronized void verifyEmail(String email) {
        accountsByEmail.get(email.toLowerCase()).addProperty("emailVerified", true);
    }

    /** The order of a user as the server holds it now. */
    public synchronized JsonObject order(String userId, String orderId) {
        for (JsonElement order : orders.getOrDefault(userId, new JsonArray())) {
            if (order.getAsJsonObject().get("uniqueOrderId").getAsString().equals(orderId)) return order.getAsJsonObject().deepCopy();
        }
        return null;
    }

    /** The account's profile as the server holds it now. */
    public synchronized JsonObject profile(String email) {
        return profile(accountsByEmail.get(email.toLowerCase())).deepCopy();
    }

    /** The identity a device registered, with the user it was linked to. */
    public synchronized JsonObject identity(String deviceId) {
        return identities.get(deviceId).deepCopy();
    }

    /** The push token registered for an owner (a user id, or the app id when signed out). */
    public synchronized String pushToken(String ownerId) {
        return pushTokens.get(ownerId);
    }

    /** The code the last verification sms or call to a phone number carried. */
    public synchronized String codeSentTo(String phone) {
        return codesSent.get(phone);
    }

    /**
     * Stand-in for Apple's and Blizzard's own sign-in pages ([provider] "apple" or "blizzard"): the user signs in
     * there as [email] and is sent back to the app with a one-time code, which this backend then redeems.
     */
    public synchronized String signInElsewhere(String provider, String email) {
        String code = provider + "-" + UUID.randomUUID();
        socialCodes.put(code, email.toLowerCase());
        return code;
    }

    public synchronized int mailsSentTo(String email) {
        return mailsSent.getOrDefault(email, 0);
    }

    private void addAccount(JsonObject account) {
        accountsByEmail.put(account.get("email").getAsString().toLowerCase(), account);
        accountsById.put(account.get("id").getAsString(), account);
        for (JsonElement m : account.getAsJsonArray("flashMembers")) {
            JsonObject member = m.getAsJsonObject();
            if (member.has("balance")) balances.put(member.get("memberId").getAsLong(), member.get("balance").getAsDouble());
        }
    }

    // region HTTP

    private static final class Call {
        String method;
        String[] path;
        Map<String, String> query = new HashMap<>();
        JsonElement body;
        String authorization;
        String date;
        String memberId;
        String memberToken;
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
        // A text answer (the seat map's xml string) goes out as it is.
        String text = body.isJsonPrimitive() && body.getAsJsonPrimitive().isString() ? body.getAsString() : new Gson().toJson(body);
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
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
        call.authorization = exchange.getRequestHeaders().getFirst("Authorization");
        call.date = exchange.getRequestHeaders().getFirst("X-TS-Date");
        call.memberId = exchange.getRequestHeaders().getFirst("MemberId");
        call.memberToken = exchange.getRequestHeaders().getFirst("Token");
        // Some calls send the client token as a header.
        String headerToken = exchange.getRequestHeaders().getFirst("access_token");
        if (headerToken != null) call.query.putIfAbsent("access_token", headerToken);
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
                return identity(call);
            case "web":
            case "web2":
            case "web2_1":
                return web(call);
            case "user":
                return tickets(call);
            case "telesign":
                return telesign(call);
            case "veritix":
                return resale(call);
            case "website":
                // The supported-locales file (legal links of the sign-up screens), whichever page asks.
                return seed.get("supportedLocales");
            case "notification":
                return inbox(call);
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
        if (account.has("marketing_consent")) response.addProperty("marketing_consent", Boolean.parseBoolean(account.get("marketing_consent").getAsString()));
        response.addProperty("email_verified", account.get("emailVerified").getAsBoolean());
        response.addProperty("stale_password", account.has("stalePassword") && account.get("stalePassword").getAsBoolean());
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
        if (is(call, "POST", "flash", "migrate", "authenticate") && body.has("facebook_user_id")) {
            // Facebook sign-in (stand-in for Facebook's check): a non-empty token for the account linked to that id.
            requireClientCredentials(call);
            for (JsonObject account : accountsById.values()) {
                JsonElement linked = account.has("social") ? account.getAsJsonObject("social").get("facebook") : null;
                if (linked != null && linked.getAsJsonObject().get("id").getAsString().equals(body.get("facebook_user_id").getAsString())
                        && linked.getAsJsonObject().get("active").getAsBoolean() && !body.get("access_token").getAsString().isEmpty()) {
                    return signInResponse(account);
                }
            }
            JsonObject notFound = error("no account linked to this Facebook user");
            notFound.addProperty("code", 5);
            throw new Reply(400, notFound);
        }
        if (is(call, "POST", "flash", "migrate", "authenticate") && (body.has("apple_code") || body.has("blizzard_id"))) {
            // Apple or Blizzard sign-in: the provider's one-time code, sent back with the redirect uri the app
            // registered, is redeemed for the account that signed in there.
            requireClientCredentials(call);
            String code = body.has("apple_code") ? body.get("apple_code").getAsString() : body.get("blizzard_id").getAsString();
            boolean sameProvider = code.startsWith(body.has("apple_code") ? "apple-" : "blizzard-");
            String email = sameProvider && body.has("redirect_uri") ? socialCodes.remove(code) : null;
            if (email != null && accountsByEmail.containsKey(email)) return signInResponse(accountsByEmail.get(email));
            JsonObject refused = error("unknown or used sign-in code");
            refused.addProperty("code", 5);
            throw new Reply(400, refused);
        }
        if (is(call, "POST", "flash", "migrate", "authenticate")) {
            requireClientCredentials(call);
            JsonObject account = accountsByEmail.get(body.get("email").getAsString().toLowerCase());
            if (account == null || !account.get("password").getAsString().equals(body.get("password").getAsString())) {
                // The sign-in error (AXSSignInError) reads its message from "codeMessage".
                JsonObject refused = new JsonObject();
                refused.addProperty("codeMessage", "invalid email or password");
                throw new Reply(400, refused);
            }
            return signInResponse(account);
        }
        if (is(call, "POST", "flash", "migrate", "create")) {
            requireClientCredentials(call);
            String email = body.get("email").getAsString();
            if (accountsByEmail.containsKey(email.toLowerCase())) {
                // Refused as a sign-in is (AXSSignInError): a 400, which sign-up tells as an existing account.
                JsonObject taken = new JsonObject();
                taken.addProperty("codeMessage", "an account with this email already exists");
                throw new Reply(400, taken);
            }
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
        if (is(call, "POST", "flash", "migrate", "verify")) {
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
            JsonObject token = new JsonObject();
            token.addProperty("key", member.get("memberId").getAsString());
            token.add("value", member.get("token"));
            token.add("region", member.get("region"));
            token.addProperty("category", 3);
            attributes.add(token);
        }
        if (account.has("attributes")) attributes.addAll(account.getAsJsonArray("attributes"));
        profile.add("additionalUserAttributes", attributes);
        if (account.has("social")) profile.add("social", account.get("social"));
        return profile;
    }

    private static JsonObject operated() {
        JsonObject message = new JsonObject();
        message.addProperty("StatusCode", 200);
        JsonObject response = new JsonObject();
        response.addProperty("success", true);
        response.add("message", message);
        return response;
    }

    private JsonElement web(Call call) {
        JsonObject body = body(call);
        if (is(call, "GET", "account", "verification")) {
            JsonObject account = requireUser(call);
            JsonObject response = new JsonObject();
            response.addProperty("email_verified", account.get("emailVerified").getAsBoolean());
            return response;
        }
        if (is(call, "POST", "forgetpassword")) {
            requireClient(call);
            String email = body.get("email").getAsString();
            if (accountsByEmail.containsKey(email.toLowerCase())) mailsSent.merge(email, 1, Integer::sum);
            return new JsonObject();
        }
        if (is(call, "PUT", "users", "*", "axs", "*")) {
            JsonObject account = requireUser(call);
            if (!account.get("email").getAsString().equalsIgnoreCase(call.path[4])) throw new Reply(403, error("not your account"));
            if (!account.has("attributes")) account.add("attributes", new JsonArray());
            account.getAsJsonArray("attributes").addAll(body.getAsJsonArray("additionalUserAttributes"));
            return new JsonObject();
        }
        if (is(call, "GET", "user", "sendVerificationEmail")) {
            mailsSent.merge(requireUser(call).get("email").getAsString(), 1, Integer::sum);
            return new JsonObject();
        }
        if (is(call, "GET", "users", "0", "preferences")) return profile(requireUser(call));
        if ((call.method.equals("PUT") || call.method.equals("POST")) && is(call, call.method, "users", "0", "preferences")) {
            JsonObject account = requireUser(call);
            for (String field : new String[]{"first_name", "last_name"}) {
                if (body.has(field)) account.add(field, body.get(field));
            }
            if (body.has("marketing_consent")) account.addProperty("marketing_consent", body.get("marketing_consent").getAsString());
            if (body.has("social")) account.add("social", body.get("social"));
            return profile(account);
        }
        if (is(call, "GET", "users", "*", "communications") || is(call, "POST", "users", "*", "communications")) {
            JsonObject account = requireUser(call);
            if (!account.has("communications")) {
                JsonArray defaults = new JsonArray();
                for (int type = 1; type <= 3; type++) {
                    JsonObject c = new JsonObject();
                    c.addProperty("axsUserCommunicationId", type);
                    c.addProperty("optinTypeId", 1);
                    c.addProperty("communicationTypeId", type);
                    c.addProperty("isActive", false);
                    defaults.add(c);
                }
                account.add("communications", defaults);
            }
            if (call.method.equals("POST")) {
                // The preferences come as a json array, or as a string holding one.
                JsonElement sent = call.body.isJsonPrimitive() ? JsonParser.parseString(call.body.getAsString()) : call.body;
                for (JsonElement change : sent.getAsJsonArray()) {
                    for (JsonElement c : account.getAsJsonArray("communications")) {
                        if (c.getAsJsonObject().get("communicationTypeId").equals(change.getAsJsonObject().get("communicationTypeId"))) {
                            c.getAsJsonObject().add("isActive", change.getAsJsonObject().get("isActive"));
                        }
                    }
                }
            }
            return account.getAsJsonArray("communications");
        }
        if (is(call, "POST", "users", "*", "password")) {
            JsonObject account = requireUser(call);
            // Creating a password (an account that signed in through Facebook) names the user id as the current one.
            String current = body.has("currpass") ? body.get("currpass").getAsString() : null;
            if (current != null && !current.equals(account.get("password").getAsString()) && !current.equals(account.get("id").getAsString())) {
                throw new Reply(400, error("current password is wrong"));
            }
            account.add("password", body.get("password"));
            account.addProperty("stalePassword", false);
            return new JsonObject();
        }
        if (is(call, "GET", "user", "*", "flash", "account", "balance", "*")) {
            requireUser(call);
            JsonObject balance = new JsonObject();
            balance.addProperty("Balance", balances.getOrDefault(Long.parseLong(call.path[6]), 0.0));
            JsonObject response = new JsonObject();
            response.addProperty("success", true);
            response.add("balance", balance);
            return response;
        }
        if (is(call, "GET", "user", "*", "flash", "bank", "accounts", "*")) {
            requireUser(call);
            JsonObject data = new JsonObject();
            data.add("Accounts", bankAccounts.getOrDefault(Long.parseLong(call.path[6]), new JsonArray()));
            data.addProperty("MemberID", Long.parseLong(call.path[6]));
            JsonObject response = new JsonObject();
            response.addProperty("success", true);
            response.add("bankAccounts", data);
            return response;
        }
        if (is(call, "POST", "user", "*", "flash", "bank", "accounts", "create")) {
            requireUser(call);
            long memberId = body.get("memberId").getAsLong();
            JsonObject account = new JsonObject();
            account.addProperty("SettlementMethodId", nextId++);
            String number = body.get("accountNumber").getAsString();
            account.addProperty("LastFourDigits", number.substring(Math.max(0, number.length() - 4)));
            account.add("AccountType", body.get("accountType"));
            bankAccounts.computeIfAbsent(memberId, k -> new JsonArray()).add(account);
            return operated();
        }
        if (is(call, "POST", "user", "*", "flash", "bank", "accounts", "remove")
                || is(call, "POST", "user", "*", "flash", "transfer", "funds")) {
            requireUser(call);
            long memberId = body.get("memberId").getAsLong();
            JsonObject account = null;
            for (JsonElement a : bankAccounts.getOrDefault(memberId, new JsonArray())) {
                if (a.getAsJsonObject().get("SettlementMethodId").getAsString().equals(body.get("settlementMethodId").getAsString())) account = a.getAsJsonObject();
            }
            if (account == null) throw new Reply(404, error("no such bank account"));
            if (call.path[4].equals("bank")) {
                bankAccounts.get(memberId).remove(account);
                return operated();
            }
            double amount = body.get("amount").getAsDouble(), balance = balances.getOrDefault(memberId, 0.0);
            if (amount <= 0 || amount > balance) throw new Reply(400, error("amount exceeds the balance"));
            balances.put(memberId, balance - amount);
            return operated();
        }
        if (is(call, "POST", "user", "*", "flash", "listing", "seller", "fees")) {
            requireUser(call);
            double total = body.get("pricePerTicket").getAsDouble() * body.getAsJsonArray("ticketIds").size();
            double fee = Math.round(total * 10) / 100.0; // a tenth of the price
            JsonObject fees = new JsonObject();
            fees.addProperty("PurchasePrice", total);
            fees.addProperty("ConnectionFee", fee);
            fees.addProperty("TotalPrice", total - fee);
            JsonObject response = new JsonObject();
            response.add("listingFees", fees);
            return response;
        }
        if (is(call, "POST", "user", "*", "flash", "listing", "create") || is(call, "POST", "user", "*", "flash", "listing", "retract")) {
            JsonObject account = requireUser(call);
            boolean create = call.path[5].equals("create");
            String listingId = create ? "l-" + nextId++ : body.get("listingId").getAsString();
            Set<String> ids = new HashSet<>();
            if (create) for (JsonElement id : body.getAsJsonArray("ticketIds")) ids.add(id.getAsString());
            JsonArray changed = new JsonArray();
            Instant now = Instant.now().truncatedTo(ChronoUnit.SECONDS), expires = now;
            for (JsonElement o : orders.getOrDefault(account.get("id").getAsString(), new JsonArray())) {
                if (!o.getAsJsonObject().has("flashSeats")) continue;
                for (JsonElement product : o.getAsJsonObject().getAsJsonArray("products")) {
                    for (JsonElement seat : product.getAsJsonObject().getAsJsonArray("seats")) {
                        JsonObject ticket = seat.getAsJsonObject();
                        JsonObject barcode = ticket.getAsJsonObject("barcode");
                        if (create && ids.contains(ticket.get("id").getAsString())) {
                            if (barcode.get("statusId").getAsInt() != 1) throw new Reply(409, error("ticket " + ticket.get("id").getAsString() + " is not held"));
                            JsonObject listing = new JsonObject();
                            listing.addProperty("listingId", listingId);
                            listing.add("pricePerTicket", body.get("pricePerTicket"));
                            listing.add("splitFormat", body.get("splitFormat"));
                            listing.add("expirationFormat", body.get("expirationFormat"));
                            // The event's start as the client reads it: its local time in its zone.
                            JsonObject event = product.getAsJsonObject().getAsJsonArray("event").get(0).getAsJsonObject();
                            Instant eventStart = LocalDateTime.parse(event.get("eventDateTime").getAsString())
                                    .atZone(ZoneId.of(event.get("eventDateTimeZone").getAsString())).toInstant();
                            expires = expiry(body.get("expirationFormat").getAsInt(), now, eventStart);
                            listing.add("createdDateTime", scalar(now));
                            listing.add("expireDateTime", scalar(expires));
                            ticket.add("offerListing", listing);
                            barcode.addProperty("statusId", 15);
                            changed.add(ticket);
                        } else if (!create && ticket.has("offerListing") && ticket.getAsJsonObject("offerListing").get("listingId").getAsString().equals(listingId)) {
                            ticket.remove("offerListing");
                            barcode.addProperty("statusId", 1);
                            changed.add(ticket);
                        }
                    }
                }
            }
            if (changed.size() == 0 || (create && changed.size() != ids.size())) throw new Reply(404, error("no such tickets or listing"));
            if (!create) return new JsonObject();
            JsonObject offer = new JsonObject();
            offer.addProperty("OfferListingId", listingId);
            offer.add("AskPrice", body.get("pricePerTicket"));
            offer.addProperty("CreateDateTime", "/Date(" + now.toEpochMilli() + ")/");
            offer.addProperty("ExpireDateTime", "/Date(" + expires.toEpochMilli() + ")/");
            offer.add("SellerNotes", body.get("sellerNotes"));
            offer.add("ExpireFormat", body.get("expirationFormat"));
            offer.add("SplitFormat", body.get("splitFormat"));
            JsonArray offers = new JsonArray();
            offers.add(offer);
            JsonObject listing = new JsonObject();
            listing.add("OfferListings", offers);
            JsonObject response = new JsonObject();
            response.add("listing", listing);
            return response;
        }
        JsonArray cities = seed.getAsJsonObject("content").getAsJsonArray("cities");
        if (is(call, "GET", "cities", "*") || is(call, "GET", "location", "geo")) {
            // A place by its id; the caller's own place (this machine's, on loopback) is the first one.
            requireClient(call);
            for (JsonElement c : cities) if (call.path[1].equals("location") || c.getAsJsonObject().get("id").getAsString().equals(call.path[2])) return c;
            throw new Reply(404, error("no such place"));
        }
        if (is(call, "GET", "location") || is(call, "GET", "search", "suggest")) {
            // Places, or events, venues and performers, whose names hold the term.
            requireClient(call);
            String term = call.query.getOrDefault(call.path[1].equals("location") ? "term" : "q", "").toLowerCase();
            JsonArray found = new JsonArray();
            if (call.path[1].equals("location")) {
                for (JsonElement c : cities) if (c.getAsJsonObject().get("city").getAsString().toLowerCase().contains(term)) found.add(c);
                return found;
            }
            JsonObject content = seed.getAsJsonObject("content");
            String[][] names = {{"events", "title"}, {"venues", "title"}, {"performers", "name"}};
            for (String[] kind : names) {
                for (JsonElement item : content.getAsJsonArray(kind[0])) {
                    JsonElement name = item.getAsJsonObject().get(kind[1]);
                    String text = name.isJsonObject() ? name.getAsJsonObject().get("eventTitleText").getAsString() : name.getAsString();
                    if (!text.toLowerCase().contains(term)) continue;
                    JsonObject result = new JsonObject();
                    result.addProperty("value", text);
                    result.addProperty("ticketing_status_id", 1);
                    found.add(result);
                }
            }
            JsonObject response = new JsonObject();
            response.add("results", found);
            return response;
        }
        if (call.method.equals("GET") && call.path.length == 3 && seed.getAsJsonObject("content").has(call.path[1])) {
            // Content lookups by id: events, venues and performers.
            requireClient(call);
            String idKey = call.path[1].equals("events") ? "eventId" : call.path[1].equals("venues") ? "id" : "performerId";
            JsonArray found = new JsonArray();
            for (JsonElement item : seed.getAsJsonObject("content").getAsJsonArray(call.path[1])) {
                if (item.getAsJsonObject().get(idKey).getAsString().equals(call.path[2])) found.add(item);
            }
            if (found.size() == 0) throw new Reply(404, error("no such " + call.path[1]));
            JsonObject response = new JsonObject();
            response.add(call.path[1], found);
            return response;
        }
        if (is(call, "GET", "axsid", "*", "*", "configurations")) {
            requireClient(call);
            for (JsonElement client : seed.getAsJsonArray("clients")) {
                JsonObject c = client.getAsJsonObject();
                if (!c.get("clientId").getAsString().startsWith(call.path[3] + "_")) continue;
                JsonObject response = new JsonObject();
                response.add("client_name", c.get("name"));
                response.addProperty("random_id", c.get("clientId").getAsString());
                response.addProperty("configs", c.get("configs").toString());
                return response;
            }
            throw new Reply(404, error("unknown client " + call.path[3]));
        }
        if (is(call, "POST", "gateway", "core-api")) {
            requireClient(call);
            // The gateway passes the call to the service its body names.
            String service = body.has("path") ? body.get("path").getAsString() : "";
            if (service.equals("Members.svc/BuddyList")) {
                JsonObject response = new JsonObject();
                response.add("BuddyList", buddies.getOrDefault(body.get("flash_member_id").getAsLong(), new JsonArray()));
                return response;
            }
            if (service.equals("Countries.svc/") || service.equals("States.svc/")) {
                String key = service.startsWith("Countries") ? "Countries" : "States";
                JsonObject response = new JsonObject();
                response.add(key, seed.getAsJsonObject("geography").get(key));
                return response;
            }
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
                JsonObject response = new JsonObject();
                response.addProperty("StatusCode", 200);
                response.addProperty("SettlementMethodId", card.get("ID").getAsLong());
                return response;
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
                    // A recalled Flash ticket goes back to its holder.
                    boolean flash = order.get("system").getAsString().startsWith("flash");
                    ticket.getAsJsonObject("barcode").addProperty("statusId", flash && statusId == 4 ? 1 : statusId);
                    // Whom the ticket went to and the action that sent it; a ticket taken back keeps neither.
                    JsonObject forward = ticket.has("forwardInformation") ? ticket.getAsJsonObject("forwardInformation") : new JsonObject();
                    forward.remove("forwardedToCustomer");
                    forward.remove("transferActionId");
                    if (statusId != 4 && body.has("receivingCustomer")) {
                        forward.add("forwardedToCustomer", body.get("receivingCustomer"));
                        forward.addProperty("transferActionId", nextId++);
                    }
                    ticket.add("forwardInformation", forward);
                    changed++;
                }
            }
            if (statusId == 12 && body.has("receivingCustomer") && body.has("flashSeats")) {
                // Whom a member forwarded tickets to: the member's recent contacts.
                JsonObject to = body.getAsJsonObject("receivingCustomer");
                JsonObject buddy = new JsonObject();
                buddy.add("FirstName", to.get("firstName"));
                buddy.add("LastName", to.get("lastName"));
                buddy.add("EmailAddress", to.get("email"));
                JsonArray list = buddies.computeIfAbsent(body.getAsJsonObject("flashSeats").get("memberId").getAsLong(), k -> new JsonArray());
                if (!list.contains(buddy)) list.add(buddy);
            }
            JsonObject response = new JsonObject();
            response.addProperty("status", status);
            response.addProperty("count", changed);
            return response;
        }
        if (is(call, "POST", "users", "*", "flash", "convert") || is(call, "POST", "users", "*", "flash", "convert", "status")) {
            boolean convert = call.path.length == 5;
            Set<String> wanted = new HashSet<>();
            for (JsonElement b : body.getAsJsonArray("barcodes")) wanted.add(b.getAsString());
            JsonArray statuses = new JsonArray();
            for (JsonElement o : orders.getOrDefault(userId, new JsonArray())) {
                JsonObject order = o.getAsJsonObject();
                if (convert && !body.get("contextId").getAsString().equals(order.has("veritixContextId") ? order.get("veritixContextId").getAsString() : "")) continue;
                for (JsonElement product : order.getAsJsonArray("products")) {
                    for (JsonElement seat : product.getAsJsonObject().getAsJsonArray("seats")) {
                        JsonObject ticket = seat.getAsJsonObject();
                        if (!wanted.contains(ticket.getAsJsonObject("barcode").get("value").getAsString())) continue;
                        if (convert) ticket.getAsJsonObject("fulfillment").addProperty("isFlashSeat", true);
                        JsonObject status = new JsonObject();
                        status.add("Key", ticket.getAsJsonObject("barcode").get("value"));
                        status.add("TicketId", ticket.get("id"));
                        status.addProperty("Value", ticket.getAsJsonObject("fulfillment").has("isFlashSeat"));
                        statuses.add(status);
                    }
                }
            }
            if (convert && statuses.size() == 0) throw new Reply(404, error("no such tickets"));
            JsonObject response = new JsonObject();
            response.addProperty("success", true);
            if (!convert) response.add("barcodes", statuses);
            return response;
        }
        throw new Reply(404, error("no ticket call " + String.join("/", call.path)));
    }

    // endregion

    private JsonElement identity(Call call) {
        requireClient(call);
        JsonObject body = body(call);
        if (is(call, "POST", "identity")) {
            identities.put(body.get("axs_device_id").getAsString(), body);
            return new JsonObject();
        }
        if (is(call, "POST", "identity", "named")) {
            JsonObject known = identities.get(body.get("axs_device_id").getAsString());
            if (known == null) throw new Reply(409, error("unknown device"));
            known.add("user_id", body.get("user_id"));
            return new JsonObject();
        }
        if (is(call, "POST", "identity", "location")) return new JsonObject();
        throw new Reply(404, error("no identity call " + String.join("/", call.path)));
    }

    private JsonElement telesign(Call call) {
        // "TSA <customer id>:<signature>": the customer id is the signed-in user's access token.
        String auth = call.authorization == null ? "" : call.authorization;
        String customer = auth.startsWith("TSA ") && auth.contains(":") ? auth.substring(4, auth.indexOf(':')) : "";
        if (!accessTokens.containsKey(customer)) throw new Reply(401, error("unknown customer"));
        if (!is(call, "POST", "verify", "sms") && !is(call, "POST", "verify", "call")) throw new Reply(404, error("no verify call"));
        JsonObject body = body(call);
        // The signature: HMAC-SHA256, keyed with a client's gateway key, over the form-encoded body, the date and the path.
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(e.getKey(), StandardCharsets.UTF_8))
                    .append('=').append(URLEncoder.encode(e.getValue().getAsString(), StandardCharsets.UTF_8));
        }
        String signed = "POST\napplication/x-www-form-urlencoded\n\nx-ts-auth-method:HMAC-SHA256\nx-ts-date:" + call.date + "\n" + form
                + "\n/v1/" + call.path[1] + "/" + call.path[2];
        boolean valid = false;
        for (String key : clientTokens) {
            try {
                javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA256");
                mac.init(new javax.crypto.spec.SecretKeySpec(java.util.Base64.getDecoder().decode(key), "HmacSHA256"));
                valid |= auth.endsWith(":" + java.util.Base64.getEncoder().encodeToString(mac.doFinal(signed.getBytes(StandardCharsets.UTF_8))));
            } catch (IllegalArgumentException | java.security.GeneralSecurityException notAKey) {
                // only the gateway keys are base64
            }
        }
        if (!valid) throw new Reply(401, error("bad signature"));
        codesSent.put(body.get("phone_number").getAsString(), body.get("verify_code").getAsString());
        JsonObject response = new JsonObject();
        response.addProperty("status", "sent");
        return response;
    }

    // region resale (the Flash marketplace)

    /** When a listing made [now] expires, by the expiration format the seller chose (AXSOfferListing.ExpirationFormat's codes). */
    private static Instant expiry(int format, Instant now, Instant eventStart) {
        switch (format) {
            case 1: return now.plus(1, ChronoUnit.DAYS);
            case 4: return now.plus(7, ChronoUnit.DAYS);
            case 5: return eventStart.minus(1, ChronoUnit.DAYS);
            case 6: return eventStart.minus(1, ChronoUnit.HOURS);
            case 8: return eventStart;
            case 9: return eventStart.plus(1, ChronoUnit.HOURS);
            default: return eventStart.minus(7, ChronoUnit.DAYS);
        }
    }

    /** A time as the order history's listings carry it: an ISO-8601 text in UTC, wrapped. */
    private static JsonObject scalar(Instant time) {
        JsonObject wrapped = new JsonObject();
        wrapped.addProperty("scalar", time.toString());
        return wrapped;
    }

    private JsonObject listing(String id) {
        for (JsonElement l : listings) if (l.getAsJsonObject().get("OfferListingId").getAsString().equals(id)) return l.getAsJsonObject();
        throw new Reply(404, error("no such listing " + id));
    }

    private JsonElement resale(Call call) {
        // The member's own headers sign every marketplace call.
        long memberId = -1;
        for (JsonObject account : accountsById.values()) {
            for (JsonElement m : account.getAsJsonArray("flashMembers")) {
                JsonObject member = m.getAsJsonObject();
                if (member.get("memberId").getAsString().equals(call.memberId) && member.get("token").getAsString().equals(call.memberToken)) {
                    memberId = member.get("memberId").getAsLong();
                }
            }
        }
        if (memberId < 0) throw new Reply(401, error("unknown member"));
        JsonObject body = body(call);
        JsonObject response = new JsonObject();
        if (is(call, "GET", "EventConfigs.svc", "*", "OfferListings") || is(call, "GET", "EventConfigs.svc", "OfferListings")) {
            JsonArray found = new JsonArray();
            for (JsonElement l : listings) {
                JsonObject listing = l.getAsJsonObject();
                boolean wanted = call.path.length == 4 ? listing.getAsJsonObject("Event").get("EventConfigId").getAsString().equals(call.path[2])
                        : listing.get("OfferListingId").getAsString().equals(call.query.get("ol"));
                if (wanted && listing.get("QuantityAvailable").getAsInt() > 0) found.add(listing);
            }
            response.add("OfferListings", found);
            return response;
        }
        if (is(call, "POST", "Members.svc", "OfferListings")) {
            // The member's own listings, whatever is left of them.
            JsonArray own = new JsonArray();
            for (JsonElement l : listings) if (l.getAsJsonObject().get("MemberId").getAsLong() == memberId) own.add(l);
            response.add("OfferListings", own);
            return response;
        }
        if (is(call, "GET", "EventConfigs.svc", "*", "venueseatingmaps")) {
            JsonElement url = seed.getAsJsonObject("resale").getAsJsonObject("seatMaps").get(call.path[2]);
            if (url == null) throw new Reply(404, error("no seat map"));
            return new com.google.gson.JsonPrimitive("<string>" + url.getAsString() + "</string>");
        }
        if (is(call, "GET", "Trades.svc", "BuyerFeeCalculations")) {
            JsonObject listing = listing(call.query.get("ol"));
            double price = listing.get("AskPrice").getAsDouble() * Integer.parseInt(call.query.get("qtb"));
            double fee = Math.round(price * 15) / 100.0; // 15% on top for the buyer
            response.addProperty("PurchasePrice", price);
            response.addProperty("ConnectionFee", String.valueOf(fee));
            response.addProperty("TotalPrice", price + fee);
            return response;
        }
        if (is(call, "POST", "Members.svc", "PaymentSettlementMethods")) {
            JsonArray methods = new JsonArray();
            for (JsonElement c : cards.getOrDefault(memberId, new JsonArray())) {
                JsonObject method = new JsonObject();
                method.addProperty("SettlementMethodId", c.getAsJsonObject().get("ID").getAsLong());
                method.addProperty("SettlementMethodType", 1);
                method.addProperty("DisplayName", c.getAsJsonObject().get("Type").getAsString() + " ****" + c.getAsJsonObject().get("LastFourDigits").getAsString());
                methods.add(method);
            }
            response.addProperty("StatusCode", "200");
            response.add("PaymentSettlementMethods", methods);
            return response;
        }
        if (is(call, "POST", "Trades.svc")) {
            JsonObject listing = listing(body.get("OfferListingId").getAsString());
            int quantity = body.get("Quantity").getAsInt(), available = listing.get("QuantityAvailable").getAsInt();
            boolean ownCard = false;
            for (JsonElement c : cards.getOrDefault(memberId, new JsonArray())) ownCard |= c.getAsJsonObject().get("ID").getAsString().equals(body.get("SettlementMethodId").getAsString());
            if (!ownCard) throw new Reply(402, error("unknown payment method"));
            if (quantity < 1 || quantity > available) throw new Reply(409, error("only " + available + " left"));
            listing.addProperty("QuantityAvailable", available - quantity);
            long seller = listing.get("MemberId").getAsLong();
            balances.put(seller, balances.getOrDefault(seller, 0.0) + quantity * listing.get("AskPrice").getAsDouble());
            response.addProperty("StatusCode", "200");
            response.addProperty("StatusDescription", "Trade complete");
            return response;
        }
        // The marketplace's catalogue: its locations (site skins), the events listed in one, and the countries and states.
        if (is(call, "GET", "SiteSkins.svc")) {
            response.add("SiteSkins", seed.getAsJsonObject("resale").get("siteSkins"));
            return response;
        }
        if (is(call, "GET", "SiteSkins.svc", "*", "EventConfigs")) {
            JsonArray events = new JsonArray();
            for (JsonElement e : seed.getAsJsonObject("resale").getAsJsonArray("eventConfigs")) {
                if (e.getAsJsonObject().get("SiteSkinId").getAsString().equals(call.path[2])) events.add(e);
            }
            response.add("EventConfigs", events);
            return response;
        }
        if (is(call, "GET", "Countries.svc") || is(call, "GET", "States.svc")) {
            String key = call.path[1].startsWith("Countries") ? "Countries" : "States";
            response.add(key, seed.getAsJsonObject("geography").get(key));
            return response;
        }
        throw new Reply(404, error("no marketplace call " + String.join("/", call.path)));
    }

    // endregion

    private JsonElement inbox(Call call) {
        if (is(call, "PUT", "identity", "*", "push", "registration")) {
            requireClient(call);
            pushTokens.put(call.path[2], body(call).get("pushToken").getAsString());
            return new JsonObject();
        }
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
