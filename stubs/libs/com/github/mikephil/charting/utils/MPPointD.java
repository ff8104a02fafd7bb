// Stand-in for the MPAndroidChart library (not served by the registry): a point in chart
// values.
package com.github.mikephil.charting.utils;

public class MPPointD {
    public double x;
    public double y;

    public MPPointD(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
