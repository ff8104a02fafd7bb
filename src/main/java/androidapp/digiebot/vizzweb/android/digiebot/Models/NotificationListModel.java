/*
 * One notification entry from the notification lists. It holds admin and order ids, the text,
 * priority, type, a coin logo and two time values, all kept as the strings the server sends.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationListModel {
    @SerializedName("admin_id")
    @Expose
    private String adminId;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("order_id")
    @Expose
    private String orderId;
    /**
     * Priority is stored as text, so sorting on it compares strings; if it holds digits, "10"
     * sorts before "9".
     */
    @SerializedName("priority")
    @Expose
    private String priority;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * The key is "coin_logo" while the field is coinlogo, so the accessors are getCoinlogo and
     * setCoinlogo.
     */
    @SerializedName("coin_logo")
    @Expose
    private String coinlogo;
    /**
     * Reads the "created_date" key; the text is stored as sent and never parsed into a date here.
     */
    @SerializedName("created_date")
    @Expose
    private String createdDateHumanReadable;
    /**
     * "time_ago" is kept as ready-made text; nothing here recomputes it, so it keeps the value it
     * had when parsed.
     */
    @SerializedName("time_ago")
    @Expose
    private String timeago;

    public String getAdminId() {
        return adminId;
    }

    public String getCoinlogo() {
        return coinlogo;
    }

    public String getCreatedDateHumanReadable() {
        return createdDateHumanReadable;
    }

    public String getMessage() {
        return message;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPriority() {
        return priority;
    }

    public String getTimeago() {
        return timeago;
    }

    public String getType() {
        return type;
    }

    public void setAdminId(String adminId) {
        this.adminId = adminId;
    }

    public void setCoinlogo(String coinlogo) {
        this.coinlogo = coinlogo;
    }

    public void setCreatedDateHumanReadable(String createdDateHumanReadable) {
        this.createdDateHumanReadable = createdDateHumanReadable;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public void setTimeago(String timeago) {
        this.timeago = timeago;
    }

    public void setType(String type) {
        this.type = type;
    }
}
