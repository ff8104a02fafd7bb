// Stand-in for the angads25 toggle library (not served by the registry): the app only binds
// this labeled on/off switch, so it is a plain switch view.
package com.github.angads25.toggle.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * Shows no on/off labels, unlike the library's switch.
 */
public class LabeledSwitch extends SwitchCompat {
    public LabeledSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
