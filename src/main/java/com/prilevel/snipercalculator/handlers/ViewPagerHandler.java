/*
 * Adapts a list of fragments to a support ViewPager. Pages keep the order in which addPage was
 * called. Each pager update opens one FragmentTransaction lazily in instantiateItem, and
 * finishUpdate commits and runs it. PagerAdapter's own destroyItem throws, so the pager must never
 * drop a page; the activity keeps every page alive through its offscreen limit.
 */
package com.prilevel.snipercalculator.handlers;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.astuetz.PagerSlidingTabStrip;

import java.util.ArrayList;

/**
 * The pager's pages, in the order they were added. Each page's fragment is added to the pager
 * through the activity's FragmentManager, and its tab shows the page's icon.
 */
public class ViewPagerHandler extends PagerAdapter implements PagerSlidingTabStrip.IconTabProvider {

    private final Activity activity;
    private final ArrayList<ViewPagerItem> items = new ArrayList<ViewPagerItem>();
    /**
     * A transaction is open only between the first instantiateItem of a pager update and that
     * update's finishUpdate; otherwise this is null.
     */
    private FragmentTransaction transaction;

    public ViewPagerHandler(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns this so calls can be chained, and the first call becomes page 0.
     */
    public ViewPagerHandler addPage(int iconRes, int titleRes, Fragment fragment) {
        items.add(new ViewPagerItem(iconRes, titleRes, fragment));
        return this;
    }

    public ViewPagerItem getViewPagerItemsAtPosition(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public int getPageIconResId(int position) {
        return items.get(position).iconRes;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title is read from the string resource on each call, so it follows the current
        // locale.
        return activity.getString(items.get(position).titleRes);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (transaction == null)
            transaction = activity.getFragmentManager().beginTransaction();
        Fragment fragment = items.get(position).getFragment();
        // A fragment the FragmentManager already holds is not added again, since a second add
        // throws IllegalStateException.
        if (!fragment.isAdded())
            transaction.add(container.getId(), fragment);
        return fragment;
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (transaction != null) {
            // commitAllowingStateLoss does not throw when the pager updates after the state has
            // been saved. executePendingTransactions then creates the fragment views at once, so
            // isViewFromObject can match them.
            transaction.commitAllowingStateLoss();
            transaction = null;
            activity.getFragmentManager().executePendingTransactions();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are matched by view identity; a fragment whose view has not been created yet
        // matches no view.
        return ((Fragment) object).getView() == view;
    }

    /**
     * One page: its tab icon, its title and its fragment.
     */
    public static class ViewPagerItem {

        private final int iconRes, titleRes;
        private final Fragment fragment;

        ViewPagerItem(int iconRes, int titleRes, Fragment fragment) {
            this.iconRes = iconRes;
            this.titleRes = titleRes;
            this.fragment = fragment;
        }

        public Fragment getFragment() {
            return fragment;
        }
    }
}
