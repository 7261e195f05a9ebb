/*
 * Inflates the given marker layout and keeps its tvContent text view. Each refresh writes the
 * highlighted entry's value as String.valueOf text, for example 1102.5.
 */
package com.prilevel.snipercalculator.customs;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.MarkerView;
import com.prilevel.snipercalculator.R;

/**
 * Shows the highlighted bar's value over the chart.
 */
public class MyMarkerView extends MarkerView {

    private TextView tvContent;

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = (TextView) findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, int dataSetIndex) {
        // dataSetIndex is ignored, so entries from different data sets look the same.
        tvContent.setText(String.valueOf(e.getVal()));
    }
}
