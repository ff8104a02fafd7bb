// Stand-in for the MPAndroidChart library (not served by the registry): a chart view that keeps
// line, scatter and candle data, shows a scrollable x window of it, selects the entry nearest a
// tap and draws everything plainly with Canvas.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.data.ScatterDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public class CombinedChart extends Chart {
    private CombinedData data;
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Transformer transformer = new Transformer();
    private final ChartTouchListener touchListener;
    private OnChartValueSelectedListener selectionListener;
    private OnChartGestureListener gestureListener;
    private Highlight highlight;
    private Entry highlighted;
    private boolean drawBorders;
    /**
     * Starts true here, while the library leaves the grid background off until
     * setDrawGridBackground(true) is called.
     */
    private boolean drawGridBackground = true;
    private boolean dragEnabled = true;
    private boolean pinchZoom;
    private int borderColor = Color.BLACK;
    private float borderWidth = 1f;
    private float extraLeft, extraTop, extraRight, extraBottom;
    private float visibleXMin;
    private float visibleXMax = Float.MAX_VALUE;
    private float zoom = 1f;
    private float lowX = Float.NaN;
    private float visibleRange = 1f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dp;

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = getResources().getDisplayMetrics().density;
        touchListener = new ChartTouchListener(this);
    }

    public void setData(CombinedData data) {
        this.data = data;
        highlight = null;
        highlighted = null;
        invalidate();
    }

    public CombinedData getData() {
        return data;
    }

    public CombinedData getCombinedData() {
        return data;
    }

    public LineData getLineData() {
        return data == null ? null : data.getLineData();
    }

    /** Drops the data; the chart draws nothing until new data is set. */
    public void clear() {
        setData(null);
    }

    /** Empties every data set but keeps the data object. */
    public void clearValues() {
        if (data != null) data.clearValues();
        setData(data);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public ViewPortHandler getViewPortHandler() {
        prepare();
        return viewPortHandler;
    }

    /** Both axes share one value range, so either side gives the same mapping. */
    public Transformer getTransformer(YAxis.AxisDependency which) {
        // The axis argument is ignored, unlike the library, which keeps one transformer per axis
        // dependency so left and right can map different ranges.
        prepare();
        return transformer;
    }

    public float getYMin() {
        return data == null ? 0f : data.getYMin();
    }

    public float getYMax() {
        return data == null ? 0f : data.getYMax();
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        selectionListener = l;
    }

    public void setOnChartGestureListener(OnChartGestureListener l) {
        gestureListener = l;
    }

    public OnChartGestureListener getOnChartGestureListener() {
        return gestureListener;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void setBorderColor(int color) {
        borderColor = color;
    }

    /** Width in dp. */
    public void setBorderWidth(float width) {
        borderWidth = width;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public boolean isPinchZoomEnabled() {
        return pinchZoom;
    }

    /** Extra space around the content, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeft = left;
        extraTop = top;
        extraRight = right;
        extraBottom = bottom;
        invalidate();
    }

    public void setExtraBottomOffset(float offset) {
        extraBottom = offset;
        invalidate();
    }

    /** The x window never gets narrower than this many x units. */
    public void setVisibleXRangeMinimum(float range) {
        visibleXMin = range;
        invalidate();
    }

    /** The x window never gets wider than this many x units. */
    public void setVisibleXRangeMaximum(float range) {
        visibleXMax = range;
        invalidate();
    }

    /** Scrolls so the window starts at x (kept inside the data). */
    public void moveViewToX(float x) {
        lowX = x;
        invalidate();
    }

    /** Undoes zoom and scroll. */
    public void fitScreen() {
        zoom = 1f;
        lowX = Float.NaN;
        invalidate();
    }

    public void zoomBy(float scale) {
        zoom = Math.max(1f, zoom * scale);
        invalidate();
    }

    public void dragByPixels(float dx) {
        prepare();
        lowX += dx / Math.max(1f, viewPortHandler.getContentRect().width()) * visibleRange;
        invalidate();
    }

    /** Selects the given entry without telling the listener; null clears the selection. */
    public void highlightValue(Highlight h) {
        highlight = null;
        highlighted = null;
        // Only an entry whose x and y both equal h's exactly is selected, so a near miss clears
        // the selection; the library instead looks up the set's entry closest to h's x.
        if (h != null && data != null && h.getDataSetIndex() < data.getDataSets().size()) {
            for (Entry e : data.getDataSets().get(h.getDataSetIndex()).getValues()) {
                if (e.getX() == h.getX() && e.getY() == h.getY()) {
                    highlight = h;
                    highlighted = e;
                }
            }
        }
        invalidate();
    }

    /** Selects the entry drawn nearest the touch point and tells the listener. */
    public void highlightTouch(float px, float py) {
        prepare();
        highlight = null;
        highlighted = null;
        // Ranks by straight-line pixel distance over every highlight-enabled set with no cutoff,
        // so with any data present every tap selects something; the library ignores taps beyond
        // its maximum highlight distance.
        float best = Float.MAX_VALUE;
        List<DataSet<? extends Entry>> sets = data == null ? List.of() : data.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            if (!sets.get(i).isHighlightEnabled()) continue;
            for (Entry e : sets.get(i).getValues()) {
                float dx = transformer.pixelX(e.getX()) - px;
                float dy = transformer.pixelY(e.getY()) - py;
                if (dx * dx + dy * dy < best) {
                    best = dx * dx + dy * dy;
                    highlight = new Highlight(e.getX(), e.getY(), i);
                    highlighted = e;
                }
            }
        }
        invalidate();
        if (selectionListener == null) return;
        if (highlighted == null) selectionListener.onNothingSelected();
        else selectionListener.onValueSelected(highlighted, highlight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return touchListener.onTouch(this, event);
    }

    private boolean showsLabels(AxisBase axis) {
        return axis.isEnabled() && axis.isDrawLabelsEnabled() && axis.getTextSize() > 0;
    }

    private float labelWidth(YAxis axis) {
        paint.setTextSize(axis.getTextSize() * dp);
        String longest = axis.getValueFormatter().getFormattedValue(getYMax(), axis);
        return paint.measureText(longest) + 6 * dp;
    }

    private float xAxisMin() {
        if (xAxis.getAxisMinimum() != null) return xAxis.getAxisMinimum();
        return (data == null ? 0f : data.getXMin()) - xAxis.getSpaceMin();
    }

    private float xAxisMax() {
        return (data == null ? 1f : data.getXMax()) + xAxis.getSpaceMax();
    }

    /** Lays out the content area and the x window, then the value-to-pixel mapping. */
    private void prepare() {
        float left = extraLeft * dp, top = extraTop * dp, right = extraRight * dp, bottom = extraBottom * dp;
        if (showsLabels(xAxis)) {
            float h = (xAxis.getTextSize() + 4) * dp;
            if (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) bottom += h;
            else top += h;
        }
        if (legend.isEnabled() && legend.getTextSize() > 0 && data != null) bottom += (legend.getTextSize() + 6) * dp;
        if (showsLabels(axisLeft)) left += labelWidth(axisLeft);
        if (showsLabels(axisRight)) right += labelWidth(axisRight);
        viewPortHandler.setContent(left, top, getWidth() - right, getHeight() - bottom, getWidth());

        float min = xAxisMin();
        float full = Math.max(xAxisMax() - min, 1e-3f);
        visibleRange = Math.min(full, Math.min(visibleXMax, Math.max(visibleXMin, full / zoom)));
        if (Float.isNaN(lowX)) lowX = min;
        lowX = Math.max(min, Math.min(lowX, min + full - visibleRange));
        // The y range is the data's own min and max, so the highest and lowest points sit right on
        // the content edges; the library's y axes add 10% space above and below by default.
        transformer.prepare(viewPortHandler.getContentRect(), lowX, visibleRange, getYMin(), getYMax());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) return;
        prepare();
        RectF c = viewPortHandler.getContentRect();
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(c, paint);
        }
        drawYAxis(canvas, axisLeft, true, c);
        drawYAxis(canvas, axisRight, false, c);
        drawXAxis(canvas, c);

        int saved = canvas.save();
        canvas.clipRect(c);
        LineData lines = data.getLineData();
        if (lines != null) for (LineDataSet set : lines.getDataSets()) drawLine(canvas, set, c);
        CandleData candles = data.getCandleData();
        if (candles != null) for (CandleDataSet set : candles.getDataSets()) drawCandles(canvas, set);
        ScatterData scatter = data.getScatterData();
        if (scatter != null) for (ScatterDataSet set : scatter.getDataSets()) drawScatter(canvas, set);
        for (DataSet<? extends Entry> set : data.getDataSets()) drawValues(canvas, set);
        drawHighlight(canvas, c);
        canvas.restoreToCount(saved);

        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(borderColor);
            paint.setStrokeWidth(borderWidth * dp);
            canvas.drawRect(c, paint);
        }
        // No description is ever drawn here, while the library draws an enabled description's text
        // in the bottom right corner.
        drawLegend(canvas);
        if (highlighted != null && getMarker() != null) {
            getMarker().refreshContent(highlighted, highlight);
            getMarker().draw(canvas, transformer.pixelX(highlighted.getX()), transformer.pixelY(highlighted.getY()));
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean leftSide, RectF c) {
        if (!axis.isEnabled()) return;
        float min = getYMin(), max = getYMax();
        int count = axis.getLabelCount();
        paint.setTextSize(axis.getTextSize() * dp);
        paint.setTextAlign(leftSide ? Paint.Align.RIGHT : Paint.Align.LEFT);
        for (int i = 0; i < count; i++) {
            float v = min + (max - min) * i / (count - 1);
            float y = transformer.pixelY(v);
            if (axis.isDrawGridLinesEnabled()) {
                paint.setColor(Color.LTGRAY);
                paint.setStrokeWidth(dp);
                canvas.drawLine(c.left, y, c.right, y, paint);
            }
            if (showsLabels(axis)) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(axis.getTextColor());
                String text = axis.getValueFormatter().getFormattedValue(v, axis);
                canvas.drawText(text, leftSide ? c.left - 3 * dp : c.right + 3 * dp, y + paint.getTextSize() / 3, paint);
            }
        }
        paint.setTextAlign(Paint.Align.LEFT);
    }

    private void drawXAxis(Canvas canvas, RectF c) {
        if (!xAxis.isEnabled()) return;
        float step = xAxis.labelStep(visibleRange);
        if (step <= 0) return;
        paint.setTextSize(xAxis.getTextSize() * dp);
        paint.setTextAlign(Paint.Align.CENTER);
        boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        for (float v = (float) Math.ceil(lowX / step) * step; v <= lowX + visibleRange; v += step) {
            float x = transformer.pixelX(v);
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setColor(Color.LTGRAY);
                paint.setStrokeWidth(dp);
                canvas.drawLine(x, c.top, x, c.bottom, paint);
            }
            if (showsLabels(xAxis)) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(xAxis.getTextColor());
                String text = xAxis.getValueFormatter().getFormattedValue(v, xAxis);
                canvas.drawText(text, x, bottom ? c.bottom + paint.getTextSize() + 2 * dp : c.top - 4 * dp, paint);
            }
        }
        paint.setTextAlign(Paint.Align.LEFT);
    }

    private void drawLine(Canvas canvas, LineDataSet set, RectF c) {
        List<Entry> entries = set.getValues();
        if (entries.isEmpty()) return;
        Path path = new Path();
        float firstX = transformer.pixelX(entries.get(0).getX());
        float prevX = firstX, prevY = transformer.pixelY(entries.get(0).getY());
        path.moveTo(prevX, prevY);
        for (int i = 1; i < entries.size(); i++) {
            float x = transformer.pixelX(entries.get(i).getX()), y = transformer.pixelY(entries.get(i).getY());
            if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                float mid = (prevX + x) / 2;
                // Both control points sit at the horizontal midpoint of the segment, ignoring the
                // neighbouring points and cubic intensity the library's curve uses.
                path.cubicTo(mid, prevY, mid, y, x, y);
            } else {
                path.lineTo(x, y);
            }
            prevX = x;
            prevY = y;
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(path);
            fill.lineTo(prevX, c.bottom);
            fill.lineTo(firstX, c.bottom);
            fill.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getFillColor());
            paint.setAlpha(85);
            canvas.drawPath(fill, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(set.getColor());
        paint.setStrokeWidth(set.getLineWidth() * dp);
        canvas.drawPath(path, paint);
        if (!set.isDrawCirclesEnabled()) return;
        paint.setStyle(Paint.Style.FILL);
        for (Entry e : entries) {
            float x = transformer.pixelX(e.getX()), y = transformer.pixelY(e.getY());
            paint.setColor(set.getCircleColor());
            // Radii are fixed at 4 dp with a 2 dp hole, where the library defaults to 8 dp and 4
            // dp and takes them from the set.
            canvas.drawCircle(x, y, 4 * dp, paint);
            if (set.isDrawCircleHoleEnabled()) {
                paint.setColor(Color.WHITE);
                canvas.drawCircle(x, y, 2 * dp, paint);
            }
        }
    }

    private void drawCandles(Canvas canvas, CandleDataSet set) {
        float half = 0.5f - set.getBarSpace();
        for (CandleEntry e : set.getValues()) {
            float x = transformer.pixelX(e.getX());
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(set.getShadowWidth() * dp);
            paint.setColor(set.getShadowColor(e));
            canvas.drawLine(x, transformer.pixelY(e.getHigh()), x, transformer.pixelY(e.getLow()), paint);
            float left = transformer.pixelX(e.getX() - half), right = transformer.pixelX(e.getX() + half);
            float open = transformer.pixelY(e.getOpen()), close = transformer.pixelY(e.getClose());
            paint.setColor(set.getCandleColor(e));
            if (set.getShowCandleBar()) {
                paint.setStyle(set.getPaintStyle(e));
                canvas.drawRect(left, Math.min(open, close), right, Math.max(Math.max(open, close), Math.min(open, close) + 1), paint);
            } else {
                canvas.drawLine(left, open, x, open, paint);
                canvas.drawLine(x, close, right, close, paint);
            }
        }
    }

    private void drawScatter(Canvas canvas, ScatterDataSet set) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(set.getColor());
        for (Entry e : set.getValues()) {
            // Only CIRCLE is drawn; every other shape draws nothing, unlike the library, which
            // draws squares, triangles, crosses and the rest.
            if (set.getScatterShape() == ScatterChart.ScatterShape.CIRCLE)
                canvas.drawCircle(transformer.pixelX(e.getX()), transformer.pixelY(e.getY()), set.getScatterShapeSize() / 2, paint);
        }
    }

    private void drawValues(Canvas canvas, DataSet<? extends Entry> set) {
        if (!set.isDrawValuesEnabled()) return;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(set.getValueTextColor());
        paint.setTextSize(set.getValueTextSize() * dp);
        paint.setTextAlign(Paint.Align.CENTER);
        for (Entry e : set.getValues())
            canvas.drawText(String.valueOf(e.getY()), transformer.pixelX(e.getX()), transformer.pixelY(e.getY()) - 5 * dp, paint);
        paint.setTextAlign(Paint.Align.LEFT);
    }

    private void drawHighlight(Canvas canvas, RectF c) {
        if (highlighted == null) return;
        DataSet<? extends Entry> set = data.getDataSets().get(highlight.getDataSetIndex());
        if (set instanceof LineDataSet && !((LineDataSet) set).isDrawHighlightIndicators()) return;
        float x = transformer.pixelX(highlighted.getX()), y = transformer.pixelY(highlighted.getY());
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(set.getHighLightColor());
        paint.setStrokeWidth(set.getHighlightLineWidth() * dp);
        canvas.drawLine(x, c.top, x, c.bottom, paint);
        canvas.drawLine(c.left, y, c.right, y, paint);
    }

    private void drawLegend(Canvas canvas) {
        if (!legend.isEnabled() || legend.getTextSize() <= 0) return;
        paint.setTextSize(legend.getTextSize() * dp);
        float x = viewPortHandler.getContentRect().left;
        float baseline = getHeight() - 4 * dp;
        float mid = baseline - paint.getTextSize() / 3;
        for (DataSet<? extends Entry> set : data.getDataSets()) {
            if (set.getLabel() == null) continue;
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getFormLineWidth() * dp);
            // Each legend entry gets a short line, where the library's default legend form is a
            // filled square.
            canvas.drawLine(x, mid, x + 8 * dp, mid, paint);
            x += 12 * dp;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(legend.getTextColor());
            canvas.drawText(set.getLabel(), x, baseline, paint);
            x += paint.measureText(set.getLabel()) + 10 * dp;
        }
    }
}
