/*
 * Request body pairing an exchange with an id, both set once in the constructor and written by
 * Gson under the keys exchange and id.
 */
package app.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExchangeIdRequest {

    @SerializedName("exchange")
    @Expose
    private String exchange;
    @SerializedName("id")
    @Expose
    private String id;

    public ExchangeIdRequest(String exchange, String id) {
        super();
        this.exchange = exchange;
        this.id = id;
    }

}
