/* Plain stand-in for AFreeChart, which no reachable registry serves: the datasets work for real, drawing stays plain. */
package org.afree.chart;

import android.graphics.Canvas;
import android.graphics.Paint;

import org.afree.chart.plot.Plot;
import org.afree.chart.title.LegendTitle;
import org.afree.chart.title.TextTitle;
import org.afree.graphics.PaintType;
import org.afree.graphics.geom.RectShape;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the title, plot and legends. The draw method paints neither the plot's contents nor any
 * legend, both of which the library draws.
 */
public class AFreeChart {

    private final TextTitle title;
    private final Plot plot;
    private final List<LegendTitle> legends = new ArrayList<LegendTitle>();
    private PaintType backgroundPaintType;

    public AFreeChart(String title, Plot plot, boolean createLegend) {
        this.title = new TextTitle(title);
        this.plot = plot;
        if (createLegend)
            addLegend(new LegendTitle(plot));
    }

    public TextTitle getTitle() {
        return title;
    }

    public Plot getPlot() {
        return plot;
    }

    public void addLegend(LegendTitle legend) {
        legends.add(legend);
    }

    public void setBackgroundPaintType(PaintType paintType) {
        backgroundPaintType = paintType;
    }

    /** Plain drawing: the chart's background, the plot's background under the title, and the title. */
    public void draw(Canvas canvas, RectShape area) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (backgroundPaintType != null) {
            paint.setColor(backgroundPaintType.getColor());
            canvas.drawRect(area.getX(), area.getY(), area.getX() + area.getWidth(), area.getY() + area.getHeight(), paint);
        }
        // The title band is a fixed one and a half times the font size, where the library measures
        // the laid-out title.
        float titleHeight = title.getFont().getSize() * 1.5f;
        if (plot.getBackgroundPaintType() != null) {
            paint.setColor(plot.getBackgroundPaintType().getColor());
            canvas.drawRect(area.getX(), area.getY() + titleHeight, area.getX() + area.getWidth(), area.getY() + area.getHeight(), paint);
        }
        paint.setColor(title.getPaintType().getColor());
        paint.setTextSize(title.getFont().getSize());
        canvas.drawText(title.getText(), area.getX(), area.getY() + title.getFont().getSize(), paint);
    }
}
