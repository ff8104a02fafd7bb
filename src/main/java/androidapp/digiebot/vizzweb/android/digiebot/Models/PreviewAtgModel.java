/*
 * Plain data holder of two names and five numeric values, with get/set pairs and no logic.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Models;

/**
 * Holder filled through setters, and by Gson for the coinsCategoryWorth list of Atggetsettingsdata.
 * It has no Gson annotations, so the JSON keys follow the field names.
 */
public class PreviewAtgModel {

    /**
     * The JSON key is "coin" while the accessors are getCoinname and setCoinname. Renaming the
     * accessors doesn't change parsing, but renaming the field does.
     */
    String coin;
    String bot;
    /**
     * These initializers set 0, the same as the Java default. When Gson builds the object through
     * the no-argument constructor, any missing numeric key reads as 0, never null.
     */
    double worth = 0;
    int min_trades = 0;
    int max_trades = 0;
    double minQtyUsd = 0;
    int tradeCount = 0;

    public String getBot() {
        return bot;
    }

    public String getCoinname() {
        return coin;
    }

    public int getMax_trades() {
        return max_trades;
    }

    public double getMinQtyUsd() {
        return minQtyUsd;
    }

    public int getMin_trades() {
        return min_trades;
    }

    public int getTradeCount() {
        return tradeCount;
    }

    public double getWorth() {
        return worth;
    }

    public void setBot(String bot) {
        this.bot = bot;
    }

    public void setCoinname(String coin) {
        this.coin = coin;
    }

    public void setMax_trades(int max_trades) {
        this.max_trades = max_trades;
    }

    public void setMinQtyUsd(double minQtyUsd) {
        this.minQtyUsd = minQtyUsd;
    }

    public void setMin_trades(int min_trades) {
        this.min_trades = min_trades;
    }

    public void setTradeCount(int tradeCount) {
        this.tradeCount = tradeCount;
    }

    public void setWorth(double worth) {
        this.worth = worth;
    }
}
