/*
 * Request body carrying an admin id and a target id, which Gson writes under admin_id and id.
 */
package app.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IdRequest {

    @SerializedName("admin_id")
    @Expose
    private String adminId;
    @SerializedName("id")
    @Expose
    private String id;

    public IdRequest(String adminId, String id) {
        super();
        this.adminId = adminId;
        this.id = id;
    }

}
