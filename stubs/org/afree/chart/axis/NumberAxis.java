/* Plain stand-in for AFreeChart, which no reachable registry serves: the datasets work for real, drawing stays plain. */
package org.afree.chart.axis;

public class NumberAxis extends Axis {

    private double upperMargin = 0.05;
    private TickUnitSource standardTickUnits;

    public NumberAxis(String label) {
        super(label);
    }

    public void setUpperMargin(double margin) {
        upperMargin = margin;
    }

    public void setStandardTickUnits(TickUnitSource source) {
        standardTickUnits = source;
    }

    /** Tick units of whole numbers only. */
    public static TickUnitSource createIntegerTickUnits() {
        return new TickUnitSource(true);
    }
}
