/*
 * Starts MainActivity through Robolectric's full create, start and resume setup. It then prints
 * the title, the tab count and the current pager page. Finally it walks the Home page's view tree
 * and prints each TextView's class, text and hint, indented two spaces per level.
 */
package com.prilevel.snipercalculator;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prilevel.snipercalculator.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs MainActivity as Android starts it and prints what its screen shows. The default
 * test run skips it; the README names the command that runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The strip's first child holds one view per tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.tabs)).getChildAt(0);
        System.out.println(activity.getTitle() + ": " + tabs.getChildCount() + " tabs, page "
                + ((android.support.v4.view.ViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem() + " shown");
        // The walk starts at the scroll view's parent, so views beside the scroll view are printed
        // too.
        print((View) activity.findViewById(R.id.home_fragment_scroll_view).getParent(), "");
    }

    private static void print(View view, String indent) {
        // Buttons and EditTexts are TextViews, so they print here; other leaf views print nothing.
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            System.out.println(indent + view.getClass().getSimpleName() + " \"" + text.getText() + "\""
                    + (text.getHint() == null ? "" : " hint \"" + text.getHint() + "\""));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
