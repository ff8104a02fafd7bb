/*
 * Groups notifications into three lists read from the "today", "yesterday" and "last_week" keys,
 * each holding NotificationListModel entries.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationReturnModelDatum {

    /**
     * Each list starts as null, so a missing key gives null rather than an empty list; check for
     * null before iterating.
     */
    @SerializedName("today")
    @Expose
    private List<NotificationListModel> today = null;
    @SerializedName("yesterday")
    @Expose
    private List<NotificationListModel> yesterday = null;
    @SerializedName("last_week")
    @Expose
    private List<NotificationListModel> lastWeek = null;

    public List<NotificationListModel> getLastWeek() {
        return lastWeek;
    }

    public List<NotificationListModel> getToday() {
        return today;
    }

    public List<NotificationListModel> getYesterday() {
        return yesterday;
    }

    /**
     * The setters store the given list reference rather than a copy, so the caller and this object
     * share the list.
     */
    public void setLastWeek(List<NotificationListModel> lastWeek) {
        this.lastWeek = lastWeek;
    }

    public void setToday(List<NotificationListModel> today) {
        this.today = today;
    }

    public void setYesterday(List<NotificationListModel> yesterday) {
        this.yesterday = yesterday;
    }
}
