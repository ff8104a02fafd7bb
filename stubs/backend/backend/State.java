// Stand-in for the app's server: the in-memory state, seeded from seed.json, and JSON helpers.
package backend;

import com.google.gson.*;
import java.awt.image.*;
import java.io.*;
import java.math.*;
import java.time.*;
import java.time.format.*;
import java.util.*;
import java.util.stream.*;
import javax.imageio.ImageIO;

final class State {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final List<String> ERRORS = List.of("error", "new_ERROR", "submitted_ERROR", "FILLED_ERROR",
            "LTH_ERROR", "canceled_ERROR", "credentials_ERROR");

    /** A business error: HTTP status plus the message the app shows. */
    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String message) { super(message); this.code = code; }
    }

    final JsonObject seed;
    final String host;  // the backend's own address, which serves the pictures
    final Map<String, JsonObject> users = new LinkedHashMap<>();       // admin_id -> user
    final Map<String, JsonObject> coins = new LinkedHashMap<>();       // symbol -> coin
    final Map<String, JsonObject> orders = new LinkedHashMap<>();      // _id -> order
    final Map<String, Map<String, Double>> wallets = new HashMap<>();  // user|exchange|mode -> asset -> balance
    final Map<String, Set<String>> userCoins = new HashMap<>();        // user|exchange -> followed symbols
    final Map<String, JsonObject> apiKeys = new HashMap<>();           // user|exchange -> keys
    final Map<String, JsonObject> atg = new HashMap<>();               // user|exchange|mode -> auto-trade settings
    final Map<String, String> sessions = new HashMap<>();              // token -> admin_id ("pending:" before 2FA)
    final Map<String, Map<String, String>> devices = new HashMap<>();  // admin_id -> device token -> type
    final List<JsonObject> notifications = new ArrayList<>(), groups = new ArrayList<>(), tickets = new ArrayList<>();
    final Map<String, byte[]> images = new HashMap<>();                // path under /assets/ -> picture
    private int seq = 1000;

    /** A seeded picture (user, coin logo or chat group) at the path: a plain square of one colour the path picks. */
    private static byte[] placeholder(String path) {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Arrays.fill(((DataBufferInt) image.getRaster().getDataBuffer()).getData(), path.hashCode());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private void picture(String path) { images.computeIfAbsent(path, State::placeholder); }

    /** The path of a wallet asset's logo: its lowercase name in the coin logos' folder. */
    static String assetLogo(String asset) { return BackendServer.LOGOS + asset.toLowerCase() + ".png"; }

    State(String seedJson, String host) {
        seed = JsonParser.parseString(seedJson).getAsJsonObject();
        this.host = host;
        LocalDateTime now = now();
        for (JsonElement e : seed.getAsJsonArray("users")) users.put(str(e.getAsJsonObject(), "admin_id"), e.getAsJsonObject().deepCopy());
        for (JsonObject u : users.values()) if (!str(u, "profile_image").isEmpty()) picture(BackendServer.IMAGES + str(u, "profile_image"));
        for (JsonElement e : seed.getAsJsonArray("coins")) coins.put(str(e.getAsJsonObject(), "symbol"), e.getAsJsonObject());
        for (JsonObject c : coins.values()) picture(BackendServer.LOGOS + str(c, "coin_logo"));
        for (JsonElement e : seed.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            String created = now.minusMinutes((long) (num(o.remove("age_hours"), 0) * 60)).format(TS);
            for (String[] d : new String[][]{{"exchange", "binance"}, {"application_mode", "live"}, {"trigger_type", "no"},
                    {"order_type", "market_order"}, {"is_sell_order", "no"}, {"created_date", created}, {"modified_date", created}})
                if (!o.has(d[0])) o.addProperty(d[0], d[1]);
            orders.put(str(o, "_id"), o);
        }
        seed.getAsJsonObject("wallets").entrySet().forEach(w -> w.getValue().getAsJsonObject().entrySet()
                .forEach(a -> wallets.computeIfAbsent(w.getKey(), k -> new TreeMap<>()).put(a.getKey(), a.getValue().getAsDouble())));
        wallets.values().forEach(w -> w.keySet().forEach(a -> picture(assetLogo(a))));
        seed.getAsJsonObject("user_coins").entrySet().forEach(c -> userCoins.put(c.getKey(), new LinkedHashSet<>(strings(c.getValue()))));
        seed.getAsJsonObject("api_keys").entrySet().forEach(k -> apiKeys.put(k.getKey(), k.getValue().getAsJsonObject().deepCopy()));
        for (JsonElement e : seed.getAsJsonArray("notifications")) {
            JsonObject n = e.getAsJsonObject().deepCopy();
            LocalDateTime day = now.minusDays((long) num(n.remove("days_ago"), 0)), t = day.minusMinutes((long) num(n.remove("minutes"), 0));
            LocalDateTime start = day.toLocalDate().atStartOfDay(); // keep the seeded calendar day whatever the hour
            n.addProperty("created_date", (t.isBefore(start) ? start : t).format(TS));
            notifications.add(n);
        }
        for (JsonElement e : seed.getAsJsonArray("groups")) groups.add(e.getAsJsonObject());
        for (JsonObject g : groups) picture(str(g, "image"));
    }

    // ---- JSON helpers

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2)
            if (kv[i + 1] != null) o.add((String) kv[i], kv[i + 1] instanceof JsonElement e ? e : GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static JsonObject ok(String message, Object... more) {
        JsonObject o = obj("status", true, "message", message);
        obj(more).entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        return o;
    }

    static JsonObject data(Object data) { return ok("", "data", data); }

    static String str(JsonObject o, String k) { return o == null ? "" : str(o.get(k)); }

    static String str(JsonElement e) { return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString(); }

    static String first(JsonObject o, String... keys) {
        for (String k : keys) if (!str(o, k).isEmpty()) return str(o, k);
        return "";
    }

    static double num(JsonElement e, double def) {
        try { return Double.parseDouble(str(e).trim()); } catch (NumberFormatException x) { return def; }
    }

    static double num(JsonObject o, String k, double def) { return num(o.get(k), def); }

    static List<String> strings(JsonElement e) {
        List<String> l = new ArrayList<>();
        if (e != null && e.isJsonArray()) e.getAsJsonArray().forEach(x -> l.add(x.getAsString()));
        return l;
    }

    static String fmt(double d) { return BigDecimal.valueOf(d).setScale(8, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString(); }

    static String fmt2(double d) { return String.format(Locale.US, "%.2f", d); }

    static LocalDateTime now() { return LocalDateTime.now(ZoneOffset.UTC).withNano(0); }

    static String timeAgo(String created) {
        long m = Duration.between(LocalDateTime.parse(created, TS), now()).toMinutes();
        return m < 1 ? "just now" : m < 60 ? m + " minutes ago" : m < 1440 ? m / 60 + " hours ago" : m / 1440 + " days ago";
    }

    String nextId(String prefix) { return prefix + (++seq); }

    // ---- request values

    /** "live" or "test"; anything else (the app's default "Robin") counts as live. */
    static String mode(JsonObject b) { return "test".equalsIgnoreCase(str(b, "application_mode")) ? "test" : "live"; }

    /** The lowercased exchange; "" (nothing picked yet) means binance. */
    static String exchange(JsonObject b) {
        String e = str(b, "exchange").toLowerCase();
        return e.isEmpty() ? "binance" : e;
    }

    /** The user named by admin_id or user_id, whichever the body carries. */
    JsonObject user(JsonObject b) {
        JsonObject u = users.get(first(b, "admin_id", "user_id"));
        if (u == null) throw new Fail(404, "User not found");
        return u;
    }

    String admin(JsonObject b) { return str(user(b), "admin_id"); }

    JsonObject userByName(String name) {
        return users.values().stream().filter(u -> str(u, "username").equalsIgnoreCase(name.trim())
                || str(u, "email_address").equalsIgnoreCase(name.trim())).findFirst().orElse(null);
    }

    /** Whether the seed's static list holds an item whose key has this value (levels, time zones). */
    boolean listed(String list, String key, String value) {
        return seed.getAsJsonArray(list).asList().stream().anyMatch(e -> str(e.getAsJsonObject(), key).equals(value));
    }

    // ---- coins and prices (a deterministic series derived from each seeded price)

    JsonObject coin(String symbol, String exchange) {
        JsonObject c = coins.get(symbol);
        if (c == null || exchange != null && !strings(c.get("exchanges")).contains(exchange))
            throw new Fail(404, "Unknown coin " + symbol + (exchange == null ? "" : " on " + exchange));
        return c;
    }

    /** Price the given number of minutes ago; 0 is the current (seeded) price. */
    double price(String symbol, int minutesAgo) {
        double p = coin(symbol, null).get("price").getAsDouble(), a = (symbol.hashCode() & 0xff) / 40.0, b = (symbol.hashCode() >> 8 & 0xff) / 40.0;
        return p * (1 + 0.012 * (Math.sin(minutesAgo * 0.05 + a) - Math.sin(a)) + 0.025 * (Math.sin(minutesAgo * 0.0087 + b) - Math.sin(b)));
    }

    static String quote(String symbol) { return symbol.endsWith("USDT") ? "USDT" : "BTC"; }

    static String base(String symbol) { return symbol.substring(0, symbol.length() - quote(symbol).length()); }

    /** USD value of one unit of the pair's quote currency. */
    double usdPerQuote(String symbol) { return quote(symbol).equals("USDT") ? 1 : price("BTCUSDT", 0); }

    Map<String, Double> wallet(String user, String exchange, String mode) {
        return wallets.computeIfAbsent(user + "|" + exchange + "|" + mode, k -> new TreeMap<>());
    }

    // ---- orders and notifications

    Stream<JsonObject> ordersOf(String admin, String ex, String mode) {
        return orders.values().stream().filter(o -> str(o, "admin_id").equals(admin) && str(o, "exchange").equals(ex)
                && (mode == null || str(o, "application_mode").equals(mode)));
    }

    static boolean isParent(JsonObject o) { return "parent".equals(str(o, "parent_status")); }

    static void log(JsonObject o, String line) {
        if (!o.has("log")) o.add("log", new JsonArray());
        o.getAsJsonArray("log").add(now().format(TS) + " " + line);
        o.addProperty("modified_date", now().format(TS));
    }

    /** One listing row: the stored order plus the values computed from current prices. */
    JsonObject row(JsonObject o) {
        JsonObject r = o.deepCopy(), c = coins.get(str(o, "symbol"));
        r.remove("log");
        if (c != null) {
            String sym = str(o, "symbol"), s = str(o, "status");
            double now = price(sym, 0), p = num(o, "price", 0), sold = num(o, "market_sold_price", 0);
            r.addProperty("image", str(c, "coin_logo"));
            r.addProperty("score", str(c, "score"));
            r.addProperty("market_value", fmt(now));
            if (p > 0) {
                r.addProperty("priceInUSD", fmt2(p * usdPerQuote(sym)));
                if (s.equalsIgnoreCase("FILLED") || s.equals("LTH")) r.addProperty("profit_data", fmt2((now - p) / p * 100));
                else if (sold > 0) r.addProperty("profit_data", fmt2((sold - p) / p * 100));
            }
        }
        r.addProperty("time_ago", "<b>" + timeAgo(str(o, "created_date")) + "</b>");
        r.addProperty("target_profit", first(o, "defined_sell_percentage", "sell_profit_percent"));
        String t = str(o, "trigger_type");
        r.addProperty("trigger_name", t.equals("no") ? "Manual" : t.replace('_', ' '));
        return r;
    }

    /** Records a notification about an order (or about an account when o has no _id). */
    void note(JsonObject o, String message, String priority, String type) {
        JsonObject c = coins.get(str(o, "symbol"));
        notifications.add(obj("admin_id", str(o, "admin_id"), "message", message, "order_id", str(o, "_id"), "priority", priority,
                "type", type, "coin_logo", str(c, "coin_logo"), "created_date", now().format(TS)));
    }

    /** A user's notifications, newest first, by calendar day; the filter "important" means priority high. */
    JsonObject notificationsOf(String admin, String filter) {
        String want = filter.equalsIgnoreCase("important") ? "high" : filter.toLowerCase();
        JsonArray today = new JsonArray(), yesterday = new JsonArray(), week = new JsonArray();
        LocalDate now = now().toLocalDate();
        List<JsonObject> mine = new ArrayList<>(notifications.stream().filter(n -> str(n, "admin_id").equals(admin)
                && (want.isEmpty() || str(n, "priority").equalsIgnoreCase(want))).toList());
        Collections.reverse(mine);
        mine.sort(Comparator.comparing((JsonObject n) -> str(n, "created_date")).reversed());
        for (JsonObject n : mine) {
            long days = now.toEpochDay() - LocalDate.parse(str(n, "created_date").substring(0, 10)).toEpochDay();
            JsonObject r = n.deepCopy();
            r.addProperty("time_ago", timeAgo(str(n, "created_date")));
            if (days <= 7) (days == 0 ? today : days == 1 ? yesterday : week).add(r);
        }
        return obj("today", today, "yesterday", yesterday, "last_week", week);
    }
}
