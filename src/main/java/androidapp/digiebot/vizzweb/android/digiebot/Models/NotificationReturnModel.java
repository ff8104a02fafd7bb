/*
 * Envelope for the notification reply. It binds the "data", "status" and "message" keys, with the
 * grouped lists nested in NotificationReturnModelDatum.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationReturnModel {

    @SerializedName("data")
    @Expose
    private NotificationReturnModelDatum data;
    /**
     * Boxed Boolean, so a missing "status" key leaves null, and unboxing it then throws
     * NullPointerException.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;

    public NotificationReturnModelDatum getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setData(NotificationReturnModelDatum data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

}
