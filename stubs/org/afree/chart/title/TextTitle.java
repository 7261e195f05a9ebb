/* Plain stand-in for AFreeChart, which no reachable registry serves: the datasets work for real, drawing stays plain. */
package org.afree.chart.title;

import android.graphics.Color;

import org.afree.graphics.PaintType;
import org.afree.graphics.SolidColor;
import org.afree.graphics.geom.Font;

/**
 * Only stores the title's text, font and paint, whereas AFreeChart's TextTitle also draws itself.
 */
public class TextTitle {

    private final String text;
    private Font font = new Font("SansSerif", 1, 18);
    private PaintType paintType = new SolidColor(Color.BLACK);
    private String toolTipText;

    public TextTitle(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setFont(Font font) {
        this.font = font;
    }

    public Font getFont() {
        return font;
    }

    public void setPaintType(PaintType paintType) {
        this.paintType = paintType;
    }

    public PaintType getPaintType() {
        return paintType;
    }

    public void setToolTipText(String text) {
        toolTipText = text;
    }
}
