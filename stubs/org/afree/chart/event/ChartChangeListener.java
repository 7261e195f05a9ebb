/* Plain stand-in for AFreeChart, which no reachable registry serves: the datasets work for real, drawing stays plain. */
package org.afree.chart.event;

import java.util.EventListener;

public interface ChartChangeListener extends EventListener {

    void chartChanged(ChartChangeEvent event);
}
