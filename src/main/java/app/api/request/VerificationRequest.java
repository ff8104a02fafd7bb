/*
 * Verification request body holding a type, a code and an admin id; the constructor takes them in
 * that order, with the admin id last.
 */
package app.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerificationRequest {

    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("admin_id")
    @Expose
    private String adminId;
    
    public VerificationRequest(String type, String code, String adminId) {
        super();
        this.type = type;
        this.code = code;
        this.adminId = adminId;
    }

}
