// Stand-in for the MPAndroidChart library (not served by the registry): where the chart's
// content area sits inside the view.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    private final RectF content = new RectF();
    private float chartWidth;

    public void setContent(float left, float top, float right, float bottom, float width) {
        content.set(left, top, right, bottom);
        chartWidth = width;
    }

    public RectF getContentRect() {
        return content;
    }

    public float contentHeight() {
        return content.height();
    }

    public float offsetTop() {
        return content.top;
    }

    public float offsetLeft() {
        return content.left;
    }

    public float offsetRight() {
        return chartWidth - content.right;
    }
}
