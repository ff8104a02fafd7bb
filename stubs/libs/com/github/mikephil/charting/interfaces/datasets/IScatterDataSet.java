// Stand-in for the MPAndroidChart library (not served by the registry): the type the app uses
// to list scatter sets for a ScatterData.
package com.github.mikephil.charting.interfaces.datasets;

/**
 * Empty here, while MPAndroidChart's interface declares the shape size and shape renderer getters.
 */
public interface IScatterDataSet {
}
