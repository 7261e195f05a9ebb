/* Plain stand-in for MPAndroidChart 2.x, which no reachable registry serves: it keeps what the app hands it and draws nothing. */
package com.github.mikephil.charting.utils;

import java.text.DecimalFormat;

/** Shortens large values with a suffix: 1500 becomes "1.5k", 2000000 becomes "2m". */
public class LargeValueFormatter implements ValueFormatter {

    private static final String[] SUFFIX = {"", "k", "m", "b", "t"};
    private final DecimalFormat format = new DecimalFormat("###.#");

    @Override
    public String getFormattedValue(float value) {
        double shortened = value;
        int i = 0;
        while (Math.abs(shortened) >= 1000 && i < SUFFIX.length - 1) {
            shortened /= 1000;
            i++;
        }
        return format.format(shortened) + SUFFIX[i];
    }
}
