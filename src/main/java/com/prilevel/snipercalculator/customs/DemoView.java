/*
 * Keeps one AFreeChart and paints it over the view's current width and height on every draw.
 * setChart stores the chart and invalidates, so the new chart appears on the next frame.
 */
package com.prilevel.snipercalculator.customs;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import org.afree.chart.AFreeChart;
import org.afree.graphics.geom.RectShape;

/**
 * A View that draws an AFreeChart over its whole area.
 */
public class DemoView extends View {

    AFreeChart chart;

    public DemoView(Context context) {
        super(context);
    }

    public void setChart(AFreeChart chart) {
        this.chart = chart;
        repaint();
    }

    public void repaint() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Until setChart has been called, only the view's own background is drawn.
        if (chart != null)
            chart.draw(canvas, new RectShape(0, 0, getWidth(), getHeight()));
    }
}
