/*
 * Holds the input form: an amount field, plus year and interest steppers that each pair with a
 * seek bar. The seek bars update the text while dragging and the local Condition on release; the
 * stepper buttons read the text, step the Condition and write back both text and seek bar. The
 * floating button validates the text and copies it into the local Condition and
 * MainActivity.conditions. It then draws a grouped bar chart, has the fragments at pager positions
 * 1 to 3 redraw, and scrolls down to the chart. onStop copies the local Condition into the shared
 * one.
 */
package com.prilevel.snipercalculator.fragments;

import android.app.Fragment;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Toast;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.LargeValueFormatter;
import com.prilevel.snipercalculator.R;
import com.prilevel.snipercalculator.activities.MainActivity;
import com.prilevel.snipercalculator.customs.ButtonFloat;
import com.prilevel.snipercalculator.customs.MyMarkerView;
import com.prilevel.snipercalculator.models.Condition;
import com.prilevel.snipercalculator.utils.Calculation;
import com.prilevel.snipercalculator.utils.CalculatorUtils;

import java.util.ArrayList;

@SuppressWarnings("deprecation")
public class HomeFragment extends Fragment implements View.OnClickListener {
	/**
	 * Interest seek bar progress is the interest times 10: progress 25 means 2.5.
	 */
	private final double interestProgressFormat = 10;
	/**
	 * Starting text for both steppers, parsed into the initial Condition below.
	 */
	private final static char STEPPER_START = '2';
	protected ScrollView homeFragmentScrollView;
	protected EditText amount, yearCounter, interestCounter;
	protected FrameLayout chartContainer;
	protected BarChart chart;
	protected Condition values;
	protected Button yearDown, yearUp, interestDown, interestUp;
	protected SeekBar yearSeek, interestSeek;
	protected ButtonFloat calc;
	private Typeface tf;
	private boolean isFragmentStartForFirstTime = true;

	public static HomeFragment newInstance(String someValue) {
        HomeFragment anotherFragment = new HomeFragment();
        Bundle args = new Bundle();
        anotherFragment.setArguments(args);

        return anotherFragment;
    }
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Final so the calculate listener can look up the chart container from it later.
		final View fragmentLayout = inflater.inflate(R.layout.home_layout, container,
				false);
		View wrapYear = fragmentLayout.findViewById(R.id.numeric_for_year);
		View wrapInterest = fragmentLayout
				.findViewById(R.id.numeric_for_interest);
		// Both stepper widgets use the same child ids, so each lookup goes through its own wrapper
		// view.
		yearUp = (Button) wrapYear.findViewById(R.id.up);
		yearDown = (Button) wrapYear.findViewById(R.id.down);
		interestUp = (Button) wrapInterest.findViewById(R.id.up);
		interestDown = (Button) wrapInterest.findViewById(R.id.down);
		amount = (EditText) fragmentLayout.findViewById(R.id.amount);
		yearCounter = (EditText) wrapYear.findViewById(R.id.stepper_value);
		interestCounter = (EditText) wrapInterest
				.findViewById(R.id.stepper_value);
		yearSeek = (SeekBar) fragmentLayout.findViewById(R.id.year_seek);
		interestSeek = (SeekBar) fragmentLayout.findViewById(R.id.interest_seek);
		calc = (ButtonFloat) fragmentLayout.findViewById(R.id.button_float_calculate);
		homeFragmentScrollView = (ScrollView) fragmentLayout
				.findViewById(R.id.home_fragment_scroll_view);
		chart = null;
		amount.setHint(amount.getHint().toString() + " in " + MainActivity.CURRENCY);
		calc.bringToFront();
		// The interest buttons get fresh ids so that onClick's getId checks can tell them apart
		// from the year buttons, which keep the shared ids.
		interestUp.setId(CalculatorUtils.generateViewId());
		interestDown.setId(CalculatorUtils.generateViewId());
		yearCounter.setText(Character.toString(STEPPER_START));
		interestCounter.setText(Character.toString(STEPPER_START));
		// With the '2' start text this gives 2 years and interest 2.0. The amount is not set here.
		values = new Condition(
				(byte) Integer.parseInt(yearCounter.getText().toString()),
				Double.valueOf(interestCounter.getText().toString()));

		SeekBar.OnSeekBarChangeListener listener = new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// The Condition changes only when a drag ends; years are cast to byte.
				if (seekBar.getId() == yearSeek.getId()) {
					values.setYears((byte) seekBar.getProgress());
				} else if (seekBar.getId() == interestSeek.getId()) {
					values.setInterest(seekBar.getProgress() / interestProgressFormat);
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {

				// During a drag only the text fields change. The text is what validation and the
				// calculate button read.
				if (seekBar.getId() == yearSeek.getId()) {
					yearCounter.setText(Integer.toString(seekBar.getProgress()));
				} else if (seekBar.getId() == interestSeek.getId()) {
					interestCounter.setText(Double.toString(seekBar
							.getProgress() / interestProgressFormat));
				}

			}
		};

		yearSeek.setOnSeekBarChangeListener(listener);
		interestSeek.setOnSeekBarChangeListener(listener);

		calc.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// On success both the local and the shared Condition are filled from the text
				// fields, not from the seek bars.
				if (validateValues()) {
					values.setAmount(Double.valueOf(amount.getText()
							.toString()));
					values.setInterest(Double.valueOf(interestCounter.getText().toString()));
					values.setYears(Byte.valueOf(yearCounter.getText().toString()));
					MainActivity.conditions.setAmount(Double.valueOf(amount.getText().toString()));
					MainActivity.conditions.setInterest(Double.valueOf(interestCounter.getText().toString()));
					MainActivity.conditions.setYears(Byte.valueOf(yearCounter.getText().toString()));

					chart = new BarChart(getActivity());

					chart.setDescription("");
					int chartsTextColor = Color.WHITE;
					// 4 times the screen density, truncated to an integer: a density of 2.0 gives
					// 8, and 1.5 gives 6.
					float chartTextSize = (int) (4 * getResources().getDisplayMetrics().density);
					chart.setPinchZoom(false);
					chart.setDrawBarShadow(false);
					chart.setHighlightEnabled(true);
					chart.setDrawGridBackground(false);
					
					MyMarkerView mv = new MyMarkerView(getActivity(),R.layout.custom_marker_view);
					chart.setMarkerView(mv);
					
					tf = Typeface.createFromAsset(getActivity().getAssets(), "OpenSans-Regular.ttf");
					
					Legend l = chart.getLegend();
					l.setPosition(Legend.LegendPosition.RIGHT_OF_CHART_INSIDE);
					l.setTypeface(tf);
					l.setTextSize(chartTextSize);
					l.setTextColor(chartsTextColor);

					XAxis xl = chart.getXAxis();
					xl.setTypeface(tf);
					xl.setTextColor(chartsTextColor);

					YAxis leftAxis = chart.getAxisLeft();
					leftAxis.setTypeface(tf);
					leftAxis.setValueFormatter(new LargeValueFormatter());
					leftAxis.setDrawGridLines(false);
					leftAxis.setSpaceTop(25f);
					leftAxis.setTextColor(chartsTextColor);
					chart.getAxisRight().setEnabled(false);

					// The chart is built from the local Condition just filled above.
					ArrayList<String> xVals = Calculation
							.getAllYearsList(values.getYears());
					double[] newSum = Calculation
							.calcAllYearsAmounts(values);
					double[] taxMoney = Calculation
							.calcAllYearsTaxes(values);
					double[] inflationMoney = Calculation
							.calcAllYearsInflationMoney(values);
					ArrayList<BarEntry> yVals1 = Calculation
							.getAllYearsAmountsList(values);
					ArrayList<BarEntry> yVals2 = new ArrayList<BarEntry>();
					ArrayList<BarEntry> yVals3 = new ArrayList<BarEntry>();
				
					 // Same derivation as in the line charts. A hidden series stays empty, but its
					 // data set is still added with its label.
					 for (int i = 0; i < xVals.size(); i++){
						 if(MainActivity.SHOW_TAX)
							 yVals2.add(new BarEntry((float) ((newSum[i])-taxMoney[i]), i));
						 if(MainActivity.SHOW_INFLATION)
							 if(MainActivity.SHOW_TAX)
								 yVals3.add(new BarEntry((float) (newSum[i]-inflationMoney[i]-taxMoney[i]), i));
							 else
								 yVals3.add(new BarEntry((float) (newSum[i]-inflationMoney[i]), i));
					 }
					 
					BarDataSet set1 = new BarDataSet(yVals1, getResources().getString(R.string.amount));
					set1.setColor(Color.rgb(0, 255, 255));
			
					BarDataSet set2 = new BarDataSet(yVals2, getResources().getString(R.string.amount_after_tax));
					set2.setColor(Color.rgb(255, 69, 0));
				
					BarDataSet set3 = new BarDataSet(yVals3, getResources().getString(R.string.am_after_tax_infl));
					set3.setColor(Color.rgb(176, 48, 96));

					ArrayList<BarDataSet> dataSets = new ArrayList<BarDataSet>();
					dataSets.add(set1);
					dataSets.add(set2);
					dataSets.add(set3);

					BarData data = new BarData(xVals, dataSets);
					data.setGroupSpace(80f);
					data.setValueTypeface(tf);
					data.setValueTextColor(chartsTextColor);

					chart.setData(data);
					chart.animateY(2500, Easing.EasingOption.EaseInOutQuart);

					// The container is looked up on the first calculation and kept afterwards.
					if (chartContainer == null){
						chartContainer = (FrameLayout) fragmentLayout
								.findViewById(R.id.chart_fragment);
					}
					chartContainer.removeAllViews();
					// After the chart is attached, the fragments at pager positions 1, 2 and 3 are
					// cast to the annotation, pie and table fragments and redrawn. The casts need
					// that exact order.
					chartContainer.addView(chart);
					((AnnotationChartFragment)(((MainActivity)getActivity()).getViewPagerHandler().getViewPagerItemsAtPosition(1).getFragment())).drawAnnotationChart();
					((PieChartFragment)(((MainActivity)getActivity()).getViewPagerHandler().getViewPagerItemsAtPosition(2).getFragment())).drawChart();
					((TableFragment)(((MainActivity)getActivity()).getViewPagerHandler().getViewPagerItemsAtPosition(3).getFragment())).drawTable();
					sendScroll();
					((MainActivity)getActivity()).hideKeyboard();
				}

			}
		});
		yearUp.setOnClickListener(this);
		yearDown.setOnClickListener(this);
		interestUp.setOnClickListener(this);
		interestDown.setOnClickListener(this);
		return fragmentLayout;
	}
	
	/**
	 * Each stepper reads its text, steps the Condition, then writes the result back to both the
	 * text and the seek bar, keeping all three in step.
	 */
	@Override
	public void onClick(View view) {
		if (view.getId() == yearUp.getId()) {
			// The current text is read first, so a value typed by hand is what gets stepped. Text
			// that is no number leaves the last stepped value to step from.
			try {
				values.setYears((byte) Integer.parseInt(yearCounter.getText()
						.toString()));
			} catch (NumberFormatException ignored) {
			}
			values.countYearUp();
			yearCounter.setText(Byte.toString(values.getYears()));
			yearSeek.setProgress(values.getYears());
		} else if (view.getId() == yearDown.getId()) {
			try {
				values.setYears((byte) Integer.parseInt(yearCounter.getText()
						.toString()));
			} catch (NumberFormatException ignored) {
			}
			values.countYearDown();
			yearCounter.setText(Byte.toString(values.getYears()));
			yearSeek.setProgress(values.getYears());
		} else if (view.getId() == interestUp.getId()) {
			try {
				values.setInterest(Double.valueOf(interestCounter.getText()
						.toString()));
			} catch (NumberFormatException ignored) {
			}
			values.countInterestUp();
			interestCounter.setText(Double.toString(values.getInterest()));
			// Rounded so values such as 2.5 land on progress 25, even when multiplying by 10 gives
			// a value slightly off the integer.
			interestSeek.setProgress((int) Math.round(values.getInterest() * interestProgressFormat));
		} else if (view.getId() == interestDown.getId()) {
			try {
				values.setInterest(Double.valueOf(interestCounter.getText()
						.toString()));
			} catch (NumberFormatException ignored) {
			}
			values.countInterestDown();
			interestCounter.setText(Double.toString(values.getInterest()));
			interestSeek.setProgress((int) Math.round(values.getInterest() * interestProgressFormat));
		}

	}
	
	/**
	 * The amount stored is the one from the last calculation. If the field's text does not parse,
	 * the shared amount is overwritten with 0.
	 */
	@Override
	public void onStop() {
		super.onStop();
		MainActivity.conditions.setAmount(values.getAmount());
		try{
			Double.parseDouble(amount.getText().toString());
		}catch(NumberFormatException e){
			MainActivity.conditions.setAmount(0);
		}
		MainActivity.conditions.setInterest(values.getInterest());
		MainActivity.conditions.setYears(values.getYears());
	}
	
	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * The amount must parse as a double, years as a byte of at least 1 and interest as a double of
	 * at least 0.1. Each failure shows its own warning.
	 */
	private boolean validateValues() {
		boolean isCorrect = true;
		try {
			Double.parseDouble(amount.getText().toString());
		} catch (NumberFormatException e) {
			Toast.makeText(
					getActivity(),
					getActivity().getResources().getString(
							R.string.warning_amount), Toast.LENGTH_SHORT)
					.show();
			return false;
		}

		try {
			// Byte.parseByte throws for text above 127, so "200" years counts as invalid, the same
			// as text that is no number.
			if (Byte.parseByte(yearCounter.getText().toString()) < 1
					|| Double.valueOf(interestCounter.getText().toString()) < 0.1) {
				isCorrect = false;
			}
		} catch (NumberFormatException e) {
			isCorrect = false;
		}
		if (!isCorrect) {
			Toast.makeText(getActivity(),
					getResources().getString(R.string.warning_years_interest),
					Toast.LENGTH_SHORT).show();
		}
		return isCorrect;
	}

	/**
	 * The Handler is created on the calling thread, so the scroll runs there after a wait of about
	 * 100 ms on a background thread. An interruption only shortens the wait.
	 */
	private void sendScroll() {
		final Handler handler = new Handler();
		Thread t = new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {

				}
				handler.post(new Runnable() {

					@Override
					public void run() {
						homeFragmentScrollView.fullScroll(View.FOCUS_DOWN);

					}
				});
			}
		});
		t.start();
	}
}
