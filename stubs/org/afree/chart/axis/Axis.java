/* Plain stand-in for AFreeChart, which no reachable registry serves: the datasets work for real, drawing stays plain. */
package org.afree.chart.axis;

import org.afree.graphics.PaintType;
import org.afree.graphics.geom.Font;

public abstract class Axis {

    private final String label;
    private Font labelFont, tickLabelFont;
    private PaintType labelPaintType;
    private double labelAngle;

    protected Axis(String label) {
        this.label = label;
    }

    public void setLabelFont(Font font) {
        labelFont = font;
    }

    public void setTickLabelFont(Font font) {
        tickLabelFont = font;
    }

    public void setLabelPaintType(PaintType paintType) {
        labelPaintType = paintType;
    }

    public void setLabelAngle(double angle) {
        labelAngle = angle;
    }
}
