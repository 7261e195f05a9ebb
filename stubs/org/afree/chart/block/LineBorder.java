/* Plain stand-in for AFreeChart, which no reachable registry serves: the datasets work for real, drawing stays plain. */
package org.afree.chart.block;

/** A frame drawn as a line around a block. */
public class LineBorder {
}
