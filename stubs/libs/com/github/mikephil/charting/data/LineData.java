// Stand-in for the MPAndroidChart library (not served by the registry): the line sets of a
// chart.
package com.github.mikephil.charting.data;

public class LineData extends ChartData<LineDataSet> {
    public LineData() {
    }
}
