/* Plain stand-in for AFreeChart, which no reachable registry serves: the datasets work for real, drawing stays plain. */
package org.afree.data.xy;

import java.util.ArrayList;
import java.util.List;

/**
 * addSeries here accepts null and fires no change event; AFreeChart rejects null.
 */
public class XYSeriesCollection implements XYDataset {

    private final List<XYSeries> series = new ArrayList<XYSeries>();

    public void addSeries(XYSeries added) {
        series.add(added);
    }

    @Override
    public int getSeriesCount() {
        return series.size();
    }

    @Override
    public Comparable<?> getSeriesKey(int index) {
        return series.get(index).getKey();
    }

    @Override
    public int getItemCount(int index) {
        return series.get(index).getItemCount();
    }

    @Override
    public double getXValue(int index, int item) {
        return series.get(index).getX(item);
    }

    @Override
    public double getYValue(int index, int item) {
        return series.get(index).getY(item);
    }
}
