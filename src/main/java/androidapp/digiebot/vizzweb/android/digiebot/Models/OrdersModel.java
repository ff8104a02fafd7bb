/*
 * Top-level Gson response for an order list: a status flag plus the OrdersModelDatum records found
 * under "data".
 */
package androidapp.digiebot.vizzweb.android.digiebot.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrdersModel {

    /**
     * Boxed Boolean, so a missing "status" key leaves null, and unboxing it in a condition throws.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("data")
    @Expose
    private List<OrdersModelDatum> data = null;


    public List<OrdersModelDatum> getData() {
        return data;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setData(List<OrdersModelDatum> data) {
        this.data = data;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

}
