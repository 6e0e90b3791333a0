/*
 * Shows one icon per page of a ViewPager and marks the current one as selected. The indicator
 * registers itself as the pager's page-change listener, keeps its own selection in step, and
 * passes each event on to an optional second listener. notifyDataSetChanged rebuilds every icon
 * from the adapter and keeps the selected index in range.
 */
package com.hi.emojikeyboard.ui.frame.indicator;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A row of icons, one per page of the pager, the current one selected. The icon comes from the
 * pager's adapter (an IndicatorIconProvider).
 */
public class IconPageIndicator extends LinearLayout implements PageIndicator {
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener listener;
    private int selectedIndex;

    public IconPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    @Override
    public void setViewPager(ViewPager pager) {
        // Passing the same pager again does nothing, so the icons are not rebuilt for no reason.
        if (viewPager == pager) {
            return;
        }
        if (viewPager != null) {
            // The old pager is detached so its page changes no longer move this indicator.
            viewPager.setOnPageChangeListener(null);
        }
        viewPager = pager;
        // This replaces any listener already on the pager; other code receives the events through
        // setOnPageChangeListener instead.
        pager.setOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        removeAllViews();
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            ImageView view = new ImageView(getContext());
            // The adapter must implement IndicatorIconProvider, or this cast throws.
            view.setImageDrawable(((IndicatorIconProvider) adapter).getIndicatorIcon());
            addView(view);
        }
        if (selectedIndex >= count) {
            selectedIndex = count - 1;
        }
        if (count > 0) {
            setCurrentItem(selectedIndex, false);
        }
        requestLayout();
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // An item outside 0..childCount-1 leaves every icon unselected.
        selectedIndex = item;
        if (viewPager != null) {
            viewPager.setCurrentItem(item, smoothScroll);
        }
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == item);
        }
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Selecting the item again keeps the icons in step when the user swipes, and the event is
        // then passed on.
        setCurrentItem(position, true);
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }
}
