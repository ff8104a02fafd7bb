/*
 * Envelope for the login reply. Gson binds the "data", "status" and "message" keys into these
 * fields, and the user's details are nested in LoginReturnModelDatum.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginReturnModel {

    @SerializedName("data")
    @Expose
    private LoginReturnModelDatum data;
    /**
     * Boxed Boolean, so a missing "status" key leaves null, and unboxing getStatus() into a
     * boolean then throws NullPointerException.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("message")
    @Expose
    private String message;

    public LoginReturnModelDatum getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setData(LoginReturnModelDatum data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

}
