/*
 * Takes the Guide activity's five-page pager through its next and back buttons and through a drag
 * gesture. It checks which buttons are visible and the texts each page takes from string resources
 * indexed by page. The last page also offers a font app button and a support list. fling sends a
 * synthetic leftward drag to the pager and idles the looper so the page change or the finish
 * settles.
 */
package com.hi.emojikeyboard.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.hi.emojikeyboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class GuideTest {

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void pagesGoForwardAndBackAndAFlingPastTheLastCloses() {
        Guide guide = Robolectric.buildActivity(Guide.class).setup().get();
        GuidePagerAdapter adapter = (GuidePagerAdapter) guide.pager.getAdapter();
        assertEquals(5, adapter.getCount());
        assertEquals(guide.getString(R.string.guide_header_0), text(adapter.pages[0], R.id.guide_title));
        // The back button is hidden on the first page. The next button is hidden on the last page.
        assertEquals(View.GONE, guide.backButton.getVisibility());

        guide.nextButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, guide.pager.getCurrentItem());
        assertEquals(View.VISIBLE, guide.backButton.getVisibility());
        View page = adapter.pages[1];
        // Page 1 shows only its own subtitle.
        assertEquals(View.VISIBLE, page.findViewById(R.id.guide_sub_title1).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.guide_sub_title0).getVisibility());
        assertEquals(guide.getString(R.string.guide_title_1), text(page, R.id.guide_box_title));
        assertEquals(guide.getString(R.string.guide_desc_1), text(page, R.id.guide_desc));
        assertEquals(guide.getString(R.string.guide_label_1), text(page, R.id.guide_step_text));

        for (int i = 0; i < 3; i++) {
            guide.nextButton.performClick();
            ShadowLooper.idleMainLooper();
        }
        assertEquals(4, guide.pager.getCurrentItem());
        assertEquals(View.GONE, guide.nextButton.getVisibility());
        guide.backButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(3, guide.pager.getCurrentItem());
        assertEquals(View.VISIBLE, guide.nextButton.getVisibility());

        // A left fling on a page before the last only turns the page.
        fling(guide, 3);
        // On page 3 the fling turns to page 4 instead of closing.
        assertFalse(guide.isFinishing());
        guide.pager.setCurrentItem(4);
        ShadowLooper.idleMainLooper();
        fling(guide, 4);
        // On the last page the same fling finishes the activity.
        assertTrue(guide.isFinishing());
    }

    private static void fling(Guide guide, int expectedPage) {
        assertEquals(expectedPage, guide.pager.getCurrentItem());
        long t = SystemClock.uptimeMillis();
        // A drag from x 900 to x 100 in 30 ms, a fast move to the left.
        guide.pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 900, 40, 0));
        guide.pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 600, 40, 0));
        guide.pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 300, 40, 0));
        guide.pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, 40, 0));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void fontPageOffersTheFontAppAndTheSupportList() {
        Guide guide = Robolectric.buildActivity(Guide.class).setup().get();
        guide.pager.setCurrentItem(4);
        ShadowLooper.idleMainLooper();
        View page = ((GuidePagerAdapter) guide.pager.getAdapter()).pages[4];
        assertEquals(View.GONE, page.findViewById(R.id.font_title).getVisibility());

        // Not installed: the button goes to the font app's store page.
        SettingTest.installMarket(guide);
        ((Button) page.findViewById(R.id.guide_last_jump2emoji_font)).performClick();
        // With the store present and the font app not installed, the button opens a store search
        // for that app.
        assertEquals("market://search?q=pname:com.samsungemoji.font",
                shadowOf(guide).getNextStartedActivity().getDataString());

        page.findViewById(R.id.btn_support).performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
