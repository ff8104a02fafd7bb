// Stand-in for chuross's ExpandableLayout library (not served by the registry): a layout that
// shows its content when expanded and takes no height when collapsed.
package com.github.chuross.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ExpandableLayout extends FrameLayout {
    private boolean expanded;
    private OnExpandListener listener;

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * Unlike the library, nothing animates: the height changes at the next layout and the listener
     * hears at once.
     */
    public void expand() {
        expanded = true;
        requestLayout();
        if (listener != null) listener.onExpanded(this);
    }

    public void collapse() {
        expanded = false;
        requestLayout();
        if (listener != null) listener.onCollapsed(this);
    }

    public void setOnExpandListener(OnExpandListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!expanded) setMeasuredDimension(getMeasuredWidth(), 0);
    }
}
