// Stand-in for the app's server: login, profile, settings, devices, notifications, support, chat groups, store page.
package backend;

import static backend.BackendServer.*;
import static backend.State.*;

import com.google.gson.*;
import java.util.*;

final class AccountApi {
    static final List<String> ALERTS = List.of("buy_alerts", "sell_alerts", "trading_alerts", "news_alerts", "withdraw_alerts", "security_alerts", "testmode_alerts");
    static final List<String> PROFILE = List.of("first_name", "last_name", "phone_number", "timezone", "username", "profile_image", "email_address", "default_exchange");
    private final State st;

    AccountApi(State st) { this.st = st; }

    void register(Map<String, Route> r) {
        r.put(ADMIN + "login_process", this::login);
        r.put(ADMIN + "verification_code", this::verify);
        r.put(ADMIN + "forget_password", b -> {
            JsonObject u = st.userByName(str(b, "email"));
            if (u == null) throw new Fail(404, "No account found for that email");
            return ok("Password reset instructions sent to " + str(u, "email_address"));
        });
        r.put(ADMIN + "fetch_settings", b -> data(datum(st.user(b), "", true)));
        r.put(ADMIN + "save_settings", b -> {
            JsonObject u = st.user(b);
            for (String k : ALERTS) if (!List.of("", "on", "off").contains(str(b, k))) throw new Fail(400, k + " must be on or off");
            for (String k : ALERTS) if (!str(b, k).isEmpty()) u.addProperty(k, str(b, k));
            return ok("Settings saved", "data", datum(u, "", true));
        });
        r.put(ADMIN + "edit_profile", this::editProfile);
        r.put(ADMIN + "record_app_device_token", b -> {
            st.devices.computeIfAbsent(st.admin(b), k -> new LinkedHashMap<>()).put(str(b, "device_token"), first(b, "device_type"));
            return ok("Device token saved");
        });
        r.put(ADMIN + "fetch_notifications", this::notifications);
        r.put(ADMIN + "logout", b -> {
            String admin = st.admin(b);
            st.devices.getOrDefault(admin, new HashMap<>()).remove(str(b, "device_token"));
            st.sessions.values().removeIf(v -> v.equals(admin) || v.equals("pending:" + admin));
            return ok("Logged out");
        });
        r.put(ADMIN + "fetch_all_exchanges", b -> {
            JsonArray a = new JsonArray();
            for (String e : strings(st.seed.get("exchanges"))) a.add(obj("value", e, "name", e));
            return data(a);
        });
        r.put(USERS + "CreateSupportTicketAPI", this::ticket);
        r.put(FORUM + "get-user-groups/", this::groups);
        r.put("/store/apps/details", this::storePage);
    }

    /** LoginReturnModelDatum: what every screen reads from the stored login data. */
    JsonObject datum(JsonObject u, String token, boolean loggedIn) {
        String admin = str(u, "admin_id");
        JsonObject d = obj("logged_in", loggedIn, "check_api_settings", st.apiKeys.containsKey(admin + "|binance") ? "yes" : "no",
                "google_auth", str(u, "google_auth"), "google_auth_code", "", "leftmenu", "", "Token", token, "global_mode", str(u, "app_mode"),
                "global_symbol", st.userCoins.getOrDefault(admin + "|binance", Set.of("BTCUSDT")).iterator().next(), "time_zone_arr", st.seed.get("time_zones"));
        for (String k : ALERTS) d.addProperty(k, str(u, k).isEmpty() ? "on" : str(u, k));
        for (String k : List.of("user_role", "special_role", "password", "admin_id", "app_mode", "trading_ip")) d.addProperty(k, str(u, k));
        for (String k : PROFILE) d.addProperty(k, str(u, k));
        return d;
    }

    private String session(JsonObject u, boolean pending) {
        String token = st.nextId("tk" + Integer.toHexString(str(u, "username").hashCode()));
        st.sessions.put(token, (pending ? "pending:" : "") + str(u, "admin_id"));
        return token;
    }

    /** A two-factor account gets a pending session until verification_code accepts its code. */
    private JsonObject login(JsonObject b) {
        JsonObject u = st.userByName(str(b, "username"));
        if (u == null || !str(u, "password").equals(str(b, "password").trim())) throw new Fail(401, "Invalid username or password");
        boolean twoFactor = str(u, "google_auth").equals("yes");
        return ok(twoFactor ? "Enter your verification code" : "Login successful", "data", datum(u, session(u, twoFactor), !twoFactor));
    }

    /** Body {type, code, admin_id}; the app may put the email into type, so the user is found by either. */
    private JsonObject verify(JsonObject b) {
        JsonObject u = st.users.containsKey(str(b, "admin_id")) ? st.user(b) : st.userByName(str(b, "type"));
        if (u == null) throw new Fail(404, "User not found");
        if (!str(u, "google_auth").equals("yes")) throw new Fail(409, "Two-factor authentication is not enabled");
        if (!str(u, "google_auth_code").equals(str(b, "code").trim())) throw new Fail(401, "Invalid verification code");
        String admin = str(u, "admin_id"), token = st.sessions.entrySet().stream().filter(e -> e.getValue().equals("pending:" + admin))
                .map(Map.Entry::getKey).findFirst().orElseGet(() -> session(u, false));
        st.sessions.replaceAll((k, v) -> v.equals("pending:" + admin) ? admin : v); // the login's token becomes the session's
        return ok("Verified", "data", datum(u, token, true));
    }

    /** Name/phone/exchange/time zone, or a base64 avatar stored under a new file name; returns the whole profile. */
    private JsonObject editProfile(JsonObject b) {
        JsonObject u = st.user(b), d = new JsonObject();
        String ex = str(b, "default_exchange"), tz = str(b, "time_zone"), img = str(b, "profile_image");
        if (!ex.isEmpty() && strings(st.seed.get("exchanges")).stream().noneMatch(ex::equalsIgnoreCase)) throw new Fail(400, "Unknown exchange " + ex);
        if (!tz.isEmpty() && !st.listed("time_zones", "zone_key", tz)) throw new Fail(400, "Unknown time zone " + tz);
        if (!img.isEmpty()) {
            byte[] bytes;
            try { bytes = Base64.getMimeDecoder().decode(img); } catch (IllegalArgumentException e) { bytes = new byte[0]; }
            if (bytes.length == 0) throw new Fail(400, "Invalid image");
            u.addProperty("profile_image", st.nextId(str(u, "admin_id") + "_") + ".jpg");
            st.images.put(BackendServer.IMAGES + str(u, "profile_image"), bytes);
        }
        for (String k : List.of("first_name", "last_name", "phone_number", "default_exchange")) if (b.has(k)) u.add(k, b.get(k));
        if (!tz.isEmpty()) u.addProperty("timezone", tz);
        for (String k : PROFILE) d.addProperty(k, str(u, k));
        return ok("Profile updated", "data", d);
    }

    private JsonObject notifications(JsonObject b) {
        return data(st.notificationsOf(st.admin(b), str(b, "filter")));
    }

    private JsonObject ticket(JsonObject b) {
        String admin = st.admin(b), orderId = str(b, "order_id"), text = first(b, "message", "description", "body"), id = st.nextId("t");
        if (!orderId.isEmpty() && !str(st.orders.get(orderId), "admin_id").equals(admin)) throw new Fail(404, "Order not found");
        if (text.isEmpty() && orderId.isEmpty()) throw new Fail(400, "Describe the problem");
        st.tickets.add(obj("_id", id, "admin_id", admin, "order_id", orderId, "order_type", str(b, "order_type"),
                "subject", first(b, "subject", "title"), "message", text, "status", "open", "created_date", now().format(TS)));
        return ok("Support ticket " + id + " created", "ticket_id", id);
    }

    /** GroupsModel for the username in the path: the user and the chat groups they belong to. */
    private JsonObject groups(JsonObject b) {
        JsonObject u = st.userByName(str(b, "path"));
        if (u == null) throw new Fail(404, "User not found");
        JsonArray gs = new JsonArray();
        for (JsonObject g : st.groups)
            if (strings(g.get("members")).contains(str(u, "username")))
                gs.add(obj("_id", str(g, "_id"), "id", str(g, "_id"), "name", str(g, "name"), "image", st.host + str(g, "image"), "members", g.get("members")));
        String id = str(u, "admin_id");
        return ok("", "user_id", id, "userId", id, "username", str(u, "username"), "role", str(u, "user_role"), "groups", gs);
    }

    /** The store page the update check scrapes with jsoup: the 7th element of class htlgb holds the version. */
    private String storePage(JsonObject b) {
        JsonObject s = st.seed.getAsJsonObject("store");
        if (!str(b, "id").equals(str(s, "app_id"))) throw new Fail(404, "App not found");
        StringBuilder h = new StringBuilder("<html><body><h1>" + str(s, "title") + "</h1>");
        for (JsonElement e : s.getAsJsonArray("info"))
            h.append("<div class=\"hAyfc\"><div class=\"BgcNfc\">").append(str(e.getAsJsonArray().get(0)))
                    .append("</div><span class=\"htlgb\"><div class=\"IQ1z0d\"><span class=\"htlgb\">")
                    .append(str(e.getAsJsonArray().get(1))).append("</span></div></span></div>");
        return h.append("</body></html>").toString();
    }
}
