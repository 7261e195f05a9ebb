/* Plain stand-in for AFreeChart, which no reachable registry serves: the datasets work for real, drawing stays plain. */
package org.afree.data.xy;

import java.util.ArrayList;
import java.util.List;

/** (x, y) points under a key, kept sorted by x when autoSort is set. */
public class XYSeries {

    private final Comparable<?> key;
    private final boolean autoSort, allowDuplicateXValues;
    private final List<double[]> items = new ArrayList<double[]>();

    public XYSeries(Comparable<?> key, boolean autoSort, boolean allowDuplicateXValues) {
        this.key = key;
        this.autoSort = autoSort;
        this.allowDuplicateXValues = allowDuplicateXValues;
    }

    /** Adds a point; throws IllegalArgumentException for a second point at x when duplicates are not allowed. */
    public void add(double x, double y) {
        int index = items.size();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i)[0] == x && !allowDuplicateXValues)
                throw new IllegalArgumentException("The series " + key + " already holds x = " + x);
            if (autoSort && items.get(i)[0] > x && index == items.size())
                index = i;
        }
        items.add(index, new double[] {x, y});
    }

    public Comparable<?> getKey() {
        return key;
    }

    public int getItemCount() {
        return items.size();
    }

    public double getX(int item) {
        return items.get(item)[0];
    }

    public double getY(int item) {
        return items.get(item)[1];
    }
}
