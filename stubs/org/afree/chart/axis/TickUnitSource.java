/* Plain stand-in for AFreeChart, which no reachable registry serves: the datasets work for real, drawing stays plain. */
package org.afree.chart.axis;

public class TickUnitSource {

    private final boolean integers;

    public TickUnitSource(boolean integers) {
        this.integers = integers;
    }
}
