// Stand-in for SilenceDut's ExpandableLayout library (not served by the registry): the app only
// binds it as a row's container, so it is a plain layout showing its content.
package com.silencedut.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Unlike the library, this layout never expands or collapses.
 */
public class ExpandableLayout extends FrameLayout {
    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
