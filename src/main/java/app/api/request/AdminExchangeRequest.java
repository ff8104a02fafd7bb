/*
 * Request body holding an admin id and an exchange, which Gson writes under the keys admin_id and
 * exchange; both values are set once in the constructor and never read back in Java.
 */
package app.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Custom request class carrying an admin id and an exchange
 */

public class AdminExchangeRequest {

    @SerializedName("admin_id")
    @Expose
    private String adminId;
    @SerializedName("exchange")
    @Expose
    private String exchange;

    public AdminExchangeRequest(String adminId, String exchange) {
        super();
        this.adminId = adminId;
        this.exchange = exchange;
    }

}
