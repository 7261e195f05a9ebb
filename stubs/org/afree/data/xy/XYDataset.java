/* Plain stand-in for AFreeChart, which no reachable registry serves: the datasets work for real, drawing stays plain. */
package org.afree.data.xy;

/** Series of (x, y) points. */
public interface XYDataset {

    int getSeriesCount();

    Comparable<?> getSeriesKey(int series);

    int getItemCount(int series);

    double getXValue(int series, int item);

    double getYValue(int series, int item);
}
