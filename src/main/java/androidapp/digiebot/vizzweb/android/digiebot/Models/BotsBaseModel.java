package androidapp.digiebot.vizzweb.android.digiebot.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BotsBaseModel {

    @SerializedName("data")
    @Expose
    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }

    public static class Datum {

        @SerializedName("label")
        @Expose
        private String label;
        @SerializedName("level")
        @Expose
        private String level;
        @SerializedName("selected")
        @Expose
        private Boolean selected;

        public String getLabel() {
            return label;
        }

        public String getLevel() {
            return level;
        }

        public Boolean getSelected() {
            return selected;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setSelected(Boolean selected) {
            this.selected = selected;
        }
    }

}
