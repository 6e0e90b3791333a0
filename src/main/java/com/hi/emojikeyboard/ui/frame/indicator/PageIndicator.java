package com.hi.emojikeyboard.ui.frame.indicator;

import android.support.v4.view.ViewPager;

/**
 * Shows which page of a ViewPager is current. It is the pager's page-change listener and passes
 * the events on to the one set on it.
 */
public interface PageIndicator extends ViewPager.OnPageChangeListener {
    /**
     * Takes the pager's page-change listener; set one here with setOnPageChangeListener to still
     * get its events.
     */
    void setViewPager(ViewPager pager);

    void setCurrentItem(int item, boolean smoothScroll);

    /** Rebuilds the indicator after the pager's adapter changed. */
    void notifyDataSetChanged();

    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);
}
