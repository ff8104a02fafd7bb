package androidapp.digiebot.vizzweb.android.digiebot.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.api.request.CoinBalance;

import java.util.HashMap;
import java.util.List;

public class CoinsModel {

    @SerializedName("data")
    @Expose
    private List<HashMap<String, CoinBalance>> data;

    public List<HashMap<String, CoinBalance>> getData() {
        return data;
    }

    public void setData(List<HashMap<String, CoinBalance>> data) {
        this.data = data;
    }

}
