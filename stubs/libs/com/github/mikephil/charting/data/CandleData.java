// Stand-in for the MPAndroidChart library (not served by the registry): the candle sets of a
// chart.
package com.github.mikephil.charting.data;

public class CandleData extends ChartData<CandleDataSet> {
    public CandleData(CandleDataSet set) {
        // Takes one set, while MPAndroidChart's constructor takes any number.
        addDataSet(set);
    }
}
