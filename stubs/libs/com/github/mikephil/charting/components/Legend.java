// Stand-in for the MPAndroidChart library (not served by the registry): the row of set labels
// under the chart.
package com.github.mikephil.charting.components;

/**
 * Only the shared settings here, while MPAndroidChart's Legend adds form, position and entry
 * options.
 */
public class Legend extends ComponentBase {
}
