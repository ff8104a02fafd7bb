/*
 * Holds one "market_value" number; as a primitive float it reads 0 when absent and keeps only
 * about seven significant digits.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CurrentValueReturnModelDatum {

    @SerializedName("market_value")
    @Expose
    private float marketValue;

    public float getMarketValue() {
        return marketValue;
    }

    public void setMarketValue(float marketValue) {
        this.marketValue = marketValue;
    }

}
