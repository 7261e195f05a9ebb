/*
 * Contract for a screen that supplies a default selected page position and a ViewPagerHandler.
 */
package com.prilevel.snipercalculator.interfaces;

import com.prilevel.snipercalculator.handlers.ViewPagerHandler;

public interface ViewPager {

    int defaultViewPagerPageSelectedPosition();
    ViewPagerHandler getViewPagerHandler();

}
