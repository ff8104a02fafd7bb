// Stand-in for the app's server: one HTTP port serving all of the app's REST bases by path.
package backend;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.*;

public final class BackendServer {
    static final String ADMIN = "/admin/api_services/", DIGI = "/apiEndPoint/", CHART = "/api/chart/",
            USERS = "/users/", FORUM = "/api/forum_chat_group/",
            ASSETS = "/assets/", IMAGES = ASSETS + "profile_images/", LOGOS = ASSETS + "coin_logo/";

    /** Gets the JSON body plus query parameters (and "path", the rest of a "/"-ended route); returns JSON or an HTML String. */
    interface Route { Object handle(JsonObject b); }

    private final HttpServer server;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "backend-http");
        t.setDaemon(true);
        return t;
    });
    private final String seed;
    volatile State state;
    /** The Authorization header of the latest request: the session token the app sends. */
    public volatile String lastAuthorization;
    private volatile Map<String, Route> routes;
    private final ChatServer chat;

    private BackendServer(int port, String seed) throws IOException {
        this.seed = seed;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        reset();
        chat = new ChatServer(state);
        server.createContext("/", this::handle);
        server.setExecutor(pool);
        Thread starter = new Thread(server::start); // the dispatcher thread inherits daemon status from its starter
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public static BackendServer start(int port) { return start(port, seedPath()); }

    public static BackendServer start(int port, Path seed) {
        try {
            return new BackendServer(port, Files.readString(seed));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Back to the seeded state, behind fresh routes. */
    public synchronized void reset() {
        State fresh = new State(seed, "http://127.0.0.1:" + port());
        Map<String, Route> r = new HashMap<>();
        new OrderApi(fresh).register(r);
        new AccountApi(fresh).register(r);
        new MarketApi(fresh).register(r);
        routes = r;
        state = fresh;
    }

    public int port() { return server.getAddress().getPort(); }

    /** Copies of the stored orders, oldest first: tests check what the app stored. */
    public List<JsonObject> orders() {
        synchronized (state) {
            return state.orders.values().stream().map(JsonObject::deepCopy).toList();
        }
    }

    /** The device tokens (token -> device type) the user's devices registered for push. */
    public Map<String, String> devices(String adminId) {
        synchronized (state) {
            return new HashMap<>(state.devices.getOrDefault(adminId, Map.of()));
        }
    }

    /** The user a session token belongs to ("pending:" before two-factor verification), or null. */
    public String sessionOf(String token) {
        synchronized (state) {
            return state.sessions.get(token);
        }
    }

    public void stop() {
        server.stop(0);
        chat.stop();
        pool.shutdownNow();
    }

    /** Usage: BackendServer [port [seed.json]]. */
    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer s = args.length > 1 ? start(port, Path.of(args[1])) : start(port);
        System.out.println("Backend stand-in listening on http://127.0.0.1:" + s.port() + "/");
        Thread.currentThread().join(); // the server's threads are daemons: keep the JVM alive
    }

    /** -Dbackend.seed, else stubs/backend/seed.json above the class files or under the working directory. */
    static Path seedPath() {
        if (System.getProperty("backend.seed") != null) return Path.of(System.getProperty("backend.seed"));
        Path rel = Path.of("stubs", "backend", "seed.json");
        try {
            for (Path p = Path.of(BackendServer.class.getProtectionDomain().getCodeSource().getLocation().toURI()); p != null; p = p.getParent())
                if (Files.exists(p.resolve(rel))) return p.resolve(rel);
        } catch (URISyntaxException | RuntimeException ignored) { }
        return rel;
    }

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        String type = "application/json; charset=utf-8", out;
        if (ex.getRequestURI().getPath().startsWith("/socket.io/")) {
            chat.forward(ex);
            return;
        }
        if (ex.getRequestURI().getPath().startsWith(ASSETS)) {
            String name = ex.getRequestURI().getPath();
            byte[] image;
            synchronized (state) {
                image = state.images.get(name);
            }
            ex.getResponseHeaders().set("Content-Type", Objects.requireNonNullElse(URLConnection.guessContentTypeFromName(name), "image/jpeg"));
            ex.sendResponseHeaders(image == null ? 404 : 200, image == null ? -1 : image.length);
            if (image != null) ex.getResponseBody().write(image);
            ex.close();
            return;
        }
        lastAuthorization = ex.getRequestHeaders().getFirst("Authorization");
        try (InputStream in = ex.getRequestBody()) {
            String path = ex.getRequestURI().getPath(), text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
            JsonElement body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
            if (!body.isJsonObject()) throw new State.Fail(400, "Request body must be a JSON object");
            JsonObject b = body.getAsJsonObject();
            Map<String, Route> routes = this.routes;
            State state = this.state;
            Route route = routes.get(path);
            for (Map.Entry<String, Route> e : routes.entrySet())
                if (route == null && e.getKey().endsWith("/") && path.startsWith(e.getKey())) {
                    route = e.getValue();
                    b.addProperty("path", path.substring(e.getKey().length()));
                }
            if (route == null) throw new State.Fail(404, "No such endpoint: " + path);
            for (String kv : Objects.requireNonNullElse(ex.getRequestURI().getQuery(), "").split("&"))
                if (kv.contains("=") && !b.has(kv.substring(0, kv.indexOf('=')))) b.addProperty(kv.substring(0, kv.indexOf('=')), kv.substring(kv.indexOf('=') + 1));
            Object result;
            synchronized (state) {
                result = route.handle(b);
            }
            if (result instanceof String html) type = "text/html; charset=utf-8";
            out = result instanceof String html ? html : State.GSON.toJson((JsonElement) result);
        } catch (State.Fail f) {
            code = f.code;
            out = State.GSON.toJson(State.obj("status", false, "message", f.getMessage()));
        } catch (RuntimeException e) {
            code = e instanceof JsonParseException ? 400 : 500;
            out = State.GSON.toJson(State.obj("status", false, "message", code == 400 ? "Malformed JSON body" : "Server error: " + e));
        }
        byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }
}
