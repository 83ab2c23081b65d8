// Stand-in for the scene engine's backend (the real server can't be had here): a small HTTP server on loopback.
package stubs.scene;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

/**
 * Stand-in for the scene engine's backend (the real server can't be had here). A small HTTP server
 * on loopback that answers the engine's calls (startup, scene download, submit, /v2/variables,
 * fences, trigger, report upload, server-sent events) from the files in {@code stubs/data/scenes}
 * and from the requests themselves: a submit writes its fields as server variables, a trigger
 * or report upload is recorded, and later answers (variables, startup, event streams) show it.
 * A scene file marked {@code "private": true} is answered 403 unless the request carries a session
 * key that a login submit gave out; {@code /images/WxH.png} answers a plain PNG of that size.
 * A {@code headers.json} object in the data folder, read on each request, gives headers that
 * every answer carries (such as the minimum-version and reset headers).
 *
 * <p>Start: {@code SceneBackend.start(port)} (0 picks a free port) or {@code main [port] [dataDir]}.
 * The port comes from the system property {@code calreren.backend.port} when no argument is
 * given; the data folder from {@code calreren.backend.data} (default {@code stubs/data/scenes}).
 * Once started, the base URL is published as the system property {@code calreren.backend.url},
 * which the app's server setting reads.
 */
public final class SceneBackend {
    public static final String URL_PROPERTY = "calreren.backend.url";

    private static final Gson GSON = new Gson();

    private final File dataDir;
    private final HttpServer server;
    private final Map<String, JsonElement> variables = new LinkedHashMap<>();
    private final List<Map<String, String>> reports = new CopyOnWriteArrayList<>();
    private final List<Map<String, String>> triggers = new CopyOnWriteArrayList<>();
    private final List<OutputStream> streams = new CopyOnWriteArrayList<>();
    private final List<String> sessions = new CopyOnWriteArrayList<>();

    private SceneBackend(File dataDir, int port) throws IOException {
        this.dataDir = dataDir;
        JsonElement initial = readJson("variables.json");
        if (initial != null) {
            for (Map.Entry<String, JsonElement> e : initial.getAsJsonObject().entrySet()) {
                variables.put(e.getKey(), e.getValue());
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "scene-backend");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::handle);
    }

    public static SceneBackend start(int port) throws IOException {
        return start(port, new File(System.getProperty("calreren.backend.data", "stubs/data/scenes")));
    }

    public static SceneBackend start(int port, File dataDir) throws IOException {
        SceneBackend backend = new SceneBackend(dataDir, port);
        backend.server.start();
        System.setProperty(URL_PROPERTY, backend.baseUrl());
        return backend;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("calreren.backend.port", 8089);
        SceneBackend backend = args.length > 1 ? start(port, new File(args[1])) : start(port);
        System.out.println("scene backend at " + backend.baseUrl());
        Thread.currentThread().join();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        for (OutputStream s : streams) {
            try { s.close(); } catch (IOException ignored) { }
        }
        server.stop(0);
        if (baseUrl().equals(System.getProperty(URL_PROPERTY))) System.clearProperty(URL_PROPERTY);
    }

    /** Report uploads received so far (their form fields), oldest first. */
    public List<Map<String, String>> reports() {
        return new ArrayList<>(reports);
    }

    /** Fence triggers received so far (their form fields), oldest first. */
    public List<Map<String, String>> triggers() {
        return new ArrayList<>(triggers);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/+$", "");
            Map<String, String> form = parseForm(ex);
            System.out.println("scene backend: " + ex.getRequestMethod() + " " + ex.getRequestURI() + " " + form);
            String last = path.substring(path.lastIndexOf('/') + 1);
            JsonElement headers = readJson("headers.json");
            if (headers != null) {
                for (Map.Entry<String, JsonElement> h : headers.getAsJsonObject().entrySet()) {
                    ex.getResponseHeaders().set(h.getKey(), h.getValue().getAsString());
                }
            }
            if (path.endsWith("/v2/variables")) {
                variablesCall(ex, form);
            } else if (path.contains("/events")) {
                eventStream(ex);
            } else if (path.contains("/scenes/")) {
                scene(ex, URLDecoder.decode(last, "UTF-8"), form);
            } else if (path.contains("/images/")) {
                image(ex, last);
            } else {
                switch (last) {
                    case "startup": startup(ex); break;
                    case "scene": scene(ex, first(form, "scene_id", "sceneId", "id"), form); break;
                    case "submit": submit(ex, form); break;
                    case "fences": send(ex, 200, readJson("fences.json")); break;
                    case "trigger":
                        triggers.add(form);
                        setVariable("lastFence", GSON.toJsonTree(form.getOrDefault("fence_id", form.getOrDefault("id", ""))));
                        send(ex, 200, ok());
                        break;
                    case "report":
                    case "reports":
                        reports.add(form);
                        setVariable("reportsReceived", GSON.toJsonTree(reports.size()));
                        send(ex, 200, ok());
                        break;
                    default:
                        send(ex, 404, error("no such call: " + path));
                }
            }
        } catch (RuntimeException e) {
            send(ex, 500, error(String.valueOf(e)));
        }
    }

    private void startup(HttpExchange ex) throws IOException {
        send(ex, 200, readJson("startup.json"));
    }

    /** A scene marked private needs a session key that a login submit gave out; else 403. */
    private void scene(HttpExchange ex, String id, Map<String, String> form) throws IOException {
        JsonElement scene = id == null || id.contains("..") ? null : readJson("scenes/" + id + ".json");
        if (scene == null) {
            send(ex, 404, error("unknown scene " + id));
            return;
        }
        JsonElement restricted = scene.getAsJsonObject().remove("private");
        if (restricted != null && restricted.getAsBoolean() && !sessions.contains(form.get("session_key"))) {
            send(ex, 403, error("scene " + id + " needs a signed-in session"));
            return;
        }
        JsonObject response = ok();
        response.add("data", scene);
        send(ex, 200, response);
    }

    /** A form's fields become server variables; a form with an empty required field fails. */
    private void submit(HttpExchange ex, Map<String, String> form) throws IOException {
        JsonObject fields = form.containsKey("fields") ? JsonParser.parseString(form.get("fields")).getAsJsonObject() : new JsonObject();
        JsonObject response = new JsonObject();
        JsonObject data = new JsonObject();
        JsonArray errors = new JsonArray();
        for (Map.Entry<String, JsonElement> e : fields.entrySet()) {
            if (e.getKey().startsWith("required_") && e.getValue().getAsString().trim().isEmpty()) {
                errors.add(e.getKey().substring("required_".length()) + " is required");
            }
        }
        JsonObject vars = new JsonObject();
        if (errors.size() == 0) {
            for (Map.Entry<String, JsonElement> e : fields.entrySet()) {
                String name = e.getKey().replaceFirst("^required_", "");
                setVariable(name, e.getValue());
                vars.add(name, e.getValue());
            }
            String formId = form.getOrDefault("id", "");
            setVariable("lastForm", GSON.toJsonTree(formId));
            vars.add("lastForm", GSON.toJsonTree(formId));
            if (formId.equalsIgnoreCase("login")) {
                String session = UUID.randomUUID().toString();
                sessions.add(session);
                response.addProperty("session_key", session);
            }
        }
        data.add("errors", errors);
        data.add("invalidates", new JsonArray());
        data.add("vars", vars);
        response.addProperty("success", errors.size() == 0);
        response.add("data", data);
        send(ex, 200, response);
    }

    /** {@code /images/WxH.png}: a plain grey PNG of that size. */
    private void image(HttpExchange ex, String name) throws IOException {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\d{1,4})x(\\d{1,4})\\.png").matcher(name);
        if (!m.matches()) {
            send(ex, 404, error("no such image: " + name));
            return;
        }
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(Integer.parseInt(m.group(1)),
                Integer.parseInt(m.group(2)), java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.getResponseHeaders().set("Cache-Control", "max-age=3600");
        ex.sendResponseHeaders(200, png.size());
        try (OutputStream out = ex.getResponseBody()) {
            png.writeTo(out);
        }
    }

    /** {@code vars}: a JSON list of names; answers the values the server holds for them. */
    private void variablesCall(HttpExchange ex, Map<String, String> form) throws IOException {
        JsonObject values = new JsonObject();
        JsonArray names = form.containsKey("vars") ? JsonParser.parseString(form.get("vars")).getAsJsonArray() : new JsonArray();
        synchronized (variables) {
            for (JsonElement n : names) {
                JsonElement v = variables.get(n.getAsString());
                if (v != null) values.add(n.getAsString(), v);
            }
        }
        send(ex, 200, variablesMessage(values));
    }

    /** Server-sent events: all variables at once, then each change as it happens. */
    private void eventStream(HttpExchange ex) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "text/event-stream");
        ex.getResponseHeaders().set("Cache-Control", "no-cache");
        ex.sendResponseHeaders(200, 0);
        OutputStream out = ex.getResponseBody();
        JsonObject all = new JsonObject();
        synchronized (variables) {
            for (Map.Entry<String, JsonElement> e : variables.entrySet()) all.add(e.getKey(), e.getValue());
        }
        if (writeEvent(out, variablesMessage(all))) streams.add(out);
    }

    private void setVariable(String name, JsonElement value) {
        synchronized (variables) {
            variables.put(name, value);
        }
        JsonObject changed = new JsonObject();
        changed.add(name, value);
        JsonObject message = variablesMessage(changed);
        for (OutputStream out : streams) {
            if (!writeEvent(out, message)) streams.remove(out);
        }
    }

    private static boolean writeEvent(OutputStream out, JsonObject data) {
        try {
            synchronized (out) {
                out.write(("event: message\ndata: " + GSON.toJson(data) + "\n\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static JsonObject variablesMessage(JsonObject values) {
        JsonObject data = new JsonObject();
        data.add("variables", values);
        JsonObject message = ok();
        message.add("data", data);
        return message;
    }

    private static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        return o;
    }

    private static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("error", message);
        return o;
    }

    private JsonElement readJson(String name) throws IOException {
        File f = new File(dataDir, name);
        if (!f.isFile()) return null;
        return JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
    }

    private static String first(Map<String, String> form, String... keys) {
        for (String k : keys) if (form.containsKey(k)) return form.get(k);
        return null;
    }

    private static Map<String, String> parseForm(HttpExchange ex) throws IOException {
        Map<String, String> form = new LinkedHashMap<>();
        String query = ex.getRequestURI().getRawQuery();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String part : ((query == null ? "" : query) + "&" + body).split("&")) {
            if (part.isEmpty()) continue;
            int eq = part.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? part : part.substring(0, eq), "UTF-8");
            form.put(k, eq < 0 ? "" : URLDecoder.decode(part.substring(eq + 1), "UTF-8"));
        }
        return form;
    }

    private static void send(HttpExchange ex, int status, JsonElement body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
