/* Plain stand-in for AFreeChart, which no reachable registry serves: the datasets work for real, drawing stays plain. */
package org.afree.chart.plot;

import org.afree.chart.annotations.XYTextAnnotation;
import org.afree.chart.axis.NumberAxis;
import org.afree.data.xy.XYDataset;

import java.util.ArrayList;
import java.util.List;

public class XYPlot extends Plot {

    private final XYDataset dataset;
    private final NumberAxis domainAxis, rangeAxis;
    private final List<XYTextAnnotation> annotations = new ArrayList<XYTextAnnotation>();

    public XYPlot(XYDataset dataset, NumberAxis domainAxis, NumberAxis rangeAxis) {
        this.dataset = dataset;
        this.domainAxis = domainAxis;
        this.rangeAxis = rangeAxis;
    }

    public XYDataset getDataset() {
        return dataset;
    }

    public NumberAxis getDomainAxis() {
        return domainAxis;
    }

    public NumberAxis getRangeAxis() {
        return rangeAxis;
    }

    public void addAnnotation(XYTextAnnotation annotation) {
        annotations.add(annotation);
    }

    /**
     * Returns the plot's own list, so changes to it reach the plot, where the library returns a
     * copy.
     */
    public List<XYTextAnnotation> getAnnotations() {
        return annotations;
    }
}
