/*
 * Carries the user record nested inside a login reply: a session flag, alert settings, profile
 * details, role, mode and time-zone values. Each field is matched to its JSON key by
 * @SerializedName, so Java names such as loggedIn, token and tradingip differ from the keys they
 * read ("logged_in", "Token", "trading_ip"). Every value except loggedIn and timeZoneArr is a
 * String. The class only stores and returns values and does no parsing, conversion or checking.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoginReturnModelDatum {

    /**
     * Boxed Boolean, so it is null when "logged_in" is missing; use
     * Boolean.TRUE.equals(getLoggedIn()) or check for null before unboxing.
     */
    @SerializedName("logged_in")
    @Expose
    private Boolean loggedIn;
    /**
     * The alert settings from here down are kept as whatever text the server sends; this class
     * does not turn them into booleans or numbers.
     */
    @SerializedName("buy_alerts")
    @Expose
    private String buyAlerts;
    @SerializedName("sell_alerts")
    @Expose
    private String sellAlerts;
    @SerializedName("news_alerts")
    @Expose
    private String newsAlerts;
    @SerializedName("withdraw_alerts")
    @Expose
    private String withdrawAlerts;
    @SerializedName("trading_alerts")
    @Expose
    private String tradingAlerts;
    @SerializedName("security_alerts")
    @Expose
    private String securityAlerts;
    @SerializedName("check_api_settings")
    @Expose
    private String checkApiSettings;
    @SerializedName("google_auth")
    @Expose
    private String googleAuth;
    @SerializedName("google_auth_code")
    @Expose
    private String googleAuthCode;
    @SerializedName("leftmenu")
    @Expose
    private String leftmenu;
    /**
     * The key is the capitalised "Token", and Gson matches keys case-sensitively by default, so a
     * reply that uses "token" leaves this field null.
     */
    @SerializedName("Token")
    @Expose
    private String token;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("profile_image")
    @Expose
    private String profileImage;
    @SerializedName("user_role")
    @Expose
    private String userRole;
    /**
     * Keeps the snake_case name special_role, unlike its camelCase neighbours, and its accessors
     * follow it as getSpecial_role and setSpecial_role.
     */
    @SerializedName("special_role")
    @Expose
    private String special_role;
    @SerializedName("first_name")
    @Expose
    private String firstName;
    @SerializedName("last_name")
    @Expose
    private String lastName;
    @SerializedName("email_address")
    @Expose
    private String emailAddress;
    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("admin_id")
    @Expose
    private String adminId;
    @SerializedName("global_mode")
    @Expose
    private String globalMode;
    @SerializedName("global_symbol")
    @Expose
    private String globalSymbol;
    @SerializedName("app_mode")
    @Expose
    private String appMode;
    /**
     * The key "trading_ip" maps to tradingip without camel case, so the accessors are getTradingip
     * and setTradingip.
     */
    @SerializedName("trading_ip")
    @Expose
    private String tradingip;
    /**
     * An array of TimeZones objects; it is null, not empty, when the key is missing, because the
     * initialiser is null.
     */
    @SerializedName("time_zone_arr")
    @Expose
    private List<TimeZones> timeZoneArr = null;
    /**
     * A single timezone string kept beside the array; nothing in this class ties it to any entry
     * of timeZoneArr.
     */
    @SerializedName("timezone")
    @Expose
    private String timezone;


    /**
     * Each accessor below reads or writes exactly one field, listed alphabetically rather than in
     * field order; none of them validates or converts.
     */
    public String getAdminId() {
        return adminId;
    }

    public String getAppMode() {
        return appMode;
    }

    public String getBuyAlerts() {
        return buyAlerts;
    }

    public String getCheckApiSettings() {
        return checkApiSettings;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getGlobalMode() {
        return globalMode;
    }

    public String getGlobalSymbol() {
        return globalSymbol;
    }

    public String getGoogleAuth() {
        return googleAuth;
    }

    public String getGoogleAuthCode() {
        return googleAuthCode;
    }

    public String getLastName() {
        return lastName;
    }

    public String getLeftmenu() {
        return leftmenu;
    }

    public Boolean getLoggedIn() {
        return loggedIn;
    }

    public String getNewsAlerts() {
        return newsAlerts;
    }

    public String getPassword() {
        return password;
    }

    public String getProfileImage() {
        return profileImage;
    }

    public String getSecurityAlerts() {
        return securityAlerts;
    }

    public String getSellAlerts() {
        return sellAlerts;
    }

    public String getSpecial_role() {
        return special_role;
    }

    /**
     * Returns the stored list reference, so edits the caller makes to it change this object's
     * list.
     */
    public List<TimeZones> getTimeZoneArr() {
        return timeZoneArr;
    }

    public String getTimezone() {
        return timezone;
    }

    public String getToken() {
        return token;
    }

    public String getTradingAlerts() {
        return tradingAlerts;
    }

    public String getTradingip() {
        return tradingip;
    }

    public String getUserRole() {
        return userRole;
    }

    public String getUsername() {
        return username;
    }

    public String getWithdrawAlerts() {
        return withdrawAlerts;
    }

    public void setAdminId(String adminId) {
        this.adminId = adminId;
    }

    public void setAppMode(String appMode) {
        this.appMode = appMode;
    }

    public void setBuyAlerts(String buyAlerts) {
        this.buyAlerts = buyAlerts;
    }

    public void setCheckApiSettings(String checkApiSettings) {
        this.checkApiSettings = checkApiSettings;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGlobalMode(String globalMode) {
        this.globalMode = globalMode;
    }

    public void setGlobalSymbol(String globalSymbol) {
        this.globalSymbol = globalSymbol;
    }

    public void setGoogleAuth(String googleAuth) {
        this.googleAuth = googleAuth;
    }

    public void setGoogleAuthCode(String googleAuthCode) {
        this.googleAuthCode = googleAuthCode;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLeftmenu(String leftmenu) {
        this.leftmenu = leftmenu;
    }

    public void setLoggedIn(Boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public void setNewsAlerts(String newsAlerts) {
        this.newsAlerts = newsAlerts;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setProfileImage(String profileImage) {
        this.profileImage = profileImage;
    }

    public void setSecurityAlerts(String securityAlerts) {
        this.securityAlerts = securityAlerts;
    }

    public void setSellAlerts(String sellAlerts) {
        this.sellAlerts = sellAlerts;
    }

    public void setSpecial_role(String special_role) {
        this.special_role = special_role;
    }

    /**
     * Keeps the given list reference without copying it.
     */
    public void setTimeZoneArr(List<TimeZones> timeZoneArr) {
        this.timeZoneArr = timeZoneArr;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTradingAlerts(String tradingAlerts) {
        this.tradingAlerts = tradingAlerts;
    }

    public void setTradingip(String tradingip) {
        this.tradingip = tradingip;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setWithdrawAlerts(String withdrawAlerts) {
        this.withdrawAlerts = withdrawAlerts;
    }
}
