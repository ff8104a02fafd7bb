// Stand-in for the MPAndroidChart library (not served by the registry): a point given as a
// bar value; the app puts these into a scatter set, so it is a plain Entry.
package com.github.mikephil.charting.data;

/**
 * MPAndroidChart's BarEntry can also hold stacked y values.
 */
public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
