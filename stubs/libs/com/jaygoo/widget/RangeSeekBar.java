// Stand-in for the RangeSeekBar library (com.jaygoo.widget, not served by the registry): a
// one-thumb slider that keeps its range, step and value, reports changes to its
// OnRangeChangedListener and shows the value as text above the thumb.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.text.DecimalFormat;

public class RangeSeekBar extends View {
    private float min = 0f;
    private float max = 100f;
    private float minInterval;
    private float stepsWidth;
    private float value;
    private DecimalFormat decimalFormat = new DecimalFormat("0");
    private String stringFormat = "%s";
    private OnRangeChangedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dp;

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = getResources().getDisplayMetrics().density;
        paint.setTextSize(12 * dp);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    /** Sets the range; a drag moves the value in whole multiples of minInterval. */
    public void setRange(float min, float max, float minInterval) {
        this.min = min;
        this.max = max;
        this.minInterval = minInterval;
        value = Math.max(min, Math.min(max, value));
        invalidate();
    }

    /** Size of one step in value units; a drag moves the value in whole steps. */
    public void setStepsWidth(float stepsWidth) {
        // In the RangeSeekBar library stepsWidth is the drawn width of the step marks, in pixels;
        // this stub instead uses it as the value step that drags snap to, together with
        // minInterval.
        this.stepsWidth = stepsWidth;
    }

    /** Pattern for the number shown above the thumb, e.g. "0.00". */
    public void setIndicatorTextDecimalFormat(String pattern) {
        decimalFormat = new DecimalFormat(pattern);
        invalidate();
    }

    /** Format the formatted number is put into, e.g. "%s%%". */
    public void setIndicatorTextStringFormat(String format) {
        stringFormat = format;
        invalidate();
    }

    /** Moves the thumb to the value (kept inside the range) and tells the listener, not from the user. */
    public void setProgress(float progress) {
        changeValue(progress, false);
    }

    public SeekBarState[] getRangeSeekBarState() {
        // This stub returns a single state, where the library returns two, one for the left thumb
        // and one for the right, even in single mode.
        return new SeekBarState[]{new SeekBarState(value)};
    }

    private void changeValue(float newValue, boolean fromUser) {
        value = Math.max(min, Math.min(max, newValue));
        invalidate();
        if (listener != null) listener.onRangeChanged(this, value, max, fromUser);
    }

    private float trackLeft() {
        return getPaddingLeft() + 10 * dp;
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - 10 * dp;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) listener.onStartTrackingTouch(this, true);
                dragTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                dragTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragTo(event.getX());
                if (listener != null) listener.onStopTrackingTouch(this, true);
                return true;
        }
        return false;
    }

    private void dragTo(float x) {
        float fraction = Math.max(0f, Math.min(1f, (x - trackLeft()) / Math.max(1f, trackRight() - trackLeft())));
        float v = min + fraction * (max - min);
        float step = Math.max(stepsWidth, minInterval);
        if (step > 0) v = min + Math.round((v - min) / step) * step;
        if (v != value) changeValue(v, true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (paint.getTextSize() + 30 * dp) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float trackY = getHeight() - getPaddingBottom() - 12 * dp;
        float thumbX = trackLeft() + (max > min ? (value - min) / (max - min) : 0f) * (trackRight() - trackLeft());
        paint.setStrokeWidth(3 * dp);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(trackLeft(), trackY, trackRight(), trackY, paint);
        paint.setColor(isEnabled() ? Color.rgb(0, 150, 136) : Color.GRAY);
        canvas.drawLine(trackLeft(), trackY, thumbX, trackY, paint);
        canvas.drawCircle(thumbX, trackY, 9 * dp, paint);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(String.format(stringFormat, decimalFormat.format(value)), thumbX, trackY - 14 * dp, paint);
    }
}
