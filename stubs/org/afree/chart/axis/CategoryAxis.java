/* Plain stand-in for AFreeChart, which no reachable registry serves: the datasets work for real, drawing stays plain. */
package org.afree.chart.axis;

public class CategoryAxis extends Axis {

    private CategoryLabelPositions categoryLabelPositions;

    public CategoryAxis(String label) {
        super(label);
    }

    public void setCategoryLabelPositions(CategoryLabelPositions positions) {
        categoryLabelPositions = positions;
    }
}
