/*
 * Projects a Condition year by year under compound interest. Year one's balance is the amount plus
 * one interest step, and each later year adds interest to the previous balance. The same sequence
 * yields balances, tax and inflation charges on each year's gain (using MainActivity's TAX_VALUE
 * and INFLATION_VALUE percentages), and year labels starting next calendar year. Array versions
 * use double, and list versions build MPAndroidChart entries in float, indexed by year offset.
 */
package com.prilevel.snipercalculator.utils;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.prilevel.snipercalculator.activities.MainActivity;
import com.prilevel.snipercalculator.models.Condition;

import java.util.ArrayList;
import java.util.Calendar;

public class Calculation {

    public static double[] calcAllYearsAmounts(Condition condition){

        // Needs at least one year, because amounts[0] is written without a length check.
        double[] amounts = new double[condition.getYears()];
        // Example: amount 1000 at 5 gives 1050, then the loop gives 1102.5 and 1157.625.
        double startAmount = condition.getAmount() + (condition.getAmount() * condition.getInterest()/100);
        amounts[0] = startAmount;

        for (int i = 1; i < amounts.length; i++) {

            startAmount += (startAmount * condition.getInterest()/100);
            amounts[i] = startAmount;

        }

        return amounts;
    }
    public static double[] calcAllYearsTaxes(Condition condition){

        double[] taxesMoney = new double[condition.getYears()];
        double startAmount = condition.getAmount() + (condition.getAmount() * condition.getInterest()/100);
        double exAmount = condition.getAmount();

        for (int i = 0; i < taxesMoney.length; i++) {

            // Charge on this year's gain over the previous balance, with year 0 measured against
            // the original amount. With 1000 at 5%, the gains are 50 and 52.5, so a TAX_VALUE of
            // 25 gives 12.5 and 13.125.
            taxesMoney[i] = (startAmount - exAmount) * MainActivity.TAX_VALUE/100.0;
            // Advances only while another year remains, so exAmount always trails startAmount by
            // exactly one year.
            if (i+1 < taxesMoney.length) {
                exAmount = startAmount;
                startAmount += (startAmount * condition.getInterest() / 100);
            }

        }

        return taxesMoney;
    }
    public static double[] calcAllYearsInflationMoney(Condition condition){

        // Unlike calcAllYearsAmounts, zero years returns an empty array because nothing is written
        // outside the loop.
        double[] inflationMoney = new double[condition.getYears()];
        double startAmount = condition.getAmount() + (condition.getAmount() * condition.getInterest()/100);
        double exAmount = condition.getAmount();

        for (int i = 0; i < inflationMoney.length; i++) {

            inflationMoney[i] = (startAmount - exAmount) * MainActivity.INFLATION_VALUE/100.0;
            if (i+1 < inflationMoney.length) {
                exAmount = startAmount;
                startAmount += (startAmount * condition.getInterest() / 100);
            }

        }

        return inflationMoney;
    }
    public static String[] calcAllYears(int yearsCounter){

        // The device calendar's current year plus one. Three years requested in year Y give Y+1,
        // Y+2 and Y+3.
        int year = Calendar.getInstance().get(Calendar.YEAR)+1;
        String[] years = new String[yearsCounter];

        for (int i = 0; i < yearsCounter; i++)
            years[i] = Integer.toString(year++);

        return years;
    }


    public static ArrayList<BarEntry> getAllYearsAmountsList(Condition condition){

        ArrayList<BarEntry> amounts = new ArrayList<>();
        float startAmount = (float)(condition.getAmount() + (condition.getAmount() * condition.getInterest()/100));
        // The first entry is added before the loop, so zero years still yields one entry.
        amounts.add(new BarEntry(startAmount, 0));

        for (int i = 1; i < condition.getYears(); i++) {

            startAmount += (startAmount * condition.getInterest()/100);
            amounts.add(new BarEntry(startAmount, i));

        }

        return amounts;
    }
    public static ArrayList<Entry> getAllYearsAmountsListLikeEntry(Condition condition){

        ArrayList<Entry> amounts = new ArrayList<>();
        // Same values as getAllYearsAmountsList, but as plain Entry objects for line-style charts.
        float startAmount = (float)(condition.getAmount() + (condition.getAmount() * condition.getInterest()/100));
        amounts.add(new Entry(startAmount, 0));

        for (int i = 1; i < condition.getYears(); i++) {

            startAmount += (startAmount * condition.getInterest()/100);
            amounts.add(new Entry(startAmount, i));

        }

        return amounts;
    }
    public static ArrayList<BarEntry> getAllYearsTaxesList(Condition condition){

        ArrayList<BarEntry> taxesMoney = new ArrayList<>();
        // Float arithmetic here can differ slightly from calcAllYearsTaxes at high amounts or many
        // years.
        float startAmount = (float)(condition.getAmount() + (condition.getAmount() * condition.getInterest()/100));
        float exAmount = (float)condition.getAmount();

        for (int i = 0; i < condition.getYears(); i++) {

            taxesMoney.add(new BarEntry((startAmount - exAmount) * MainActivity.TAX_VALUE/100.0F, i));
            if(i+1<condition.getYears()) {
                exAmount = startAmount;
                startAmount += (startAmount * condition.getInterest() / 100);
            }

        }

        return taxesMoney;
    }
    public static ArrayList<BarEntry> getAllYearsInflationMoneyList(Condition condition){

        ArrayList<BarEntry> inflationMoney = new ArrayList<>();
        float startAmount = (float)(condition.getAmount() + (condition.getAmount() * condition.getInterest()/100));
        float exAmount = (float)condition.getAmount();

        for (int i = 0; i < condition.getYears(); i++) {

            // Divides the percentage first. This differs from the tax list only by float rounding.
            inflationMoney.add(new BarEntry((startAmount - exAmount) * (MainActivity.INFLATION_VALUE/100.0F), i));
            if(i+1<condition.getYears()) {
                exAmount = startAmount;
                startAmount += (startAmount * condition.getInterest() / 100);
            }

        }

        return inflationMoney;
    }

    /**
     * List counterpart of calcAllYears, producing the same labels from the same calendar read.
     */
    public static ArrayList<String> getAllYearsList(int yearsCounter){

        int year = Calendar.getInstance().get(Calendar.YEAR)+1;
        ArrayList<String> years = new ArrayList<>();

        for (int i = 0; i < yearsCounter; i++)
            years.add(Integer.toString(year++));

        return years;
    }

}
