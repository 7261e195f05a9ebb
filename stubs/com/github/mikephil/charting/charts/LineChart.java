/* Plain stand-in for MPAndroidChart 2.x, which no reachable registry serves: it keeps what the app hands it and draws nothing. */
package com.github.mikephil.charting.charts;

import android.content.Context;

import com.github.mikephil.charting.data.LineData;

public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }
}
