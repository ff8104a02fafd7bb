/*
 * Request body with a single email field, which Gson writes under the key email.
 */
package app.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmailRequest {

    @SerializedName("email")
    @Expose
    private String email;

    public EmailRequest(String email) {
        super();
        this.email = email;
    }

}
