// Stand-in for the MPAndroidChart library (not served by the registry): maps chart values to
// pixels of the content area and back.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class Transformer {
    private final RectF content = new RectF();
    private float xLow;
    private float xRange = 1f;
    private float yMin;
    private float yRange = 1f;

    public void prepare(RectF contentRect, float xLow, float xRange, float yMin, float yMax) {
        content.set(contentRect);
        this.xLow = xLow;
        this.xRange = xRange > 0 ? xRange : 1f;
        this.yMin = yMin;
        this.yRange = yMax > yMin ? yMax - yMin : 1f;
    }

    public float pixelX(float x) {
        return content.left + (x - xLow) / xRange * content.width();
    }

    public float pixelY(float y) {
        return content.bottom - (y - yMin) / yRange * content.height();
    }

    /**
     * Unlike MPAndroidChart, which inverts its matrices so zoom and pan count, this maps linearly
     * from the last prepare call.
     */
    public MPPointD getValuesByTouchPoint(float x, float y) {
        return new MPPointD(xLow + (x - content.left) / content.width() * xRange,
                yMin + (content.bottom - y) / content.height() * yRange);
    }
}
