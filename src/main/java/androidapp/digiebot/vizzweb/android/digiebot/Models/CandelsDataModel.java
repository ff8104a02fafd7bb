package androidapp.digiebot.vizzweb.android.digiebot.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CandelsDataModel {

    @SerializedName("data")
    @Expose
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public static class Data {

        @SerializedName("open")
        @Expose
        private float open;
        @SerializedName("high")
        @Expose
        private float high;
        @SerializedName("low")
        @Expose
        private float low;
        @SerializedName("close")
        @Expose
        private float close;
        @SerializedName("volume")
        @Expose
        private float volume;
        @SerializedName("time")
        @Expose
        private String time;

        public float getOpen() {
            return open;
        }

        public float getHigh() {
            return high;
        }

        public float getLow() {
            return low;
        }

        public float getClose() {
            return close;
        }

        public float getVolume() {
            return volume;
        }

        public String getTime() {
            return time;
        }

        public void setOpen(float open) {
            this.open = open;
        }

        public void setHigh(float high) {
            this.high = high;
        }

        public void setLow(float low) {
            this.low = low;
        }

        public void setClose(float close) {
            this.close = close;
        }

        public void setVolume(float volume) {
            this.volume = volume;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }

}
