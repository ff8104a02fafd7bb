/*
 * Represents one order record as Gson reads it from the server, with each JSON key mapped to a
 * field through @SerializedName. Nearly every value is kept as a String, including prices,
 * quantities, statuses and flags, so callers parse numbers and compare text themselves.
 * marketSoldPrice is the one Double, and binanceOrderId is left untyped. The accessors are plain
 * get/set pairs with no validation or derived values, and any key absent from the JSON leaves its
 * field null. The class is Serializable, so a whole order can be passed on through Java
 * serialization.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable requires each non-transient field's runtime value to be serializable. The fields
 * are Strings, a String array or a Double, except binanceOrderId, whose actual value decides.
 */
public class OrdersModelDatum implements Serializable {

    /**
     * The JSON key "_id" differs from the Java name, so the annotation, not the field name, must
     * keep matching the server key.
     */
    @SerializedName("_id")
    @Expose
    private String id;

    @SerializedName("order_label")
    @Expose
    private String orderlabel;

    public String getOrderlabel() {
        return orderlabel;
    }

    public void setOrderlabel(String orderlabel) {
        this.orderlabel = orderlabel;
    }

    /**
     * A JSON array is read into a new String array, which stays null if the key is missing. The
     * getter hands out this same array, so a caller's edits change this object.
     */
    @SerializedName("avg_orders_ids")
    @Expose
    private String[] avg_orders_ids;

    /**
     * order_level and order_label are separate keys with near-identical names, so getOrderlevel
     * and getOrderlabel read different fields.
     */
    @SerializedName("order_level")
    @Expose
    private String orderlevel;

    /**
     * Kept as text. Gson's String adapter also accepts a JSON number here and stores its digits,
     * so callers must parse before doing math.
     */
    @SerializedName("price")
    @Expose
    private String price;
    /**
     * The only Double field. Gson reads a JSON number or a numeric string into it and leaves null
     * when the key is absent, so unboxing needs a null check.
     */
    @SerializedName("market_sold_price")
    @Expose
    private Double marketSoldPrice;
    @SerializedName("quantity")
    @Expose
    private String quantity;
    @SerializedName("created_date")
    @Expose
    private String createdDate;
    @SerializedName("modified_date")
    @Expose
    private String modified_date;
    @SerializedName("order_type")
    @Expose
    private String orderType;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("symbol")
    @Expose
    private String symbol;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("admin_id")
    @Expose
    private String adminId;
    @SerializedName("application_mode")
    @Expose
    private String applicationMode;
    @SerializedName("sell_order_id")
    @Expose
    private String sellOrderid;
    /**
     * Status-like keys such as is_sell_order, sell_status, inactive_status, pause_status and
     * trail_check are Strings, so any check on them is a text comparison, not a boolean test.
     */
    @SerializedName("is_sell_order")
    @Expose
    private String isSellOrder;
    @SerializedName("sell_status")
    @Expose
    private String sellstatus;
    /**
     * The key "priceInUSD" is camelCase, unlike its snake_case neighbours, and the server JSON
     * must match it exactly.
     */
    @SerializedName("priceInUSD")
    @Expose
    private String priceInUSD;
    @SerializedName("target_profit")
    @Expose
    private String targetprofit;
    /**
     * Untyped: Gson stores a JSON number as Double, a string as String and an object as a map, so
     * callers must check the runtime type before casting.
     */
    @SerializedName("binance_order_id")
    @Expose
    private Object binanceOrderId;
    @SerializedName("score")
    @Expose
    private String score;
    @SerializedName("market_value")
    @Expose
    private String marketValue;

    @SerializedName("inactive_status")
    @Expose
    private String InActive_Status;

    @SerializedName("pause_status")
    @Expose
    private String pauseStatus;

    @SerializedName("trigger_type")
    @Expose
    private String triggerType;

    @SerializedName("trigger_name")
    @Expose
    private String triggerName;

    @SerializedName("cavg_parent")
    @Expose
    private String cavgparent;

    @SerializedName("time_ago")
    @Expose
    private String time_ago;

    /**
     * profit_data is read as a single String, not as a nested object.
     */
    @SerializedName("profit_data")
    @Expose
    private String profitdata;


    /**
     * Fields are declared between accessors. Gson maps by field and annotation, so their position
     * in the class has no effect.
     */
    public void setCavgparent(String cavgparent) {
        this.cavgparent = cavgparent;
    }

    public String getCavgparent() {
        return cavgparent;
    }

    public String getTime_ago() {
        return time_ago;
    }

    public void setTime_ago(String time_ago) {
        this.time_ago = time_ago;
    }

    public String getProfitdata() {
        return profitdata;
    }

    public void setProfitdata(String profitdata) {
        this.profitdata = profitdata;
    }

    /**
     * trail_interval, trail_check and buy_trail_price are likewise Strings, so any numeric use
     * needs parsing first.
     */
    @SerializedName("trail_interval")
    @Expose
    private String trailInterval;

    @SerializedName("trail_check")
    @Expose
    private String trailCheck;

    @SerializedName("buy_trail_price")
    @Expose
    private String buyTrailPrice;


    public String getModified_date() {
        return modified_date;
    }

    public void setModified_date(String modified_date) {
        this.modified_date = modified_date;
    }

    public String getTriggerName() {
        return triggerName;
    }

    public void setTriggerName(String triggerName) {
        this.triggerName = triggerName;
    }

    public String getTriggerType() {
        return triggerType;
    }

    public void setTriggerType(String triggerType) {
        this.triggerType = triggerType;
    }

    public String getPauseStatus() {
        return pauseStatus;
    }

    public void setPauseStatus(String pauseStatus) {
        this.pauseStatus = pauseStatus;
    }

    public String getInActive_Status() {
        return InActive_Status;
    }

    public void setInActive_Status(String inActive_Status) {
        this.InActive_Status = inActive_Status;
    }

    public String getMarketValue() {
        return marketValue;
    }

    public void setMarketValue(String marketValue) {
        this.marketValue = marketValue;
    }


    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getId() {
        return id;
    }

    public String[] getAvg_orders_ids() {
        return avg_orders_ids;
    }

    public void setAvg_orders_ids(String[] avg_orders_ids) {
        this.avg_orders_ids = avg_orders_ids;
    }

    public String getOrderlevel() {
        return orderlevel;
    }

    public void setOrderlevel(String orderlevel) {
        this.orderlevel = orderlevel;
    }

    public String getPrice() {
        return price;
    }

    public Double getMarketSoldPrice() {
        return marketSoldPrice;
    }

    public void setMarketSoldPrice(Double marketSoldPrice) {
        this.marketSoldPrice = marketSoldPrice;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getIsSellOrder() {
        return isSellOrder;
    }

    public String getStatus() {
        return status;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getImage() {
        return image;
    }

    public String getAdminId() {
        return adminId;
    }

    public String getApplicationMode() {
        return applicationMode;
    }

    public String getSellOrderid() {
        return sellOrderid;
    }

    public String getSellstatus() {
        return sellstatus;
    }

    public String getTargetprofit() {
        return targetprofit;
    }

    /**
     * Returns whatever runtime type Gson chose for binance_order_id; the field comment lists the
     * cases.
     */
    public Object getBinanceOrderId() {
        return binanceOrderId;
    }

    /**
     * Setters assign values as given, with no checks, so values set by app code need not follow
     * the server's formats.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setIsSellOrder(String isSellOrder) {
        this.isSellOrder = isSellOrder;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setAdminId(String adminId) {
        this.adminId = adminId;
    }

    public void setApplicationMode(String applicationMode) {
        this.applicationMode = applicationMode;
    }

    public void setSellOrderid(String sellOrderid) {
        this.sellOrderid = sellOrderid;
    }

    public void setSellstatus(String sellstatus) {
        this.sellstatus = sellstatus;
    }

    public void setTargetprofit(String targetprofit) {
        this.targetprofit = targetprofit;
    }

    public void setBinanceOrderId(Object binanceOrderId) {
        this.binanceOrderId = binanceOrderId;
    }

    public void setPriceInUSD(String priceInUSD) {
        this.priceInUSD = priceInUSD;
    }

    public String getPriceInUSD() {
        return priceInUSD;
    }

    public String getTrailInterval() {
        return trailInterval;
    }

    public void setTrailInterval(String trailInterval) {
        this.trailInterval = trailInterval;
    }

    public String getTrailCheck() {
        return trailCheck;
    }

    public void setTrailCheck(String trailCheck) {
        this.trailCheck = trailCheck;
    }

    public String getBuyTrailPrice() {
        return buyTrailPrice;
    }

    public void setBuyTrailPrice(String buyTrailPrice) {
        this.buyTrailPrice = buyTrailPrice;
    }
}
