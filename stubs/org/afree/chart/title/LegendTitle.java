/* Plain stand-in for AFreeChart, which no reachable registry serves: the datasets work for real, drawing stays plain. */
package org.afree.chart.title;

import org.afree.chart.block.LineBorder;
import org.afree.chart.plot.Plot;
import org.afree.graphics.PaintType;
import org.afree.graphics.geom.Font;
import org.afree.ui.RectangleAnchor;
import org.afree.ui.RectangleEdge;
import org.afree.ui.RectangleInsets;

/**
 * Records layout and style only. No legend items are built from the source plot and nothing draws
 * it, unlike in the library.
 */
public class LegendTitle {

    private final Plot source;
    private RectangleInsets margin;
    private LineBorder frame;
    private PaintType backgroundPaintType;
    private RectangleAnchor legendItemGraphicAnchor;
    private RectangleEdge position = RectangleEdge.BOTTOM;
    private Font itemFont;

    public LegendTitle(Plot source) {
        this.source = source;
    }

    public void setMargin(RectangleInsets margin) {
        this.margin = margin;
    }

    public void setFrame(LineBorder frame) {
        this.frame = frame;
    }

    public void setBackgroundPaintType(PaintType paintType) {
        backgroundPaintType = paintType;
    }

    public void setLegendItemGraphicAnchor(RectangleAnchor anchor) {
        legendItemGraphicAnchor = anchor;
    }

    public void setPosition(RectangleEdge position) {
        this.position = position;
    }

    public void setItemFont(Font font) {
        itemFont = font;
    }
}
