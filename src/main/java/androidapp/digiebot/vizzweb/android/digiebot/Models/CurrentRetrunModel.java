/*
 * Top-level reply that wraps a single CurrentValueReturnModelDatum under "data" beside message and
 * status. Unlike the primitive status flags in the other replies, status here is a boxed Boolean,
 * so it is null rather than false when the key is missing.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CurrentRetrunModel {

    @SerializedName("data")
    @Expose
    private CurrentValueReturnModelDatum data;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("status")
    @Expose
    private Boolean status;

    public CurrentValueReturnModelDatum getData() {
        return data;
    }

    public void setData(CurrentValueReturnModelDatum data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

}
