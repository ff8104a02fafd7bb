// Stand-in for the MPAndroidChart library (not served by the registry): turns touches on a
// CombinedChart into taps, drags and pinches, and reports them to the chart's gesture listener.
package com.github.mikephil.charting.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.github.mikephil.charting.charts.CombinedChart;

public class ChartTouchListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {
    public enum ChartGesture { NONE, DRAG, PINCH_ZOOM, SINGLE_TAP, DOUBLE_TAP, LONG_PRESS, FLING }

    private final CombinedChart chart;
    private final GestureDetector detector;
    private final ScaleGestureDetector scaler;
    private ChartGesture lastGesture = ChartGesture.NONE;
    private MotionEvent current;

    public ChartTouchListener(CombinedChart chart) {
        this.chart = chart;
        detector = new GestureDetector(chart.getContext(), this);
        scaler = new ScaleGestureDetector(chart.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                lastGesture = ChartGesture.PINCH_ZOOM;
                chart.zoomBy(d.getScaleFactor());
                // Reports the x factor and a fixed 1 for y, while MPAndroidChart reports each
                // axis's own scale.
                if (listener() != null) listener().onChartScale(current, d.getScaleFactor(), 1f);
                return true;
            }
        });
    }

    private OnChartGestureListener listener() {
        return chart.getOnChartGestureListener();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        current = event;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            lastGesture = ChartGesture.NONE;
            if (listener() != null) listener().onChartGestureStart(event, lastGesture);
        }
        if (chart.isPinchZoomEnabled()) scaler.onTouchEvent(event);
        if (!scaler.isInProgress()) detector.onTouchEvent(event);
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && listener() != null)
            listener().onChartGestureEnd(event, lastGesture);
        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        lastGesture = ChartGesture.SINGLE_TAP;
        if (listener() != null) listener().onChartSingleTapped(e);
        // Highlights on every tap here, while MPAndroidChart does so only when highlight per tap
        // is enabled.
        chart.highlightTouch(e.getX(), e.getY());
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // Only reports here, while MPAndroidChart also zooms in when double-tap zoom is enabled,
        // which it is by default.
        lastGesture = ChartGesture.DOUBLE_TAP;
        if (listener() != null) listener().onChartDoubleTapped(e);
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        lastGesture = ChartGesture.LONG_PRESS;
        if (listener() != null) listener().onChartLongPressed(e);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        lastGesture = ChartGesture.FLING;
        if (listener() != null) listener().onChartFling(e1, e2, velocityX, velocityY);
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (!chart.isDragEnabled()) return false;
        lastGesture = ChartGesture.DRAG;
        if (chart.getParent() != null) chart.getParent().requestDisallowInterceptTouchEvent(true);
        chart.dragByPixels(distanceX);
        if (listener() != null) listener().onChartTranslate(e2, -distanceX, -distanceY);
        return true;
    }
}
