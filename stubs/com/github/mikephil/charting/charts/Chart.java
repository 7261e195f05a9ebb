/* Plain stand-in for MPAndroidChart 2.x, which no reachable registry serves: it keeps what the app hands it and draws nothing. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.Highlight;
import com.github.mikephil.charting.utils.MarkerView;

public abstract class Chart<T extends ChartData<?>> extends View {

    private T data;
    private String description = "";
    private String noDataTextDescription;
    private final Legend legend = new Legend();
    private MarkerView markerView;
    private boolean highlightEnabled = true, touchEnabled = true;
    private Highlight[] highlighted;

    public Chart(Context context) {
        super(context);
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public T getData() {
        return data;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setNoDataTextDescription(String text) {
        noDataTextDescription = text;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setMarkerView(MarkerView markerView) {
        this.markerView = markerView;
    }

    public MarkerView getMarkerView() {
        return markerView;
    }

    public void setHighlightEnabled(boolean enabled) {
        highlightEnabled = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    /**
     * Only invalidates, whereas MPAndroidChart animates the chart over the given duration.
     */
    public void animateX(int durationMillis, Easing.EasingOption easing) {
        invalidate();
    }

    public void animateY(int durationMillis, Easing.EasingOption easing) {
        invalidate();
    }

    public void highlightValue(int xIndex, int dataSetIndex) {
        highlightValues(new Highlight[] {new Highlight(xIndex, dataSetIndex)});
    }

    /** Highlights the given values (null clears) and refreshes the marker with the first one. */
    public void highlightValues(Highlight[] highs) {
        highlighted = highs;
        if (highs == null || highs.length == 0 || markerView == null || data == null)
            return;
        // The marker is refreshed at once here, whereas MPAndroidChart refreshes it while drawing
        // the highlighted chart.
        Entry entry = data.getDataSetByIndex(highs[0].getDataSetIndex()).getEntryForXIndex(highs[0].getXIndex());
        if (entry != null)
            markerView.refreshContent(entry, highs[0].getDataSetIndex());
    }
}
