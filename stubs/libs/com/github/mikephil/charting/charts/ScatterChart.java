// Stand-in for the MPAndroidChart library (not served by the registry): only the shape names
// of scatter points are used; scatter data is drawn by CombinedChart.
package com.github.mikephil.charting.charts;

public final class ScatterChart {
    /**
     * Only CIRCLE exists here, while MPAndroidChart's ScatterShape also has SQUARE, TRIANGLE,
     * CROSS, X and chevrons.
     */
    public enum ScatterShape { CIRCLE }

    private ScatterChart() {
    }
}
