/* Plain stand-in for AFreeChart, which no reachable registry serves: the datasets work for real, drawing stays plain. */
package org.afree.chart.renderer.category;

import org.afree.graphics.PaintType;

import java.util.HashMap;
import java.util.Map;

public class BarRenderer {

    private final Map<Integer, PaintType> seriesPaintTypes = new HashMap<Integer, PaintType>();
    private boolean drawBarOutline = true, shadowVisible = true;

    public void setSeriesPaintType(int series, PaintType paintType) {
        seriesPaintTypes.put(series, paintType);
    }

    public void setDrawBarOutline(boolean draw) {
        drawBarOutline = draw;
    }

    public void setShadowVisible(boolean visible) {
        shadowVisible = visible;
    }
}
