/*
 * Request body for a filtered, paged listing: status, admin id, application mode, page, exchange
 * and a free-form filter map. All of them are set once in the constructor and sent as JSON by
 * Gson.
 */
package app.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

/**
 * Custom request class for Filtered and paginated api requests
 */

public class FilteredPageRequest {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("admin_id")
    @Expose
    private String adminId;
    @SerializedName("application_mode")
    @Expose
    private String applicationMode;
    /**
     * The page number travels as a String, not as a JSON number.
     */
    @SerializedName("page")
    @Expose
    private String page;
    /**
     * Gson writes the map as a nested JSON object with one member per entry; values may be of any
     * type Gson can serialize.
     */
    @SerializedName("filter")
    @Expose
    private HashMap<String, Object> filter;
    @SerializedName("exchange")
    @Expose
    private String exchange;

    public FilteredPageRequest(String status, String adminId, String applicationMode,
                               String page, HashMap<String, Object> filter,
                               String exchange) {
        super();
        this.status = status;
        this.adminId = adminId;
        this.applicationMode = applicationMode;
        this.page = page;
        this.filter = filter;
        this.exchange = exchange;
    }

}
