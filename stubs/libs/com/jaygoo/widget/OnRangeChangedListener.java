// Stand-in for the RangeSeekBar library (com.jaygoo.widget, not served by the registry): told
// when a RangeSeekBar's value changes and when a drag starts or ends.
package com.jaygoo.widget;

public interface OnRangeChangedListener {
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
