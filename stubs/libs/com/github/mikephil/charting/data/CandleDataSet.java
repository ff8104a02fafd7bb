// Stand-in for the MPAndroidChart library (not served by the registry): a candle series with
// its body, shadow and rising/falling colours.
package com.github.mikephil.charting.data;

import android.graphics.Paint;

import java.util.List;

public class CandleDataSet extends DataSet<CandleEntry> {
    private Integer shadowColor;
    private float shadowWidth = 3f;
    private boolean showCandleBar = true;
    private float barSpace = 0.1f;
    private boolean shadowColorSameAsCandle;
    private Integer increasingColor;
    private Integer decreasingColor;
    private Integer neutralColor;
    private Paint.Style increasingPaintStyle = Paint.Style.STROKE;
    private Paint.Style decreasingPaintStyle = Paint.Style.FILL;

    public CandleDataSet(List<CandleEntry> values, String label) {
        super(values, label);
    }

    public void setShadowColor(int color) {
        shadowColor = color;
    }

    public float getShadowWidth() {
        return shadowWidth;
    }

    /** Width in dp of the high-low line. */
    public void setShadowWidth(float width) {
        // Stored as given, while MPAndroidChart converts this width from dp to pixels.
        shadowWidth = width;
    }

    public boolean getShowCandleBar() {
        return showCandleBar;
    }

    public void setShowCandleBar(boolean show) {
        showCandleBar = show;
    }

    public float getBarSpace() {
        return barSpace;
    }

    /** Space left and right of each body, in x units (0 to 0.45). */
    public void setBarSpace(float space) {
        barSpace = Math.max(0f, Math.min(0.45f, space));
    }

    public void setShadowColorSameAsCandle(boolean same) {
        shadowColorSameAsCandle = same;
    }

    public void setIncreasingColor(int color) {
        increasingColor = color;
    }

    public void setDecreasingColor(int color) {
        decreasingColor = color;
    }

    public void setNeutralColor(int color) {
        neutralColor = color;
    }

    public void setIncreasingPaintStyle(Paint.Style style) {
        increasingPaintStyle = style;
    }

    public void setDecreasingPaintStyle(Paint.Style style) {
        decreasingPaintStyle = style;
    }

    /** Body colour of a candle: rising, falling or neutral, else the set colour. */
    public int getCandleColor(CandleEntry e) {
        Integer c = e.getClose() > e.getOpen() ? increasingColor : e.getClose() < e.getOpen() ? decreasingColor : neutralColor;
        return c != null ? c : getColor();
    }

    public int getShadowColor(CandleEntry e) {
        // With no shadow colour set, this stub uses the candle's body colour, while
        // MPAndroidChart's renderer uses the set colour.
        if (shadowColorSameAsCandle || shadowColor == null) return getCandleColor(e);
        return shadowColor;
    }

    public Paint.Style getPaintStyle(CandleEntry e) {
        return e.getClose() > e.getOpen() ? increasingPaintStyle : e.getClose() < e.getOpen() ? decreasingPaintStyle : Paint.Style.FILL;
    }
}
