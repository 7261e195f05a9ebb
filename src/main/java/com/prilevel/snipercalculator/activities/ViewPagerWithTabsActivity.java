package com.prilevel.snipercalculator.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.astuetz.PagerSlidingTabStrip;
import com.prilevel.snipercalculator.R;
import com.prilevel.snipercalculator.handlers.ViewPagerHandler;
import com.prilevel.snipercalculator.interfaces.ViewPager;

/**
 * Shows the pages of getViewPagerHandler() in a ViewPager under a tab strip of their icons.
 */
public abstract class ViewPagerWithTabsActivity extends Activity implements ViewPager {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The handler builds the pages anew, so the fragments of a recreated activity are not restored.
        super.onCreate(null);
        setContentView(R.layout.main);

        ViewPagerHandler handler = getViewPagerHandler();
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) findViewById(R.id.viewpager);
        // Home redraws the other pages directly after a calculation, so none may be destroyed.
        pager.setOffscreenPageLimit(handler.getCount() - 1);
        pager.setAdapter(handler);
        pager.setCurrentItem(defaultViewPagerPageSelectedPosition());
        ((PagerSlidingTabStrip) findViewById(R.id.tabs)).setViewPager(pager);
    }

    public void hideKeyboard() {
        View focused = getCurrentFocus();
        if (focused != null)
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(focused.getWindowToken(), 0);
    }
}
