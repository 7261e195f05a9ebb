/*
 * Draws a pie for one selected year, split into tax, inflation and income, where income is that
 * year's amount minus the starting amount. All state, including the data and the selected year,
 * lives in static fields. The constructor sets these before calling the static createDataset and
 * createChart, so the most recently built PieChart decides what both read. Tax and inflation
 * slices appear only while MainActivity's matching flags are set.
 */
package com.prilevel.snipercalculator.customs;

import android.content.Context;
import android.graphics.Color;

import com.prilevel.snipercalculator.R;
import com.prilevel.snipercalculator.activities.MainActivity;
import com.prilevel.snipercalculator.models.Condition;
import com.prilevel.snipercalculator.utils.Calculation;

import org.afree.chart.AFreeChart;
import org.afree.chart.ChartFactory;
import org.afree.chart.plot.PiePlot;
import org.afree.chart.title.TextTitle;
import org.afree.data.general.DefaultPieDataset;
import org.afree.data.general.PieDataset;
import org.afree.graphics.SolidColor;
import org.afree.graphics.geom.Font;

public class PieChart extends DemoView
{
	private static String INFL, TAX,TITLE,INCOME;
	protected static Condition values;
	private static int backGroundColor;
	private static String selectedYear;
	private static float densityMultiplier;

	public PieChart(Context context, Condition val, String year)
	{
		super(context);
		TAX = context.getResources().getString(R.string.tax);
		INFL = context.getResources().getString(R.string.inflation);
		TITLE = context.getResources().getString(R.string.pie_title);
		INCOME = context.getResources().getString(R.string.income_amount);
		densityMultiplier = getContext().getResources().getDisplayMetrics().density;
		
		values = val;
		selectedYear = year;
		backGroundColor = context.getResources().getColor(R.color.white_color_with_alpha_25);
		PieDataset dataset = createDataset();

		final AFreeChart chart = createChart(dataset);

		setChart(chart);
	}

	private static PieDataset createDataset()
	{
		DefaultPieDataset dataset = new DefaultPieDataset();

		String[] years = Calculation.calcAllYears(values.getYears());
		double[] newSum = Calculation.calcAllYearsAmounts(values);
		double[] taxMoney = null;
		double[] inflationMoney = null;
		
		if(MainActivity.SHOW_TAX)
			taxMoney = Calculation.calcAllYearsTaxes(values);
		if(MainActivity.SHOW_INFLATION)
			inflationMoney = Calculation.calcAllYearsInflationMoney(values);
		
		int counter;
		// Stops at the index of the label equal to selectedYear; for example, if it is the third
		// label, counter ends at 2.
		for(counter = 0; counter < years.length && !selectedYear.equals(years[counter]); counter++)
		{
		}
		
		// With zero or one year, the first entry is used whatever year was selected.
		if(years.length == 1  || years.length == 0)
			counter = 0;
		
		if(MainActivity.SHOW_TAX)
			dataset.setValue(TAX, taxMoney[counter]);
		if(MainActivity.SHOW_INFLATION)
			dataset.setValue(INFL, inflationMoney[counter]);
		// For example, an amount of 1000 that grows to 1100 by the selected year gives an income
		// slice of 100.
		dataset.setValue(INCOME, newSum[counter] - values.getAmount());

		return dataset;
	}

	private static AFreeChart createChart(PieDataset dataset)
	{

		// The selected year label is appended to the title text.
		AFreeChart chart = ChartFactory.createPieChart(TITLE + " " + selectedYear, dataset, false, true, false);

		int textSize = (int) (15.0f * densityMultiplier);
		int ticksSize = (int) (16.0f * densityMultiplier);
		
		Font font = new Font("SansSerif", 0, textSize);
		Font tickFont = new Font("SansSerif", 0, ticksSize);
		
		 // set title impl
        TextTitle title = chart.getTitle();
        title.setToolTipText("A title tooltip!");
        title.setFont(tickFont);
        SolidColor white = new SolidColor(Color.WHITE);
        title.setPaintType(white);
        
        SolidColor transparent = new SolidColor(Color.TRANSPARENT);
        SolidColor transparentWhite = new SolidColor(backGroundColor);
      
		chart.setBackgroundPaintType(transparent);
		
		PiePlot plot = (PiePlot) chart.getPlot();
		transparentWhite.setAlpha(20);
		plot.setBackgroundPaintType(transparentWhite);
		plot.setLabelFont(font);
		plot.setNoDataMessage("No data available");
		// Explode offsets use the same label strings as the slice keys, so income is pulled out
		// furthest, then tax, then inflation.
		plot.setExplodePercent(INCOME, 0.5d);
		plot.setExplodePercent(INFL, 0.1d);
		plot.setExplodePercent(TAX, 0.2d);
		// Turning off circular mode lets the pie stretch into an oval to fill the plot area.
		plot.setCircular(false);
		plot.setLabelGap(0.04d);

		return chart;

	}

}
