/*
 * A Serializable holder for two strings, CoinName and Whattolaod. Both start as "", so the getters
 * return an empty string rather than null until a setter stores something else.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Models;

import java.io.Serializable;

public class FragmentData implements Serializable {

    private String CoinName="";
    private String Whattolaod="";

    public String getCoinName() {
        return CoinName;
    }

    public String getWhattolaod() {
        return Whattolaod;
    }

    public void setCoinName(String coinName) {
        CoinName = coinName;
    }

    public void setWhattolaod(String whattolaod) {
        Whattolaod = whattolaod;
    }
}
