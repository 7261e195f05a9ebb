/*
 * Builds a table with one row per year, showing amount, tax and inflation figures from Calculation
 * for the shared MainActivity.conditions. drawTable clears old rows, validates the conditions,
 * then inflates, fills and appends each row. Tapping a row calls showData, which reads the row's
 * own text views back and repeats them in a dialog with the currency. onActivityCreated skips
 * drawing the first time and redraws on later calls.
 */
package com.prilevel.snipercalculator.fragments;

import android.app.Dialog;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.prilevel.snipercalculator.R;
import com.prilevel.snipercalculator.activities.MainActivity;
import com.prilevel.snipercalculator.utils.Calculation;

import java.text.DecimalFormat;

public class TableFragment extends Fragment {

    /**
     * Separators for the dialog text built in showData.
     */
    private static final String NEW_ROW = "\n";
    private static final String COLON = ": ";

    private LinearLayout table;
    private TableRow tableTopHeader;
    private boolean isFragmentStartForFirstTime = true;
    private RelativeLayout notEnoughContainer;
    /**
     * Up to two decimals, with trailing zeros dropped: 1234.567 prints "1234.57", 1234.5 prints
     * "1234.5" and 100.0 prints "100".
     */
    private static final DecimalFormat df = new DecimalFormat("#.##");

    public TableFragment() {
    }

    public static TableFragment newInstance(String param1) {
        TableFragment fragment = new TableFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.table_layout, container, false);
        table = (LinearLayout) view.findViewById(R.id.table_container);
        tableTopHeader = (TableRow) view.findViewById(R.id.table);
        notEnoughContainer = (RelativeLayout) view.findViewById(R.id.not_enough_data_container);
        return view;
    }

    public void drawTable() {
        // Removes earlier rows so a redraw does not append duplicates.
        if (null != table && table.getChildCount() != 0) {
            table.removeViews(0, table.getChildCount());
        }

        // Same rules as the chart: a zero amount, fewer than one year or interest below 0.1 hides
        // the header and shows the not-enough-data view.
        if (validateValues()) {
            notEnoughContainer.setVisibility(View.INVISIBLE);
            tableTopHeader.setVisibility(View.VISIBLE);
            String[] yearsLabel = Calculation.calcAllYears(MainActivity.conditions.getYears());
            double[] newSum = Calculation.calcAllYearsAmounts(MainActivity.conditions);
            double[] taxMoney = Calculation.calcAllYearsTaxes(MainActivity.conditions);
            double[] inflationMoney = Calculation.calcAllYearsInflationMoney(MainActivity.conditions);
            // The loop bound is the condition's year count, so each Calculation array is indexed
            // from 0 up to years minus 1.
            for (int i = 0; i < MainActivity.conditions.getYears(); i++) {
                View tr = getActivity().getLayoutInflater().inflate(R.layout.single_row, table, false);
                // Row ids start at 100, so the row for index 3 gets id 103.
                tr.setId(100 + i);

                // Alternates backgrounds: even indices use cell_shape and odd ones use
                // cell_shape_odd.
                if (i % 2 == 0) {
                    tr.setBackgroundDrawable(getResources().getDrawable(R.drawable.cell_shape));
                } else {
                    tr.setBackgroundDrawable(getResources().getDrawable(R.drawable.cell_shape_odd));
                }

                TextView yearLabel = (TextView) tr.findViewById(R.id.attrib_year);
                TextView amountLabel = (TextView) tr.findViewById(R.id.attrib_amount);
                TextView taxLabel = (TextView) tr.findViewById(R.id.attrib_tax);
                TextView inflLabel = (TextView) tr.findViewById(R.id.attrib_inflation);

                yearLabel.setText(yearsLabel[i]);
                // Each figure goes through df, so the row holds the formatted text that showData
                // later copies.
                amountLabel.setText(df.format(newSum[i]));
                taxLabel.setText(df.format(taxMoney[i]));
                inflLabel.setText(df.format(inflationMoney[i]));

                tr.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showData(v);
                    }
                });
                table.addView(tr);
            }
        } else {
            notEnoughContainer.setVisibility(View.VISIBLE);
            tableTopHeader.setVisibility(View.INVISIBLE);
        }
    }

    private boolean validateValues() {
        boolean valueIsCorrect = true;
        try {
            if (MainActivity.conditions.getAmount() == 0
                    || MainActivity.conditions.getYears() < 1
                    || MainActivity.conditions.getInterest() < 0.1) {
                Toast.makeText(getActivity(), getResources().getString(R.string.incorrect),
                        Toast.LENGTH_SHORT).show();
                valueIsCorrect = false;
            }
        } catch (NullPointerException ex) {
            ex.printStackTrace();
            Toast.makeText(getActivity(), getResources().getString(R.string.null_error),
                    Toast.LENGTH_SHORT).show();
            valueIsCorrect = false;
        }
        return valueIsCorrect;
    }

    /**
     * Takes the tapped row view and reads its four labels rather than recomputing, so the dialog
     * shows exactly the row's formatted values followed by the currency.
     */
    public void showData(View v) {
        TextView year = (TextView) v.findViewById(R.id.attrib_year);
        TextView amount = (TextView) v.findViewById(R.id.attrib_amount);
        TextView tax = (TextView) v.findViewById(R.id.attrib_tax);
        TextView infl = (TextView) v.findViewById(R.id.attrib_inflation);

        Dialog dialog = new Dialog(getActivity());
        // Must come before setContentView, because Android rejects window features requested after
        // content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.custom_dialog);
        dialog.setTitle(R.string.title_activity_main);

        TextView content = (TextView) dialog.findViewById(R.id.content);
        StringBuilder text = new StringBuilder();
        // Builds four lines of label, colon and value; the last three values carry the currency,
        // for example "Tax: 12.5" followed by a space and CURRENCY.
        text.append(getResources().getString(R.string.year)).append(COLON)
                .append(year.getText()).append(NEW_ROW)
                .append(getResources().getString(R.string.amount)).append(COLON)
                .append(amount.getText()).append(' ').append(MainActivity.CURRENCY).append(NEW_ROW)
                .append(getResources().getString(R.string.tax)).append(COLON)
                .append(tax.getText()).append(' ').append(MainActivity.CURRENCY).append(NEW_ROW)
                .append(getResources().getString(R.string.inflation)).append(COLON)
                .append(infl.getText()).append(' ').append(MainActivity.CURRENCY).append(NEW_ROW);
        content.setText(text.toString());

        ImageView image = (ImageView) dialog.findViewById(R.id.image);
        image.setImageResource(R.drawable.icon);
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first call only clears the flag; any later call on this instance redraws the table.
        if (isFragmentStartForFirstTime) {
            isFragmentStartForFirstTime = false;
        } else {
            drawTable();
        }
    }
}
