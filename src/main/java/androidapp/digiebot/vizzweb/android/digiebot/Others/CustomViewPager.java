/*
 * Disables paging by touch unless setSwipeable(true) has been called. While disabled the pager
 * neither intercepts nor handles touches, so pages change only through code such as
 * setCurrentItem.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Others;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {

    /**
     * Starts false, so a pager inflated from XML cannot be swiped until setSwipeable(true) is
     * called.
     */
    private boolean swipeable = false;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The && skips super entirely when swiping is off, so the pager never starts a drag and
        // the children keep every touch.
        return this.swipeable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A touch no child takes reaches the pager itself, which would page on it too.
        return this.swipeable && super.onTouchEvent(ev);
    }

    public void setSwipeable(boolean b) {
        this.swipeable = b;
    }
}
