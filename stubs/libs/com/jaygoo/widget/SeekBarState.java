// Stand-in for the RangeSeekBar library (com.jaygoo.widget, not served by the registry): the
// value of one thumb, as returned by RangeSeekBar.getRangeSeekBarState().
package com.jaygoo.widget;

public class SeekBarState {
    /**
     * Only the value is kept; the library's state also carries the indicator text and whether it
     * sits at min or max.
     */
    public final float value;

    SeekBarState(float value) {
        this.value = value;
    }
}
