/*
 * Drives MainActivity under Robolectric through its five pages by position: 0 Home, 1 line charts,
 * 2 pie chart, 3 table, 4 settings. The tests cover Home's steppers, seek bars and calculate
 * button, each chart page, the table page and the settings list, and they check the stored
 * preferences and MainActivity's static settings fields. Every test first calls start() for a
 * fresh activity, and start() reloads the static fields from preferences. A test that changes
 * SHOW_TAX or SHOW_INFLATION therefore does so after start() to affect later calculations.
 */
package com.prilevel.snipercalculator.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.Entry;
import com.prilevel.snipercalculator.R;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Kept so a test can pause, restart or recreate the same activity.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    private void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private View page(int position) {
        // The page's view is reached through the fragment in the handler's list, so pages that are
        // not on screen work too.
        Fragment fragment = activity.getViewPagerHandler().getViewPagerItemsAtPosition(position).getFragment();
        return fragment.getView();
    }

    private SharedPreferences preferences() {
        // This is the file Activity.getPreferences uses. Its name is the activity's class name
        // without the package com.prilevel.snipercalculator.
        return RuntimeEnvironment.getApplication().getSharedPreferences("activities.MainActivity", Context.MODE_PRIVATE);
    }

    private View stepper(int stepperId, int id) {
        // Both steppers use the same child ids (up, down, stepper_value), so the search starts
        // from the stepper, not from the page.
        return page(0).findViewById(stepperId).findViewById(id);
    }

    private String text(int stepperId) {
        return ((EditText) stepper(stepperId, R.id.stepper_value)).getText().toString();
    }

    /** Sets years and interest (in tenths) as a drag of their seek bars ends, types the amount and calculates. */
    private void calculate(String amount, int years, int interestTenths) {
        // Interest progress counts tenths, so 50 means 5.0 %.
        for (int[] seek : new int[][] {{R.id.year_seek, years}, {R.id.interest_seek, interestTenths}}) {
            SeekBar bar = (SeekBar) page(0).findViewById(seek[0]);
            bar.setProgress(seek[1]);
            // setProgress does not end a drag, so the listener's onStopTrackingTouch is called by
            // hand, as the end of a real drag would.
            shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        }
        ((EditText) page(0).findViewById(R.id.amount)).setText(amount);
        page(0).findViewById(R.id.button_float_calculate).performClick();
    }

    private static void assertValues(List<? extends Entry> entries, double... expected) {
        // Sizes are compared first, so a missing or extra entry fails before any value is
        // compared; values may differ by up to 0.001.
        assertEquals(expected.length, entries.size());
        for (int i = 0; i < expected.length; i++)
            assertEquals(expected[i], entries.get(i).getVal(), 0.001);
    }

    private PieChart pie() {
        // The pie chart is the container's first child, and only a calculation puts it there.
        return (PieChart) ((FrameLayout) page(2).findViewById(R.id.chart_container)).getChildAt(0);
    }

    private Button yearButton(int index) {
        // The picker holds one button per calculated year.
        return (Button) ((LinearLayout) page(2).findViewById(R.id.picker)).getChildAt(index);
    }

    @Test
    public void firstStartShowsFiveIconTabsOnHomeAndWritesTheDefaults() {
        start();

        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tabs)).getChildAt(0);
        // The handler is an IconTabProvider, so PagerSlidingTabStrip makes each tab an
        // ImageButton.
        assertEquals(5, tabs.getChildCount());
        for (int i = 0; i < 5; i++)
            assertTrue(tabs.getChildAt(i) instanceof ImageButton);
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) activity.findViewById(R.id.viewpager);
        assertEquals(0, pager.getCurrentItem());
        assertTrue(page(0).isShown());

        // This is the same file that preferences() opens.
        SharedPreferences pref = activity.getPreferences(Context.MODE_PRIVATE);
        assertEquals(10, pref.getInt("tax", 0));
        assertEquals(3.5f, pref.getFloat("infl", 0), 0);
        assertTrue(pref.getBoolean("showInflInChart", false));
        assertTrue(pref.getBoolean("showTaxInChart", false));
        assertEquals("лв.", pref.getString("currency", ""));
    }

    @Test
    public void laterStartReadsTheStoredSettings() {
        // commit writes the values before start() reads them.
        preferences().edit().putInt("tax", 15).putFloat("infl", 2f).putBoolean("showInflInChart", false)
                .putBoolean("showTaxInChart", true).putString("currency", "€").commit();
        start();

        // start() has copied the stored values into MainActivity's static fields.
        assertEquals(15, MainActivity.TAX_VALUE);
        assertEquals(2f, MainActivity.INFLATION_VALUE, 0);
        assertFalse(MainActivity.SHOW_INFLATION);
        assertTrue(MainActivity.SHOW_TAX);
        assertEquals("€", MainActivity.CURRENCY);
    }

    @Test
    public void steppersStepInsideTheirRangesAndKeepTheSeekBarsInStep() {
        start();
        SeekBar yearSeek = (SeekBar) page(0).findViewById(R.id.year_seek);
        SeekBar interestSeek = (SeekBar) page(0).findViewById(R.id.interest_seek);

        // One up gives 3, so the year stepper starts at 2. Four downs from 3 stop at 0, and an up
        // at 20 stays at 20, so years run from 0 to 20.
        stepper(R.id.numeric_for_year, R.id.up).performClick();
        assertEquals("3", text(R.id.numeric_for_year));
        assertEquals(3, yearSeek.getProgress());
        for (int i = 0; i < 4; i++)
            stepper(R.id.numeric_for_year, R.id.down).performClick();
        assertEquals("0", text(R.id.numeric_for_year));
        ((EditText) stepper(R.id.numeric_for_year, R.id.stepper_value)).setText("20");
        stepper(R.id.numeric_for_year, R.id.up).performClick();
        assertEquals("20", text(R.id.numeric_for_year));
        assertEquals(20, yearSeek.getProgress());

        // 2.3 - 0.1 is 2.1999999999999997 and 0.7 + 0.1 is 0.7999999999999999 in a double.
        ViewGroup interest = (ViewGroup) page(0).findViewById(R.id.numeric_for_interest);
        // A stepper's children are down, value text and up, at indexes 0, 1 and 2.
        EditText interestText = (EditText) interest.getChildAt(1);
        interestText.setText("2.3");
        interest.getChildAt(0).performClick();
        // 2.3 minus one step shows 2.2, not 2.1999999999999997, so steps are rounded to tenths
        // before they are shown.
        assertEquals("2.2", text(R.id.numeric_for_interest));
        assertEquals(22, interestSeek.getProgress());
        interestText.setText("0.7");
        interest.getChildAt(2).performClick();
        assertEquals("0.8", text(R.id.numeric_for_interest));
        assertEquals(8, interestSeek.getProgress());
        // Interest steps leave the year stepper unchanged.
        assertEquals("20", text(R.id.numeric_for_year));
        interestText.setText("10");
        interest.getChildAt(2).performClick();
        // Interest is capped at 10 and shown with one decimal.
        assertEquals("10.0", text(R.id.numeric_for_interest));

        // Moving the seek bar rewrites the text: progress 35 shows as 3.5.
        interestSeek.setProgress(35);
        assertEquals("3.5", text(R.id.numeric_for_interest));

        // Emptied text steps from the last stepped value.
        ((EditText) stepper(R.id.numeric_for_year, R.id.stepper_value)).setText("");
        stepper(R.id.numeric_for_year, R.id.down).performClick();
        // The year was last stepped at 20, so a down on empty text gives 19. Interest was last
        // stepped at 10.0, so a down gives 9.9. The seek bar move to 3.5 is not a step and is not
        // counted.
        assertEquals("19", text(R.id.numeric_for_year));
        interestText.setText("");
        interest.getChildAt(0).performClick();
        assertEquals("9.9", text(R.id.numeric_for_interest));
    }

    @Test
    public void backAsksToExitAndOnlyYesFinishes() {
        start();

        activity.onBackPressed();
        // The negative button leaves the activity running.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Runs the work posted by the click before checking isFinishing.
        ShadowLooper.idleMainLooper();
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    /** Long-presses a settings row and checks that its menu marks the current value; picks another. */
    private void choose(ListView list, int row, int checked, int chosen) {
        // The test reads the opened menu from the latest alert dialog's list.
        list.showContextMenuForChild(list.getChildAt(row));
        ListView menu = ShadowAlertDialog.getLatestAlertDialog().getListView();
        for (int i = 0; i < menu.getCount(); i++)
            assertEquals(i == checked, ((MenuItem) menu.getItemAtPosition(i)).isChecked());
        // A null view is enough, because only the position reaches the item click listener.
        menu.performItemClick(null, chosen, chosen);
    }

    @Test
    public void settingsTapToastsTheValueAndAMenuChoiceIsStored() {
        start();
        ListView list = (ListView) page(4).findViewById(android.R.id.list);
        // Rows, in order: inflation, tax, showing inflation, showing tax, currency.
        String[] toasts = {"Inflation is 3.5%", "Tax is 10%", "Inflation is visible", "Tax is visible", "Currency is [лв.]"};
        for (int row = 0; row < 5; row++) {
            list.performItemClick(list.getChildAt(row), row, row);
            assertTrue(toasts[row], ShadowToast.showedToast(toasts[row]));
        }
        // The tip follows only the first two taps.
        assertEquals(7, ShadowToast.shownToastCount());

        // Menu indexes map to values as follows. For inflation, 7 is 3.5 and 4 is 2.0. For tax, 10
        // is 10 % and 15 is 15 %. For showing inflation, 0 is shown and 1 is hidden. For currency,
        // 1 is лв. and 0 is €.
        choose(list, 0, 7, 4);
        choose(list, 1, 10, 15);
        choose(list, 2, 0, 1);
        choose(list, 4, 1, 0);
        SharedPreferences pref = preferences();
        assertEquals(2f, pref.getFloat("infl", 0), 0);
        assertEquals(2f, MainActivity.INFLATION_VALUE, 0);
        assertEquals(15, pref.getInt("tax", 0));
        assertEquals(15, MainActivity.TAX_VALUE);
        assertFalse(pref.getBoolean("showInflInChart", true));
        assertFalse(MainActivity.SHOW_INFLATION);
        // The show-tax row was never chosen, so SHOW_TAX keeps its default of true.
        assertTrue(MainActivity.SHOW_TAX);
        assertEquals("€", pref.getString("currency", ""));
        assertEquals("€", MainActivity.CURRENCY);
    }

    @Test
    public void calculateDrawsTheBarChartWithAMarker() {
        start();
        // 1000 at 5.0 % for 3 years.
        calculate("1000", 3, 50);

        FrameLayout container = (FrameLayout) page(0).findViewById(R.id.chart_fragment);
        // The calculation puts exactly one BarChart into Home's chart container.
        assertEquals(1, container.getChildCount());
        BarChart chart = (BarChart) container.getChildAt(0);
        BarData data = chart.getData();
        assertEquals(3, data.getDataSetCount());
        assertEquals("Amount", data.getDataSetByIndex(0).getLabel());
        assertEquals("Amount after tax", data.getDataSetByIndex(1).getLabel());
        assertEquals("Amount after tax and inflation", data.getDataSetByIndex(2).getLabel());
        // Tax takes 10 % and inflation 3.5 % of each year's gain: 50, 52.5 and 55.125.
        assertValues(data.getDataSetByIndex(0).getYVals(), 1050, 1102.5, 1157.625);
        // Only that year's tax comes off: 1050 − 5 = 1045, and 1102.5 − 5.25 = 1097.25.
        assertValues(data.getDataSetByIndex(1).getYVals(), 1045, 1097.25, 1152.1125);
        // Then that year's inflation comes off too: 1045 − 1.75 = 1043.25.
        assertValues(data.getDataSetByIndex(2).getYVals(), 1043.25, 1095.4125, 1150.183125);

        // Highlights x index 1 in data set 0, which is the second year's amount.
        chart.highlightValue(1, 0);
        assertEquals("1102.5", ((TextView) chart.getMarkerView().findViewById(R.id.tvContent)).getText().toString());
    }

    @Test
    public void typedYearsAndInterestAreWhatTheBarChartAndTheOtherTabsKeep() {
        start();
        ((EditText) stepper(R.id.numeric_for_year, R.id.stepper_value)).setText("5");
        ((EditText) stepper(R.id.numeric_for_interest, R.id.stepper_value)).setText("3.3");
        ((EditText) page(0).findViewById(R.id.amount)).setText("1000");
        page(0).findViewById(R.id.button_float_calculate).performClick();

        BarData data = ((BarChart) ((FrameLayout) page(0).findViewById(R.id.chart_fragment)).getChildAt(0)).getData();
        assertEquals(5, data.getDataSetByIndex(0).getYVals().size());
        // Five entries and 1000 × 1.033 = 1033 show that the typed 5 years and 3.3 % were used
        // without any seek bar event.
        assertEquals(1033, data.getDataSetByIndex(0).getYVals().get(0).getVal(), 0.001);
        // After a stop and restart, the pie page still has 5 year buttons.
        controller.pause().stop().restart().start().resume();
        assertEquals(5, ((LinearLayout) page(2).findViewById(R.id.picker)).getChildCount());
    }

    @Test
    public void calculateWarnsOnBadInputAndLeavesHiddenSetsEmpty() {
        start();
        // An empty amount is rejected.
        calculate("", 3, 50);
        assertEquals("Enter the amount as a number", ShadowToast.getTextOfLatestToast());
        ((EditText) page(0).findViewById(R.id.amount)).setText("1000");
        ((EditText) stepper(R.id.numeric_for_year, R.id.stepper_value)).setText("");
        // Empty years text gets the years-and-interest warning.
        page(0).findViewById(R.id.button_float_calculate).performClick();
        assertEquals("Years must be at least 1 and interest at least 0.1", ShadowToast.getTextOfLatestToast());
        // 0 years gets the same warning.
        calculate("1000", 0, 50);
        assertEquals("Years must be at least 1 and interest at least 0.1", ShadowToast.getTextOfLatestToast());
        // No chart is added for any of the rejected inputs.
        assertEquals(0, ((FrameLayout) page(0).findViewById(R.id.chart_fragment)).getChildCount());

        // Set after start(), because start() reloads it from preferences.
        MainActivity.SHOW_TAX = false;
        calculate("1000", 3, 50);
        BarData data = ((BarChart) ((FrameLayout) page(0).findViewById(R.id.chart_fragment)).getChildAt(0)).getData();
        // With tax hidden, the after-tax set still exists but holds no entries.
        assertTrue(data.getDataSetByIndex(1).getYVals().isEmpty());
        // Only inflation comes off: 1050 − 1.75 = 1048.25.
        assertValues(data.getDataSetByIndex(2).getYVals(), 1048.25, 1100.6625, 1155.695625);
    }

    @Test
    public void lineChartsTabShowsOneChartPerShownSeries() {
        start();
        // Resuming with nothing calculated shows the warning toast and the not-enough-data view on
        // the line page.
        controller.pause().resume();
        assertEquals("Incorrect values", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, page(1).findViewById(R.id.not_enough_data_container).getVisibility());

        calculate("1000", 3, 50);
        assertEquals(View.INVISIBLE, page(1).findViewById(R.id.not_enough_data_container).getVisibility());
        LinearLayout charts = (LinearLayout) page(1).findViewById(R.id.chart_container);
        // One LineChart per shown series, each holding one data set.
        assertEquals(3, charts.getChildCount());
        assertValues(((LineChart) charts.getChildAt(0)).getData().getDataSetByIndex(0).getYVals(), 1050, 1102.5, 1157.625);
        assertValues(((LineChart) charts.getChildAt(1)).getData().getDataSetByIndex(0).getYVals(), 1045, 1097.25, 1152.1125);
        assertValues(((LineChart) charts.getChildAt(2)).getData().getDataSetByIndex(0).getYVals(), 1043.25, 1095.4125, 1150.183125);

        MainActivity.SHOW_INFLATION = false;
        calculate("1000", 3, 50);
        // 2 charts rather than 5 shows the container is cleared before it is redrawn.
        assertEquals(2, charts.getChildCount());
    }

    @Test
    public void pieChartTabShowsTheChosenYear() {
        start();
        calculate("1000", 3, 50);
        assertEquals(3, ((LinearLayout) page(2).findViewById(R.id.picker)).getChildCount());
        // Year labels start at the year after the current one.
        String firstYear = Integer.toString(Calendar.getInstance().get(Calendar.YEAR) + 1);
        assertEquals(firstYear + " Amounts", pie().getCenterText());
        // The first year's entries are tax 5, amount 1050 and inflation 1.75.
        assertValues(pie().getData().getDataSetByIndex(0).getYVals(), 5, 1050, 1.75);

        yearButton(2).performClick();
        // In year three the gain is 1157.625 − 1102.5 = 55.125. Tax is 10 % of that, 5.5125, and
        // inflation is 3.5 %, 1.929375.
        assertValues(pie().getData().getDataSetByIndex(0).getYVals(), 5.5125, 1157.625, 1.929375);
        assertEquals(1157.625, pie().getData().getDataSetByIndex(0).getEntryForXIndex(1).getVal(), 0.001);
        // The chosen year's button text turns white and the others turn gray.
        assertEquals(Color.WHITE, yearButton(2).getCurrentTextColor());
        assertEquals(Color.GRAY, yearButton(0).getCurrentTextColor());
    }

    @Test
    public void pieChartRedrawStartsAtTheFirstYear() {
        start();
        calculate("1000", 5, 50);
        yearButton(4).performClick();
        calculate("1000", 2, 50);

        // A new calculation resets the pie to the first year, although the fifth year had been
        // picked.
        assertValues(pie().getData().getDataSetByIndex(0).getYVals(), 5, 1050, 1.75);
        assertEquals(Color.WHITE, yearButton(0).getCurrentTextColor());
        assertEquals(Color.GRAY, yearButton(1).getCurrentTextColor());
    }

    @Test
    public void recreationKeepsFivePagesThatACalculateFills() {
        start();
        controller.recreate().recreate();
        activity = controller.get();
        // There are five fragments, not more, after two recreations, because onCreate passes null
        // to super and the old fragments are not restored.
        assertEquals(5, activity.getFragmentManager().getFragments().size());
        // All five pages stay attached, since the offscreen limit keeps every page.
        assertEquals(5, ((ViewGroup) activity.findViewById(R.id.viewpager)).getChildCount());

        calculate("1000", 3, 50);
        assertEquals(3, ((LinearLayout) page(1).findViewById(R.id.chart_container)).getChildCount());
        assertEquals(3, ((LinearLayout) page(2).findViewById(R.id.picker)).getChildCount());
        // The table page fills one row per year as well.
        assertEquals(3, ((LinearLayout) page(3).findViewById(R.id.table_container)).getChildCount());
    }

    @Test
    public void tableTabListsEachYearAndOpensARowsDialog() {
        start();
        calculate("1000", 3, 50);

        LinearLayout table = (LinearLayout) page(3).findViewById(R.id.table_container);
        assertEquals(3, table.getChildCount());
        int firstYear = Calendar.getInstance().get(Calendar.YEAR) + 1;
        // Table values are shown with at most two decimals (1.8375 as 1.84), and whole values have
        // no decimal part.
        String[][] rows = {{"1050", "5", "1.75"}, {"1102.5", "5.25", "1.84"}, {"1157.62", "5.51", "1.93"}};
        for (int i = 0; i < 3; i++) {
            View row = table.getChildAt(i);
            assertEquals(Integer.toString(firstYear + i), ((TextView) row.findViewById(R.id.attrib_year)).getText().toString());
            assertEquals(rows[i][0], ((TextView) row.findViewById(R.id.attrib_amount)).getText().toString());
            assertEquals(rows[i][1], ((TextView) row.findViewById(R.id.attrib_tax)).getText().toString());
            assertEquals(rows[i][2], ((TextView) row.findViewById(R.id.attrib_inflation)).getText().toString());
            // Row backgrounds alternate: even rows use cell_shape and odd rows use cell_shape_odd.
            assertEquals(i % 2 == 0 ? R.drawable.cell_shape : R.drawable.cell_shape_odd,
                    shadowOf(row.getBackground()).getCreatedFromResId());
        }

        // Tapping the second row opens a dialog listing its values with the currency.
        table.getChildAt(1).performClick();
        TextView content = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content);
        assertEquals("Year: " + (firstYear + 1) + "\nAmount: 1102.5 лв.\nTax: 5.25 лв.\nInflation: 1.84 лв.\n",
                content.getText().toString());
    }
}
