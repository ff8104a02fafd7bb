// Stand-in for the MPAndroidChart library (not served by the registry): the base chart view,
// holding the marker shown at a selected entry.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.MarkerView;

/**
 * A plain View, where the library's Chart is a ViewGroup.
 */
public abstract class Chart extends View {
    private MarkerView marker;

    protected Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarkerView getMarker() {
        return marker;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
        invalidate();
    }
}
