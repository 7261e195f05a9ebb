/* Plain stand-in for AFreeChart, which no reachable registry serves: the datasets work for real, drawing stays plain. */
package org.afree.data.general;

import java.util.LinkedHashMap;
import java.util.Map;

public class DefaultPieDataset implements PieDataset {

    private final Map<Comparable<?>, Number> values = new LinkedHashMap<Comparable<?>, Number>();

    /** Sets the value under the key, replacing any earlier one. */
    public void setValue(Comparable<?> key, double value) {
        values.put(key, value);
    }

    @Override
    public Number getValue(Comparable<?> key) {
        return values.get(key);
    }
}
