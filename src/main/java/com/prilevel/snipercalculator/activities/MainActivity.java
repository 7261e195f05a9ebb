/*
 * Hosts the app's tabbed pager and keeps the user's settings in two places: the activity's private
 * SharedPreferences and public static fields that the chart views read directly. onCreate seeds
 * defaults when needed, copies the stored values into the statics and measures the screen.
 * setValuesToPreferences later writes one changed setting to both places at once. The five-page
 * pager is built on first request, and Back asks for confirmation before finishing.
 */
package com.prilevel.snipercalculator.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.prilevel.snipercalculator.R;
import com.prilevel.snipercalculator.fragments.AnnotationChartFragment;
import com.prilevel.snipercalculator.fragments.HomeFragment;
import com.prilevel.snipercalculator.fragments.PieChartFragment;
import com.prilevel.snipercalculator.fragments.SettingsFragment;
import com.prilevel.snipercalculator.fragments.TableFragment;
import com.prilevel.snipercalculator.handlers.ViewPagerHandler;
import com.prilevel.snipercalculator.models.Condition;

public class MainActivity extends ViewPagerWithTabsActivity
{

	/**
	 * Localized marker text; in setValuesToPreferences a value containing it counts as checked.
	 */
	protected static String checker;
	/**
	 * Static editor assigned in onCreate, so setValuesToPreferences needs onCreate to have run
	 * first.
	 */
	protected static SharedPreferences.Editor editor;
	public static int TAX_VALUE;
	public static float INFLATION_VALUE;
	public static Condition conditions;
	public static boolean SHOW_TAX,SHOW_INFLATION;
	public static String CURRENCY;
	public static byte LONG_PRESS_COUNTER;
	
	public float density;
	public int screenHeight, screenHeightWithoutTabs;
	

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		SharedPreferences pref = getPreferences(MODE_PRIVATE);
		checker = getResources().getString(R.string.check);
		editor = getPreferences(MODE_PRIVATE).edit();
		
		// If any one of the five keys is missing, all five are rewritten with defaults, so a
		// partly stored set of settings is reset as a whole.
		if(!pref.contains("tax") 
				|| !pref.contains("infl") 
				|| !pref.contains("showInflInChart")
				||!pref.contains("showTaxInChart")
				||!pref.contains("currency"))
		{
			editor.putInt("tax", 10);
			editor.putFloat("infl", 3.5f);
			editor.putBoolean("showInflInChart", true);
			editor.putBoolean("showTaxInChart", true);
			editor.putString("currency","лв.");
			
			editor.commit();
		}
		
		conditions = new Condition((byte) 2, 2.0);
		
		TAX_VALUE = pref.getInt("tax", 0);
		INFLATION_VALUE = pref.getFloat("infl", 0);
		SHOW_INFLATION = pref.getBoolean("showInflInChart", true);
		SHOW_TAX = pref.getBoolean("showTaxInChart", true);
		CURRENCY = pref.getString("currency", "лв.");
		LONG_PRESS_COUNTER = 0;
		
		DisplayMetrics displaymetrics = new DisplayMetrics();
	    getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		screenHeight = displaymetrics.heightPixels;
	    density = displaymetrics.density;
		
	    // Height left after a 55 dp tab strip, in pixels: with heightPixels 1920 and density 2.0
	    // this is 1920 - 110 = 1810.
	    screenHeightWithoutTabs = (int) (screenHeight - 55.0f * density);
	    
	}
	
	@Override
	protected void onResume()
	{
		super.onResume();
	}
	
	/**
	 * Stores one setting under tag and mirrors it into the matching static field. variant picks
	 * the type: 0 is the inflation float, 1 the tax int, 2 a checkbox flag and 3 the currency
	 * text. A null value writes nothing, and an unknown variant commits without any change.
	 */
	public static void setValuesToPreferences(String tag, Object value, byte variant)
	{
		if(value != null)
		{
			switch(variant)
			{
				case 0:
					// The percent sign is stripped before parsing, so "3.5%" stores 3.5f; text
					// that is not a number throws NumberFormatException.
					editor.putFloat(tag, Float.valueOf(value.toString().replace("%", "")));
					INFLATION_VALUE = Float.valueOf(value.toString().replace("%", ""));
				break;
				case 1:
					// parseInt takes only whole numbers: "10%" gives 10, while "10.5%" throws.
					editor.putInt(tag, Integer.parseInt(value.toString().replace("%", "")));
					TAX_VALUE = Integer.parseInt(value.toString().replace("%", ""));
				break;
				case 2:
					boolean is;
					if(value.toString().indexOf(checker) != -1)
						is = true;
					else
						is = false;
					editor.putBoolean(tag, is);
					// Any tag other than showInflInChart sets the tax flag.
					if(tag.equals("showInflInChart"))
						SHOW_INFLATION = is;
					else
						SHOW_TAX = is;
				break;
				case 3:
					editor.putString(tag, value.toString());
					CURRENCY = value.toString();
				break;
			}
			
			editor.commit();
		}
	}

	private ViewPagerHandler pagerHandler;

	@Override
	public ViewPagerHandler getViewPagerHandler()
	{

		// Built once and cached. The order of the addPage calls fixes the tab order: home, line
		// chart, pie chart, table, settings.
		if (pagerHandler == null)
		{
			pagerHandler = new ViewPagerHandler(this)

			.addPage(R.drawable.home, R.string.app_name, HomeFragment.newInstance("Material Design ViewPager with Tabs"))
					.addPage(R.drawable.chart, R.string.app_name, AnnotationChartFragment.newInstance("Material Design ViewPager with Tabs"))
					.addPage(R.drawable.pie_chart, R.string.app_name, PieChartFragment.newInstance("Material Design ViewPager with Tabs"))
					.addPage(R.drawable.table, R.string.app_name, TableFragment.newInstance("Material Design ViewPager with Tabs"))
					.addPage(R.drawable.settings, R.string.app_name, SettingsFragment.newInstance("Material Design ViewPager with Tabs"));
		}
		return pagerHandler;
	}

	@Override
	public int defaultViewPagerPageSelectedPosition()
	{
		return 0;
	}
	
	@Override
	public void onBackPressed()
	{
		// The dialog is not cancelable; Yes finishes the activity and No only closes the dialog.
		new AlertDialog.Builder(this).setMessage(getResources().getString(R.string.exit_warning)).setCancelable(false)
				.setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface dialog, int id)
					{
						MainActivity.this.finish();
					}
				}).setNegativeButton(getResources().getString(R.string.no), null)
				.setTitle(getResources().getString(R.string.title_activity_main)).setIcon(getResources().getDrawable(R.drawable.icon)).show();
	}

}
