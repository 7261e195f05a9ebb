/* Plain stand-in for AFreeChart, which no reachable registry serves: the datasets work for real, drawing stays plain. */
package org.afree.chart.annotations;

import org.afree.graphics.PaintType;
import org.afree.graphics.geom.Font;
import org.afree.ui.TextAnchor;

public class XYTextAnnotation {

    private final String text;
    private final double x, y;
    private Font font;
    private TextAnchor textAnchor;
    private PaintType paintType;

    public XYTextAnnotation(String text, double x, double y) {
        this.text = text;
        this.x = x;
        this.y = y;
    }

    public double getY() {
        return y;
    }

    public void setFont(Font font) {
        this.font = font;
    }

    public void setTextAnchor(TextAnchor anchor) {
        textAnchor = anchor;
    }

    public void setPaintType(PaintType paintType) {
        this.paintType = paintType;
    }
}
