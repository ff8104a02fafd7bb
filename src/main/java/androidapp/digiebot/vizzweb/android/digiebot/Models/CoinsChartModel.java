/*
 * Gson target for a reply holding message, status and, under "data", a list of coin entries, each
 * with name, symbol, logo, categories, owner id, exchange type and a selected flag. Fields are
 * matched by their @SerializedName keys, so Java names can change but the key strings must match
 * the JSON. The nested _id class maps a single "$oid" string.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CoinsChartModel {

    @SerializedName("message")
    @Expose
    private String message;
    /**
     * A primitive boolean, so a reply without "status" leaves it false; Gson also accepts the
     * string "true" here, while any other string such as "1" parses to false.
     */
    @SerializedName("status")
    @Expose
    private boolean status;
    @SerializedName("data")
    @Expose
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean getStatus() {
        return status;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }


    /**
     * Static, so it needs no CoinsChartModel instance; it is a separate type from the
     * hour-and-minute DashBoardModel._id despite the shared name.
     */
    public static class _id {

        @SerializedName("$oid")
        @Expose
        private String $oid;

        public String get$oid() {
            return $oid;
        }

        public void set$oid(String $oid) {
            this.$oid = $oid;
        }

    }

    public static class Data {

        /**
         * Declared as ArrayList, so Gson builds an ArrayList for the "coin_categories" array; the
         * field stays null when the key is missing.
         */
        @SerializedName("coin_categories")
        @Expose
        private ArrayList<String> categorieslist;

        public ArrayList<String> getCategorieslist() {
            return categorieslist;
        }

        public void setCategorieslist(ArrayList<String> categorieslist) {
            this.categorieslist = categorieslist;
        }

        @SerializedName("coin_logo")
        @Expose
        private String coin_logo;
        @SerializedName("coin_name")
        @Expose
        private String coin_name;
        @SerializedName("symbol")
        @Expose
        private String symbol;
        @SerializedName("user_id")
        @Expose
        private String user_id;
        @SerializedName("exchange_type")
        @Expose
        private String exchange_type;

        /**
         * Data has an implicit no-argument constructor that Gson runs, so this starts false unless
         * the reply sends "selected"; a setSelected(null) call or an explicit JSON null still
         * makes getSelected return null, so unboxing needs a check.
         */
        @SerializedName("selected")
        @Expose
        private Boolean selected = false;

        public Boolean getSelected() {
            return selected;
        }

        public void setSelected(Boolean selected) {
            this.selected = selected;
        }

        public String getCoin_logo() {
            return coin_logo;
        }

        public String getCoin_name() {
            return coin_name;
        }

        public String getExchange_type() {
            return exchange_type;
        }

        public String getSymbol() {
            return symbol;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setCoin_logo(String coin_logo) {
            this.coin_logo = coin_logo;
        }

        public void setCoin_name(String coin_name) {
            this.coin_name = coin_name;
        }

        public void setExchange_type(String exchange_type) {
            this.exchange_type = exchange_type;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        /**
         * Returns only the symbol, so anything that turns an entry into text shows just e.g.
         * "BTC"; with no symbol set it returns null.
         */
        @Override
        public String toString() {
            return symbol;
        }
    }

}
