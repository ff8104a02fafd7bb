/*
 * Gson binding for a settings response: a numeric status and message, one Data object under data,
 * and a list of Data objects under kraken_data. Data holds only strings: a key_id and secret_id
 * pair, a validity value, and up to three api key and secret pairs (primary, secondary, third).
 * Nothing here parses or checks these values.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ApiSettingsModel {


    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private Data data;

    /**
     * Each list element uses the same Data type as the single data object, so it can carry any of
     * the Data keys. The list is null, not empty, when kraken_data is absent.
     */
    @SerializedName("kraken_data")
    @Expose
    private List<Data> krakendata;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public  Data getData(){

        return  data;
    }

    /**
     * Returns the field itself, so changes the caller makes to the list show up in this model.
     */
    public List<Data> getKrakendata(){

        return krakendata;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setKrakendata(List<Data> krakendata) {
        this.krakendata = krakendata;
    }

    /**
     * Static, so Gson can create it without an enclosing ApiSettingsModel instance.
     */
    public static class Data{
        @SerializedName("key_id")
        @Expose
        private String key_id;
        @SerializedName("secret_id")
        @Expose
        private String secret_id;
        @SerializedName("validity")
        @Expose
        private String validity;
        @SerializedName("api_key")
        @Expose
        private String api_key;
        @SerializedName("api_secret")
        @Expose
        private String api_secret;
        @SerializedName("api_key_secondary")
        @Expose
        private String apikeysecondary;
        @SerializedName("api_secret_secondary")
        @Expose
        private String apisecretsecondary;
        @SerializedName("api_key_third_key")
        @Expose
        private String apikeythirdkey;
        @SerializedName("api_secret_third_key")
        @Expose
        private String apisecretthirdkey;

       /**
        * No-argument constructor that Gson uses to create each Data before filling its fields.
        */
       public  Data(){}


        public String getApi_key() {
            return api_key;
        }

        public String getApi_secret() {
            return api_secret;
        }

        public String getApikeysecondary() {
            return apikeysecondary;
        }

        public String getApikeythirdkey() {
            return apikeythirdkey;
        }

        public String getApisecretsecondary() {
            return apisecretsecondary;
        }

        public String getApisecretthirdkey() {
            return apisecretthirdkey;
        }

        public String getKey_id() {
            return key_id;
        }

        public String getSecret_id() {
            return secret_id;
        }

        public String getValidity() {
            return validity;
        }

        public void setApi_key(String api_key) {
            this.api_key = api_key;
        }

        public void setApi_secret(String api_secret) {
            this.api_secret = api_secret;
        }

        public void setApikeysecondary(String apikeysecondary) {
            this.apikeysecondary = apikeysecondary;
        }

        public void setApikeythirdkey(String apikeythirdkey) {
            this.apikeythirdkey = apikeythirdkey;
        }

        public void setApisecretsecondary(String apisecretsecondary) {
            this.apisecretsecondary = apisecretsecondary;
        }

        public void setApisecretthirdkey(String apisecretthirdkey) {
            this.apisecretthirdkey = apisecretthirdkey;
        }

        public void setKey_id(String key_id) {
            this.key_id = key_id;
        }

        public void setSecret_id(String secret_id) {
            this.secret_id = secret_id;
        }

        public void setValidity(String validity) {
            this.validity = validity;
        }
    }

}
