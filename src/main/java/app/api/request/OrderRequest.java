/*
 * Order request body with admin id, symbol, quantity, id and exchange; the quantity is kept as a
 * String and Gson sends it unchanged.
 */
package app.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Custom request class for Orders requests
 */

public class OrderRequest {

    @SerializedName("admin_id")
    @Expose
    private String adminId;
    @SerializedName("symbol")
    @Expose
    private String symbol;
    @SerializedName("quantity")
    @Expose
    private String quantity;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("exchange")
    @Expose
    private String exchange;

    /**
     * The parameter order is admin id, symbol, quantity, id, exchange; all are Strings, so the
     * compiler does not catch a swapped argument.
     */
    public OrderRequest(String adminId, String symbol, String quantity, String id,
                        String exchange) {
        super();
        this.adminId = adminId;
        this.symbol = symbol;
        this.quantity = quantity;
        this.id = id;
        this.exchange = exchange;
    }

}
