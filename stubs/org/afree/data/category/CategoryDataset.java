/* Plain stand-in for AFreeChart, which no reachable registry serves: the datasets work for real, drawing stays plain. */
package org.afree.data.category;

import java.util.List;

/** Values in a table of row keys (series) by column keys (categories). */
public interface CategoryDataset {

    List<Comparable<?>> getRowKeys();

    List<Comparable<?>> getColumnKeys();

    /** The value at the given row and column, or null when none was added there. */
    Number getValue(Comparable<?> rowKey, Comparable<?> columnKey);
}
