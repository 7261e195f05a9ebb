/* Plain stand-in for AFreeChart, which no reachable registry serves: the datasets work for real, drawing stays plain. */
package org.afree.data.category;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DefaultCategoryDataset implements CategoryDataset {

    private final List<Comparable<?>> rowKeys = new ArrayList<Comparable<?>>();
    private final List<Comparable<?>> columnKeys = new ArrayList<Comparable<?>>();
    private final Map<List<Comparable<?>>, Number> values = new HashMap<List<Comparable<?>>, Number>();

    /** Adds a value, or replaces the one already at that row and column. */
    public void addValue(double value, Comparable<?> rowKey, Comparable<?> columnKey) {
        if (!rowKeys.contains(rowKey))
            rowKeys.add(rowKey);
        if (!columnKeys.contains(columnKey))
            columnKeys.add(columnKey);
        values.put(List.of(rowKey, columnKey), value);
    }

    @Override
    public List<Comparable<?>> getRowKeys() {
        return rowKeys;
    }

    @Override
    public List<Comparable<?>> getColumnKeys() {
        return columnKeys;
    }

    @Override
    public Number getValue(Comparable<?> rowKey, Comparable<?> columnKey) {
        return values.get(List.of(rowKey, columnKey));
    }
}
