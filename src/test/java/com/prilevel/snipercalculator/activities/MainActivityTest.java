package com.prilevel.snipercalculator.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SeekBar;

import com.prilevel.snipercalculator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    private void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private View page(int position) {
        Fragment fragment = activity.getViewPagerHandler().getViewPagerItemsAtPosition(position).getFragment();
        return fragment.getView();
    }

    private SharedPreferences preferences() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("activities.MainActivity", Context.MODE_PRIVATE);
    }

    private View stepper(int stepperId, int id) {
        return page(0).findViewById(stepperId).findViewById(id);
    }

    private String text(int stepperId) {
        return ((EditText) stepper(stepperId, R.id.stepper_value)).getText().toString();
    }

    @Test
    public void firstStartShowsFiveIconTabsOnHomeAndWritesTheDefaults() {
        start();

        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tabs)).getChildAt(0);
        assertEquals(5, tabs.getChildCount());
        for (int i = 0; i < 5; i++)
            assertTrue(tabs.getChildAt(i) instanceof ImageButton);
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) activity.findViewById(R.id.viewpager);
        assertEquals(0, pager.getCurrentItem());
        assertTrue(page(0).isShown());

        SharedPreferences pref = activity.getPreferences(Context.MODE_PRIVATE);
        assertEquals(10, pref.getInt("tax", 0));
        assertEquals(3.5f, pref.getFloat("infl", 0), 0);
        assertTrue(pref.getBoolean("showInflInChart", false));
        assertTrue(pref.getBoolean("showTaxInChart", false));
        assertEquals("лв.", pref.getString("currency", ""));
    }

    @Test
    public void laterStartReadsTheStoredSettings() {
        preferences().edit().putInt("tax", 15).putFloat("infl", 2f).putBoolean("showInflInChart", false)
                .putBoolean("showTaxInChart", true).putString("currency", "€").commit();
        start();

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
        EditText interestText = (EditText) interest.getChildAt(1);
        interestText.setText("2.3");
        interest.getChildAt(0).performClick();
        assertEquals("2.2", text(R.id.numeric_for_interest));
        assertEquals(22, interestSeek.getProgress());
        interestText.setText("0.7");
        interest.getChildAt(2).performClick();
        assertEquals("0.8", text(R.id.numeric_for_interest));
        assertEquals(8, interestSeek.getProgress());
        assertEquals("20", text(R.id.numeric_for_year));
        interestText.setText("10");
        interest.getChildAt(2).performClick();
        assertEquals("10.0", text(R.id.numeric_for_interest));

        interestSeek.setProgress(35);
        assertEquals("3.5", text(R.id.numeric_for_interest));
    }

    @Test
    public void backAsksToExitAndOnlyYesFinishes() {
        start();

        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    /** Long-presses a settings row and checks that its menu marks the current value; picks another. */
    private void choose(ListView list, int row, int checked, int chosen) {
        list.showContextMenuForChild(list.getChildAt(row));
        ListView menu = ShadowAlertDialog.getLatestAlertDialog().getListView();
        for (int i = 0; i < menu.getCount(); i++)
            assertEquals(i == checked, ((MenuItem) menu.getItemAtPosition(i)).isChecked());
        menu.performItemClick(null, chosen, chosen);
    }

    @Test
    public void settingsTapToastsTheValueAndAMenuChoiceIsStored() {
        start();
        ListView list = (ListView) page(4).findViewById(android.R.id.list);
        String[] toasts = {"Inflation is 3.5%", "Tax is 10%", "Inflation is visible", "Tax is visible", "Currency is [лв.]"};
        for (int row = 0; row < 5; row++) {
            list.performItemClick(list.getChildAt(row), row, row);
            assertTrue(toasts[row], ShadowToast.showedToast(toasts[row]));
        }
        // The tip follows only the first two taps.
        assertEquals(7, ShadowToast.shownToastCount());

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
        assertTrue(MainActivity.SHOW_TAX);
        assertEquals("€", pref.getString("currency", ""));
        assertEquals("€", MainActivity.CURRENCY);
    }
}
