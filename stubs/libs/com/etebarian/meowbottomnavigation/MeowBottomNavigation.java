// Stand-in for the MeowBottomNavigation library (not served by the registry): the app only binds
// this bottom bar, so it is a plain horizontal row for its items.
package com.etebarian.meowbottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Draws no items, unlike the library's bar.
 */
public class MeowBottomNavigation extends LinearLayout {
    public MeowBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
