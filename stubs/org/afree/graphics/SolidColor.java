/* Plain stand-in for AFreeChart, which no reachable registry serves: the datasets work for real, drawing stays plain. */
package org.afree.graphics;

import android.graphics.Color;

public class SolidColor implements PaintType {

    private int color;

    public SolidColor(int color) {
        this.color = color;
    }

    /** Replaces the colour's alpha, 0 to 255. */
    public void setAlpha(int alpha) {
        color = Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    @Override
    public int getColor() {
        return color;
    }
}
