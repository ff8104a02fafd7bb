/*
 * Gson binding for a saved auto-trade settings response: a boolean status, a message and a Data
 * object. Data holds one list per exchange key (binance, bam, kraken), and all three lists use the
 * Binance record type. Each record splits its settings into Step_1 to Step_4 objects, holding the
 * exchange, coins, bots, and then balances, percentages and option flags. These sit alongside a
 * current-step value, identifiers, dates and trade counters. Every class here only holds values;
 * nothing validates or computes them.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Atggetsettingsdata {

    /**
     * Null when the response has no data key, so callers must check it before reading the exchange
     * lists.
     */
    @SerializedName("data")
    @Expose
    private Data data;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * A boolean, unlike the int status in ApiSettingsModel. Gson reads JSON true and false, or the
     * strings "true" and "false"; a numeric status fails to parse.
     */
    @SerializedName("status")
    @Expose
    private boolean status;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }


    /**
     * Each exchange list is null when its key is missing from data. An empty JSON array yields an
     * empty list instead.
     */
    public static class Data {

        /**
         * The explicit null matches the default. Gson keeps the value set at construction when the
         * key is absent.
         */
        @SerializedName("binance")
        @Expose
        private List<Binance> binance = null;

        @SerializedName("bam")
        @Expose
        private List<Binance> bam = null;

        /**
         * Kraken entries share the Binance type, so they can only carry the fields declared there.
         * Any extra JSON keys are ignored.
         */
        @SerializedName("kraken")
        @Expose
        private List<Binance> kraken = null;

        public List<Binance> getBinance() {
            return binance;
        }

        public void setBinance(List<Binance> binance) {
            this.binance = binance;
        }

        public List<Binance> getBam() {
            return bam;
        }

        public void setBam(List<Binance> bam) {
            this.bam = bam;
        }
        public List<Binance> getKraken() {
            return kraken;
        }

        public void setKraken(List<Binance> kraken) {
            this.kraken = kraken;
        }


    }
    /**
     * One settings record; every exchange list in Data holds this type. A step object is null for
     * any step the JSON leaves out, so callers must handle a null step.
     */
    public static class Binance {

        @SerializedName("step_1")
        @Expose
        private Step_1 step_1;
        @SerializedName("step_2")
        @Expose
        private Step_2 step_2;
        @SerializedName("step_3")
        @Expose
        private Step_3 step_3;
        @SerializedName("step_4")
        @Expose
        private Step_4 step_4;
        /**
         * curr_step is kept as a string; nothing here relates it to which step objects are
         * present.
         */
        @SerializedName("curr_step")
        @Expose
        private String curr_step;
        @SerializedName("_id")
        @Expose
        private String _id;
        @SerializedName("application_mode")
        @Expose
        private String application_mode;
        @SerializedName("user_id")
        @Expose
        private String user_id;
        /**
         * Both dates stay as raw strings, with no parsing or time zone handling here.
         */
        @SerializedName("created_date")
        @Expose
        private String created_date;
        @SerializedName("modified_date")
        @Expose
        private String modified_date;
        /**
         * The trade counters are ints. A fractional JSON number such as 1.5 in any of them makes
         * Gson throw a JsonSyntaxException, and absent counters read as 0.
         */
        @SerializedName("weeklyTrades")
        @Expose
        private int weeklyTrades;
        /**
         * Nothing here relates the used counters to weeklyTrades, so a response with
         * usedWeeklyTrades 7 and weeklyTrades 5 loads unchanged.
         */
        @SerializedName("usedDailyTrades")
        @Expose
        private int usedDailyTrades;
        @SerializedName("usedWeeklyTrades")
        @Expose
        private int usedWeeklyTrades;
        @SerializedName("week_start_date")
        @Expose
        private String week_start_date;

        /**
         * The step getters return the nested objects directly, so calling setters on them changes
         * this record.
         */
        public Step_1 getStep_1() {
            return step_1;
        }

        public void setStep_1(Step_1 step_1) {
            this.step_1 = step_1;
        }

        public Step_2 getStep_2() {
            return step_2;
        }

        public void setStep_2(Step_2 step_2) {
            this.step_2 = step_2;
        }

        public Step_3 getStep_3() {
            return step_3;
        }

        public void setStep_3(Step_3 step_3) {
            this.step_3 = step_3;
        }

        public Step_4 getStep_4() {
            return step_4;
        }

        public void setStep_4(Step_4 step_4) {
            this.step_4 = step_4;
        }

        public String getCurr_step() {
            return curr_step;
        }

        public void setCurr_step(String curr_step) {
            this.curr_step = curr_step;
        }

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getApplication_mode() {
            return application_mode;
        }

        public void setApplication_mode(String application_mode) {
            this.application_mode = application_mode;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getCreated_date() {
            return created_date;
        }

        public void setCreated_date(String created_date) {
            this.created_date = created_date;
        }

        public String getModified_date() {
            return modified_date;
        }

        public void setModified_date(String modified_date) {
            this.modified_date = modified_date;
        }

        public int getWeeklyTrades() {
            return weeklyTrades;
        }

        public void setWeeklyTrades(int weeklyTrades) {
            this.weeklyTrades = weeklyTrades;
        }

        public int getUsedDailyTrades() {
            return usedDailyTrades;
        }

        public void setUsedDailyTrades(int usedDailyTrades) {
            this.usedDailyTrades = usedDailyTrades;
        }

        public int getUsedWeeklyTrades() {
            return usedWeeklyTrades;
        }

        public void setUsedWeeklyTrades(int usedWeeklyTrades) {
            this.usedWeeklyTrades = usedWeeklyTrades;
        }

        public String getWeek_start_date() {
            return week_start_date;
        }

        public void setWeek_start_date(String week_start_date) {
            this.week_start_date = week_start_date;
        }
    }

    /**
     * Holds only the exchange name, as a string.
     */
    public static class Step_1 {

        @SerializedName("exchange")
        @Expose
        private String exchange;

        public String getExchange() {
            return exchange;
        }

        public void setExchange(String exchange) {
            this.exchange = exchange;
        }

    }

    /**
     * Coin list; null when the step omits coins. The getter returns the field itself, so edits
     * made through it change this object.
     */
    public static class Step_2 {

        @SerializedName("coins")
        @Expose
        private List<String> coins = null;

        public List<String> getCoins() {
            return coins;
        }

        public void setCoins(List<String> coins) {
            this.coins = coins;
        }

    }

    /**
     * Bot list, following the same null and shared-reference rules as the coins in Step_2.
     */
    public static class Step_3 {

        @SerializedName("bots")
        @Expose
        private List<String> bots = null;

        public List<String> getBots() {
            return bots;
        }

        public void setBots(List<String> bots) {
            this.bots = bots;
        }

    }

   /**
    * Per-coin worth entry. Every numeric field is a float, including tradeCount, max_trades and
    * min_trades, so a JSON integer such as 3 loads as 3.0f.
    */
   public static class CoinsCategoryWorth {

        @SerializedName("usdworth")
        @Expose
        private float usdworth;
        @SerializedName("coinname")
        @Expose
        private String coinname;

        @SerializedName("minQtyUsd")
        @Expose
        private float minQtyUsd;
        @SerializedName("tradeCount")
        @Expose
        private float tradeCount;
        @SerializedName("max_trades")
        @Expose
        private float max_trades;
        @SerializedName("min_trades")
        @Expose
        private float min_trades;


       public float getUsdworth() {
           return usdworth;
       }

       public void setUsdworth(float usdworth) {
           this.usdworth = usdworth;
       }

       public String getCoinname() {
           return coinname;
       }

       public void setCoinname(String coinname) {
           this.coinname = coinname;
       }

       public float getMinQtyUsd() {
           return minQtyUsd;
       }

       public void setMinQtyUsd(float minQtyUsd) {
           this.minQtyUsd = minQtyUsd;
       }

       public float getTradeCount() {
           return tradeCount;
       }

       public void setTradeCount(float tradeCount) {
           this.tradeCount = tradeCount;
       }

       public float getMax_trades() {
           return max_trades;
       }

       public void setMax_trades(float max_trades) {
           this.max_trades = max_trades;
       }

       public float getMin_trades() {
           return min_trades;
       }

       public void setMin_trades(float min_trades) {
           this.min_trades = min_trades;
       }


    }

  /**
   * Balances, amounts, percentages and option flags for the last step. Numeric fields mix float,
   * double and int, and several getters widen float fields to double.
   */
  public static class Step_4 {

        /**
         * The available, actualTradeable and dailyTradeable amounts are floats, which hold about
         * seven significant digits. An eight-digit amount such as 0.12345678 may lose its last
         * digit.
         */
        @SerializedName("availableBTC")
        @Expose
        private float availableBTC;
        @SerializedName("availableUSDT")
        @Expose
        private float availableUSDT;
        @SerializedName("actualTradeableBTC")
        @Expose
        private float actualTradeableBTC;
        @SerializedName("actualTradeableUSDT")
        @Expose
        private float actualTradeableUSDT;
        @SerializedName("dailyTradeableBTC")
        @Expose
        private float dailyTradeableBTC;
        @SerializedName("dailyTradeableUSDT")
        @Expose
        private float dailyTradeableUSDT;
        @SerializedName("totalTradeAbleInUSD")
        @Expose
        private float totalTradeAbleInUSD;


        @SerializedName("btcInvestPercentage")
        @Expose
        private float btcInvestPercentage;
        /**
         * Option flags such as auto_buy_bnb are strings, not booleans. Whatever text the JSON
         * sends is kept as is, and absent flags are null.
         */
        @SerializedName("auto_buy_bnb")
        @Expose
        private String auto_buy_bnb;
        @SerializedName("replace_manual_parent")
        @Expose
        private String replace_manual_parent;
        @SerializedName("update_trade_worth")
        @Expose
        private String update_trade_worth;
        @SerializedName("enable_money_managment")
        @Expose
        private String enable_money_managment;
        @SerializedName("cancel_previous_parents")
        @Expose
        private String cancel_previous_parents;
        @SerializedName("remove_duplicates")
        @Expose
        private String remove_duplicates;
        /**
         * Percentages are plain floats with no range check, so both 5 and 0.05 are stored exactly
         * as given.
         */
        @SerializedName("loss_percentage")
        @Expose
        private float loss_percentage;
        @SerializedName("profit_percentage")
        @Expose
        private float profit_percentage;
        @SerializedName("lth_profit")
        @Expose
        private float lth_profit;

        /**
         * stop_loss and lth_functionality are strings, while loss_percentage, profit_percentage
         * and lth_profit are floats. Each is read on its own, with no link between them enforced
         * here.
         */
        @SerializedName("stop_loss")
        @Expose
        private String stop_loss;
        @SerializedName("lth_functionality")
        @Expose
        private String lth_functionality;
        /**
         * List of strings; null when the key is absent.
         */
        @SerializedName("baseCurrencyArr")
        @Expose

        private List<String> baseCurrencyArr;
        /**
         * Gson builds each element of this list as a PreviewAtgModel from the coinsCategoryWorth
         * key.
         */
        @SerializedName("coinsCategoryWorth")
        @Expose
        private List<PreviewAtgModel> coinsCategoryWorth = null;
        /**
         * These tradeable, openOnly and lthOnly amounts are doubles, so they keep more precision
         * than the float balances above.
         */
        @SerializedName("tradeableUSDT")
        @Expose
        private double tradeableUSDT;
        @SerializedName("tradeableBTC")
        @Expose
        private double tradeableBTC;
        @SerializedName("openOnlyUsdt")
        @Expose
        private double openOnlyUsdt;
        @SerializedName("openOnlyBtc")
        @Expose
        private double openOnlyBtc;
        @SerializedName("lthOnlyUsdt")
        @Expose
        private double lthOnlyUsdt;
        @SerializedName("lthOnlyBtc")
        @Expose
        private double lthOnlyBtc;

       /**
        * An int, while its BTC counterpart is a double. A fractional JSON value here makes Gson
        * throw.
        */
       @SerializedName("dailyTradesExpectedUsdt")
       @Expose
       private int dailyTradesExpectedUsdt;
       @SerializedName("dailyTradesExpectedBtc")
       @Expose
       private double dailyTradesExpectedBtc;
       @SerializedName("dailTradeAbleBalancePercentage")
       @Expose
       private float dailTradeAbleBalancePercentage;

        /**
         * customUsdtPackage is an int and customBtcPackage is a float, so only the BTC package
         * accepts fractional JSON values.
         */
        @SerializedName("customUsdtPackage")
        @Expose
        private int customUsdtPackage;

        @SerializedName("customBtcPackage")
        @Expose
        private float customBtcPackage;

        @SerializedName("usdtInvestPercentage")
        @Expose
        private double usdtInvestPercentage;

        /**
         * Returns the float field widened to double. The widening is exact but exposes float
         * rounding: a stored 0.1f comes back as 0.10000000149011612, not 0.1.
         */
        public double getAvailableBTC() {
            return availableBTC;
        }

        public void setAvailableBTC(float availableBTC) {
            this.availableBTC = availableBTC;
        }

        public double getAvailableUSDT() {
            return availableUSDT;
        }

        public void setAvailableUSDT(float availableUSDT) {
            this.availableUSDT = availableUSDT;
        }

        /**
         * Returns the float as is, as getTotalTradeAbleInUSD does, while the available and daily
         * BTC and USDT getters widen to double.
         */
        public float getActualTradeableBTC() {
            return actualTradeableBTC;
        }

        public void setActualTradeableBTC(float actualTradeableBTC) {
            this.actualTradeableBTC = actualTradeableBTC;
        }

        public double getActualTradeableUSDT() {
            return actualTradeableUSDT;
        }

        public void setActualTradeableUSDT(float actualTradeableUSDT) {
            this.actualTradeableUSDT = actualTradeableUSDT;
        }

        public double getDailyTradeableBTC() {
            return dailyTradeableBTC;
        }

        public void setDailyTradeableBTC(float dailyTradeableBTC) {
            this.dailyTradeableBTC = dailyTradeableBTC;
        }

        public double getDailyTradeableUSDT() {
            return dailyTradeableUSDT;
        }

        public void setDailyTradeableUSDT(float dailyTradeableUSDT) {
            this.dailyTradeableUSDT = dailyTradeableUSDT;
        }

        public float getTotalTradeAbleInUSD() {
            return totalTradeAbleInUSD;
        }

        public void setTotalTradeAbleInUSD(float totalTradeAbleInUSD) {
            this.totalTradeAbleInUSD = totalTradeAbleInUSD;
        }

        public float getBtcInvestPercentage() {
            return btcInvestPercentage;
        }

        public void setBtcInvestPercentage(float btcInvestPercentage) {
            this.btcInvestPercentage = btcInvestPercentage;
        }

        public String getAuto_buy_bnb() {
            return auto_buy_bnb;
        }

        public void setAuto_buy_bnb(String auto_buy_bnb) {
            this.auto_buy_bnb = auto_buy_bnb;
        }

        public String getReplace_manual_parent() {
            return replace_manual_parent;
        }

        public void setReplace_manual_parent(String replace_manual_parent) {
            this.replace_manual_parent = replace_manual_parent;
        }

        public String getUpdate_trade_worth() {
            return update_trade_worth;
        }

        public void setUpdate_trade_worth(String update_trade_worth) {
            this.update_trade_worth = update_trade_worth;
        }

        public String getEnable_money_managment() {
            return enable_money_managment;
        }

        public void setEnable_money_managment(String enable_money_managment) {
            this.enable_money_managment = enable_money_managment;
        }

        public String getCancel_previous_parents() {
            return cancel_previous_parents;
        }

        public void setCancel_previous_parents(String cancel_previous_parents) {
            this.cancel_previous_parents = cancel_previous_parents;
        }

        public String getRemove_duplicates() {
            return remove_duplicates;
        }

        public void setRemove_duplicates(String remove_duplicates) {
            this.remove_duplicates = remove_duplicates;
        }

        public float getLoss_percentage() {
            return loss_percentage;
        }

        public void setLoss_percentage(float loss_percentage) {
            this.loss_percentage = loss_percentage;
        }

        public float getProfit_percentage() {
            return profit_percentage;
        }

        public void setProfit_percentage(float profit_percentage) {
            this.profit_percentage = profit_percentage;
        }

        public float getLth_profit() {
            return lth_profit;
        }

        public void setLth_profit(float lth_profit) {
            this.lth_profit = lth_profit;
        }

        public String getStop_loss() {
            return stop_loss;
        }

        public void setStop_loss(String stop_loss) {
            this.stop_loss = stop_loss;
        }

        public String getLth_functionality() {
            return lth_functionality;
        }

        public void setLth_functionality(String lth_functionality) {
            this.lth_functionality = lth_functionality;
        }

        public List<String> getBaseCurrencyArr() {
            return baseCurrencyArr;
        }

        public void setBaseCurrencyArr(List<String> baseCurrencyArr) {
            this.baseCurrencyArr = baseCurrencyArr;
        }

        /**
         * Returns the list held by this object, so edits to it change this Step_4.
         */
        public List<PreviewAtgModel> getCoinsCategoryWorth() {
            return coinsCategoryWorth;
        }

        public void setCoinsCategoryWorth(List<PreviewAtgModel> coinsCategoryWorth) {
            this.coinsCategoryWorth = coinsCategoryWorth;
        }

        public double getTradeableUSDT() {
            return tradeableUSDT;
        }

        public void setTradeableUSDT(double tradeableUSDT) {
            this.tradeableUSDT = tradeableUSDT;
        }

        public double getTradeableBTC() {
            return tradeableBTC;
        }

        public void setTradeableBTC(double tradeableBTC) {
            this.tradeableBTC = tradeableBTC;
        }

        public double getOpenOnlyUsdt() {
            return openOnlyUsdt;
        }

        public void setOpenOnlyUsdt(double openOnlyUsdt) {
            this.openOnlyUsdt = openOnlyUsdt;
        }

        public double getOpenOnlyBtc() {
            return openOnlyBtc;
        }

        public void setOpenOnlyBtc(double openOnlyBtc) {
            this.openOnlyBtc = openOnlyBtc;
        }

        public double getLthOnlyUsdt() {
            return lthOnlyUsdt;
        }

        public void setLthOnlyUsdt(double lthOnlyUsdt) {
            this.lthOnlyUsdt = lthOnlyUsdt;
        }

        public double getLthOnlyBtc() {
            return lthOnlyBtc;
        }

        /**
         * Takes an int that widens into the double field, so this setter only stores whole values
         * such as 2.0. Fractional values reach the field only through Gson.
         */
        public void setLthOnlyBtc(int lthOnlyBtc) {
            this.lthOnlyBtc = lthOnlyBtc;
        }

       public int getDailyTradesExpectedUsdt() {
           return dailyTradesExpectedUsdt;
       }

       public void setDailyTradesExpectedUsdt(int dailyTradesExpectedUsdt) {
           this.dailyTradesExpectedUsdt = dailyTradesExpectedUsdt;
       }

       public double getDailyTradesExpectedBtc() {
           return dailyTradesExpectedBtc;
       }

       /**
        * Same int-to-double widening as setLthOnlyBtc: passing 3 stores 3.0.
        */
       public void setDailyTradesExpectedBtc(int dailyTradesExpectedBtc) {
           this.dailyTradesExpectedBtc = dailyTradesExpectedBtc;
       }


       public float getDailTradeAbleBalancePercentage() {
           return dailTradeAbleBalancePercentage;
       }

       public void setDailTradeAbleBalancePercentage(float dailTradeAbleBalancePercentage) {
           this.dailTradeAbleBalancePercentage = dailTradeAbleBalancePercentage;
       }

        public int getCustomUsdtPackage() {
            return customUsdtPackage;
        }

        public void setCustomUsdtPackage(int customUsdtPackage) {
            this.customUsdtPackage = customUsdtPackage;
        }

        public float getCustomBtcPackage() {
            return customBtcPackage;
        }

        public void setCustomBtcPackage(float customBtcPackage) {
            this.customBtcPackage = customBtcPackage;
        }

        /**
         * Field, getter and setter are all double, so nothing is narrowed here, unlike the
         * float-backed btcInvestPercentage.
         */
        public double getUsdtInvestPercentage() {
            return usdtInvestPercentage;
       }

       public void setUsdtInvestPercentage(double usdtInvestPercentage) {
           this.usdtInvestPercentage = usdtInvestPercentage;
       }


   }
}
