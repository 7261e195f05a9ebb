/* Plain stand-in for AFreeChart, which no reachable registry serves: the datasets work for real, drawing stays plain. */
package org.afree.chart.event;

import java.util.EventObject;

public class ChartChangeEvent extends EventObject {

    public ChartChangeEvent(Object source) {
        super(source);
    }
}
