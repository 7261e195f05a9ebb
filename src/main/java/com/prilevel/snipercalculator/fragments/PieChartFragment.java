/*
 * Shows one year's split of tax, pure amount and inflation as a pie chart, with a row of year
 * buttons above it for picking the year. onCreateView only inflates the layout and caches its
 * containers; drawChart does the drawing. drawChart validates the shared MainActivity.conditions,
 * rebuilds one button per year, then has createChart build a new chart whose slices come from
 * setData. setData reads the computed arrays at selectedYearIndex, so that index must be set
 * before createChart runs. onResume redraws on every resume but the first, and onStop strips the
 * chart and buttons out again.
 */
package com.prilevel.snipercalculator.fragments;

import android.app.Fragment;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.utils.PercentFormatter;
import com.prilevel.snipercalculator.R;
import com.prilevel.snipercalculator.activities.MainActivity;
import com.prilevel.snipercalculator.utils.Calculation;

import java.util.ArrayList;
import java.util.List;

public class PieChartFragment extends Fragment {


    /**
     * Replaced on every createChart call; null until the first draw and again after onStop clears
     * it.
     */
    private PieChart mChart;

    private FrameLayout chartContainer;
    private LinearLayout picker;
    private RelativeLayout notEnoughContainer;
    private String[] years;
    /**
     * Position of the chosen year in years and in the Calculation arrays; setData reads its slice
     * values at this index.
     */
    private int selectedYearIndex;
    private String selectedYear;


    /**
     * Lets the first onResume pass without drawing; every later resume calls drawChart.
     */
    private boolean isFragmentStartForFirstTime = true;

    public PieChartFragment() {
    }

    public static PieChartFragment newInstance(String param1) {
        PieChartFragment fragment = new PieChartFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pie_chart_layout, container, false);
        picker = (LinearLayout) view.findViewById(R.id.picker);
        chartContainer = (FrameLayout) view.findViewById(R.id.chart_container);
        notEnoughContainer = (RelativeLayout) view.findViewById(R.id.not_enough_data_container);
        years = Calculation.calcAllYears(MainActivity.conditions.getYears());
        // An empty years array leaves selectedYear as "" rather than null.
        try {
            selectedYear = years[0];
        } catch (ArrayIndexOutOfBoundsException ignored) {
            selectedYear = "";
        }


        return view;
    }

    /**
     * Rejects a zero amount, fewer than one year or interest below 0.1, showing a toast each time
     * it returns false. A NullPointerException while reading conditions, such as when conditions
     * is null, is also reported as invalid rather than crashing the fragment.
     */
    private boolean validateValues() {
        boolean valueIsCorrect = true;
        try {
            if (MainActivity.conditions.getAmount() == 0
                    || MainActivity.conditions.getYears() < 1
                    || MainActivity.conditions.getInterest() < 0.1) {
                Toast.makeText(getActivity(), getResources().getString(R.string.incorrect),
                        Toast.LENGTH_SHORT).show();
                valueIsCorrect = false;
            }
        } catch (NullPointerException ex) {
            ex.printStackTrace();
            Toast.makeText(getActivity(), getResources().getString(R.string.null_error),
                    Toast.LENGTH_SHORT).show();
            valueIsCorrect = false;
        }
        return valueIsCorrect;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clears the chart and all year buttons so the next drawChart starts from empty
        // containers; the clearing is skipped only when the amount is 0 and the interest is
        // exactly 0.1.
        if (MainActivity.conditions.getAmount() != 0 || MainActivity.conditions.getInterest() != 0.1){
            if (null != chartContainer){
                chartContainer.removeView(mChart);
            }
            picker.removeAllViews();
            mChart = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFragmentStartForFirstTime) {
            isFragmentStartForFirstTime = false;
        } else {
            drawChart();
        }
    }

    public void drawChart() {
        // Removes the previous chart and buttons before rebuilding; on the first draw mChart is
        // null and there is nothing to remove.
        if (null != chartContainer && null != mChart) {
            chartContainer.removeView(mChart);
            picker.removeAllViews();
        }
        if (validateValues()) {
            notEnoughContainer.setVisibility(View.INVISIBLE);
            // Years are recomputed because conditions may have changed since onCreateView, and a
            // redraw starts at the first year.
            years = Calculation.calcAllYears(MainActivity.conditions.getYears());
            selectedYearIndex = 0;
            selectedYear = years[0];
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // One button per year, with the button id set to its index so the click handler can
            // recover selectedYearIndex; the button for the third year gets id 2, and clicking it
            // makes setData read element 2 of each array.
            for (int i = 0; i < years.length; i++) {
                final Button btn = new Button(getActivity());
                btn.setLayoutParams(lp);
                btn.setText(years[i]);
                btn.setId(i);
                btn.setBackgroundResource(R.drawable.transparent_button_click_effect);
                if (selectedYear.equals(years[i])){
                    btn.setTextColor(Color.WHITE);
                }
                else{
                    btn.setTextColor(Color.GRAY);
                }
                picker.addView(btn);
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Greys every button first, so only the clicked one ends up white.
                        for (int j = 0; j < picker.getChildCount(); j++) {
                            ((Button) picker.getChildAt(j)).setTextColor(Color.GRAY);
                        }
                        Button bt = ((Button) v);
                        bt.setTextColor(Color.WHITE);
                        selectedYear = ((TextView) v).getText().toString();
                        // Must be set before createChart, because setData reads the slice values
                        // at this index.
                        selectedYearIndex = bt.getId();
                        if (validateValues()){
                            // Empties the container fully, so exactly one chart is shown after the
                            // new one is added.
                            chartContainer.removeAllViews();
                            createChart(bt.getText().toString());
                            chartContainer.addView(mChart);
                        }
                    }
                });
            }
            // The centre text and the slice values are both the first year's.
            createChart(selectedYear);
            chartContainer.addView(mChart);
        }else{
            // Invalid input leaves the container empty and shows the not-enough-data view instead.
            notEnoughContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds a new PieChart into mChart, configured for percentages and a labelled centre hole.
     * The caller must add mChart to the container, because nothing here attaches it to a view.
     */
    private void createChart(String yearText) {

        mChart = new PieChart(getActivity());

        mChart.setUsePercentValues(true);
        mChart.setDescription("");

        mChart.setCenterTextTypeface(Typeface.createFromAsset(getActivity().getAssets(),
                "OpenSans-Regular.ttf"));

        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColorTransparent(true);
        mChart.setTransparentCircleColor(Color.WHITE);

        // Both radii are percentages of the chart radius, so the translucent ring spans from 58%
        // to 61% around the hole.
        mChart.setHoleRadius(58f);
        mChart.setTransparentCircleRadius(61f);

        mChart.setDrawCenterText(true);
        mChart.setRotationAngle(0);
        mChart.setRotationEnabled(false);
        mChart.setCenterText(yearText + " Amounts");
        mChart.setCenterTextColor(Color.WHITE);
        // Scales the text size by the host activity's density field, so a density of 2 gives 26
        // pixels. The cast requires the host to be MainActivity.
        mChart.setCenterTextSizePixels(13 * ((MainActivity) getActivity()).density);

        // Data is set before animateY so the animation has slices to grow.
        setData();
        mChart.animateY(2000, Easing.EasingOption.EaseInOutQuad);
        Legend l = mChart.getLegend();
        l.setPosition(Legend.LegendPosition.RIGHT_OF_CHART);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(5f);
        l.setTextColor(Color.rgb(139, 125, 107));

    }

    /**
     * Builds the three slices from the arrays at selectedYearIndex. X index 0, 1 and 2 line up
     * with the labels "Tax", "Pure Amount" and "Inflation" and with the three colours, in that
     * order. With percent values and PercentFormatter, each slice shows its share of the three-way
     * total: tax 10, amount 80 and inflation 10 show as 10%, 80% and 10%.
     */
    private void setData() {

        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "OpenSans-Bold.ttf");
        double[] allYearsAmountMoney = Calculation.calcAllYearsAmounts(MainActivity.conditions);
        double[] allYearsTaxMoney =
                Calculation.calcAllYearsTaxes(MainActivity.conditions);
        double[] allYearsInflationMoney =
                Calculation.calcAllYearsInflationMoney(MainActivity.conditions);

        ArrayList<Entry> yVals1 = new ArrayList<>();

        yVals1.add(new Entry((float) allYearsTaxMoney[selectedYearIndex], 0));
        yVals1.add(new Entry((float) allYearsAmountMoney[selectedYearIndex], 1));
        yVals1.add(new Entry((float) allYearsInflationMoney[selectedYearIndex], 2));

        ArrayList<String> xVals = new ArrayList<>();

        xVals.add("Tax");
        xVals.add("Pure Amount");
        xVals.add("Inflation");

        PieDataSet dataSet = new PieDataSet(yVals1, "");
        dataSet.setSliceSpace(6f);

        dataSet.setSelectionShift(6f);

        dataSet.setValueTextColor(Color.rgb(139, 125, 107));

        List<Integer> colorList = new ArrayList<>();
        colorList.add(Color.rgb(255, 69, 0));
        colorList.add(Color.rgb(0, 255, 255));
        colorList.add(Color.rgb(176, 48, 96));
        dataSet.setColors(colorList);

        PieData data = new PieData(xVals, dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(13f);
        data.setValueTextColor(Color.rgb(139, 125, 107));
        data.setValueTypeface(tf);
        mChart.setData(data);

        // Clears any highlighted slice on the new data.
        mChart.highlightValues(null);
    }
}
