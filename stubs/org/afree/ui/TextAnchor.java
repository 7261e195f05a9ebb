/* Plain stand-in for AFreeChart, which no reachable registry serves: the datasets work for real, drawing stays plain. */
package org.afree.ui;

public enum TextAnchor {
    HALF_ASCENT_LEFT, CENTER
}
