// Stand-in for the MPAndroidChart library (not served by the registry): what axes and the
// legend share: on/off, text size and text colour.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {
    private boolean enabled = true;
    private float textSize = 10f;
    private int textColor = Color.BLACK;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public float getTextSize() {
        return textSize;
    }

    /** Size in dp; 0 draws no text. */
    public void setTextSize(float size) {
        // This stub only stops negatives, while MPAndroidChart clamps to 6 to 24 dp.
        textSize = Math.max(0f, size);
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int color) {
        textColor = color;
    }
}
