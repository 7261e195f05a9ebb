/*
 * Lists five settings; tapping one toasts its current value, and a long press opens a context menu
 * for changing it. onCreateContextMenu builds that menu from the row position and checks the entry
 * that matches the current value held in MainActivity's static fields. onContextItemSelected hands
 * the chosen item's title to MainActivity.setValuesToPreferences with a key and a byte code. In
 * all three handlers, positions 0 to 4 stand for inflation, tax, show inflation, show tax and
 * currency.
 */
package com.prilevel.snipercalculator.fragments;

import android.app.ListFragment;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.prilevel.snipercalculator.R;
import com.prilevel.snipercalculator.activities.MainActivity;

public class SettingsFragment extends ListFragment {


    /**
     * Number of generated menu entries, indices 0 to 20: inflation entries step by half a percent
     * from 0.0% to 10.0%, and tax entries by whole percents from 0% to 20%.
     */
    private static int count = 21;


    public static SettingsFragment newInstance(String param1) {
        SettingsFragment fragment = new SettingsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                R.layout.setting_item,
                getActivity().getResources().getStringArray(R.array.settings));
        setListAdapter(adapter);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Needed so a long press on a list row opens the context menu built below.
        registerForContextMenu(getListView());
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        // The pressed row's position decides which menu to build.
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo)menuInfo;
        int pos = info.position;
        super.onCreateContextMenu(menu, v, menuInfo);
        MenuInflater inflater = getActivity().getMenuInflater();

        if (pos == 0) {
            inflater.inflate(R.menu.tax_menu, menu);
            menu.setHeaderTitle(getResources().getString(R.string.infl_setting_title));
            for (int  i  = 0; i < count; i++){
                // The exact double comparison works for half steps, because values like 2.5 are
                // exact in binary: an inflation of 2.5 matches i = 5.
                if (i / 2.0 == MainActivity.INFLATION_VALUE) {
                    // Group is R.id.container, and both item id and order are i; the title is the
                    // percent text, such as "2.5%", which later becomes the value passed to
                    // setValuesToPreferences.
                    menu.add(R.id.container, i, i, (i / 2.0) + "%").setCheckable(true).setChecked(true);
                } else {
                    menu.add(R.id.container, i, i, (i / 2.0) + "%").setCheckable(true);
                }
            }
        } else if (pos == 1) {
            inflater.inflate(R.menu.tax_menu, menu);
            menu.setHeaderTitle(getResources().getString(R.string.tax_setting_title));
            for (int  i  = 0; i < count; i++){
                // The int i is compared numerically with TAX_VALUE, so a tax of 13 checks the
                // entry titled "13%".
                if (i == MainActivity.TAX_VALUE) {
                    menu.add(R.id.container, i, i, i + "%").setCheckable(true).setChecked(true);
                } else {
                    menu.add(R.id.container, i, i, i + "%").setCheckable(true);
                }
            }
        } else if (pos == 2) {
            inflater.inflate(R.menu.show_hide, menu);
            menu.setHeaderTitle(getResources().getString(R.string.show_infl_setting_title));
            // Checks item 0 of the show_hide menu when the flag is true and item 1 when it is
            // false.
            int index = MainActivity.SHOW_INFLATION ? 0 : 1;
            menu.getItem(index).setChecked(true);
        } else if (pos == 3) {
            inflater.inflate(R.menu.show_hide, menu);
            menu.setHeaderTitle(getResources().getString(R.string.show_tax_setting_title));
            int index = MainActivity.SHOW_TAX ? 0 : 1;
            menu.getItem(index).setChecked(true);
        } else if (pos == 4) {
            inflater.inflate(R.menu.main_activity, menu);
            menu.setHeaderTitle(getResources().getString(R.string.currency_setting_title));
            // Checks whichever currency item's title equals the stored CURRENCY.
            for (int i = 0; i < menu.size(); i++){
                if (menu.getItem(i).getTitle().equals(MainActivity.CURRENCY)){
                    menu.getItem(i).setChecked(true);
                }
            }
        }
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // ArrayAdapter reports each item's position as its id, so the cases match list positions 0
        // to 4.
        switch ((int) id) {
            case 0:
                Toast.makeText(getActivity(), getResources().getString(R.string.infl_is)
                        + " " + MainActivity.INFLATION_VALUE + "%", Toast.LENGTH_SHORT).show();
                break;
            case 1:
                Toast.makeText(getActivity(), getResources().getString(R.string.tax_is)
                        + " " + MainActivity.TAX_VALUE + "%", Toast.LENGTH_SHORT).show();
                break;
            case 2:
                String show = MainActivity.SHOW_INFLATION ? "visible" : "hidden";
                Toast.makeText(getActivity(), getResources().getString(R.string.infl_is)
                        + " " + show, Toast.LENGTH_SHORT).show();
                break;
            case 3:
                String show2 = MainActivity.SHOW_TAX ? "visible" : "hidden";
                Toast.makeText(getActivity(), getResources().getString(R.string.tax_is)
                        + " " + show2, Toast.LENGTH_SHORT).show();
                break;
            case 4:
                Toast.makeText(getActivity(), getResources().getString(R.string.currency_is)
                        + " [" + MainActivity.CURRENCY + "]", Toast.LENGTH_SHORT).show();
                break;

        }
        // The tip toast appears on the first two clicks only, counted in a static field shared
        // through MainActivity.
        if (MainActivity.LONG_PRESS_COUNTER < 2) {
            Toast.makeText(getActivity(), getResources().getString(R.string.tip1),
                    Toast.LENGTH_SHORT).show();
            MainActivity.LONG_PRESS_COUNTER++;
        }
        super.onListItemClick(l, v, position, id);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {

        AdapterView.AdapterContextMenuInfo info =
                (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();

        // The item title, such as "2.5%", is the value passed on. The byte codes are 0 for
        // inflation, 1 for tax, 2 for both show/hide settings and 3 for currency.
        switch (info.position) {
            case 0:
                MainActivity.setValuesToPreferences("infl", item.getTitle(), (byte) 0);
                break;
            case 1:
                MainActivity.setValuesToPreferences("tax", item.getTitle(), (byte) 1);
                break;
            case 2:
                MainActivity.setValuesToPreferences("showInflInChart", item.getTitle(), (byte) 2);
                break;
            case 3:
                MainActivity.setValuesToPreferences("showTaxInChart", item.getTitle(), (byte) 2);
                break;
            case 4:
                MainActivity.setValuesToPreferences("currency", item.getTitle(), (byte) 3);
                break;
            default:
                // Any other position falls back to the default handling and returns its result.
                return super.onContextItemSelected(item);
        }
        return true;
    }
}
