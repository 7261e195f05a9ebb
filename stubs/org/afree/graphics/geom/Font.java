/* Plain stand-in for AFreeChart, which no reachable registry serves: the datasets work for real, drawing stays plain. */
package org.afree.graphics.geom;

public class Font {

    private final String name;
    private final int style, size;

    public Font(String name, int style, int size) {
        this.name = name;
        this.style = style;
        this.size = size;
    }

    public int getSize() {
        return size;
    }
}
