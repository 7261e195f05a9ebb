package com.prilevel.snipercalculator.utils;

import android.view.View;

public class CalculatorUtils {

    /**
     * A new view id on each call. Generated ids stay below 0x01000000, so none equals an aapt id.
     */
    public static int generateViewId() {
        return View.generateViewId();
    }
}
