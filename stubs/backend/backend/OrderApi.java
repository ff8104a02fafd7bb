// Stand-in for the app's server: orders (listing, actions, manual and trigger orders) on the admin and chart bases.
package backend;

import static backend.BackendServer.*;
import static backend.State.*;

import com.google.gson.*;
import java.time.*;
import java.time.format.*;
import java.util.*;

final class OrderApi {
    static final int PAGE = 20;
    static final List<String> TABS = List.of("parent", "new", "open", "filled", "sold", "other", "lth", "costAvgTab");
    static final DateTimeFormatter FILTER_DATE = DateTimeFormatter.ofPattern("y-M-d H:m");
    /** Edit-form fields (EditOrderDataModel) and the add-form keys they are stored under. */
    static final String[][] EDIT_KEYS = {{"buy_trail", "trail_check"}, {"buy_trail_interval", "trail_interval"},
            {"sell_trail", "sell_trail_check"}, {"sell_price", "sell_profit_price"}, {"deep_price_processed", "deep_price_on_off"}};
    static final List<String> KEEP = List.of("", "_id", "admin_id", "status", "order_id", "exchange", "application_mode");

    private final State st;

    OrderApi(State st) { this.st = st; }

    void register(Map<String, Route> r) {
        r.put(ADMIN + "orderListing_test", this::listing);
        r.put(ADMIN + "buy_now_test", b -> buy(order(b), b));
        r.put(ADMIN + "sell_now_test", b -> sell(order(b)));
        r.put(ADMIN + "cancel_order_test", b -> cancel(order(b)));
        r.put(ADMIN + "inactive_status", b -> change(parent(order(b)), "inactive_status", "inactive", "Order stopped"));
        r.put(ADMIN + "play_pause_status_change_test", b -> {
            String type = str(b, "type");
            if (!type.equals("play") && !type.equals("pause")) throw new Fail(400, "type must be play or pause");
            return change(parent(order(b)), "pause_status", type, type.equals("play") ? "Order resumed" : "Order paused");
        });
        r.put(ADMIN + "lth_status_change_test", b -> lth(order(b), str(b, "lth_profit").trim()));
        r.put(ADMIN + "remove_error", b -> {
            JsonObject o = order(b);
            if (!ERRORS.contains(str(o, "status")) && !ERRORS.contains(str(o, "sell_status"))) throw new Fail(409, "Order has no error");
            o.remove("sell_status");
            o.remove("error_message");
            return change(o, "status", "fixed", "Error removed");
        });
        r.put(ADMIN + "pause_sold_order", b -> {
            JsonObject o = order(b);
            if (!str(o, "is_sell_order").equals("sold")) throw new Fail(409, "Only sold orders can be paused");
            o.addProperty("is_sell_order", "pause");
            return change(o, "status", "pause", "Order paused");
        });
        r.put(ADMIN + "sellCostAvgOrder", b -> {
            JsonObject o = order(b);
            if (!str(o, "cavg_parent").equals("yes")) throw new Fail(409, "Not a cost-average order");
            return sell(o);
        });
        r.put(ADMIN + "get_buy_order", b -> detail(order(b)));
        r.put(ADMIN + "get_order_test", b -> forEdit(order(b)));
        r.put(ADMIN + "add_digie_manual_order_test", this::addManual);
        r.put(ADMIN + "edit_digie_manual_order_test", this::editManual);
        r.put(ADMIN + "add_digie_trigger_order_test", b -> saveTrigger(b, false));
        r.put(ADMIN + "edit_digie_trigger_order_test", b -> saveTrigger(b, true));
        r.put(ADMIN + "get_order_levels", b -> data(st.seed.get("levels"))); // keys of both LevelsReturnModel and BotsBaseModel
        r.put(ADMIN + "get_notations", b -> {
            String sym = str(b, "symbol");
            JsonObject c = st.coin(sym, exchange(b));
            return data(obj("min_notation", c.get("min_notation"), "max_notation", c.has("max_notation") ? c.get("max_notation") : (Object) 100000,
                    "step_size", c.get("step_size"), "market_value", st.price(sym, 0), "usd_amount", st.usdPerQuote(sym)));
        });
        r.put(ADMIN + "get_coin_current_market_value", b -> data(obj("market_value", st.price(st.coin(str(b, "symbol"), exchange(b)).get("symbol").getAsString(), 0))));
        r.put(CHART + "orderListing", this::trades);
    }

    // ---- listing

    static boolean inTab(JsonObject o, String tab) {
        String s = str(o, "status"), sell = str(o, "is_sell_order");
        if (isParent(o)) return tab.equals("parent");
        return switch (tab) {
            case "new" -> s.equals("new") || s.equals("new_ERROR");
            case "open" -> s.equalsIgnoreCase("FILLED") && sell.equals("yes");
            case "filled" -> s.equalsIgnoreCase("FILLED");
            case "sold" -> sell.equals("sold") || sell.equals("pause");
            case "other" -> List.of("submitted", "canceled", "fixed").contains(s) || ERRORS.contains(s) && !s.equals("new_ERROR");
            case "lth" -> s.equals("LTH");
            case "costAvgTab" -> str(o, "cavg_parent").equals("yes") && s.equalsIgnoreCase("FILLED");
            default -> false;
        };
    }

    /** The listing filter: order type, coins, level, trigger ("manual_order" = trigger_type "no") and date range. */
    static boolean matches(JsonObject o, JsonObject f) {
        if (f == null) return true;
        String type = str(f, "filter_type"), level = str(f, "filter_level"), trig = str(f, "filter_trigger"),
                from = str(f, "start_date").trim(), to = str(f, "end_date").trim(), created = str(o, "created_date");
        List<String> coins = strings(f.get("filter_coin"));
        return (type.isEmpty() || type.equalsIgnoreCase(str(o, "order_type")))
                && (coins.isEmpty() || coins.contains(str(o, "symbol")))
                && (level.isEmpty() || level.equalsIgnoreCase(str(o, "order_level")))
                && (trig.isEmpty() || (trig.equals("manual_order") ? "no" : trig).equalsIgnoreCase(str(o, "trigger_type")))
                && (from.isEmpty() || created.compareTo(LocalDateTime.parse(from, FILTER_DATE).format(TS)) >= 0)
                && (to.isEmpty() || created.compareTo(LocalDateTime.parse(to, FILTER_DATE).plusSeconds(59).format(TS)) <= 0);
    }

    private JsonObject listing(JsonObject b) {
        String tab = str(b, "status"), page = first(b, "page");
        if (!TABS.contains(tab)) throw new Fail(400, "Unknown order tab: " + tab);
        if (!page.matches("\\d*")) throw new Fail(400, "Invalid page");
        JsonObject f = b.get("filter") instanceof JsonObject fo ? fo : null;
        List<JsonObject> all;
        try {
            all = st.ordersOf(st.admin(b), exchange(b), mode(b)).filter(o -> inTab(o, tab) && matches(o, f))
                    .sorted(Comparator.comparing((JsonObject o) -> str(o, "created_date")).reversed()).toList();
        } catch (DateTimeParseException e) {
            throw new Fail(400, "Invalid filter date: " + e.getParsedString());
        }
        JsonArray rows = new JsonArray();
        // The app replaces a tab's rows with each reply, so page N answers the first N pages.
        all.stream().limit(Math.max(1, page.isEmpty() ? 1 : Integer.parseInt(page)) * (long) PAGE).forEach(o -> rows.add(st.row(o)));
        return ok(rows.isEmpty() ? "No orders found" : "", "data", rows, "total", all.size());
    }

    /** Trade markers on the dashboard chart: the user's priced orders for one coin. */
    private JsonObject trades(JsonObject b) {
        JsonArray a = new JsonArray();
        st.ordersOf(st.admin(b), exchange(b), mode(b)).filter(o -> str(o, "symbol").equals(str(b, "coin")) && !isParent(o) && num(o, "price", 0) > 0)
                .forEach(o -> a.add(obj("price", str(o, "price"), "orderType", str(o, "is_sell_order").equals("sold") ? "sell" : "buy",
                        "quantity", str(o, "quantity"), "status", str(o, "status"), "trigger_type", str(o, "trigger_type"),
                        "profit_percentage", first(o, "sell_profit_percent", "defined_sell_percentage"), "lth_functionality", str(o, "lth_functionality"))));
        return data(a);
    }

    // ---- actions

    /** The order named by id/order_id; exchange and admin_id, when sent, must match it. */
    private JsonObject order(JsonObject b) {
        JsonObject o = st.orders.get(first(b, "id", "order_id"));
        if (o == null || !str(b, "exchange").isEmpty() && !exchange(b).equals(str(o, "exchange"))) throw new Fail(404, "Order not found");
        if (!str(b, "admin_id").isEmpty() && !str(b, "admin_id").equals(str(o, "admin_id"))) throw new Fail(403, "This order belongs to another user");
        return o;
    }

    private static JsonObject parent(JsonObject o) {
        if (!isParent(o)) throw new Fail(409, "Only parent orders can be paused or stopped");
        return o;
    }

    private static JsonObject change(JsonObject o, String key, String value, String message) {
        o.addProperty(key, value);
        log(o, message);
        return ok(message);
    }

    /** Fills a new order at the market price, paying from the wallet; it moves to the Open tab. */
    private JsonObject buy(JsonObject o, JsonObject b) {
        if (isParent(o) || !str(o, "status").equals("new")) throw new Fail(409, "Only new orders can be bought");
        String sym = str(o, "symbol");
        double qty = num(b, "quantity", num(o, "quantity", 0)), p = st.price(sym, 0);
        if (qty <= 0) throw new Fail(400, "Invalid quantity");
        Map<String, Double> w = st.wallet(str(o, "admin_id"), str(o, "exchange"), str(o, "application_mode"));
        if (w.getOrDefault(quote(sym), 0.0) < qty * p) throw new Fail(409, "Insufficient " + quote(sym) + " balance");
        w.merge(quote(sym), -qty * p, Double::sum);
        w.merge(base(sym), qty, Double::sum);
        o.addProperty("quantity", fmt(qty));
        o.addProperty("price", fmt(p));
        o.addProperty("is_sell_order", "yes");
        o.addProperty("binance_order_id", st.nextId(""));
        st.note(o, "Buy order <b>" + sym + "</b> filled at " + fmt(p), "normal", "buy");
        return change(o, "status", "FILLED", "Order bought");
    }

    /** Sells an open, filled or LTH order at the market price into the wallet; it moves to the Sold tab. */
    private JsonObject sell(JsonObject o) {
        String s = str(o, "status"), sym = str(o, "symbol");
        if (isParent(o) || !s.equalsIgnoreCase("FILLED") && !s.equals("LTH")) throw new Fail(409, "Only open, filled or LTH orders can be sold");
        double qty = num(o, "quantity", 0), p = st.price(sym, 0);
        Map<String, Double> w = st.wallet(str(o, "admin_id"), str(o, "exchange"), str(o, "application_mode"));
        w.put(base(sym), Math.max(0, w.getOrDefault(base(sym), 0.0) - qty));
        w.merge(quote(sym), qty * p, Double::sum);
        o.addProperty("is_sell_order", "sold");
        o.addProperty("market_sold_price", p);
        o.addProperty("sell_order_id", st.nextId("s"));
        st.note(o, "Sell order <b>" + sym + "</b> sold at " + fmt(p), "medium", "sell");
        return change(o, "status", "sold", "Order sold");
    }

    private JsonObject cancel(JsonObject o) {
        if (!isParent(o) && !List.of("new", "new_ERROR").contains(str(o, "status"))) throw new Fail(409, "Only new or parent orders can be cancelled");
        st.orders.remove(str(o, "_id"));
        st.note(o, "Order <b>" + str(o, "symbol") + "</b> cancelled", "normal", "cancel");
        return ok("Order cancelled");
    }

    private JsonObject lth(JsonObject o, String profit) {
        if (isParent(o) || !str(o, "status").equalsIgnoreCase("FILLED")) throw new Fail(409, "Only filled orders can be moved to LTH");
        if (!profit.matches("\\d+(\\.\\d+)?")) throw new Fail(400, "LTH profit must be a number");
        o.addProperty("lth_functionality", "yes");
        o.addProperty("lth_profit", profit);
        st.note(o, "Order <b>" + str(o, "symbol") + "</b> moved to long term hold at " + profit + "% profit", "normal", "lth");
        return change(o, "status", "LTH", "Order moved to LTH");
    }

    /** Flat "label : value" map for the detail screen, all strings. */
    private JsonObject detail(JsonObject o) {
        JsonObject d = new JsonObject();
        st.row(o).entrySet().forEach(e -> {
            String k = e.getKey().replaceFirst("^_", "").replace('_', ' '), v = k.equals("market sold price") ? fmt(num(e.getValue(), 0)) : str(e.getValue());
            if (e.getValue().isJsonPrimitive() && !v.isEmpty() && !List.of("admin id", "image", "time ago").contains(k))
                d.addProperty(Character.toUpperCase(k.charAt(0)) + k.substring(1), v);
        });
        return data(d);
    }

    /** EditOrderDataModel.data: all strings, the required yes/no fields never null. */
    private JsonObject forEdit(JsonObject o) {
        JsonObject d = new JsonObject();
        o.entrySet().forEach(e -> { if (e.getValue().isJsonPrimitive()) d.addProperty(e.getKey(), e.getValue().getAsString()); });
        d.addProperty("order_id", str(o, "_id"));
        for (String[] k : EDIT_KEYS) d.addProperty(k[0], first(o, k));
        for (String k : List.of("buyRightAway", "buy_trail", "stop_loss", "deep_price_processed", "buy_on_buy_hit",
                "sell_on_sell_hit", "sent_for_sell", "sell_trail", "lth_functionality"))
            d.addProperty(k, str(d, k).equals("yes") ? "yes" : "no");
        for (String k : List.of("usd_worth", "price", "quantity", "profit_type", "order_level", "stop_loss_rule"))
            if (!d.has(k)) d.addProperty(k, "");
        d.addProperty("auto_sell", str(d, "auto_sell").equals("yes") ? "yes" : "");
        d.addProperty("purchased_price", str(o, "status").equalsIgnoreCase("FILLED") ? str(o, "price") : "");
        d.addProperty("logHtml", String.join("<br>", strings(o.get("log"))));
        return data(d);
    }

    // ---- manual and trigger orders

    private JsonObject addManual(JsonObject b) {
        JsonObject o = obj("_id", st.nextId("o"), "admin_id", st.admin(b), "order_type", "limit_order");
        copy(b, o);
        o.addProperty("status", "new");
        o.addProperty("trigger_type", "no");
        o.addProperty("is_sell_order", "no");
        o.addProperty("created_date", now().format(TS));
        checkManual(o, b);
        if (str(b, "buyRightAway").equals("yes")) buy(o, b);
        else log(o, "Order created");
        st.orders.put(str(o, "_id"), o);
        return ok("Order submitted", "order_id", str(o, "_id"));
    }

    private JsonObject editManual(JsonObject b) {
        JsonObject o = order(obj("id", str(b, "order_id"), "admin_id", str(b, "admin_id"))), copy = o.deepCopy();
        if (!str(o, "status").equals("new") && !str(o, "status").equalsIgnoreCase("FILLED")) throw new Fail(409, "Only new or filled orders can be edited");
        copy(b, copy);
        if (!str(o, "status").equals("new")) copy.add("price", o.get("price")); // a filled order keeps its buy price
        checkManual(copy, copy);
        st.orders.put(str(o, "_id"), copy);
        return change(copy, "modified_date", now().format(TS), "Order updated");
    }

    /** Checks symbol and quantity against the catalogue; a blank price takes the market price. */
    private void checkManual(JsonObject o, JsonObject b) {
        o.addProperty("exchange", exchange(b));
        o.addProperty("application_mode", mode(b));
        String sym = str(o, "symbol");
        JsonObject c = st.coin(sym, exchange(b));
        double qty = num(o, "quantity", -1), price = num(o, "price", 0);
        if (qty < num(c, "min_notation", 0) || qty <= 0) throw new Fail(400, "Quantity must be at least " + str(c, "min_notation"));
        if (price <= 0) price = st.price(sym, 0);
        o.addProperty("price", fmt(price));
        if (str(o, "usd_worth").isEmpty()) o.addProperty("usd_worth", fmt2(qty * price * st.usdPerQuote(sym)));
    }

    /** Adds or edits an auto (trigger) order (AutoOrderRequest): a parent that the Parent tab lists. */
    private JsonObject saveTrigger(JsonObject b, boolean edit) {
        JsonObject o = edit ? parent(order(obj("id", str(b, "order_id"), "admin_id", str(b, "admin_id")))).deepCopy()
                : obj("_id", st.nextId("o"), "admin_id", st.admin(b), "parent_status", "parent", "status", "new", "is_sell_order", "no", "pause_status", "play",
                "order_type", "market_order", "exchange", exchange(b), "application_mode", mode(b), "created_date", now().format(TS));
        copy(b, o);
        String sym = str(o, "symbol"), level = str(o, "order_level"), trig = str(o, "trigger_type");
        st.coin(sym, str(o, "exchange"));
        if (trig.isEmpty() || trig.equals("no")) throw new Fail(400, "Select a trigger type");
        if (num(o, "quantity", -1) <= 0) throw new Fail(400, "Invalid quantity");
        if (!st.listed("levels", "level", level)) throw new Fail(400, "Unknown order level " + level);
        o.addProperty("price", fmt(st.price(sym, 0)));
        o.addProperty("cavg_parent", str(o, "cost_avg").equals("yes") ? "yes" : "no");
        st.orders.put(str(o, "_id"), o);
        return change(o, "modified_date", now().format(TS), edit ? "Order updated" : "Order created");
    }

    /** Copies the request's plain values onto an order, except the keys the server owns. */
    private static void copy(JsonObject from, JsonObject to) {
        from.entrySet().forEach(e -> { if (!KEEP.contains(e.getKey()) && e.getValue().isJsonPrimitive()) to.add(e.getKey(), e.getValue()); });
    }
}
