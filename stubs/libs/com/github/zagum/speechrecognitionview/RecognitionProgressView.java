// Stand-in for the SpeechRecognitionView library (not served by the registry): a row of
// coloured dots that bob while idle, stretch with the voice level while listening and circle
// while the recognizer works; it hands the recognizer's callbacks on to its listener.
package com.github.zagum.speechrecognitionview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.SystemClock;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;
import android.util.AttributeSet;
import android.view.View;

public class RecognitionProgressView extends View implements RecognitionListener {
    private RecognitionListener listener;
    private int[] colors = {Color.GRAY};
    private int[] barMaxHeights = {20};
    private int circleRadius = 5;
    private int spacing = 11;
    private int idleAmplitude = 3;
    private int rotationRadius = 25;
    private boolean playing;
    private boolean rotating;
    private float level;
    private long startTime;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dp;

    public RecognitionProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = getResources().getDisplayMetrics().density;
    }

    /** The recognizer reports to this view, which passes everything on to its listener. */
    public void setSpeechRecognizer(SpeechRecognizer recognizer) {
        recognizer.setRecognitionListener(this);
    }

    public void setRecognitionListener(RecognitionListener listener) {
        this.listener = listener;
    }

    /** One dot per colour. */
    public void setColors(int[] colors) {
        this.colors = colors;
        invalidate();
    }

    /** Tallest height of each dot's bar, in dp, reached at full voice level. */
    public void setBarMaxHeightsInDp(int[] heights) {
        barMaxHeights = heights;
    }

    public void setCircleRadiusInDp(int radius) {
        circleRadius = radius;
    }

    public void setSpacingInDp(int spacing) {
        this.spacing = spacing;
    }

    /** How far the dots bob while idle, in dp. */
    public void setIdleStateAmplitudeInDp(int amplitude) {
        idleAmplitude = amplitude;
    }

    /** Radius of the circle the dots move on while the recognizer works, in dp. */
    public void setRotationRadiusInDp(int radius) {
        rotationRadius = radius;
    }

    /** Starts the animation in its idle state. */
    public void play() {
        playing = true;
        rotating = false;
        level = 0f;
        startTime = SystemClock.uptimeMillis();
        invalidate();
    }

    /** Stops the animation; the dots rest in a line. */
    public void stop() {
        playing = false;
        rotating = false;
        level = 0f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int n = colors.length;
        float r = circleRadius * dp;
        float step = 2 * r + spacing * dp;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float left = cx - (n * 2 * r + (n - 1) * spacing * dp) / 2 + r;
        double t = (SystemClock.uptimeMillis() - startTime) / 1000.0;
        for (int i = 0; i < n; i++) {
            paint.setColor(colors[i]);
            if (rotating) {
                double angle = t * 2 * Math.PI + i * 2 * Math.PI / n;
                canvas.drawCircle(cx + (float) (rotationRadius * dp * Math.cos(angle)), cy + (float) (rotationRadius * dp * Math.sin(angle)), r, paint);
                continue;
            }
            float x = left + i * step;
            float y = playing && level == 0f ? cy + (float) (idleAmplitude * dp * Math.sin(t * 6 + i)) : cy;
            float half = Math.max(r, level * barMaxHeights[i % barMaxHeights.length] * dp / 2);
            canvas.drawRoundRect(x - r, y - half, x + r, y + half, r, r, paint);
        }
        if (playing) postInvalidateOnAnimation();
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
        if (listener != null) listener.onReadyForSpeech(params);
    }

    @Override
    public void onBeginningOfSpeech() {
        rotating = false;
        if (listener != null) listener.onBeginningOfSpeech();
    }

    @Override
    public void onRmsChanged(float rmsdB) {
        level = Math.max(0f, Math.min(1f, (rmsdB + 2f) / 12f));
        if (listener != null) listener.onRmsChanged(rmsdB);
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
        if (listener != null) listener.onBufferReceived(buffer);
    }

    @Override
    public void onEndOfSpeech() {
        rotating = playing;
        level = 0f;
        if (listener != null) listener.onEndOfSpeech();
    }

    @Override
    public void onError(int error) {
        rotating = false;
        level = 0f;
        if (listener != null) listener.onError(error);
    }

    @Override
    public void onResults(Bundle results) {
        rotating = false;
        level = 0f;
        if (listener != null) listener.onResults(results);
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
        if (listener != null) listener.onPartialResults(partialResults);
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
        if (listener != null) listener.onEvent(eventType, params);
    }
}
