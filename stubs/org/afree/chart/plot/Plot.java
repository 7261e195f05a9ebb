/* Plain stand-in for AFreeChart, which no reachable registry serves: the datasets work for real, drawing stays plain. */
package org.afree.chart.plot;

import org.afree.graphics.PaintType;

public abstract class Plot {

    private PaintType backgroundPaintType;

    public void setBackgroundPaintType(PaintType paintType) {
        backgroundPaintType = paintType;
    }

    public PaintType getBackgroundPaintType() {
        return backgroundPaintType;
    }

    /** The stand-in draws no axes, so it has nothing to zoom. */
    public void zoom(double percent) {
    }
}
