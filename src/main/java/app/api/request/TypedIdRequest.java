/*
 * Request body with admin id, id, type and exchange; the constructor sets all four, and Gson
 * writes them as admin_id, id, type and exchange.
 */
package app.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TypedIdRequest {

    @SerializedName("admin_id")
    @Expose
    private String adminId;

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("exchange")
    @Expose
    private String exchange;

    public TypedIdRequest(String adminId, String id, String type, String exchange) {
        this.adminId = adminId;
        this.id = id;
        this.type = type;
        this.exchange = exchange;
    }
}
