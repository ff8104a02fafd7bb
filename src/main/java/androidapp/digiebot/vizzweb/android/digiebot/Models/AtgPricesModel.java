/*
 * Gson binding for a price response. The data object becomes a HashMap from each JSON key to a
 * PricesDetailModel, which holds three doubles: current market price, minimum notation, and its
 * step size.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class AtgPricesModel {


    /**
     * Map keys are taken exactly as they appear in the JSON object. The map is null when data is
     * absent.
     */
    @SerializedName("data")
    @Expose
    private HashMap<String,PricesDetailModel> data;

    public HashMap<String, PricesDetailModel> getData() {
        return data;
    }

    public void setData(HashMap<String, PricesDetailModel> data) {
        this.data = data;
    }

    /**
     * Any number missing from an entry stays at 0.0.
     */
    public static class PricesDetailModel{

        @SerializedName("currentmarketPrice")
        @Expose
        private double currentmarketPrice;
        @SerializedName("marketMinNotation")
        @Expose
        private double marketMinNotation;

        public double getCurrentmarketPrice() {
            return currentmarketPrice;
        }

        public double getMarketMinNotation() {
            return marketMinNotation;
        }

        public double getMarketMinNotationStepSize() {
            return marketMinNotationStepSize;
        }

        public void setCurrentmarketPrice(double currentmarketPrice) {
            this.currentmarketPrice = currentmarketPrice;
        }

        public void setMarketMinNotation(double marketMinNotation) {
            this.marketMinNotation = marketMinNotation;
        }

        public void setMarketMinNotationStepSize(double marketMinNotationStepSize) {
            this.marketMinNotationStepSize = marketMinNotationStepSize;
        }

        /**
         * Declared after the accessors; field order does not affect Gson's mapping.
         */
        @SerializedName("marketMinNotationStepSize")
        @Expose
        private double marketMinNotationStepSize;

    }
}
