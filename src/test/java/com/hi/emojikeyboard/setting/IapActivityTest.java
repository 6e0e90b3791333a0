/*
 * Checks IapActivity's purchase screen. Opened with an EVENT_VALUE extra, its purchase button asks
 * IabHelper for the lite item. The screen then either keeps its buy and cancel buttons or switches
 * to a thank-you state. tearDown clears IabHelper's static owned set and AppConfig.litePaid, so
 * one test's purchase cannot carry into the next.
 */
package com.hi.emojikeyboard.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.hi.emojikeyboard.AppConfig;
import com.hi.emojikeyboard.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.glyph.ResourceHelper;
import iab.IabHelper;

@RunWith(RobolectricTestRunner.class)
public class IapActivityTest {

    private static final String LITE = "com.hi.emojikeyboard.lite.paid";

    @After
    public void tearDown() {
        IabHelper.clearOwnedForTest();
        AppConfig.litePaid = false;
    }

    private static IapActivity open() {
        // The activity keeps the event value in eventValue.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IapActivity.class).putExtra("EVENT_VALUE", "theme_lite");
        return Robolectric.buildActivity(IapActivity.class, intent).setup().get();
    }

    @Test
    public void buyRunsTheBillingStandInAndStaysUnpaid() {
        IapActivity iap = open();
        assertEquals("theme_lite", iap.eventValue);
        iap.findViewById(R.id.iap_btn_purchase).performClick();
        // Idling lets the purchase result arrive before the screen is checked.
        ShadowLooper.idleMainLooper();
        assertFalse(AppConfig.isPurchased());
        // Nothing is owned, so neither the purchase state nor the stored lite flag is set.
        assertFalse(ResourceHelper.isEnabled(iap, LITE));
        assertEquals(View.VISIBLE, iap.findViewById(R.id.iap_btn_group).getVisibility());
        assertEquals(View.GONE, iap.findViewById(R.id.iap_btn_success).getVisibility());

        iap.findViewById(R.id.iap_btn_cancel).performClick();
        assertTrue(iap.isFinishing());
    }

    @Test
    public void ownedPurchaseThanksAndBackCloses() {
        IapActivity iap = open();
        // The item is marked owned before the click, so the purchase reports success.
        IabHelper.markOwnedForTest(LITE);
        iap.findViewById(R.id.iap_btn_purchase).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(iap.getString(R.string.iap_success), ((TextView) iap.findViewById(R.id.iap_tip_txt)).getText().toString());
        assertEquals(View.GONE, iap.findViewById(R.id.iap_btn_group).getVisibility());
        iap.findViewById(R.id.iap_btn_success).performClick();
        assertTrue(iap.isFinishing());
    }
}
