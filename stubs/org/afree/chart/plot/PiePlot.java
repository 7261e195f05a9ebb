/* Plain stand-in for AFreeChart, which no reachable registry serves: the datasets work for real, drawing stays plain. */
package org.afree.chart.plot;

import org.afree.data.general.PieDataset;
import org.afree.graphics.geom.Font;

import java.util.HashMap;
import java.util.Map;

/**
 * The setters only record values that nothing here reads, so exploded slices, the label font and
 * the no-data message never show, unlike in the library.
 */
public class PiePlot extends Plot {

    private final PieDataset dataset;
    private final Map<Comparable<?>, Double> explodePercents = new HashMap<Comparable<?>, Double>();
    private Font labelFont;
    private String noDataMessage;
    private boolean circular = true;
    private double labelGap = 0.025;

    public PiePlot(PieDataset dataset) {
        this.dataset = dataset;
    }

    public PieDataset getDataset() {
        return dataset;
    }

    public void setExplodePercent(Comparable<?> key, double percent) {
        explodePercents.put(key, percent);
    }

    public void setLabelFont(Font font) {
        labelFont = font;
    }

    public void setNoDataMessage(String message) {
        noDataMessage = message;
    }

    public void setCircular(boolean circular) {
        this.circular = circular;
    }

    public void setLabelGap(double gap) {
        labelGap = gap;
    }
}
