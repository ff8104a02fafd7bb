/*
 * One coin's balance row that Gson fills from a response by reflection, using the no-argument
 * constructor; the class has getters only, so values never change after parsing. Balance, prices
 * and changes arrive as Strings; only the USD amount, trade and score are numeric.
 */
package app.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Coin balance entry with price and trade details
 * */

public class CoinBalance {

    @SerializedName("symbol")
    @Expose
    private String symbol;
    @SerializedName("logo")
    @Expose
    private String logo;
    @SerializedName("balance")
    @Expose
    private String balance;
    /**
     * Boxed Double, so it stays null when the key is missing from the JSON.
     */
    @SerializedName("usd_amount")
    @Expose
    private Double usdAmount;
    @SerializedName("last_price")
    @Expose
    private String lastPrice;
    /**
     * Boxed Integer, so a missing key leaves it null rather than 0.
     */
    @SerializedName("trade")
    @Expose
    private Integer trade;
    @SerializedName("price_change")
    @Expose
    private String priceChange;
    @SerializedName("percentage_change")
    @Expose
    private String percentageChange;
    /**
     * Primitive float, so a missing key leaves it at 0 rather than null.
     */
    @SerializedName("score")
    @Expose
    private float score;

    public CoinBalance() {
        /*
         * Default constructor
         * */
    }

    public String getBalance() {
        return balance;
    }

    public String getLastPrice() {
        return lastPrice;
    }

    public String getLogo() {
        return logo;
    }

    public String getPriceChange() {
        return priceChange;
    }

    public float getScore() {
        return score;
    }

    public String getSymbol() {
        return symbol;
    }

    public Integer getTrade() {
        return trade;
    }

    public Double getUsdAmount() {
        return usdAmount;
    }

    /**
     * Returns only the symbol, so converting a row to text shows that alone, and yields null if
     * the symbol key was absent.
     */
    @Override
    public String toString() {
        return symbol;
    }
}
