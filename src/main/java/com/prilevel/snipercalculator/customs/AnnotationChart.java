/*
 * Draws a line chart of the computed amount per year, with optional after-tax and
 * after-tax-and-inflation lines, a text annotation and a bottom legend. The constructor loads
 * labels, density and background colour into fields first, because createChart and the
 * createDataset it calls read them. Which series exist depends on MainActivity's SHOW_TAX and
 * SHOW_INFLATION flags at construction time. Chart change events post an invalidate through a
 * Handler, so the redraw runs on the thread that built the view.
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
import org.afree.chart.annotations.XYTextAnnotation;
import org.afree.chart.axis.NumberAxis;
import org.afree.chart.block.LineBorder;
import org.afree.chart.event.ChartChangeEvent;
import org.afree.chart.event.ChartChangeListener;
import org.afree.chart.plot.PlotOrientation;
import org.afree.chart.plot.XYPlot;
import org.afree.chart.title.LegendTitle;
import org.afree.chart.title.TextTitle;
import org.afree.data.xy.XYDataset;
import org.afree.data.xy.XYSeries;
import org.afree.data.xy.XYSeriesCollection;
import org.afree.graphics.SolidColor;
import org.afree.graphics.geom.Font;
import org.afree.ui.RectangleAnchor;
import org.afree.ui.RectangleEdge;
import org.afree.ui.RectangleInsets;
import org.afree.ui.TextAnchor;

public class AnnotationChart extends DemoView implements ChartChangeListener
{
	/**
	 * These labels are static, so each new instance overwrites them for every instance.
	 */
	private static String AMOUNT,TAX,INFL,ANNCHART,YEARS;

	protected Condition values;

	protected AFreeChart chart;

	private Handler mHandler;
	private double ser1YPos;
	private String ser1XPos;
	private float densityMultiplier;
	private static int backGroundColor;

	public AnnotationChart(Context context, Condition val)
	{
		super(context);

		AMOUNT = context.getResources().getString(R.string.amount);
		TAX = context.getResources().getString(R.string.amount_after_tax);
		INFL = context.getResources().getString(R.string.am_after_tax_infl);
		ANNCHART = context.getResources().getString(R.string.ann_chart_title);
		YEARS = context.getResources().getString(R.string.years2);
		densityMultiplier = getContext().getResources().getDisplayMetrics().density;
		backGroundColor = context.getResources().getColor(R.color.white_color_with_alpha_25);
		
		values = val;
		chart = createChart();

		mHandler = new Handler();
		setChart(chart);
	}
	
	/**
	 * Builds up to three series over the same years. X is each year label parsed as an int. Y is
	 * the amount, then the amount minus tax, then the amount minus inflation and, when tax is
	 * shown, minus tax too. For example, amount 1100, tax 10 and inflation 35 give 1100, 1090 and
	 * 1055.
	 */
	private XYSeriesCollection createDataset()
	{
		XYSeriesCollection xySC = new XYSeriesCollection();
		
		try
		{
			String[] years = Calculation.calcAllYears(values.getYears());
			double[] newSum = Calculation.calcAllYearsAmounts(values);
			double[] taxMoney = null;
			double[] inflationMoney = null;
			// Records the annotation position: the first year on X, and on Y the second amount, or
			// the starting amount when there is only one entry.
			ser1XPos = years[0];
			ser1YPos = newSum.length > 1 ? newSum[1] : values.getAmount();

			// Each series is auto-sorted by X and rejects duplicate X values, so the year labels
			// must be distinct.
			XYSeries xyS1 = new XYSeries(AMOUNT, true, false);
			XYSeries xyS2 = new XYSeries(TAX, true, false);
			XYSeries xyS3 = new XYSeries(INFL, true, false);

			if (MainActivity.SHOW_TAX)
				taxMoney = Calculation.calcAllYearsTaxes(values);
			if (MainActivity.SHOW_INFLATION)
				inflationMoney = Calculation.calcAllYearsInflationMoney(values);

			for (int i = 0; i < years.length; i++)
			{
				xyS1.add(Integer.parseInt(years[i]), newSum[i]);
				if (MainActivity.SHOW_TAX)
					xyS2.add(Integer.parseInt(years[i]), newSum[i] - taxMoney[i]);
				if (MainActivity.SHOW_INFLATION)
				{
					if (MainActivity.SHOW_TAX)
						xyS3.add(Integer.parseInt(years[i]), (newSum[i] - inflationMoney[i] - taxMoney[i]));
					else
						xyS3.add(Integer.parseInt(years[i]), (newSum[i] - inflationMoney[i]));
				}
			}

			// The order in which series are added sets their index, and with it their default
			// colours and legend order.
			xySC.addSeries(xyS1);
			if (MainActivity.SHOW_TAX)
				xySC.addSeries(xyS2);
			if (MainActivity.SHOW_INFLATION)
				xySC.addSeries(xyS3);
		}
		catch(NullPointerException ex)
		{
			// Series are only added after the loop completes, so on this path the returned
			// collection is empty.
			ex.printStackTrace();
		}
		return xySC;

	}

	/**
	 * Creates a chart.
	 * 
	 * @return A chart.
	 */
	private AFreeChart createChart()
	{

		XYDataset dataset = createDataset();

		AFreeChart chart = ChartFactory.createXYLineChart(ANNCHART, YEARS, 
				 AMOUNT + " [" + MainActivity.CURRENCY + "]", dataset, PlotOrientation.VERTICAL, false, true, false);

		// These are density-scaled pixels: at density 3.0, 16 becomes 48 and 15 becomes 45.
		int textSize = (int) (16.0f * densityMultiplier);
		int ticksSize = (int) (15.0f * densityMultiplier);
		
		SolidColor white = new SolidColor(Color.WHITE);
		SolidColor transparent = new SolidColor(Color.TRANSPARENT);
		SolidColor grey = new SolidColor(backGroundColor);
		// Replaces the resource colour's alpha with 70 out of 255.
		grey.setAlpha(70);
		
		Font font = new Font("SansSerif", 0, textSize);
		Font tickFont = new Font("SansSerif", 0, ticksSize);
		
		  // set title impl
        TextTitle title = chart.getTitle();
        title.setToolTipText("A title tooltip!");
        title.setPaintType(white);
        title.setFont(new Font("SansSerif", 0, textSize));
        
		XYPlot plot = (XYPlot) chart.getPlot();
		plot.setBackgroundPaintType(grey);
		plot.zoom(200d);
		NumberAxis domainAxis = (NumberAxis) plot.getDomainAxis();
		// Reserves 10% of the axis range as extra space after the last year.
		domainAxis.setUpperMargin(0.1);    
		// The axis label is rotated by pi/4, that is 45 degrees.
		domainAxis.setLabelAngle(Math.PI / 4.0);
		domainAxis.setLabelFont(font);
		domainAxis.setLabelPaintType(white);
		domainAxis.setTickLabelFont(tickFont);
		

		// Placed at the point recorded in createDataset, with the text starting to the right of
		// that point.
		XYTextAnnotation annotation = new XYTextAnnotation(AMOUNT, Double.valueOf(ser1XPos), ser1YPos);
		annotation.setFont(font);
		annotation.setTextAnchor(TextAnchor.HALF_ASCENT_LEFT);
		annotation.setPaintType(white);
		chart.setBackgroundPaintType(transparent);

		if (Double.toString(values.getAmount()).length() == 7
				||Double.toString(values.getAmount()).length() == 8
				||Double.toString(values.getAmount()).length() == 9
				||Double.toString(values.getAmount()).length() <= 9)
		{
		}
		final NumberAxis rangeAxis = (NumberAxis) plot.getRangeAxis();
		rangeAxis.setLabelFont(font);
		rangeAxis.setLabelPaintType(white);
		rangeAxis.setTickLabelFont(tickFont);
		plot.addAnnotation(annotation);
		
		// A custom legend is added because the factory call passed false for its own legend.
		LegendTitle legend = new LegendTitle(plot);
	    legend.setMargin(new RectangleInsets(1d, 1d, 1d, 1d));
	    legend.setFrame(new LineBorder());
	    legend.setBackgroundPaintType(new SolidColor(Color.WHITE));
	    legend.setLegendItemGraphicAnchor(RectangleAnchor.TOP_RIGHT);
	    // place legend to bottom
	    legend.setPosition(RectangleEdge.BOTTOM);
	    legend.setItemFont(font);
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
		// Posting defers invalidate to the Handler's thread, the one that ran the constructor, so
		// change events raised elsewhere still redraw there.
		mHandler.post(new Runnable()
		{
			@Override
			public void run()
			{
				AnnotationChart.this.invalidate();
			}

		});

	}

}
