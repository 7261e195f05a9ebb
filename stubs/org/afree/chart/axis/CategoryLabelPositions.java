/* Plain stand-in for AFreeChart, which no reachable registry serves: the datasets work for real, drawing stays plain. */
package org.afree.chart.axis;

public class CategoryLabelPositions {

    private final double angle;

    private CategoryLabelPositions(double angle) {
        this.angle = angle;
    }

    /** Labels rotated upward by the given angle in radians. */
    public static CategoryLabelPositions createUpRotationLabelPositions(double angle) {
        return new CategoryLabelPositions(-angle);
    }
}
