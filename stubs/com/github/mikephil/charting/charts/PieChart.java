/* Plain stand-in for MPAndroidChart 2.x, which no reachable registry serves: it keeps what the app hands it and draws nothing. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Typeface;

import com.github.mikephil.charting.data.PieData;

/**
 * The setters only store values that nothing here reads. In the library, the same setters change
 * how the pie and its centre text are drawn.
 */
public class PieChart extends Chart<PieData> {

    private boolean usePercentValues, drawHole = true, holeTransparent, drawCenterText = true, rotationEnabled = true;
    private int transparentCircleColor, centerTextColor;
    private float holeRadius = 50f, transparentCircleRadius = 55f, rotationAngle = 270f, centerTextSize;
    private String centerText = "";
    private Typeface centerTextTypeface;

    public PieChart(Context context) {
        super(context);
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColorTransparent(boolean enabled) {
        holeTransparent = enabled;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setCenterText(String text) {
        centerText = text;
    }

    public String getCenterText() {
        return centerText;
    }

    public void setCenterTextColor(int color) {
        centerTextColor = color;
    }

    public void setCenterTextSizePixels(float size) {
        centerTextSize = size;
    }

    public void setCenterTextTypeface(Typeface typeface) {
        centerTextTypeface = typeface;
    }
}
