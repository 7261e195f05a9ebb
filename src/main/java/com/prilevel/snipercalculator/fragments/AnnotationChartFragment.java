/*
 * Builds up to three stacked line charts from the shared conditions in MainActivity.conditions:
 * the yearly amount, the amount after tax, and the amount after tax and inflation.
 * drawAnnotationChart validates those conditions and splits the screen height among the charts
 * that will show. It then builds each series through getData, styles it through setupChart and
 * adds it to the container. onResume redraws on every resume except the first. onPause clears the
 * charts unless the amount is 0 and the interest 0.1. The tax and inflation charts appear only
 * when MainActivity.SHOW_TAX and MainActivity.SHOW_INFLATION are set.
 */
package com.prilevel.snipercalculator.fragments;

import android.app.Fragment;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.prilevel.snipercalculator.R;
import com.prilevel.snipercalculator.activities.MainActivity;
import com.prilevel.snipercalculator.utils.Calculation;

import java.util.ArrayList;

public class AnnotationChartFragment extends Fragment {
	
	private String[] mChartLabels;
	private LineChart[] mCharts;
    private LinearLayout chartContainer;
    private RelativeLayout notEnoughContainer;
    private Typeface mTf;

    private String[] years;
    private int singleChartHeight;

	/**
	 * Set to false by the first onResume, so only later resumes trigger a redraw.
	 */
	private boolean isFragmentStartForFirstTime = true;
 
	/**
	 * These values index mCharts, mChartLabels and mColors alike, so the order of the three arrays
	 * must follow them.
	 */
	private static final int DATA_TYPE_AMOUNT = 0, 
							 DATA_TYPE_AMOUNT_AFTER_TAX = 1, 
							 DATA_TYPE_AMOUNT_AFTER_TAX_AND_INFLATION = 2;
	
    /**
     * Chart background colors, one per data type in the order of the constants above.
     */
    private int[] mColors =  {Color.rgb(0, 255, 255), Color.rgb(255, 69, 0), Color.rgb(176, 48, 96)};
       

    /**
     * The argument is not stored, and the bundle is set empty.
     */
    public static AnnotationChartFragment newInstance(String someValue) {
        AnnotationChartFragment anotherFragment = new AnnotationChartFragment();
        Bundle args = new Bundle();
        anotherFragment.setArguments(args);

        return anotherFragment;
    }
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View fragmentLayout = inflater.inflate(R.layout.chart_layout, container,
				false);
	
        chartContainer = (LinearLayout)fragmentLayout.findViewById(R.id.chart_container);
        notEnoughContainer = (RelativeLayout)fragmentLayout.findViewById(R.id.not_enough_data_container);
		return fragmentLayout;
	}
	
	/**
	 * Reads the shared conditions and rejects an amount of exactly 0, fewer than 1 year or
	 * interest below 0.1, each with the same toast. Any NullPointerException raised while reading
	 * them shows a separate toast instead, and the method returns false.
	 */
	private boolean validateValues(){
		boolean isCorrect = true;
		try{
			if (MainActivity.conditions.getAmount() == 0
							|| MainActivity.conditions.getYears() < 1
							|| MainActivity.conditions.getInterest() < 0.1) {
				Toast.makeText(getActivity(),
						getResources().getString(R.string.incorrect),
						Toast.LENGTH_SHORT).show();
				isCorrect = false;
			}
		}catch (NullPointerException exc){
			exc.printStackTrace();
			
			Toast.makeText(getActivity(),
					getResources().getString(R.string.null_error),
					Toast.LENGTH_SHORT).show();
			
			isCorrect = false;
		}
		
		return isCorrect;
	}

	

	@Override
	public void onResume() {
		super.onResume();
		// The first resume after creation draws nothing; each later resume rebuilds from the
		// current conditions.
		if(isFragmentStartForFirstTime){
			isFragmentStartForFirstTime = false;
		}else{
			
			drawAnnotationChart();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		//Check if entered values for calculation are default
		if(!(MainActivity.conditions.getAmount() == 0 && MainActivity.conditions.getInterest() == 0.1)){
		if (chartContainer != null)
			chartContainer.removeAllViews();
		mCharts = null;
		}
	}

	public void drawAnnotationChart(){
		// Labels are loaded once and reused. The resource lookup needs the fragment to be
		// attached.
		if (mChartLabels == null) {
			mChartLabels = new String [3];
			mChartLabels[0] = getResources().getString(R.string.amount);
			mChartLabels[1] = getResources().getString(R.string.amount_after_tax);
			mChartLabels[2] = getResources().getString(R.string.am_after_tax_infl);
		}
		// The old charts are cleared before validation, so an invalid state leaves only the notice
		// visible.
		if (chartContainer != null && chartContainer.getChildCount() > 0)
			chartContainer.removeAllViews();
		if (this.validateValues()) {
			notEnoughContainer.setVisibility(View.INVISIBLE);
			
			// Must run before the loop, which copies singleChartHeight into each chart's layout
			// params.
			calculateChartHeight();
			mCharts = new LineChart[3];
			mCharts[0] = new LineChart(getActivity());
			mCharts[1] = new LineChart(getActivity());
			mCharts[2] = new LineChart(getActivity());
			LineData data;
			FrameLayout.LayoutParams params;

			
			// years must be filled before getData, which builds the x labels from it.
			years = Calculation.calcAllYears(MainActivity.conditions.getYears());
				
			mTf = Typeface.createFromAsset(getActivity().getAssets(),
					"OpenSans-Bold.ttf");

			
			for (int i = 0; i < mCharts.length; i++) {
				data = getData(i, mChartLabels[i]); 
				
				// getData returns null for a hidden series. That chart is still created but never
				// added, and the remaining charts share its height.
				if(data != null){
					setupChart(i, mCharts[i], data, mColors[i]);
					
					params = new FrameLayout.LayoutParams(
							FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
					params.height = this.singleChartHeight;
					params.setMargins(10, 10, 10, 10);
					mCharts[i].setLayoutParams(params);
					
					mCharts[i].animateX(2500, Easing.EasingOption.EaseInOutQuart); 
	
					chartContainer.addView(mCharts[i]);
				}
			}
		} else{
			notEnoughContainer.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * dataType picks the legend color and backgroundColor comes from mColors. mTf must already be
	 * loaded, as drawAnnotationChart does before this call.
	 */
	private void setupChart(int dataType, LineChart lineChart, LineData data,  int backgroundColor) {
		// no description text
		lineChart.setDescription("");
		lineChart.setNoDataTextDescription("You need to provide data for the chart.");

		lineChart.setDrawGridBackground(false);
		// enable touch gestures
		lineChart.setTouchEnabled(true);

		// enable scaling and dragging
		lineChart.setDragEnabled(true);
		lineChart.setScaleEnabled(true);
		lineChart.setPinchZoom(false);

		// set an alternative background color
		lineChart.setBackgroundColor(backgroundColor);
		    
		lineChart.setData(data);

			Legend l = lineChart.getLegend();

			l.setEnabled(true);
			
			// The amount chart's legend uses the same brown as its line in getData; the other two
			// use white.
			if(dataType == DATA_TYPE_AMOUNT)
				l.setTextColor(Color.rgb(139, 125, 107));
			else
				l.setTextColor(Color.WHITE);
		 
		lineChart.getAxisLeft().setEnabled(true);
		lineChart.getAxisLeft().setTextColor(Color.WHITE);
		
		lineChart.getAxisRight().setEnabled(true);
		lineChart.getAxisRight().setTextColor(Color.WHITE);
		
		lineChart.getXAxis().setEnabled(true);
		lineChart.getXAxis().setTypeface(mTf);
		lineChart.getXAxis().setTextColor(Color.WHITE);
		
	}
	
	
	/**
	 * Returns null for a series switched off by its flag. Otherwise returns one data set labelled
	 * dataSetLabel, with one point per entry of years.
	 */
	private LineData getData(int dataType,  String dataSetLabel) {
		
		if((dataType == DATA_TYPE_AMOUNT_AFTER_TAX && !MainActivity.SHOW_TAX) || (dataType == DATA_TYPE_AMOUNT_AFTER_TAX_AND_INFLATION && !MainActivity.SHOW_INFLATION)){
			return null;
		}
		
		// x-values
		ArrayList<String> xVals = new ArrayList<String>();

		for (int i = 0; i < years.length; i++)
		    xVals.add(years[i]);
		
		// y-values
		ArrayList<Entry> yVals = new ArrayList<Entry>();
		
		// The amount series comes straight from Calculation; the other two are derived year by
		// year by subtraction.
		if(dataType == DATA_TYPE_AMOUNT){
			yVals = Calculation.getAllYearsAmountsListLikeEntry(MainActivity.conditions);
		}else{
			double[] newSum = Calculation.calcAllYearsAmounts(MainActivity.conditions);
	    	double[] taxMoney = Calculation.calcAllYearsTaxes(MainActivity.conditions);
	    	double[] inflationMoney = Calculation.calcAllYearsInflationMoney(MainActivity.conditions);
	 
	    	
			 // Each point uses the year index as its x position. For example, with newSum 1100,
			 // taxMoney 20 and inflationMoney 50, the after-tax point is 1080. The
			 // after-tax-and-inflation point is 1030 with tax shown, or 1050 without.
			 for (int i = 0; i < xVals.size(); i++){
				 if(dataType == DATA_TYPE_AMOUNT_AFTER_TAX && MainActivity.SHOW_TAX)
					 yVals.add(new BarEntry((float) ((newSum[i])-taxMoney[i]), i));
				 if(dataType == DATA_TYPE_AMOUNT_AFTER_TAX_AND_INFLATION && MainActivity.SHOW_INFLATION)
					 if(MainActivity.SHOW_TAX)
						 yVals.add(new BarEntry((float) (newSum[i]-inflationMoney[i]-taxMoney[i]), i));
					 else
						 yVals.add(new BarEntry((float) (newSum[i]-inflationMoney[i]), i));
			 }
		}	 
	    
	   
		LineDataSet set1 = new LineDataSet(yVals, dataSetLabel);
		set1.setFillAlpha(110);
	    set1.setFillColor(Color.RED);
		set1.setLineWidth(2.75f);
		set1.setCircleSize(6f);
		if(dataType == DATA_TYPE_AMOUNT){
			set1.setColor(Color.rgb(139, 125, 107));
			set1.setValueTextColor(Color.rgb(139, 125, 107));
			set1.setCircleColor(Color.rgb(139, 125, 107));
		}else{
			set1.setColor(Color.rgb(205, 192, 176));
			set1.setValueTextColor(Color.rgb(205, 192, 176));
			set1.setCircleColor(Color.rgb(205, 192, 176));
		}
		
		if(dataType == DATA_TYPE_AMOUNT){
			set1.setHighLightColor(Color.RED);
		}else{
			set1.setHighLightColor(Color.GREEN);
		}
		set1.setDrawValues(true);
		
		ArrayList<LineDataSet> dataSets = new ArrayList<LineDataSet>();
		dataSets.add(set1); // add the datasets

		// create a data object with the datasets
		LineData data = new LineData(xVals, dataSets);
		data.setValueTypeface(mTf);


		return data;
	}
	
	
	/**
	 * Counts the amount chart plus one chart per shown extra series, then divides the screen
	 * height by that count.
	 */
	private void calculateChartHeight(){
		int numberOfChartViews = 1;
		
		if(MainActivity.SHOW_INFLATION)
			numberOfChartViews++;
	    if(MainActivity.SHOW_TAX)
	    	numberOfChartViews++;
		// Integer division: with screenHeightWithoutTabs 1200 and both flags set there are 3
		// charts of 400 each; with neither set, one chart of 1200.
		singleChartHeight = (((MainActivity)getActivity()).screenHeightWithoutTabs/numberOfChartViews);
	}
}
