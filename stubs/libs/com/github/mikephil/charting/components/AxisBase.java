// Stand-in for the MPAndroidChart library (not served by the registry): axis labels, grid
// lines, label spacing and the extra space around the data.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private boolean drawGridLines = true;
    private boolean drawLabels = true;
    private float granularity = 1f;
    private boolean granularityEnabled;
    private int labelCount = 6;
    private Float axisMinimum;
    private float spaceMin;
    private float spaceMax;
    private ValueFormatter formatter;

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    /** Smallest step between two labels when granularity is enabled. */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
        granularityEnabled = true;
    }

    public void setGranularityEnabled(boolean enabled) {
        granularityEnabled = enabled;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public void setLabelCount(int count) {
        labelCount = Math.max(2, Math.min(25, count));
    }

    /** Step between labels over a visible range, rounded up to the granularity if enabled. */
    public float labelStep(float range) {
        float step = range / labelCount;
        if (granularityEnabled && granularity > 0) step = Math.max(granularity, (float) Math.ceil(step / granularity) * granularity);
        return step;
    }

    /**
     * Unset, this gives null in this stub, while MPAndroidChart returns the computed axis minimum
     * as a float.
     */
    public Float getAxisMinimum() {
        return axisMinimum;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    public float getSpaceMin() {
        return spaceMin;
    }

    /** Space before the first entry, in x units. */
    public void setSpaceMin(float space) {
        spaceMin = space;
    }

    public float getSpaceMax() {
        return spaceMax;
    }

    /** Space after the last entry, in x units. */
    public void setSpaceMax(float space) {
        spaceMax = space;
    }

    public ValueFormatter getValueFormatter() {
        // With none set, this stub prints String.valueOf, while MPAndroidChart supplies a
        // DefaultAxisValueFormatter.
        if (formatter == null) formatter = new ValueFormatter() { };
        return formatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        this.formatter = formatter;
    }
}
