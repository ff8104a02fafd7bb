/*
 * Wraps the "data" list of a Gson response. Each Charts_Data entry carries an order's type, price,
 * quantity, status and trigger, along with profit and loss percentages and statuses and two flag
 * values. Every value, numbers included, is kept as a String, so callers parse before charting or
 * comparing. The outer class only holds the list, and all mapping happens in Gson through the
 * @SerializedName keys.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TradesModel {

    /**
     * Null, not empty, when the response has no "data" key; an empty JSON array gives an empty
     * list.
     */
    @SerializedName("data")
    @Expose
    private List<Charts_Data> data = null;

    public List<Charts_Data> getData() {
        return data;
    }

    public void setData(List<Charts_Data> data) {
        this.data = data;
    }


    /**
     * A non-static inner class, so code creating one by hand needs an enclosing TradesModel, as in
     * tradesModel.new Charts_Data().
     */
    public class Charts_Data {

        /**
         * This key is camelCase "orderType", unlike the snake_case keys below, so it must not be
         * changed to match them.
         */
        @SerializedName("orderType")
        @Expose
        private String orderType;
        @SerializedName("price")
        @Expose
        private String price;
        @SerializedName("quantity")
        @Expose
        private String quantity;
        @SerializedName("status")
        @Expose
        private String status;
        @SerializedName("trigger_type")
        @Expose
        private String triggerType;
        /**
         * Percentages arrive as text. A JSON number is also accepted and stored as its digits, so
         * parse before doing arithmetic.
         */
        @SerializedName("profit_percentage")
        @Expose
        private String profitPercentage;
        @SerializedName("loss_percentage")
        @Expose
        private String lossPercentage;
        @SerializedName("loss_status")
        @Expose
        private String lossStatus;
        @SerializedName("profit_status")
        @Expose
        private String profitStatus;
        /**
         * The server key ends with an underscore, "profit_price_". Dropping it from the annotation
         * would leave profitPrice null.
         */
        @SerializedName("profit_price_")
        @Expose
        private String profitPrice;
        @SerializedName("lth_functionality")
        @Expose
        private String lthFunctionality;
        /**
         * show_single_values is a String flag too, so any check on it compares text.
         */
        @SerializedName("show_single_values")
        @Expose
        private String showSingleValues;

        /**
         * Accessors only read and write the fields; no value is parsed or checked here.
         */
        public String getLossPercentage() {
            return lossPercentage;
        }

        public String getLossStatus() {
            return lossStatus;
        }

        public String getLthFunctionality() {
            return lthFunctionality;
        }

        public String getOrderType() {
            return orderType;
        }

        public String getPrice() {
            return price;
        }

        public String getProfitPercentage() {
            return profitPercentage;
        }

        public String getProfitPrice() {
            return profitPrice;
        }

        public String getProfitStatus() {
            return profitStatus;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getShowSingleValues() {
            return showSingleValues;
        }

        public String getStatus() {
            return status;
        }

        public String getTriggerType() {
            return triggerType;
        }

        public void setLossPercentage(String lossPercentage) {
            this.lossPercentage = lossPercentage;
        }

        public void setLossStatus(String lossStatus) {
            this.lossStatus = lossStatus;
        }

        public void setLthFunctionality(String lthFunctionality) {
            this.lthFunctionality = lthFunctionality;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setProfitPercentage(String profitPercentage) {
            this.profitPercentage = profitPercentage;
        }

        public void setProfitPrice(String profitPrice) {
            this.profitPrice = profitPrice;
        }

        public void setProfitStatus(String profitStatus) {
            this.profitStatus = profitStatus;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public void setShowSingleValues(String showSingleValues) {
            this.showSingleValues = showSingleValues;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTriggerType(String triggerType) {
            this.triggerType = triggerType;
        }
    }
}
