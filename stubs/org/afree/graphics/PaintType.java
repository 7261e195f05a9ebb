/* Plain stand-in for AFreeChart, which no reachable registry serves: the datasets work for real, drawing stays plain. */
package org.afree.graphics;

/** How an area is painted; the stand-in draws with one colour. */
public interface PaintType {

    int getColor();
}
