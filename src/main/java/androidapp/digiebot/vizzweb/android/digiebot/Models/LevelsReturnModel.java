package androidapp.digiebot.vizzweb.android.digiebot.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LevelsReturnModel {

    @SerializedName("data")
    @Expose
    private List<LevelData> data;

    public List<LevelData> getData() {
        return data;
    }

    public void setData(List<LevelData> data) {
        this.data = data;
    }

    public static class LevelData {

        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("level")
        @Expose
        private String level;
        @SerializedName("enable_status")
        @Expose
        private String enablestatus;

        public String getName() {
            return name;
        }

        public String getLevel() {
            return level;
        }

        public String getEnablestatus() {
            return enablestatus;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setEnablestatus(String enablestatus) {
            this.enablestatus = enablestatus;
        }
    }

}
