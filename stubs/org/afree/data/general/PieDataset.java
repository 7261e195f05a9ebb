/* Plain stand-in for AFreeChart, which no reachable registry serves: the datasets work for real, drawing stays plain. */
package org.afree.data.general;

/** One value per key, a slice each. */
public interface PieDataset {

    /** The value under the key, or null when it has none. */
    Number getValue(Comparable<?> key);
}
