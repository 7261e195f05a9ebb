/* Plain stand-in for AFreeChart, which no reachable registry serves: the datasets work for real, drawing stays plain. */
package org.afree.chart;

import org.afree.chart.axis.CategoryAxis;
import org.afree.chart.axis.NumberAxis;
import org.afree.chart.plot.CategoryPlot;
import org.afree.chart.plot.PiePlot;
import org.afree.chart.plot.PlotOrientation;
import org.afree.chart.plot.XYPlot;
import org.afree.chart.renderer.category.BarRenderer;
import org.afree.data.category.CategoryDataset;
import org.afree.data.general.PieDataset;
import org.afree.data.xy.XYDataset;

/** Builds each chart around the plot of its kind; the stand-in lays out vertically, without tooltips or URLs. */
public class ChartFactory {

    public static AFreeChart createBarChart(String title, String categoryAxisLabel, String valueAxisLabel,
            CategoryDataset dataset, PlotOrientation orientation, boolean legend, boolean tooltips, boolean urls) {
        CategoryPlot plot = new CategoryPlot(dataset, new CategoryAxis(categoryAxisLabel),
                new NumberAxis(valueAxisLabel), new BarRenderer());
        return new AFreeChart(title, plot, legend);
    }

    public static AFreeChart createXYLineChart(String title, String xAxisLabel, String yAxisLabel,
            XYDataset dataset, PlotOrientation orientation, boolean legend, boolean tooltips, boolean urls) {
        XYPlot plot = new XYPlot(dataset, new NumberAxis(xAxisLabel), new NumberAxis(yAxisLabel));
        return new AFreeChart(title, plot, legend);
    }

    public static AFreeChart createPieChart(String title, PieDataset dataset, boolean legend, boolean tooltips,
            boolean urls) {
        return new AFreeChart(title, new PiePlot(dataset), legend);
    }
}
