/*
 * Envelope for the notation reply. It binds the "data", "status" and "message" keys, while the
 * numeric values themselves sit in NotationsReturnModelDatum.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotationsReturnModel {

    @SerializedName("data")
    @Expose
    private NotationsReturnModelDatum data;
    /**
     * Boxed Boolean, so it is null when the key is missing; check for null before unboxing.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;

    public NotationsReturnModelDatum getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setData(NotationsReturnModelDatum data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

}
