package androidapp.digiebot.vizzweb.android.digiebot.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EditProfileBaseModel {

    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private Data data;

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {

        @SerializedName("first_name")
        @Expose
        private String first_name;
        @SerializedName("last_name")
        @Expose
        private String last_name;
        @SerializedName("phone_number")
        @Expose
        private String phone_number;
        @SerializedName("timezone")
        @Expose
        private String timezone;
        @SerializedName("username")
        @Expose
        private String username;
        @SerializedName("profile_image")
        @Expose
        private String profile_image;

        public String getFirst_name() {
            return first_name;
        }

        public String getLast_name() {
            return last_name;
        }

        public String getPhone_number() {
            return phone_number;
        }

        public String getTimezone() {
            return timezone;
        }

        public String getUsername() {
            return username;
        }

        public String getProfile_image() {
            return profile_image;
        }

        public void setFirst_name(String first_name) {
            this.first_name = first_name;
        }

        public void setLast_name(String last_name) {
            this.last_name = last_name;
        }

        public void setPhone_number(String phone_number) {
            this.phone_number = phone_number;
        }

        public void setTimezone(String timezone) {
            this.timezone = timezone;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setProfile_image(String profile_image) {
            this.profile_image = profile_image;
        }
    }

}
