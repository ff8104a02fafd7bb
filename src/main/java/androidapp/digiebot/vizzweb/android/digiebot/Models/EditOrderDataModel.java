/*
 * Gson target for an order-edit reply: message and status at the top and, under "data", one Data
 * object with the settings of a single order, from symbol, price and quantity to profit,
 * stop-loss, trailing and auto-sell options. All Data fields are Strings, so numbers and flags
 * arrive as text that callers convert. Getters and setters only read and write fields; nothing
 * here checks, converts or relates values, so for example a sell_price lower than price is stored
 * as given.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EditOrderDataModel {

    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Primitive boolean, so a missing top-level "status" reads as false; it is separate from the
     * String status inside Data.
     */
    @SerializedName("status")
    @Expose
    private boolean status;
    /**
     * Null when the reply has no "data" key, so calls on getData() need a check first.
     */
    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean getStatus() {
        return status;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * Static, so it can be created without an enclosing EditOrderDataModel.
     */
    public static class Data {

        @SerializedName("deep_price_processed")
        @Expose
        private String deeppriceprocessed;
        /**
         * The lth_functionality and lth_profit keys are carried as two independent strings;
         * nothing here ties one to the other.
         */
        @SerializedName("lth_functionality")
        @Expose
        private String lth_functionality;
        @SerializedName("lth_profit")
        @Expose
        private String lth_profit;
        @SerializedName("symbol")
        @Expose
        private String symbol;
        /**
         * order_id and admin_id are passed through as text, so leading zeros or long digit strings
         * survive unchanged.
         */
        @SerializedName("order_id")
        @Expose
        private String order_id;
        /**
         * trigger_type and order_level accept any text here; this class keeps no list of allowed
         * values.
         */
        @SerializedName("trigger_type")
        @Expose
        private String trigger_type;
        /**
         * Numeric values such as price, quantity and the percentages are Strings: Gson copies a
         * JSON number's literal text, so 0.00012 arrives as "0.00012" with no rounding, and
         * parsing is left to the caller.
         */
        @SerializedName("price")
        @Expose
        private String price;
        @SerializedName("profit_type")
        @Expose
        private String profit_type;
        @SerializedName("sell_profit_percent")
        @Expose
        private String sell_profit_percent;
        @SerializedName("sell_price")
        @Expose
        private String sell_price;
        @SerializedName("defined_sell_percentage")
        @Expose
        private String defined_sell_percentage;
        @SerializedName("quantity")
        @Expose
        private String quantity;
        /**
         * Flag-like keys are also Strings; a JSON true or false is stored as the text "true" or
         * "false", so callers compare text rather than test a boolean.
         */
        @SerializedName("auto_sell")
        @Expose
        private String auto_sell;
        @SerializedName("admin_id")
        @Expose
        private String admin_id;
        @SerializedName("order_level")
        @Expose
        private String order_level;
        @SerializedName("order_type")
        @Expose
        private String order_type;
        /**
         * This "status" lies inside "data" and is text, distinct from the outer boolean status of
         * the reply.
         */
        @SerializedName("status")
        @Expose
        private String status;
        @SerializedName("usd_worth")
        @Expose
        private String usdworth;
        /**
         * Four stop-loss keys live in this class: stop_loss_rule, loss_percentage,
         * custom_stop_loss_percentage and stop_loss; each is read and written on its own, so
         * updating one leaves the others unchanged.
         */
        @SerializedName("stop_loss_rule")
        @Expose
        private String stop_loss_rule;
        @SerializedName("loss_percentage")
        @Expose
        private String loss_percentage;

        /**
         * Buy and sell trailing each use a flag, an interval and a percentage key; the six values
         * are independent strings, so setting a trail flag does not fill its interval or
         * percentage.
         */
        @SerializedName("buy_trail")
        @Expose
        private String buy_trail;
        @SerializedName("buy_trail_interval")
        @Expose
        private String buy_trail_interval;
        @SerializedName("buy_trail_percentage")
        @Expose
        private String buy_trail_percentage;
        @SerializedName("sell_trail")
        @Expose
        private String sell_trail;
        @SerializedName("sell_trail_interval")
        @Expose
        private String sell_trail_interval;
        @SerializedName("sell_trail_percentage")
        @Expose
        private String sell_trail_percentage;
        @SerializedName("custom_stop_loss_percentage")
        @Expose
        private String custom_stop_loss_percentage;
        @SerializedName("application_mode")
        @Expose
        private String application_mode;
        @SerializedName("sent_for_sell")
        @Expose
        private String sentforsell;

        @SerializedName("buy_on_buy_hit")
        @Expose
        private String buyonbuyhit;

        @SerializedName("sell_on_sell_hit")
        @Expose
        private String sellonsellhit;

        /**
         * Holds a block of HTML text; nothing here escapes or strips it, so callers get the markup
         * exactly as the reply sent it.
         */
        @SerializedName("logHtml")
        @Expose
        private String logHtml;

        @SerializedName("stop_loss")
        @Expose
        private String stop_loss;

        /**
         * This key is camelCase, unlike the snake_case keys around it, so the annotation must
         * spell it exactly as "buyRightAway".
         */
        @SerializedName("buyRightAway")
        @Expose
        private String buyRightAway;

        /**
         * purchased_price is a separate key from price and sell_price; each is stored as its own
         * string.
         */
        @SerializedName("purchased_price")
        @Expose
        private String purchased_price;

        /**
         * Each getter returns its field unchanged, including null when the key was missing; with a
         * default Gson, a field set to null drops its key if the object is written back to JSON.
         */
        public String getAdmin_id() {
            return admin_id;
        }

        public String getStop_loss_rule() {
            return stop_loss_rule;
        }

        public String getAuto_sell() {
            return auto_sell;
        }

        public String getDeeppriceprocessed() {
            return deeppriceprocessed;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_level() {
            return order_level;
        }

        public String getOrder_type() {
            return order_type;
        }

        public String getPrice() {
            return price;
        }

        public String getProfit_type() {
            return profit_type;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getSell_price() {
            return sell_price;
        }

        public String getSell_profit_percent() {
            return sell_profit_percent;
        }

        public String getStatus() {
            return status;
        }

        public String getSymbol() {
            return symbol;
        }

        public String getTrigger_type() {
            return trigger_type;
        }

        public String getUsdworth() {
            return usdworth;
        }

        public void setAdmin_id(String admin_id) {
            this.admin_id = admin_id;
        }

        public void setStop_loss_rule(String stop_loss_rule) {
            this.stop_loss_rule = stop_loss_rule;
        }

        public String getLoss_percentage() {
            return loss_percentage;
        }

        public void setAuto_sell(String auto_sell) {
            this.auto_sell = auto_sell;
        }

        public void setDeeppriceprocessed(String deeppriceprocessed) {
            this.deeppriceprocessed = deeppriceprocessed;
        }


        public void setLoss_percentage(String loss_percentage) {
            this.loss_percentage = loss_percentage;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public void setOrder_level(String order_level) {
            this.order_level = order_level;
        }

        public void setOrder_type(String order_type) {
            this.order_type = order_type;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setProfit_type(String profit_type) {
            this.profit_type = profit_type;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public void setSell_price(String sell_price) {
            this.sell_price = sell_price;
        }

        public void setSell_profit_percent(String sell_profit_percent) {
            this.sell_profit_percent = sell_profit_percent;
        }


        /**
         * Overwrites only the inner text status; the reply-level boolean is set through
         * EditOrderDataModel.setStatus.
         */
        public void setStatus(String status) {
            this.status = status;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public void setTrigger_type(String trigger_type) {
            this.trigger_type = trigger_type;
        }

        public void setUsdworth(String usdworth) {
            this.usdworth = usdworth;
        }

        public String getBuy_trail() {
            return buy_trail;
        }

        public String getBuy_trail_interval() {
            return buy_trail_interval;
        }

        public String getBuy_trail_percentage() {
            return buy_trail_percentage;
        }

        public String getCustom_stop_loss_percentage() {
            return custom_stop_loss_percentage;
        }

        public String getDefined_sell_percentage() {
            return defined_sell_percentage;
        }

        public String getSell_trail() {
            return sell_trail;
        }

        public String getSell_trail_interval() {
            return sell_trail_interval;
        }

        public String getSell_trail_percentage() {
            return sell_trail_percentage;
        }

        public void setBuy_trail(String buy_trail) {
            this.buy_trail = buy_trail;
        }

        public void setBuy_trail_interval(String buy_trail_interval) {
            this.buy_trail_interval = buy_trail_interval;
        }

        public void setBuy_trail_percentage(String buy_trail_percentage) {
            this.buy_trail_percentage = buy_trail_percentage;
        }

        public void setCustom_stop_loss_percentage(String custom_stop_loss_percentage) {
            this.custom_stop_loss_percentage = custom_stop_loss_percentage;
        }

        public void setDefined_sell_percentage(String defined_sell_percentage) {
            this.defined_sell_percentage = defined_sell_percentage;
        }

        public String getApplication_mode() {
            return application_mode;
        }

        public void setApplication_mode(String application_mode) {
            this.application_mode = application_mode;
        }

        public void setSell_trail(String sell_trail) {
            this.sell_trail = sell_trail;
        }

        public void setSell_trail_interval(String sell_trail_interval) {
            this.sell_trail_interval = sell_trail_interval;
        }

        public void setSell_trail_percentage(String sell_trail_percentage) {
            this.sell_trail_percentage = sell_trail_percentage;
        }

        public String getSentforsell() {
            return sentforsell;
        }

        public void setSentforsell(String sentforsell) {
            this.sentforsell = sentforsell;
        }

        public String getLth_functionality() {
            return lth_functionality;
        }

        public void setLth_functionality(String lth_functionality) {
            this.lth_functionality = lth_functionality;
        }

        public String getLth_profit() {
            return lth_profit;
        }

        public void setLth_profit(String lth_profit) {
            this.lth_profit = lth_profit;
        }

        public String getLogHtml() {
            return logHtml;
        }

        public void setLogHtml(String logHtml) {
            this.logHtml = logHtml;
        }

        public String getBuyonbuyhit() {
            return buyonbuyhit;
        }

        public void setBuyonbuyhit(String buyonbuyhit) {
            this.buyonbuyhit = buyonbuyhit;
        }

        public String getSellonsellhit() {
            return sellonsellhit;
        }

        public void setSellonsellhit(String sellonsellhit) {
            this.sellonsellhit = sellonsellhit;
        }

        public String getStop_loss() {
            return stop_loss;
        }

        public void setStop_loss(String stop_loss) {
            this.stop_loss = stop_loss;
        }

        public String getBuyRightAway() {
            return buyRightAway;
        }

        public void setBuyRightAway(String buyRightAway) {
            this.buyRightAway = buyRightAway;
        }

        public String getPurchased_price() {
            return purchased_price;
        }

        public void setPurchased_price(String purchased_price) {
            this.purchased_price = purchased_price;
        }
    }
}
