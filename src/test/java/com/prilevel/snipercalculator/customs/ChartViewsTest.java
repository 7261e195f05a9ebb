/*
 * Builds the Chart, AnnotationChart and PieChart views from a Condition made from 3 and 5.0 with
 * amount 1000; the expected values show this as 3 years at 5 %. Each test reads the plot's dataset
 * back and draws the view onto a bitmap canvas to check the title. The settings are static fields
 * of MainActivity, so @Before restores the defaults before every test, and a test may change them
 * before it builds its view.
 */
package com.prilevel.snipercalculator.customs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.prilevel.snipercalculator.activities.MainActivity;
import com.prilevel.snipercalculator.models.Condition;
import com.prilevel.snipercalculator.utils.Calculation;

import org.afree.chart.plot.CategoryPlot;
import org.afree.chart.plot.PiePlot;
import org.afree.chart.plot.XYPlot;
import org.afree.data.category.CategoryDataset;
import org.afree.data.general.PieDataset;
import org.afree.data.xy.XYDataset;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChartViewsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final Condition condition = new Condition((byte) 3, 5.0);
    /**
     * The year labels serve as category keys and, parsed as numbers, as x values.
     */
    private final String[] years = Calculation.calcAllYears(3);

    @Before
    public void settings() {
        // Restored for each test, since an earlier test may have changed these static fields.
        MainActivity.TAX_VALUE = 10;
        MainActivity.INFLATION_VALUE = 3.5f;
        MainActivity.SHOW_TAX = true;
        MainActivity.SHOW_INFLATION = true;
        MainActivity.CURRENCY = "лв.";
        condition.setAmount(1000);
    }

    /** Draws the view on a bitmap canvas, which then holds the chart's title. */
    private static void draw(DemoView view, String title) {
        // The view is laid out at the bitmap's 400 × 300 size, so the chart fills the canvas.
        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888));
        view.layout(0, 0, 400, 300);
        view.draw(canvas);
        // The first text drawn on the canvas is the chart's title.
        assertEquals(title, shadowOf(canvas).getDrawnTextEvent(0).text);
    }

    @Test
    public void chartHoldsABarRowPerShownSeriesUnderTheYearLabels() {
        Chart view = new Chart(context, condition);
        // The chart field can be read directly because the test shares the view's package.
        CategoryDataset data = ((CategoryPlot) ((DemoView) view).chart.getPlot()).getDataset();
        // Columns are the year labels, in order.
        assertEquals(Arrays.asList((Object[]) years), data.getColumnKeys());
        double[] amounts = {1050, 1102.5, 1157.625}, afterBoth = {1043.25, 1095.4125, 1150.183125};
        for (int i = 0; i < 3; i++) {
            assertEquals(amounts[i], data.getValue("Amount", years[i]).doubleValue(), 1e-9);
            assertEquals(afterBoth[i], data.getValue("Amount after tax and inflation", years[i]).doubleValue(), 1e-9);
        }
        // Three rows: the amount, the amount after tax, and the amount after tax and inflation.
        assertEquals(3, data.getRowKeys().size());
        draw(view, "Amounts by year");

        MainActivity.SHOW_TAX = false;
        MainActivity.SHOW_INFLATION = false;
        data = ((CategoryPlot) ((DemoView) new Chart(context, condition)).chart.getPlot()).getDataset();
        // With both series hidden, only the Amount row remains and the after-tax row holds no
        // value.
        assertEquals(Collections.singletonList("Amount"), data.getRowKeys());
        assertNull(data.getValue("Amount after tax", years[0]));
    }

    @Test
    public void annotationChartHoldsALinePerShownSeriesOverTheYearNumbers() {
        MainActivity.SHOW_TAX = false;
        AnnotationChart view = new AnnotationChart(context, condition);
        XYPlot plot = (XYPlot) view.chart.getPlot();
        XYDataset data = plot.getDataset();
        // With tax hidden, two series remain: the amount and the amount after tax and inflation.
        assertEquals(2, data.getSeriesCount());
        assertEquals("Amount after tax and inflation", data.getSeriesKey(1));
        for (int i = 0; i < 3; i++)
            assertEquals(Integer.parseInt(years[i]), data.getXValue(1, i), 0);
        // Without tax, only inflation comes off: 1050 - 1.75.
        assertEquals(1048.25, data.getYValue(1, 0), 1e-9);
        // The first annotation sits at the second year's amount.
        assertEquals(1102.5, plot.getAnnotations().get(0).getY(), 1e-9);
        draw(view, "Amount by year");
    }

    @Test
    public void pieChartHoldsTheChosenYearsTaxInflationAndIncome() {
        PieChart view = new PieChart(context, condition, years[1]);
        PieDataset data = ((PiePlot) ((DemoView) view).chart.getPlot()).getDataset();
        // Tax and inflation are that year's: 10 % and 3.5 % of the 52.5 gain. Income is the whole
        // gain so far: 1102.5 − 1000 = 102.5.
        assertEquals(5.25, data.getValue("Tax").doubleValue(), 1e-9);
        assertEquals(1.8375, data.getValue("Inflation").doubleValue(), 1e-9);
        assertEquals(102.5, data.getValue("Income").doubleValue(), 1e-9);
        draw(view, "Amounts in " + years[1]);
    }
}
