/*
 * One time-zone entry from JSON, pairing a zone key with its display name.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TimeZones {

    @SerializedName("zone_key")
    @Expose
    private String zone_key;
    @SerializedName("zone_name")
    @Expose
    private String zone_name;

    public String getZone_key() {
        return zone_key;
    }

    public void setZone_key(String zone_key) {
        this.zone_key = zone_key;
    }

    public String getZone_name() {
        return zone_name;
    }

    public void setZone_name(String zone_name) {
        this.zone_name = zone_name;
    }

    /**
     * Code that shows objects through toString, such as an ArrayAdapter, displays zone_name. It
     * returns null if that key was missing.
     */
    @Override
    public String toString() {
        return zone_name;
    }
}
