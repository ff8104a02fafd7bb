// Stand-in for the MPAndroidChart library (not served by the registry): a vertical axis on the
// left or right side of the chart.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    /**
     * MPAndroidChart also has RIGHT.
     */
    public enum AxisDependency { LEFT }
}
