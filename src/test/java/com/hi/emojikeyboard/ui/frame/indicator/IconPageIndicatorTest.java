package com.hi.emojikeyboard.ui.frame.indicator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hi.emojikeyboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IconPageIndicatorTest {

    /** Three empty pages with the app's indicator icon. */
    private static final class IconAdapter extends PagerAdapter implements IndicatorIconProvider {
        private final Activity activity;

        IconAdapter(Activity activity) {
            this.activity = activity;
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = new View(activity);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Drawable getIndicatorIcon() {
            return activity.getResources().getDrawable(R.drawable.indicator_icon);
        }
    }

    @Test
    public void indicatorFollowsPagerAndPassesEventsOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        ViewPager pager = new ViewPager(activity);
        IconPageIndicator indicator = new IconPageIndicator(activity, null);
        root.addView(pager, new LinearLayout.LayoutParams(300, 200));
        root.addView(indicator);
        activity.setContentView(root);
        pager.setAdapter(new IconAdapter(activity));
        final List<Integer> selected = new ArrayList<>();
        indicator.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selected.add(position);
            }
        });

        indicator.setViewPager(pager);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, indicator.getChildCount());
        assertSelected(indicator, 0);

        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertSelected(indicator, 2);
        assertEquals(Arrays.asList(2), selected);

        indicator.setCurrentItem(1, false);
        assertEquals(1, pager.getCurrentItem());
        assertSelected(indicator, 1);
    }

    private static void assertSelected(IconPageIndicator indicator, int page) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            ImageView icon = (ImageView) indicator.getChildAt(i);
            assertEquals(i == page, icon.isSelected());
            boolean drawnSelected = false;
            for (int state : icon.getDrawable().getState()) {
                drawnSelected |= state == android.R.attr.state_selected;
            }
            assertTrue("icon " + i, drawnSelected == (i == page));
        }
    }
}
