package androidapp.digiebot.vizzweb.android.digiebot.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WalletModel {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {

        @SerializedName("avaiableBalance")
        @Expose
        private List<AvaiableBalance> avaiableBalance;

        public List<AvaiableBalance> getAvaiableBalance() {
            return avaiableBalance;
        }

        public void setAvaiableBalance(List<AvaiableBalance> avaiableBalance) {
            this.avaiableBalance = avaiableBalance;
        }
    }

    public static class AvaiableBalance {

        @SerializedName("coin_symbol")
        @Expose
        private String coin_symbol;
        @SerializedName("coin_balance")
        @Expose
        private String coin_balance;

        public String getCoin_symbol() {
            return coin_symbol;
        }

        public String getCoin_balance() {
            return coin_balance;
        }

        public void setCoin_symbol(String coin_symbol) {
            this.coin_symbol = coin_symbol;
        }

        public void setCoin_balance(String coin_balance) {
            this.coin_balance = coin_balance;
        }
    }

}
