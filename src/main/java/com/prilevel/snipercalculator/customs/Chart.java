/*
 * Draws a bar chart with one group of bars per year: the amount and, when MainActivity's SHOW_TAX
 * and SHOW_INFLATION flags are set, the amount after tax and after inflation. The constructor
 * fills the static labels, density and background colour before calling createDataset and the
 * static createChart, which read those fields. Each bar series gets its own gradient fill, indexed
 * by the order in which its row was first added. Chart change events post an invalidate through a
 * Handler, so the view redraws on the thread that created it.
 */
package com.prilevel.snipercalculator.customs;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;

import com.prilevel.snipercalculator.R;
import com.prilevel.snipercalculator.activities.MainActivity;
import com.prilevel.snipercalculator.models.Condition;
import com.prilevel.snipercalculator.utils.Calculation;

import org.afree.chart.AFreeChart;
import org.afree.chart.ChartFactory;
import org.afree.chart.axis.CategoryAxis;
import org.afree.chart.axis.CategoryLabelPositions;
import org.afree.chart.axis.NumberAxis;
import org.afree.chart.block.LineBorder;
import org.afree.chart.event.ChartChangeEvent;
import org.afree.chart.event.ChartChangeListener;
import org.afree.chart.plot.CategoryPlot;
import org.afree.chart.plot.PlotOrientation;
import org.afree.chart.renderer.category.BarRenderer;
import org.afree.chart.title.LegendTitle;
import org.afree.chart.title.TextTitle;
import org.afree.data.category.CategoryDataset;
import org.afree.data.category.DefaultCategoryDataset;
import org.afree.graphics.GradientColor;
import org.afree.graphics.SolidColor;
import org.afree.graphics.geom.Font;
import org.afree.ui.RectangleEdge;
import org.afree.ui.RectangleInsets;

public class Chart extends DemoView implements ChartChangeListener
{

	/**
	 * These static fields are shared by all instances, so createChart uses the values set by the
	 * latest constructor.
	 */
	private static float densityMultiplier;
	
	/**
	 * These strings also serve as the dataset row keys, so they name the bar series and the legend
	 * entries.
	 */
	public static String AMOUNT, TAX, INFL;
	private static String CALCCHART, YEARS;

	private Handler mHandler;
	private static int backGroundColor;
	private Condition values;
	/**
	 * Creates a new demo instance.
	 * 
	 * @param context
	 * @param val
	 */
	public Chart(Context context, Condition val)
	{
		super(context);

		AMOUNT = context.getResources().getString(R.string.amount);
		TAX = context.getResources().getString(R.string.amount_after_tax);
		INFL = context.getResources().getString(R.string.am_after_tax_infl);
		CALCCHART = context.getResources().getString(R.string.chart_title);
		YEARS = context.getResources().getString(R.string.years2);
		densityMultiplier = getContext().getResources().getDisplayMetrics().density;
		mHandler = new Handler();
		values = val;
		backGroundColor = context.getResources().getColor(R.color.white_color_with_alpha_25);

		CategoryDataset dataset = createDataset();
		AFreeChart chart = createChart(dataset);
		setChart(chart);

	}

	/**
	 * Each year label is one category holding up to three values. For example, amount 1100, tax 10
	 * and inflation 35 give bars of 1100, 1090 and 1055. The third value subtracts tax only while
	 * tax is also shown.
	 */
	private CategoryDataset createDataset()
	{

		// All arrays are indexed by the same i, so the calculation arrays must be at least as long
		// as years.
		String[] years = Calculation.calcAllYears(values.getYears());
		double[] newSum = Calculation.calcAllYearsAmounts(values);
		double[] taxMoney = null;
		double[] inflationMoney = null;

		if (MainActivity.SHOW_TAX)
			taxMoney = Calculation.calcAllYearsTaxes(values);
		if (MainActivity.SHOW_INFLATION)
			inflationMoney = Calculation.calcAllYearsInflationMoney(values);

		// Rows are numbered by first insertion: AMOUNT is row 0, TAX is row 1 when shown, and INFL
		// is row 1 or 2.
		DefaultCategoryDataset dataset = new DefaultCategoryDataset();

		for (int i = 0; i < years.length; i++)
		{
			dataset.addValue(newSum[i], AMOUNT, years[i]);
			if (MainActivity.SHOW_TAX)
				dataset.addValue(newSum[i] - taxMoney[i], TAX, years[i]);
			if (MainActivity.SHOW_INFLATION)
			{
				if (MainActivity.SHOW_TAX)
					dataset.addValue((newSum[i] - inflationMoney[i] - taxMoney[i]), INFL, years[i]);
				else
					dataset.addValue((newSum[i] - inflationMoney[i]), INFL, years[i]);
			}
		}

		return dataset;

	}

	/**
	 * Creates a sample chart.
	 * 
	 * @param dataset
	 *            the dataset.
	 * 
	 * @return The chart.
	 */
	private static AFreeChart createChart(CategoryDataset dataset)
	{
		// Passing false turns off the factory legend; a custom legend is added at the bottom
		// further down.
		AFreeChart chart = ChartFactory.createBarChart(CALCCHART, YEARS, AMOUNT + " [" + MainActivity.CURRENCY+"]", dataset,
				PlotOrientation.VERTICAL, false, true, false);

		SolidColor black = new SolidColor(Color.BLACK);
		SolidColor white = new SolidColor(Color.WHITE);
		SolidColor transparent = new SolidColor(Color.TRANSPARENT);
		SolidColor grey = new SolidColor(backGroundColor);
		// An alpha of 20 out of 255 leaves the plot background nearly see-through.
		grey.setAlpha(20);
		
		
        // These are density-scaled pixels: at density 2.0 they are 36 and 32.
        int textSize = (int) (18.0f * densityMultiplier);
		int ticksSize = (int) (16.0f * densityMultiplier);
		
		Font labelFont = new Font("SansSerif", 0, textSize);
		Font tickFont = new Font("SansSerif", 0, ticksSize);
		
		  // set title impl
        TextTitle title = chart.getTitle();
        title.setPaintType(white);
        title.setToolTipText("A title tooltip!");
        title.setFont(tickFont);
        
        GradientColor gp0 = new GradientColor(Color.rgb(0, 250, 154), Color.rgb(107, 142, 35));
        GradientColor gp1 = null;
        GradientColor gp2 = null;
        
        if(MainActivity.SHOW_TAX)
        	gp1 = new GradientColor(Color.rgb(240, 128, 128),Color.rgb(255, 0, 0));
        
        if(MainActivity.SHOW_INFLATION)
       		gp2 = new GradientColor(Color.rgb(218, 165, 32),Color.rgb(139, 69, 19));
		
		chart.setBackgroundPaintType(transparent);
		CategoryPlot plot = (CategoryPlot) chart.getPlot();
		
	    plot.setBackgroundPaintType(grey);
		plot.zoom(100d);
		
		
		NumberAxis rangeAxis = (NumberAxis) plot.getRangeAxis();
		rangeAxis.setLabelPaintType(white);
		rangeAxis.setLabelFont(labelFont);
		rangeAxis.setTickLabelFont(tickFont);
		// Ticks on the amount axis use whole-number units only.
		rangeAxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
		
		BarRenderer renderer  = (BarRenderer) plot.getRenderer();
	    renderer.setDrawBarOutline(false);
	    // set up gradient paints for series...
	    renderer.setSeriesPaintType(0, gp0);
	    if(MainActivity.SHOW_TAX)
	    	renderer.setSeriesPaintType(1, gp1);
	    if(MainActivity.SHOW_INFLATION)
	    	renderer.setSeriesPaintType(MainActivity.SHOW_TAX ? 2 : 1, gp2);
	    
	    renderer.setShadowVisible(false);

		CategoryAxis domainAxis = (CategoryAxis) plot.getDomainAxis();
		domainAxis.setLabelPaintType(white);
		domainAxis.setLabelFont(labelFont);
		domainAxis.setTickLabelFont(tickFont);
		// Year labels are drawn rotated upward by pi/3, that is 60 degrees.
		domainAxis.setCategoryLabelPositions(CategoryLabelPositions.createUpRotationLabelPositions(Math.PI / 3.0));
		domainAxis.setLabelFont(labelFont);
		
	    LegendTitle legend = new LegendTitle(plot);
	    legend.setMargin(new RectangleInsets(1d, 1d, 1d, 1d));
	    legend.setFrame(new LineBorder());
	    legend.setBackgroundPaintType(new SolidColor(Color.GRAY));
	    // place legend to bottom
	    legend.setPosition(RectangleEdge.BOTTOM);
	    legend.setItemFont(tickFont);
	    chart.addLegend(legend);
	    
		return chart;

	}

	@Override
	public void chartChanged(ChartChangeEvent event)
	{
		repaint();
	}

	@Override
	public void repaint()
	{
		// Posting through the Handler runs invalidate on the thread that created the view,
		// whichever thread fired the change.
		mHandler.post(new Runnable()
		{
			@Override
			public void run()
			{
				Chart.this.invalidate();
			}

		});

	}
	
	@SuppressWarnings("deprecation")
	private int getColor(int color)
	{
		return getContext().getResources().getColor(color);
	}
	

}
