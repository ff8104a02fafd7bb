// Stand-in for the MPAndroidChart library (not served by the registry): line, scatter and
// candle data shown together in one CombinedChart.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class CombinedData {
    private LineData lineData;
    private ScatterData scatterData;
    private CandleData candleData;

    /**
     * Only stores the data. The library's setData also recalculates the chart's ranges straight
     * away.
     */
    public void setData(LineData data) {
        lineData = data;
    }

    public void setData(ScatterData data) {
        scatterData = data;
    }

    public void setData(CandleData data) {
        candleData = data;
    }

    public LineData getLineData() {
        return lineData;
    }

    public ScatterData getScatterData() {
        return scatterData;
    }

    public CandleData getCandleData() {
        return candleData;
    }

    /** Every set, in drawing order: lines, candles, scatter points. */
    public List<DataSet<? extends Entry>> getDataSets() {
        List<DataSet<? extends Entry>> all = new ArrayList<>();
        if (lineData != null) all.addAll(lineData.getDataSets());
        if (candleData != null) all.addAll(candleData.getDataSets());
        if (scatterData != null) all.addAll(scatterData.getDataSets());
        return all;
    }

    public void setValueTextColor(int color) {
        for (DataSet<? extends Entry> set : getDataSets()) set.setValueTextColor(color);
    }

    /** Removes every entry; the sets stay. */
    public void clearValues() {
        for (DataSet<? extends Entry> set : getDataSets()) set.getValues().clear();
    }

    /**
     * With no data sets this gives 0, and getYMax does the same. The library starts from
     * Float.MAX_VALUE and -Float.MAX_VALUE and returns those for empty data.
     */
    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (DataSet<? extends Entry> set : getDataSets()) min = Math.min(min, set.getYMin());
        return min == Float.MAX_VALUE ? 0f : min;
    }

    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (DataSet<? extends Entry> set : getDataSets()) max = Math.max(max, set.getYMax());
        return max == -Float.MAX_VALUE ? 0f : max;
    }

    public float getXMin() {
        float min = Float.MAX_VALUE;
        for (DataSet<? extends Entry> set : getDataSets()) for (Entry e : set.getValues()) min = Math.min(min, e.getX());
        return min == Float.MAX_VALUE ? 0f : min;
    }

    public float getXMax() {
        float max = -Float.MAX_VALUE;
        for (DataSet<? extends Entry> set : getDataSets()) for (Entry e : set.getValues()) max = Math.max(max, e.getX());
        return max == -Float.MAX_VALUE ? 0f : max;
    }
}
