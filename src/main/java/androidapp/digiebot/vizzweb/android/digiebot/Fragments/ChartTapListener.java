/*
 * Turns a single tap on a CombinedChart into a value on the chart's left-axis scale and passes it
 * to an AmountListener. The other gesture callbacks do nothing. The chart and the listener are
 * fixed at construction.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Fragments;

import android.util.Log;
import android.view.MotionEvent;

import app.api.AmountListener;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.utils.MPPointD;

public class ChartTapListener implements OnChartGestureListener {
    CombinedChart chart;
    AmountListener callback;

    public ChartTapListener(CombinedChart c, AmountListener cb) {
        chart = c;
        callback = cb;
    }

    @Override
    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

    }

    @Override
    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

    }

    @Override
    public void onChartLongPressed(MotionEvent me) {

    }

    @Override
    public void onChartDoubleTapped(MotionEvent me) {

    }

    @Override
    public void onChartSingleTapped(MotionEvent me) {

        float x = me.getX();
        float y = me.getY();
        // The left-axis transformer maps the tap's pixel position back to data coordinates. p.x is
        // the x position under the finger and p.y is the value level there.
        MPPointD p = chart.getTransformer(YAxis.AxisDependency.LEFT).getValuesByTouchPoint(x, y);
        Log.e("ValueOnANyWhere", "tapped at: " + p.x + "," + p.y);
        // Only the vertical value reaches the callback; p.x goes to the log alone.
        callback.onAmountChanged(p.y);
    }

    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

    }

    @Override
    public void onChartScale(MotionEvent me, float scaleX, float scaleY) {

    }

    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY) {

    }

}
