// Stand-in for the MPAndroidChart library (not served by the registry): the chart's
// description label; the app only switches it off, and with no text set nothing is drawn.
package com.github.mikephil.charting.components;

/**
 * No text here, while MPAndroidChart's Description has its own text and position.
 */
public class Description extends ComponentBase {
}
