/*
 * Holds five numbers from the reply's "data" object as floats: min and max notation, step size,
 * market value and USD amount. No relation between them, such as min not exceeding max, is checked
 * here.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotationsReturnModelDatum {

    /**
     * A float keeps about seven significant digits, so 123456.789 reads back as 123456.79; any
     * missing key reads as 0.0f.
     */
    @SerializedName("min_notation")
    @Expose
    private float  minNotation;
    @SerializedName("max_notation")
    @Expose
    private float  maxNotation;
    /**
     * The field is named stepsize with a lower-case s, so the accessors are getStepsize and
     * setStepsize.
     */
    @SerializedName("step_size")
    @Expose
    private float  stepsize;
    @SerializedName("market_value")
    @Expose
    private float marketvalue;
    @SerializedName("usd_amount")
    @Expose
private float   usdAmount;

    public float getMarketvalue() {
        return marketvalue;
    }

    public float getMaxNotation() {
        return maxNotation;
    }

    public float getMinNotation() {
        return minNotation;
    }

    public float getStepsize() {
        return stepsize;
    }

    public float getUsdAmount() {
        return usdAmount;
    }

    public void setMarketvalue(float marketvalue) {
        this.marketvalue = marketvalue;
    }

    public void setMaxNotation(float maxNotation) {
        this.maxNotation = maxNotation;
    }

    public void setMinNotation(float minNotation) {
        this.minNotation = minNotation;
    }

    public void setStepsize(float stepsize) {
        this.stepsize = stepsize;
    }

    public void setUsdAmount(float usdAmount) {
        this.usdAmount = usdAmount;
    }
}
