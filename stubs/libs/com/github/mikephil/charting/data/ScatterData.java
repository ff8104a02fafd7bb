// Stand-in for the MPAndroidChart library (not served by the registry): the scatter sets of a
// chart.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;

import java.util.List;

public class ScatterData extends ChartData<ScatterDataSet> {
    public ScatterData(List<IScatterDataSet> sets) {
        // Each set is cast, so an IScatterDataSet that is not a ScatterDataSet throws here, while
        // MPAndroidChart accepts any.
        for (IScatterDataSet set : sets) addDataSet((ScatterDataSet) set);
    }
}
