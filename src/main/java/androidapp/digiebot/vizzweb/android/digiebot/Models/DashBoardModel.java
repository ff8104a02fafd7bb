/*
 * Gson target for the dashboard reply: message, status and a trading string at the top, and under
 * "data" a Data object with trade counts, price and score readings and a chart_data list. Each
 * Chart_data point holds a time, a market value and an _id object of hour and minute integers.
 * Fields are matched by their @SerializedName keys, so renaming Java fields is harmless while
 * changing a key string breaks the mapping.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DashBoardModel {

    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Primitive, so a missing "status" reads as false rather than null.
     */
    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("data")
    @Expose
    private Data data;
    @SerializedName("trading")
    @Expose
    private String trading;

    public Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean getStatus() {
        return status;
    }

    public String getTrading() {
        return trading;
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

    public void setTrading(String trading) {
        this.trading = trading;
    }

    /**
     * Unlike the static nested classes below, Data is an inner class, so code that builds one by
     * hand needs an enclosing instance, as in dashBoard.new Data().
     */
    public class Data {

        /**
         * Boxed Integer counts stay null when the key is absent, so unboxing them into int needs a
         * null check; Gson accepts both 12 and "12" here and yields 12.
         */
        @SerializedName("total_open_trades")
        @Expose
        private Integer totalOpenTrades;
        @SerializedName("total_sold_trades")
        @Expose
        private Integer totalSoldTrades;
        /**
         * These readings are Strings, so a JSON number such as 0.0421 arrives as the text "0.0421"
         * and callers must parse it before doing arithmetic.
         */
        @SerializedName("rate")
        @Expose
        private String rate;
        @SerializedName("balance")
        @Expose
        private String balance;
        @SerializedName("t_4_cot")
        @Expose
        private String t4Cot;
        @SerializedName("score")
        @Expose
        private String score;
        @SerializedName("big_wall")
        @Expose
        private String bigWall;
        @SerializedName("current_market_price")
        @Expose
        private String currentMarketPrice;
        /**
         * The only floating-point field in Data; like the counts it is boxed and null when
         * missing.
         */
        @SerializedName("avg_profit")
        @Expose
        private Double avgProfit;
        @SerializedName("last_price")
        @Expose
        private String lastPrice;
        @SerializedName("last_candle")
        @Expose
        private String lastCandle;
        @SerializedName("last_candle_rejection")
        @Expose
        private String lastCandleRejection;
        /**
         * The explicit null matches the default, so a reply without "chart_data" leaves
         * getChartData returning null rather than an empty list.
         */
        @SerializedName("chart_data")
        @Expose
        private List<Chart_data> chartData = null;

        public Double getAvgProfit() {
            return avgProfit;
        }

        public String getBalance() {
            return balance;
        }

        public String getBigWall() {
            return bigWall;
        }

        public List<Chart_data> getChartData() {
            return chartData;
        }

        public String getCurrentMarketPrice() {
            return currentMarketPrice;
        }

        public String getLastCandle() {
            return lastCandle;
        }

        public String getLastCandleRejection() {
            return lastCandleRejection;
        }

        public String getLastPrice() {
            return lastPrice;
        }

        public String getRate() {
            return rate;
        }

        public String getScore() {
            return score;
        }

        public String getT4Cot() {
            return t4Cot;
        }

        public Integer getTotalOpenTrades() {
            return totalOpenTrades;
        }

        public Integer getTotalSoldTrades() {
            return totalSoldTrades;
        }

        public void setAvgProfit(Double avgProfit) {
            this.avgProfit = avgProfit;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public void setBigWall(String bigWall) {
            this.bigWall = bigWall;
        }

        public void setChartData(List<Chart_data> chartData) {
            this.chartData = chartData;
        }

        public void setCurrentMarketPrice(String currentMarketPrice) {
            this.currentMarketPrice = currentMarketPrice;
        }

        public void setLastCandle(String lastCandle) {
            this.lastCandle = lastCandle;
        }

        public void setLastCandleRejection(String lastCandleRejection) {
            this.lastCandleRejection = lastCandleRejection;
        }

        public void setLastPrice(String lastPrice) {
            this.lastPrice = lastPrice;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setT4Cot(String t4Cot) {
            this.t4Cot = t4Cot;
        }

        public void setTotalOpenTrades(Integer totalOpenTrades) {
            this.totalOpenTrades = totalOpenTrades;
        }

        public void setTotalSoldTrades(Integer totalSoldTrades) {
            this.totalSoldTrades = totalSoldTrades;
        }

    }

    /**
     * One chart point; static, so it can be created without a DashBoardModel.
     */
    public static class Chart_data {

        /**
         * The type _id here resolves to the sibling DashBoardModel._id with hour and minute;
         * CoinsChartModel._id would need its qualified name. A field sharing its type's name is
         * legal because Java keeps types and variables in separate namespaces.
         */
        @SerializedName("_id")
        @Expose
        private _id _id;
        @SerializedName("time")
        @Expose
        private String time;
        /**
         * Text, like the readings in Data; a point whose JSON omits it has a null value.
         */
        @SerializedName("market_value")
        @Expose
        private String market_value;

        public String getMarket_value() {
            return market_value;
        }

        public String getTime() {
            return time;
        }

        public _id get_id() {
            return _id;
        }

        public void setMarket_value(String market_value) {
            this.market_value = market_value;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void set_id(_id _id) {
            this._id = _id;
        }

    }


    public static class _id {

        /**
         * Primitive ints, so a missing "hour" or "minute" reads as 0, which cannot be told apart
         * from a real hour 0 or minute 0.
         */
        @SerializedName("hour")
        @Expose
        private int hour;
        @SerializedName("minute")
        @Expose
        private int minute;

        public int getHour() {
            return hour;
        }

        public int getMinute() {
            return minute;
        }

        public void setHour(int hour) {
            this.hour = hour;
        }

        public void setMinute(int minute) {
            this.minute = minute;
        }
    }
}
