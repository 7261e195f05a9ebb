/* Plain stand-in for AFreeChart, which no reachable registry serves: the datasets work for real, drawing stays plain. */
package org.afree.graphics;

/** A gradient between two colours; the stand-in paints with the first. */
public class GradientColor implements PaintType {

    private final int startColor, endColor;

    public GradientColor(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    @Override
    public int getColor() {
        return startColor;
    }
}
