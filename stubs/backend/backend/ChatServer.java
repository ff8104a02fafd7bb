// Stand-in for the app's group chat server: socket.io (netty-socketio) with the groups' messages in memory, reached through the backend's port.
package backend;

import com.corundumstudio.socketio.*;
import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import java.io.*;
import java.net.*;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;

final class ChatServer {
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

    private final State st;
    private final SocketIOServer io;
    private final int port;
    private final List<Map<String, Object>> messages = new ArrayList<>();  // oldest first
    private final Map<String, Set<String>> typing = new HashMap<>();       // group -> usernames typing
    private final Map<UUID, String> groupOf = new HashMap<>();             // socket -> the group it opened

    ChatServer(State st) throws IOException {
        this.st = st;
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) { port = s.getLocalPort(); }
        LocalDateTime now = LocalDateTime.now(ZoneOffset.UTC);
        for (JsonElement e : st.seed.getAsJsonArray("messages")) {
            JsonArray m = e.getAsJsonArray();
            messages.add(message(m.get(0).getAsString(), st.userByName(m.get(1).getAsString()), m.get(2).getAsString(), now.minusMinutes(m.get(3).getAsLong())));
        }
        Configuration c = new Configuration();
        c.setHostname("127.0.0.1");
        c.setPort(port);
        io = new SocketIOServer(c);
        on("get_messages_history", (u, d, cl) -> {
            String old = groupOf.put(cl.getSessionId(), str(d.get("id")));
            if (old != null) cl.leaveRoom(old);
            cl.joinRoom(str(d.get("id")));
            cl.sendEvent("get_messages_history", page(str(d.get("id")), null, d.get("data_limit")));
            io.getRoomOperations(str(d.get("id"))).sendEvent("show_online_users", online(str(d.get("id"))));
        });
        on("load_more", (u, d, cl) -> cl.sendEvent("load_more", Map.of("message", page(str(d.get("id")), str(d.get("start_date")), d.get("data_limit")))));
        on("show_online_users", (u, d, cl) -> cl.sendEvent("show_online_users", online(groupOf.get(cl.getSessionId()))));
        on("message", (u, d, cl) -> {
            Map<String, Object> m = message(str(d.get("group")), st.users.get(str(d.get("author"))), str(d.get("body")), LocalDateTime.now(ZoneOffset.UTC));
            messages.add(m);
            io.getRoomOperations(str(d.get("group"))).sendEvent("new_message", m);
            typing(cl, false);
        });
        on("delete_message", (u, d, cl) -> {
            Map<String, Object> m = find(d);
            if (m == null || !(u.equals(author(m)) || isAdmin(u))) cl.sendEvent("get_delete_message", Map.of("success", false));
            else if (messages.remove(m)) io.getRoomOperations(str(m.get("group"))).sendEvent("get_delete_message", Map.of("success", true, "conversation", m.get("_id")));
        });
        on("change_status", (u, d, cl) -> {
            Map<String, Object> m = find(d);
            if (m == null || !isAdmin(u)) return;
            m.put("status", str(d.get("status")));
            io.getRoomOperations(str(m.get("group"))).sendEvent("get_status", m);
        });
        on("typing", (u, d, cl) -> typing(cl, true));
        on("typing_end", (u, d, cl) -> typing(cl, false));
        io.addDisconnectListener(cl -> {
            synchronized (st) {
                typing(cl, false);
                String g = groupOf.remove(cl.getSessionId());
                if (g != null) io.getRoomOperations(g).sendEvent("show_online_users", online(g));
            }
        });
        io.start();
    }

    interface Handler { void handle(String user, Map<String, Object> data, SocketIOClient client); }

    @SuppressWarnings("unchecked")
    private void on(String event, Handler h) {
        io.addEventListener(event, Object.class, (cl, d, ack) -> {
            synchronized (st) {
                h.handle(cl.getHandshakeData().getSingleUrlParam("userName"), d instanceof Map ? (Map<String, Object>) d : Map.of(), cl);
            }
        });
    }

    private Map<String, Object> message(String group, JsonObject user, String body, LocalDateTime at) {
        Map<String, Object> m = new LinkedHashMap<>(Map.of("_id", st.nextId("m"), "body", body, "createdAt", at.format(ISO),
                "type", "message", "group", group, "status", "active"));
        if (user != null) m.put("author", Map.of("username", State.str(user, "username"),
                "image", st.host + BackendServer.IMAGES + State.str(user, "profile_image")));
        return m;
    }

    /** The group's latest messages (at most limit) created before the given time (null: any), oldest first. */
    private List<Map<String, Object>> page(String group, String before, Object limit) {
        List<Map<String, Object>> l = messages.stream().filter(m -> m.get("group").equals(group)
                && (before == null || str(m.get("createdAt")).compareTo(before) < 0)).toList();
        return l.subList(Math.max(0, l.size() - (limit instanceof Number n ? n.intValue() : 20)), l.size());
    }

    private Map<String, Object> find(Map<String, Object> d) {
        return messages.stream().filter(m -> m.get("_id").equals(d.get("id"))).findFirst().orElse(null);
    }

    @SuppressWarnings("unchecked")
    private static String author(Map<String, Object> m) {
        return str(((Map<String, Object>) m.getOrDefault("author", Map.of())).get("username"));
    }

    private boolean isAdmin(String user) { return !"user".equals(State.str(st.userByName(user), "user_role")); }

    private List<String> online(String group) {
        return group == null ? List.of() : io.getRoomOperations(group).getClients().stream()
                .map(c -> c.getHandshakeData().getSingleUrlParam("userName")).distinct().toList();
    }

    /** Adds or removes the socket's user among its group's typers and tells the group who types. */
    private void typing(SocketIOClient cl, boolean on) {
        String g = groupOf.get(cl.getSessionId()), u = cl.getHandshakeData().getSingleUrlParam("userName");
        if (g == null) return;
        Set<String> t = typing.computeIfAbsent(g, k -> new LinkedHashSet<>());
        if (on ? t.add(u) : t.remove(u)) io.getRoomOperations(g).sendEvent("get_typing", new ArrayList<>(t));
    }

    private static String str(Object o) { return o == null ? "" : o.toString(); }

    /** Passes a socket.io long-polling request to the chat port; a websocket upgrade is refused, so the client stays on polling. */
    void forward(HttpExchange ex) throws IOException {
        if (ex.getRequestHeaders().containsKey("Upgrade")) {
            ex.sendResponseHeaders(400, -1);
            ex.close();
            return;
        }
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + ex.getRequestURI()).openConnection();
        c.setRequestMethod(ex.getRequestMethod());
        if (ex.getRequestHeaders().getFirst("Content-Type") != null) c.setRequestProperty("Content-Type", ex.getRequestHeaders().getFirst("Content-Type"));
        if (ex.getRequestMethod().equals("POST")) {
            c.setDoOutput(true);
            try (InputStream in = ex.getRequestBody(); OutputStream out = c.getOutputStream()) { in.transferTo(out); }
        }
        int code = c.getResponseCode();
        InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream();
        byte[] body = in == null ? new byte[0] : in.readAllBytes();
        ex.getResponseHeaders().set("Content-Type", Objects.requireNonNullElse(c.getContentType(), "text/plain"));
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    void stop() { io.stop(); }
}
