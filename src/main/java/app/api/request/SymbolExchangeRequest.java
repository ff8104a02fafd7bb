/*
 * Request body naming a symbol and an exchange, both fixed by the constructor and written by Gson
 * under their own names.
 */
package app.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SymbolExchangeRequest {

    @SerializedName("symbol")
    @Expose
    private String symbol;
    @SerializedName("exchange")
    @Expose
    private String exchange;

    public SymbolExchangeRequest(String symbol, String exchange) {
        super();
        this.symbol = symbol;
        this.exchange = exchange;
    }

}
