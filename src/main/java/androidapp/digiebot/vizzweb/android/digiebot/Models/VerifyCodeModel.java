/*
 * Gson response holding a message, a VerifyCodeModelDatum payload under "data" and a status flag.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerifyCodeModel {

    @SerializedName("message")
    @Expose
    private String message;
    /**
     * A single object, not a list. It is null when "data" is absent or JSON null.
     */
    @SerializedName("data")
    @Expose
    private VerifyCodeModelDatum data;
    /**
     * Boxed, so a missing "status" key yields null, and unboxing it throws.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;


    public String getMessage() {
        return message;
    }

    public VerifyCodeModelDatum getData() {
        return data;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(VerifyCodeModelDatum data) {
        this.data = data;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

}
