/* Plain stand-in for AFreeChart, which no reachable registry serves: the datasets work for real, drawing stays plain. */
package org.afree.chart.plot;

import org.afree.chart.axis.CategoryAxis;
import org.afree.chart.axis.NumberAxis;
import org.afree.chart.renderer.category.BarRenderer;
import org.afree.data.category.CategoryDataset;

/**
 * The axes and renderer are only stored. The library also sets this plot on each of them and
 * listens for their changes.
 */
public class CategoryPlot extends Plot {

    private final CategoryDataset dataset;
    private final CategoryAxis domainAxis;
    private final NumberAxis rangeAxis;
    private final BarRenderer renderer;

    public CategoryPlot(CategoryDataset dataset, CategoryAxis domainAxis, NumberAxis rangeAxis, BarRenderer renderer) {
        this.dataset = dataset;
        this.domainAxis = domainAxis;
        this.rangeAxis = rangeAxis;
        this.renderer = renderer;
    }

    public CategoryDataset getDataset() {
        return dataset;
    }

    public CategoryAxis getDomainAxis() {
        return domainAxis;
    }

    public NumberAxis getRangeAxis() {
        return rangeAxis;
    }

    public BarRenderer getRenderer() {
        return renderer;
    }
}
