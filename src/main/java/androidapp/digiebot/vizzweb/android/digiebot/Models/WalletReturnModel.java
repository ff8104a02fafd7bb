/*
 * Gson response listing balances: a status flag and a list of Data entries, each with an image, a
 * symbol and a balance string.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WalletReturnModel {

    /**
     * Primitive boolean, so a missing "status" key reads as false rather than null, and getStatus
     * never returns null.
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

    public boolean getStatus() {
        return status;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * Static nested, so Gson or other code can create Data without a WalletReturnModel instance.
     */
    public static class Data {

        @SerializedName("image")
        @Expose
        private String image;
        @SerializedName("symbol")
        @Expose
        private String symbol;
        /**
         * The balance is text, so parse it before any arithmetic.
         */
        @SerializedName("balance")
        @Expose
        private String balance;

        public String getBalance() {
            return balance;
        }

        public String getImage() {
            return image;
        }

        public String getSymbol() {
            return symbol;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }
    }
}
