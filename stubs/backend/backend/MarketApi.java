// Stand-in for the app's server: coins, wallets, API keys, auto-trade settings and price charts.
package backend;

import static backend.BackendServer.*;
import static backend.State.*;

import com.google.gson.*;
import java.time.*;
import java.time.temporal.*;
import java.util.*;

final class MarketApi {
    static final int POINTS = 60, CANDLES = 48, CANDLE_MINUTES = 15;
    private final State st;

    MarketApi(State st) { this.st = st; }

    void register(Map<String, Route> r) {
        r.put(ADMIN + "get_all_coins", this::balances);
        r.put(ADMIN + "get_user_coins", this::coinList);
        r.put(ADMIN + "get_all_coins_list", this::coinList);
        r.put(ADMIN + "add_user_coins", b -> {
            String ex = exchange(b), admin = st.admin(b);
            if (!(b.get("symbols") instanceof JsonArray)) throw new Fail(400, "symbols must be a list");
            List<String> syms = strings(b.get("symbols"));
            syms.forEach(s -> st.coin(s, ex));
            st.userCoins.put(admin + "|" + ex, new LinkedHashSet<>(syms));
            return ok("Coins added successfully");
        });
        r.put(ADMIN + "get_user_wallet", b -> {
            JsonArray a = new JsonArray();
            wallet(b).forEach((c, bal) -> a.add(obj("image", st.host + State.assetLogo(c), "symbol", c, "balance", fmt(bal))));
            return data(a);
        });
        r.put(DIGI + "get_dashboard_wallet", b -> {
            JsonArray a = new JsonArray();
            wallet(b).forEach((c, bal) -> a.add(obj("coin_symbol", c, "coin_balance", fmt(bal))));
            return data(obj("avaiableBalance", a, "avaiable_balance", a));
        });
        r.put(ADMIN + "disable_api_key", this::disableKey);
        r.put(DIGI + "get_user_info", b -> keys(b, false));
        r.put(DIGI + "getKrakenCredentials", b -> keys(b, true));
        r.put(DIGI + "verify_user_info", this::verifyKey);
        r.put(DIGI + "update_user_info", b -> saveKey(b, exchange(b), 0, ""));
        r.put(DIGI + "saveKrakenCredentials", b -> saveKey(b, "kraken", 0, ""));
        r.put(DIGI + "saveKrakenCredentialsSecondary", b -> saveKey(b, "kraken", 1, "_secondary"));
        r.put(DIGI + "getPricesArr", b -> {
            JsonObject d = new JsonObject();
            for (String sym : strings(b.get("coinArr"))) {
                JsonObject c = st.coin(sym, exchange(b));
                d.add(sym, obj("currentmarketPrice", st.price(sym, 0), "marketMinNotation", c.get("min_notation"), "marketMinNotationStepSize", c.get("step_size")));
            }
            return data(d);
        });
        r.put(DIGI + "find_available_btc_usdt_atg", b -> available(b.get("data") instanceof JsonObject d ? d : b));
        r.put(DIGI + "getAutoTradeSettings", this::atgGet);
        r.put(DIGI + "saveAutoTradeSettings", this::atgSave);
        r.put(DIGI + "resetAutoTradeGenerator", b -> {
            if (st.atg.remove(st.admin(b) + "|" + exchange(b) + "|" + mode(b)) == null) throw new Fail(404, "No auto-trade settings to reset");
            return ok("Auto-trade settings reset", "data", new JsonObject());
        });
        r.put(ADMIN + "get_prices_chart", this::pricesChart);
        r.put(ADMIN + "get_candles_chart", b -> {
            JsonArray a = new JsonArray();
            st.coin(str(b, "coin"), exchange(b));
            for (int i = 0; i < CANDLES; i++) a.add(candle(str(b, "coin"), i)); // newest first
            return data(a);
        });
    }

    // ---- coins and wallets

    /** Wallet of the user on the exchange in the request's mode (live when it names none). */
    private Map<String, Double> wallet(JsonObject b) { return st.wallet(st.admin(b), exchange(b), mode(b)); }

    /** CoinsModel: one map from each followed symbol to its balance and price figures. */
    private JsonObject balances(JsonObject b) {
        String admin = st.admin(b), ex = exchange(b);
        Map<String, Double> w = wallet(b);
        JsonObject m = new JsonObject();
        for (String sym : st.userCoins.getOrDefault(admin + "|" + ex, Set.of())) {
            double p = st.price(sym, 0), day = st.price(sym, 1440), bal = w.getOrDefault(base(sym), 0.0);
            m.add(sym, obj("symbol", sym, "logo", str(st.coin(sym, null), "coin_logo"), "balance", fmt(bal), "usd_amount", Math.round(bal * p * st.usdPerQuote(sym) * 100) / 100.0,
                    "last_price", fmt(p), "trade", st.ordersOf(admin, ex, null).filter(o -> str(o, "symbol").equals(sym) && OrderApi.inTab(o, "filled")).count(),
                    "price_change", fmt(p - day), "percentage_change", fmt2((p - day) / day * 100), "score", st.coins.get(sym).get("score")));
        }
        JsonArray a = new JsonArray();
        a.add(m);
        return data(a);
    }

    /** The exchange's catalogue, selected=true for the coins the user follows, USDT pairs last. */
    /** The add-coin screen names the user as user_id and gets the catalogue with its marks; the dashboard, as admin_id, the followed coins. */
    private JsonObject coinList(JsonObject b) {
        String admin = st.admin(b), ex = exchange(b);
        Set<String> mine = st.userCoins.getOrDefault(admin + "|" + ex, Set.of());
        JsonArray a = new JsonArray();
        st.coins.values().stream().filter(c -> strings(c.get("exchanges")).contains(ex) && (b.has("user_id") || mine.contains(str(c, "symbol")))).sorted(Comparator.comparing(c -> str(c, "symbol").endsWith("USDT")))
                .forEach(c -> a.add(obj("symbol", str(c, "symbol"), "coin_name", str(c, "coin_name"), "coin_logo", str(c, "coin_logo"),
                        "coin_categories", c.get("coin_categories"), "user_id", admin, "exchange_type", ex, "selected", mine.contains(str(c, "symbol")))));
        return data(a);
    }

    // ---- API keys

    private JsonObject record(JsonObject b, String ex) { return st.apiKeys.get(st.admin(b) + "|" + ex); }

    /** One key row; api_key is never null (the app masks and re-sends it). */
    private static JsonObject keyData(JsonObject k, boolean disabled) {
        return obj("api_key", str(k, "api_key"), "api_secret", str(k, "api_secret"), "validity", disabled ? "disabled" : str(k, "validity"));
    }

    /** ApiSettingsModel (status is an int): Binance keys, or Bam keys in data plus the three Kraken rows. */
    private JsonObject keys(JsonObject b, boolean other) {
        JsonArray rows = new JsonArray();
        JsonObject k = record(b, "kraken"), main = record(b, other ? "bam" : "binance");
        JsonArray stored = k != null && k.get("kraken") instanceof JsonArray a ? a : new JsonArray();
        for (int i = 0; other && i < 3; i++) rows.add(keyData(i < stored.size() ? stored.get(i).getAsJsonObject() : null, k != null && k.has("disabled")));
        return obj("status", 200, "message", "", "data", keyData(main, main != null && main.has("disabled")), "kraken_data", rows);
    }

    private JsonObject verifyKey(JsonObject b) {
        String ex = exchange(b);
        JsonObject k = record(b, ex);
        List<JsonElement> keys = k == null ? List.of() : k.get("kraken") instanceof JsonArray a ? a.asList() : List.of(k);
        if (keys.stream().allMatch(key -> str(key.getAsJsonObject(), "api_key").isEmpty())) throw new Fail(404, "No API key saved for " + ex);
        if (k.has("disabled")) throw new Fail(409, "API key is disabled");
        if (keys.stream().noneMatch(key -> str(key.getAsJsonObject(), "api_key").equals(str(b, "api_key")))) throw new Fail(400, "API key does not match");
        k.addProperty("validity", "valid");
        return ok("API key verified");
    }

    /** Stores keys opaquely (the app encrypts them); Kraken rows go to kraken[row] under api_key/api_secret. */
    private JsonObject saveKey(JsonObject b, String ex, int row, String suffix) {
        String key = str(b, "api_key" + suffix), secret = str(b, "api_secret" + suffix);
        if (key.isEmpty() || secret.isEmpty()) throw new Fail(400, "API key and secret are required");
        JsonObject k = st.apiKeys.computeIfAbsent(st.admin(b) + "|" + ex, x -> new JsonObject()), keys = obj("api_key", key, "api_secret", secret);
        k.remove("disabled");
        k.addProperty("validity", "");
        if (ex.equals("kraken")) {
            if (!k.has("kraken")) k.add("kraken", new JsonArray());
            JsonArray rows = k.getAsJsonArray("kraken");
            while (rows.size() <= row) rows.add(new JsonObject());
            rows.set(row, keys);
        } else keys.entrySet().forEach(e -> k.add(e.getKey(), e.getValue()));
        return ok("API key saved for " + ex);
    }

    private JsonObject disableKey(JsonObject b) {
        String ex = exchange(b);
        JsonObject k = record(b, ex);
        if (k == null) throw new Fail(404, "No API key saved for " + ex);
        if (k.has("disabled")) throw new Fail(409, "Trading is already disabled for " + ex);
        k.addProperty("disabled", true);
        st.note(obj("admin_id", st.admin(b)), "Trading disabled for " + ex + " (" + str(b, "key_type") + " key)", "high", "security");
        return ok("Trading disabled for " + ex);
    }

    // ---- auto-trade generator

    /** Tradeable BTC/USDT from the live wallet, the chosen packages and the daily percentage. */
    private JsonObject available(JsonObject b) {
        List<String> bases = strings(b.get("baseCurrencyArr"));
        Map<String, Double> w = wallet(b);
        double pct = num(b, "dailTradeAbleBalancePercentage", 0);
        JsonObject out = obj("user_id", st.admin(b), "exchange", exchange(b), "baseCurrencyArr", b.get("baseCurrencyArr"));
        for (String cur : List.of("BTC", "USDT")) {
            String c = cur.equals("BTC") ? "Btc" : "Usdt";
            boolean on = bases.contains(cur);
            double avail = on ? w.getOrDefault(cur, 0.0) : 0, pack = num(b, "custom" + c + "Package", 0), actual = Math.min(avail, pack), daily = actual * pct / 100;
            out.addProperty("available" + cur, avail);
            out.addProperty("tradeable" + cur, avail);
            out.addProperty("total" + c + "ForPackageSelection", avail);
            out.addProperty("actualTradeable" + cur, actual);
            out.addProperty("dailyTradeable" + cur, daily);
            out.addProperty("daily" + c + "UsdWorth", daily * (on && cur.equals("BTC") ? st.price("BTCUSDT", 0) : 1));
            out.addProperty(c.toLowerCase() + "LimitExceeded", on && pack > avail);
            out.addProperty(c.toLowerCase() + "InvestPercentage", avail > 0 ? (int) Math.round(actual / avail * 100) : 0);
        }
        return data(out);
    }

    /** Atggetsettingsdata: per exchange, the saved record with trade counters computed from the orders. */
    private JsonObject atgGet(JsonObject b) {
        String admin = st.admin(b), mode = mode(b);
        LocalDateTime today = now().truncatedTo(ChronoUnit.DAYS), week = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        JsonObject d = new JsonObject();
        for (String ex : List.of("binance", "bam", "kraken")) {
            JsonArray a = new JsonArray();
            JsonObject rec = st.atg.get(admin + "|" + ex + "|" + mode);
            if (rec != null) {
                a.add(rec = rec.deepCopy());
                for (LocalDateTime since : List.of(today, week))
                    rec.addProperty(since == today ? "usedDailyTrades" : "usedWeeklyTrades", st.ordersOf(admin, ex, mode).filter(o -> !isParent(o)
                            && !str(o, "trigger_type").equals("no") && str(o, "created_date").compareTo(since.format(TS)) >= 0).count());
                rec.addProperty("week_start_date", week.toLocalDate().toString());
            }
            d.add(ex, a);
        }
        return data(d);
    }

    private JsonObject atgSave(JsonObject b) {
        String admin = st.admin(b), ex = exchange(b), key = admin + "|" + ex + "|" + mode(b);
        if (!(b.get("data") instanceof JsonObject data) || !(data.get("step_4") instanceof JsonObject s4) || !(data.get("step_2") instanceof JsonObject s2))
            throw new Fail(400, "Auto-trade settings incomplete");
        if (strings(s2.get("coins")).isEmpty()) throw new Fail(400, "Select at least one coin");
        strings(s2.get("coins")).forEach(c -> st.coin(c, ex));
        s4.addProperty("dailTradeAbleBalancePercentage", num(s4, "dailTradeAbleBalancePercentage", 0));
        int weekly = 0;
        if (s4.get("coinsCategoryWorth") instanceof JsonArray cw) for (JsonElement e : cw) weekly += 7 * (int) num(e.getAsJsonObject(), "max_trades", 0);
        JsonObject old = st.atg.get(key), rec = data.deepCopy();
        rec.addProperty("_id", old == null ? st.nextId("atg") : str(old, "_id"));
        rec.addProperty("user_id", admin);
        rec.addProperty("application_mode", mode(b));
        rec.addProperty("created_date", old == null ? now().format(TS) : str(old, "created_date"));
        rec.addProperty("modified_date", now().format(TS));
        rec.addProperty("weeklyTrades", weekly);
        st.atg.put(key, rec);
        return ok("Auto-trade settings saved", "data", rec);
    }

    // ---- charts

    /** DashBoardModel: the last POINTS minutes of prices (oldest first) and the user's figures for the coin. */
    private JsonObject pricesChart(JsonObject b) {
        String admin = st.admin(b), sym = str(b, "coin"), ex = exchange(b);
        JsonObject c = st.coin(sym, ex), last = candle(sym, 0);
        LocalDateTime t0 = now().truncatedTo(ChronoUnit.MINUTES);
        JsonArray pts = new JsonArray();
        for (int k = POINTS - 1; k >= 0; k--) {
            LocalDateTime t = t0.minusMinutes(k);
            pts.add(obj("_id", obj("hour", t.getHour(), "minute", t.getMinute()), "time", t.format(TS), "market_value", fmt(st.price(sym, k))));
        }
        List<JsonObject> mine = st.ordersOf(admin, ex, mode(b)).filter(o -> str(o, "symbol").equals(sym)).toList();
        double p = st.price(sym, 0), day = st.price(sym, 1440), open = num(last, "open", 0), close = num(last, "close", 0);
        JsonObject d = obj("total_open_trades", mine.stream().filter(o -> OrderApi.inTab(o, "open")).count(),
                "total_sold_trades", mine.stream().filter(o -> OrderApi.inTab(o, "sold")).count(), "rate", fmt2((p - day) / day * 100),
                "balance", fmt(st.wallet(admin, ex, mode(b)).getOrDefault(base(sym), 0.0)), "t_4_cot", p >= st.price(sym, 240) ? "up" : "down",
                "score", str(c, "score"), "big_wall", p >= day ? "buy" : "sell", "current_market_price", fmt(p),
                "avg_profit", mine.stream().filter(o -> o.has("market_sold_price")).mapToDouble(o -> (num(o, "market_sold_price", 0) / num(o, "price", 1) - 1) * 100).average().orElse(0),
                "last_price", fmt(st.price(sym, 1)), "last_candle", close >= open ? "bullish" : "bearish",
                "last_candle_rejection", num(last, "high", 0) - Math.max(open, close) > Math.min(open, close) - num(last, "low", 0) ? "top_rejection" : "bottom_rejection",
                "chart_data", pts);
        boolean trading = mine.stream().anyMatch(o -> isParent(o) && !str(o, "pause_status").equals("pause") && !str(o, "inactive_status").equals("inactive"));
        return ok("", "trading", String.valueOf(trading), "data", d);
    }

    /** Candle i (0 = newest) of CANDLE_MINUTES minutes, sampled from the price series. */
    private JsonObject candle(String sym, int i) {
        int from = i * CANDLE_MINUTES;
        double hi = 0, lo = Double.MAX_VALUE;
        for (int k = from; k <= from + CANDLE_MINUTES; k++) { hi = Math.max(hi, st.price(sym, k)); lo = Math.min(lo, st.price(sym, k)); }
        return obj("open", st.price(sym, from + CANDLE_MINUTES), "high", hi, "low", lo, "close", st.price(sym, from),
                "volume", Math.round(1000 + 800 * Math.abs(Math.sin(i * 0.7 + sym.length()))),
                "time", now().truncatedTo(ChronoUnit.MINUTES).minusMinutes(from + CANDLE_MINUTES).format(TS));
    }
}
