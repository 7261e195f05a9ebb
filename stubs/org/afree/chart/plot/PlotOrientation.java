/* Plain stand-in for AFreeChart, which no reachable registry serves: the datasets work for real, drawing stays plain. */
package org.afree.chart.plot;

public enum PlotOrientation {
    HORIZONTAL, VERTICAL
}
