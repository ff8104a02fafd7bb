/*
 * Serializable holder for a set of choices: an exchange name plus lists of selected coins, bots
 * and bot levels. It is shared through one static instance that the setters update in place.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Models;

import java.io.Serializable;
import java.util.List;

public class AtgDataModel implements Serializable {

    /**
     * Starts as an empty string, so getExchange returns non-null until setExchange(null) is
     * called. The three lists start as null until their setters run.
     */
    String exchange="";
    List<String> selectedcoins;
    List<String> selectedBots;
    List<String> selectedBotsLevel;

    /**
     * Created eagerly when the class loads. The constructor is public, so new AtgDataModel() makes
     * a separate object that leaves this one untouched. Being static, this field is not written
     * out when an instance is serialized.
     */
    private static AtgDataModel instance = new AtgDataModel();

    public AtgDataModel() {

    }

    public static AtgDataModel getInstance() {
        return instance;
    }


    public String getExchange() {
        return exchange;
    }

    public List<String> getSelectedBots() {
        return selectedBots;
    }

    public List<String> getSelectedBotsLevel() {
        return selectedBotsLevel;
    }

    public List<String> getSelectedcoins() {
        return selectedcoins;
    }

    public void setExchange(String exchange) {
        this.exchange = exchange;
    }

    public void setSelectedBots(List<String> selectedBots) {
        this.selectedBots = selectedBots;
    }

    public void setSelectedBotsLevel(List<String> selectedBotsLevel) {
        this.selectedBotsLevel = selectedBotsLevel;
    }

    public void setSelectedcoins(List<String> selectedcoins) {
        this.selectedcoins = selectedcoins;
    }
}
