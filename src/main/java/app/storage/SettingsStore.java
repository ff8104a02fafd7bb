/*
 * Wraps one private SharedPreferences file. App mode, exchange, tokens and flags are stored as
 * plain values, and profile, filter and login data as Gson JSON strings. Getters read straight
 * from the preferences. Setters write through one shared Editor and call apply, so later reads see
 * the new value at once while the disk write happens in the background. Each object getter parses
 * the stored JSON back and returns null when nothing was ever stored.
 */
package app.storage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import androidapp.digiebot.vizzweb.android.digiebot.Models.EditProfileBaseModel;
import androidapp.digiebot.vizzweb.android.digiebot.Models.FilterModel;
import androidapp.digiebot.vizzweb.android.digiebot.Models.LoginReturnModelDatum;

import com.google.gson.Gson;

public class SettingsStore {

    private final SharedPreferences prefs;
    /**
     * Created once in the constructor and reused by every setter; because each setter applies
     * right after its put, no change waits on a later call.
     */
    private final SharedPreferences.Editor editor;


    /**
     * The lint suppression covers calling edit() here without committing; the apply in each setter
     * does the saving.
     */
    @SuppressLint("CommitPrefEdits")
    public SettingsStore(Context context) {
        this.prefs = context.getSharedPreferences("H_SETTINGS_DATA", Context.MODE_PRIVATE);
        this.editor = prefs.edit();
    }

    /**
     * Returns a fixed placeholder default when no mode was stored, so callers must compare against
     * that default rather than null; the biometric data and device token getters work the same
     * way.
     */
    public String getAppMode() {
        return prefs.getString("H_APPMODE", "Robin");
    }

    public String getBiometricData() {
        return prefs.getString("H_BIOMETRIC_DATA", "Robin");
    }

    public String getDeviceToken() {
        return prefs.getString("H_DEVICE_TOKEN", "Robin");
    }

    // The default value marks a missing entry, which yields null
    public EditProfileBaseModel.Data getProfileData() {
        String json = prefs.getString("H_PROFILE_DATA", "Robin");
        // Compares against the same literal used as the default, so only a missing key maps to
        // null; any stored string goes to Gson.
        return json.equals("Robin") ? null : new Gson().fromJson(json, EditProfileBaseModel.Data.class);
    }

    public String getExchange() {
        return prefs.getString("H_EXCHANGE", "");
    }

    public FilterModel getFilterData() {
        String json = prefs.getString("H_FILTER_DATA", "Robin");
        return json.equals("Robin") ? null : new Gson().fromJson(json, FilterModel.class);
    }

    /**
     * Returns null until setLoginData has stored something.
     */
    public LoginReturnModelDatum getLoginData() {
        String json = prefs.getString("H_LOGIN_DATA", "Robin");
        return json.equals("Robin") ? null : new Gson().fromJson(json, LoginReturnModelDatum.class);
    }


    public void setLoggedIn(String loggedIn) {
        editor.putString("H_LOGGED_IN", loggedIn);
        editor.apply();
    }

    /**
     * Stored as a boolean, unlike the other entries, which are strings.
     */
    public void setVerifiedUser(boolean isVerifed) {
        editor.putBoolean("H_ISVERIFIED_USER", isVerifed);
        editor.apply();
    }

    /**
     * Removes the key instead of blanking it, so getDeviceToken falls back to its default
     * afterwards.
     */
    public void clearDeviceToken() {
        editor.remove("H_DEVICE_TOKEN").apply();
    }

    public void setDeviceToken(String token) {
        editor.putString("H_DEVICE_TOKEN", token);
        editor.apply();
    }

    public void setProfileData(EditProfileBaseModel.Data data) {
        // Gson serializes the object's fields to a string that getProfileData later turns back
        // into an EditProfileBaseModel.Data.
        String json = new Gson().toJson(data);
        editor.putString("H_PROFILE_DATA", json);
        editor.apply();
    }

    public void setFilterData(FilterModel data) {
        String json = new Gson().toJson(data);
        editor.putString("H_FILTER_DATA", json);
        editor.apply();
    }

    public void setLoginData(LoginReturnModelDatum loginData) {
        String json = new Gson().toJson(loginData);
        editor.putString("H_LOGIN_DATA", json);
        editor.apply();
    }

    public void setAppMode(String appMode) {
        editor.putString("H_APPMODE", appMode);
        editor.apply();
    }

    public void setBiometricData(String biometricData) {
        editor.putString("H_BIOMETRIC_DATA", biometricData);
        editor.apply();
    }

    public void setExchange(String exchange) {
        editor.putString("H_EXCHANGE", exchange);
        editor.apply();
    }

}
