/*
 * Holds the parsed reply that reports a user's BTC and USDT amounts. It is an outer envelope with
 * a status flag, a message and a nested Data object, and every value is read back through plain
 * getters and setters. Each field is bound to its JSON key by @SerializedName, so the Java name
 * only has to match the annotation, not the key. @Expose only matters when the Gson instance is
 * built to skip fields that lack it. No getter computes anything, so every value is exactly what
 * was parsed or last set.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FindavailableBtcUsdModel  {
    /**
     * Primitive boolean, so a reply without a "status" key reads as false, the same as an explicit
     * false; callers cannot tell the two apart.
     */
    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null when the reply has no "data" key or sends JSON null, so check getData() before calling
     * any Data getter.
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
     * Static nested class, so Gson can build it without an outer instance; amounts come in
     * matching BTC and USDT pairs.
     */
    public static class Data {
        /**
         * Every double in this class is left at 0.0 when its key is absent, which looks the same
         * as a real zero amount.
         */
        @SerializedName("tradeableBTC")
        @Expose
        private double tradeableBTC;
        @SerializedName("tradeableUSDT")
        @Expose
        private double tradeableUSDT;

        @SerializedName("availableBTC")
        @Expose
        private double availableBTC;

        /**
         * These getters sit between field declarations; field order in Java has no effect on JSON
         * binding, which matches by key name.
         */
        public double getAvailableBTC() {
            return availableBTC;
        }

        public double getAvailableUSDT() {
            return availableUSDT;
        }

        @SerializedName("availableUSDT")
        @Expose
        private double availableUSDT;

        /**
         * Both limit flags are left false when their keys are missing, so an absent key reads as
         * not exceeded.
         */
        @SerializedName("usdtLimitExceeded")
        @Expose
        private boolean usdtLimitExceeded;
        @SerializedName("btcLimitExceeded")
        @Expose
        private boolean btcLimitExceeded;
        /**
         * Held as int, so Gson rejects a fractional value such as 12.5 under this key with a parse
         * error instead of rounding it.
         */
        @SerializedName("usdtInvestPercentage")
        @Expose
        private int usdtInvestPercentage;
        @SerializedName("btcInvestPercentage")
        @Expose
        private int btcInvestPercentage;
        @SerializedName("actualTradeableBTC")
        @Expose
        private double actualTradeableBTC;
        @SerializedName("actualTradeableUSDT")
        @Expose
        private double actualTradeableUSDT;
        /**
         * This key is snake_case ("user_id") while its neighbours are camelCase, so keep the
         * annotation text unchanged if the field is renamed.
         */
        @SerializedName("user_id")
        @Expose
        private String user_id;
        @SerializedName("exchange")
        @Expose
        private String exchange;
        @SerializedName("totalBtcForPackageSelection")
        @Expose
        private double totalBtcForPackageSelection;
        @SerializedName("totalUsdtForPackageSelection")
        @Expose
        private double totalUsdtForPackageSelection;
        /**
         * Starts as null rather than an empty list, so a missing "baseCurrencyArr" key leaves
         * getBaseCurrencyArr() returning null.
         */
        @SerializedName("baseCurrencyArr")
        @Expose
        private List<String> baseCurrencyArr = null;

        /**
         * The daily figures are plain doubles like the rest; nothing here checks them against the
         * tradeable or available amounts.
         */
        @SerializedName("dailyUsdtUsdWorth")
        @Expose
        private double dailyUsdtUsdWorth;
        @SerializedName("dailyBtcUsdWorth")
        @Expose
        private double dailyBtcUsdWorth;
        @SerializedName("dailyTradeableBTC")
        @Expose
        private double dailyTradeableBTC;
        @SerializedName("dailyTradeableUSDT")
        @Expose
        private double dailyTradeableUSDT;


        public double getActualTradeableBTC() {
            return actualTradeableBTC;
        }

        public double getActualTradeableUSDT() {
            return actualTradeableUSDT;
        }

        public double getDailyBtcUsdWorth() {
            return dailyBtcUsdWorth;
        }

        public double getDailyTradeableBTC() {
            return dailyTradeableBTC;
        }

        public double getDailyTradeableUSDT() {
            return dailyTradeableUSDT;
        }

        public double getDailyUsdtUsdWorth() {
            return dailyUsdtUsdWorth;
        }

        public int getBtcInvestPercentage() {
            return btcInvestPercentage;
        }

        public int getUsdtInvestPercentage() {
            return usdtInvestPercentage;
        }

        /**
         * Returns the stored list itself, so changes the caller makes to it show up in this
         * object.
         */
        public List<String> getBaseCurrencyArr() {
            return baseCurrencyArr;
        }

        public String getExchange() {
            return exchange;
        }

        public double getTotalBtcForPackageSelection() {
            return totalBtcForPackageSelection;
        }

        public double getTotalUsdtForPackageSelection() {
            return totalUsdtForPackageSelection;
        }

        public String getUser_id() {
            return user_id;
        }

        /**
         * Boolean getters use the get prefix rather than is, so code that looks up properties by
         * accessor name must expect getBtcLimitExceeded.
         */
        public boolean getBtcLimitExceeded() {
            return btcLimitExceeded;
        }

        public boolean getUsdtLimitExceeded() {
            return usdtLimitExceeded;
        }

        public double getTradeableBTC() {
            return tradeableBTC;
        }

        public double getTradeableUSDT() {
            return tradeableUSDT;
        }

        public void setActualTradeableBTC(double actualTradeableBTC) {
            this.actualTradeableBTC = actualTradeableBTC;
        }

        public void setActualTradeableUSDT(double actualTradeableUSDT) {
            this.actualTradeableUSDT = actualTradeableUSDT;
        }

        public void setDailyTradeableBTC(double dailyTradeableBTC) {
            this.dailyTradeableBTC = dailyTradeableBTC;
        }

        public void setDailyTradeableUSDT(double dailyTradeableUSDT) {
            this.dailyTradeableUSDT = dailyTradeableUSDT;
        }

        public void setDailyBtcUsdWorth(double dailyBtcUsdWorth) {
            this.dailyBtcUsdWorth = dailyBtcUsdWorth;
        }

        public void setDailyUsdtUsdWorth(double dailyUsdtUsdWorth) {
            this.dailyUsdtUsdWorth = dailyUsdtUsdWorth;
        }

        public void setAvailableBTC(double availableBTC) {
            this.availableBTC = availableBTC;
        }

        public void setAvailableUSDT(double availableUSDT) {
            this.availableUSDT = availableUSDT;
        }

        /**
         * Stores the given reference without copying, so the caller and this object share one
         * list.
         */
        public void setBaseCurrencyArr(List<String> baseCurrencyArr) {
            this.baseCurrencyArr = baseCurrencyArr;
        }

        public void setBtcInvestPercentage(int btcInvestPercentage) {
            this.btcInvestPercentage = btcInvestPercentage;
        }

        public void setUsdtInvestPercentage(int usdtInvestPercentage) {
            this.usdtInvestPercentage = usdtInvestPercentage;
        }

        public void setTotalBtcForPackageSelection(double totalBtcForPackageSelection) {
            this.totalBtcForPackageSelection = totalBtcForPackageSelection;
        }

        public void setTotalUsdtForPackageSelection(double totalUsdtForPackageSelection) {
            this.totalUsdtForPackageSelection = totalUsdtForPackageSelection;
        }

        public void setExchange(String exchange) {
            this.exchange = exchange;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setBtcLimitExceeded(boolean btcLimitExceeded) {
           this.btcLimitExceeded = btcLimitExceeded;
        }

        public void setUsdtLimitExceeded(boolean usdtLimitExceeded) {
            this.usdtLimitExceeded = usdtLimitExceeded;
        }

        public void setTradeableBTC(double tradeableBTC) {
            this.tradeableBTC = tradeableBTC;
        }

        public void setTradeableUSDT(double tradeableUSDT) {
            this.tradeableUSDT = tradeableUSDT;
        }
    }

}
