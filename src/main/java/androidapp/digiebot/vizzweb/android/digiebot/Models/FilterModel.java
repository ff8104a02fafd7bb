/*
 * Holds one set of list filters: a coin type, the chosen coins, a date range, a level and a
 * trigger, all set together by the constructor and later changed one by one through the setters.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Models;

import java.util.List;

/**
 * Filter holder that SettingsStore saves as JSON through Gson, so the field names are the stored
 * keys. Every value comes through the constructor and may be null, since nothing is checked.
 */
public class FilterModel {

    /**
     * Renaming any of these fields changes the key used in the JSON, so values stored under an old
     * name would read back as null.
     */
    private String Coin_Type;
    private String hCoinLevel;
    private List<String> hSelectedCoin;
    private String hDateValidFrom;
    private String hDateValidTo;
    private String hCoinTrigger;

    /**
     * Arguments come in a different order from the fields: the dates are third and fourth while
     * level and trigger come last. The list is kept by reference, so later edits to the caller's
     * list show through gethSelectedCoin.
     */
    public FilterModel(String coin_Type, List<String> selected_coin, String from_date, String to_date, String coinLevel, String coinTrigger) {

        this.Coin_Type = coin_Type;
        this.hSelectedCoin = selected_coin;
        this.hDateValidFrom = from_date;
        this.hDateValidTo = to_date;
        this.hCoinLevel = coinLevel;
        this.hCoinTrigger = coinTrigger;

    }

    public String getCoin_Type() {
        return Coin_Type;
    }

    public String gethCoinLevel() {
        return hCoinLevel;
    }

    public String gethCoinTrigger() {
        return hCoinTrigger;
    }

    public String gethDateValidFrom() {
        return hDateValidFrom;
    }

    public String gethDateValidTo() {
        return hDateValidTo;
    }

    public List<String> gethSelectedCoin() {
        return hSelectedCoin;
    }

    public void setCoin_Type(String coin_Type) {
        this.Coin_Type = coin_Type;
    }

    public void sethCoinLevel(String hCoinLevel) {
        this.hCoinLevel = hCoinLevel;
    }

    public void sethCoinTrigger(String hCoinTrigger) {
        this.hCoinTrigger = hCoinTrigger;
    }

    public void sethDateValidFrom(String hDateValidFrom) {
        this.hDateValidFrom = hDateValidFrom;
    }

    public void sethDateValidTo(String hDateValidTo) {
        this.hDateValidTo = hDateValidTo;
    }

    public void sethSelectedCoin(List<String> hSelectedCoin) {
        this.hSelectedCoin = hSelectedCoin;
    }

}
