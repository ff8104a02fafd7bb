/*
 * Request body for updating alert settings: an admin id plus seven alert flags, each passed as a
 * String and written by Gson under its snake_case key. Instances are filled once through the
 * constructor and have no getters, so their JSON form is their only output.
 */
package app.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Custom request class for Alerts update settings api requests
 */

public class AlertSettingsRequest {

    @SerializedName("admin_id")
    @Expose
    private String adminId;
    @SerializedName("buy_alerts")
    @Expose
    private String buyAlerts;
    @SerializedName("sell_alerts")
    @Expose
    private String sellAlerts;
    @SerializedName("trading_alerts")
    @Expose
    private String tradingAlerts;
    @SerializedName("news_alerts")
    @Expose
    private String newsAlerts;
    @SerializedName("withdraw_alerts")
    @Expose
    private String withdrawAlerts;
    @SerializedName("security_alerts")
    @Expose
    private String securityAlerts;
    @SerializedName("testmode_alerts")
    @Expose
    private String testmodeAlerts;

    /**
     * Every argument is a String and they are positional, so swapping two flags still compiles;
     * the order is admin id, buy, sell, trading, news, withdraw, security, test mode.
     */
    public AlertSettingsRequest(String adminId, String buyAlerts, String sellAlerts,
                                String tradingAlerts, String newsAlerts,
                                String withdrawAlerts, String securityAlerts,
                                String testmodeAlerts) {
        super();
        this.adminId = adminId;
        this.buyAlerts = buyAlerts;
        this.sellAlerts = sellAlerts;
        this.tradingAlerts = tradingAlerts;
        this.newsAlerts = newsAlerts;
        this.withdrawAlerts = withdrawAlerts;
        this.securityAlerts = securityAlerts;
        this.testmodeAlerts = testmodeAlerts;
    }

}
