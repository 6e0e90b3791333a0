/*
 * Drives the keyboard service through Robolectric the way a user would. setUp puts an EditText in
 * an activity, and start creates the service, binds it to a connection from that field and adds
 * its input view under the field. Helpers find the pager page that is scrolled into view and the
 * tab strip, then press a key by sending touches to its centre while moving the main looper clock
 * forward. Tests read the field's text, the pager, the static trial count in AppConfig and stored
 * preferences, so start runs again after destroy to see what outlives a service.
 */
package com.hi.emojikeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.hi.emojikeyboard.emoji.EmojiLogic;
import com.hi.emojikeyboard.setting.IapActivity;
import com.hi.emojikeyboard.ui.frame.BaseKey;
import com.hi.emojikeyboard.ui.frame.KeyboardView;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import app.glyph.ResourceHelper;

/**
 * The keyboard as its user meets it: the service bound to a text field, its panel in a window
 * under the field, keys pressed with touches.
 */
@RunWith(RobolectricTestRunner.class)
public class EmojiKeyboardServiceTest
{
	private Activity							activity;
	private EditText							field;
	private ServiceController<EmojiKeyboardService>	controller;
	/**
	 * The input view from the latest start, kept so that a restart can take the old panel off the
	 * screen.
	 */
	private View								input;
	private LinearLayout						screen;
	
	@Before
	public void setUp()
	{
		// setup() takes the activity through create, start and resume, so it has a window to lay
		// out the field and the panel in.
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		field = new EditText(activity);
		screen = new LinearLayout(activity);
		screen.setOrientation(LinearLayout.VERTICAL);
		screen.addView(field);
		activity.setContentView(screen);
		field.requestFocus();
		start();
	}
	
	@After
	public void tearDown()
	{
		controller.destroy();
	}
	
	/**
	 * Creates the service anew and binds it to the field, as the system does. The panel goes under
	 * the field, in a window, where the pager fills its pages.
	 */
	private void start()
	{
		// On a restart the previous panel is removed first, so only the new service's view is laid
		// out under the field.
		if (input != null)
			screen.removeView(input);
		EditorInfo info = new EditorInfo();
		// The field fills info with its editor attributes while it creates the connection, so this
		// runs before startInput and onStartInputView read info.
		InputConnection ic = field.onCreateInputConnection(info);
		controller = Robolectric.buildService(EmojiKeyboardService.class).create();
		EmojiKeyboardService ime = controller.get();
		((InputMethod) ime.onCreateInputMethodInterface()).startInput(ic, info);
		input = ime.onCreateInputView();
		// Called after onCreateInputView, in the system's order; settings read at each start of
		// input, such as the theme, take effect here.
		ime.onStartInputView(info, false);
		screen.addView(input);
		layout();
	}
	
	private void layout()
	{
		input.requestLayout();
		// requestLayout only schedules work. Idling the main looper runs it, which lets the pager
		// build the page views that page() searches.
		ShadowLooper.idleMainLooper();
	}
	
	private ViewPager pager()
	{
		return (ViewPager) input.findViewById(ViewIds.pager);
	}
	
	/** The emoji page the pager shows. */
	private KeyboardView page()
	{
		ViewPager pager = pager();
		// The pager also keeps neighbouring pages as children. The shown page is the child whose
		// left edge equals the pager's scroll offset.
		for (int i = 0; i < pager.getChildCount(); i++)
		{
			View child = pager.getChildAt(i);
			if (child.getLeft() == pager.getScrollX() && child instanceof KeyboardView)
				return (KeyboardView) child;
		}
		throw new AssertionError("no page shown");
	}
	
	private static BaseKey key(KeyboardView view, int index)
	{
		return (BaseKey) view.getKeyboard().getKeys().get(index);
	}
	
	private static BaseKey keyWithCode(KeyboardView view, int code)
	{
		// Only the first code is compared, and the first key that matches wins.
		for (Object key : view.getKeyboard().getKeys())
			if (((BaseKey) key).codes[0] == code)
				return (BaseKey) key;
		throw new AssertionError("no key " + code);
	}
	
	private void press(KeyboardView view, BaseKey key, long millis)
	{
		// Key coordinates are relative to the padded content area, so the padding is added to
		// reach the key's centre in view coordinates.
		float x = view.getPaddingLeft() + key.x + key.width / 2f;
		float y = view.getPaddingTop() + key.y + key.height / 2f;
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		// The clock moves by the hold time while the finger is down, so timed callbacks such as a
		// long press can fire before the up event.
		ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + millis, MotionEvent.ACTION_UP, x, y, 0));
		ShadowLooper.idleMainLooper();
		// A press can switch the page or rebuild the lists, so a layout pass runs before the next
		// lookup.
		layout();
	}
	
	private void tap(KeyboardView view, BaseKey key)
	{
		press(view, key, 50);
	}
	
	private KeyboardView tabs()
	{
		return (KeyboardView) input.findViewById(ViewIds.keyboardView);
	}
	
	private void tapTab(int category)
	{
		// Tab keys have the code -164 minus the category: the recents tab, category 0, is -164 and
		// category 2 is -166.
		tap(tabs(), keyWithCode(tabs(), -164 - category));
	}
	
	private String typeEmoji(int index)
	{
		// The key is read before the tap because the tap may rebuild the page. Its text is what
		// should reach the field.
		BaseKey key = key(page(), index);
		tap(page(), key);
		return key.text.toString();
	}
	
	@Test
	public void tapCommitsEmojiToTheField()
	{
		String emoji = typeEmoji(0);
		assertEquals(EmojiLogic.hexToEmoji("1f600"), emoji);
		assertEquals(emoji, field.getText().toString());
	}
	
	@Test
	public void deleteRemovesTheEmoji()
	{
		typeEmoji(0);
		typeEmoji(1);
		// The test relies on the tab strip key with code -9 removing only the last emoji.
		tap(tabs(), keyWithCode(tabs(), -9));
		assertEquals(EmojiLogic.hexToEmoji("1f600"), field.getText().toString());
	}
	
	@Test
	public void tabShowsItsCategoryAndItsLastPage()
	{
		// faces has 30 emoji: two pages of 7 x 3
		assertEquals(2, pager().getAdapter().getCount());
		// With 21 keys on page 0, page 1 holds the remaining 9 faces and starts at the 22nd.
		pager().setCurrentItem(1, false);
		layout();
		assertEquals(EmojiLogic.hexToEmoji("1f615"), key(page(), 0).text.toString());
		assertIconSelected(1);
		
		// Leaving for category 2 and coming back must land on page 1 again, with the indicator
		// still matching.
		tapTab(2);
		assertEquals(EmojiLogic.hexToEmoji("1f331"), key(page(), 0).text.toString());
		tapTab(1);
		assertEquals(1, pager().getCurrentItem());
		assertEquals(EmojiLogic.hexToEmoji("1f615"), key(page(), 0).text.toString());
		assertIconSelected(1);
	}
	
	/** The page indicator shows the current page's icon selected, and only that one. */
	private void assertIconSelected(int page)
	{
		// Each pager page has one indicator child, and only the child of the given page may be
		// selected.
		ViewGroup indicator = (ViewGroup) input.findViewById(ViewIds.pageIndicator);
		assertEquals(pager().getAdapter().getCount(), indicator.getChildCount());
		for (int i = 0; i < indicator.getChildCount(); i++)
			assertEquals(i == page, indicator.getChildAt(i).isSelected());
	}
	
	@Test
	public void recentsListByUseCountAndOutliveTheService()
	{
		// The first emoji is used once and the second twice, so the second must lead the recents.
		String once = typeEmoji(0);
		String twice = typeEmoji(1);
		typeEmoji(1);
		tapTab(0);
		assertEquals(twice, key(page(), 0).text.toString());
		assertEquals(once, key(page(), 1).text.toString());
		
		// A new service must read the recents back, so they are kept outside the service instance.
		controller.destroy();
		start();
		tapTab(0);
		assertEquals(2, page().getKeyboard().getKeys().size());
		assertEquals(twice, key(page(), 0).text.toString());
		
		// each emoji style keeps its own recents
		ResourceHelper.putStringPref(activity, "KEY_EMOJI_STYLE", "android");
		// The preference change alone reloads the lists. The layout pass lets the rebuilt pages
		// appear.
		layout();
		String android = typeEmoji(2);
		tapTab(0);
		// Under the android style the recents hold only the emoji typed in that style.
		assertEquals(1, page().getKeyboard().getKeys().size());
		assertEquals(android, key(page(), 0).text.toString());
		ResourceHelper.putStringPref(activity, "KEY_EMOJI_STYLE", "iphone");
		layout();
		tapTab(0);
		// Back on the iphone style, the earlier recents return in the same order.
		assertEquals(2, page().getKeyboard().getKeys().size());
		assertEquals(twice, key(page(), 0).text.toString());
		assertEquals(once, key(page(), 1).text.toString());
	}
	
	@Test
	public void aChosenThemeShowsFromTheNextStartOfInput()
	{
		ResourceHelper.putStringPref(activity, "KEY_THEME_NAME", activity.getPackageName() + ":ios7_");
		// Only a new start of input applies the stored theme, and the existing input view is
		// restyled in place.
		controller.get().onStartInputView(new EditorInfo(), false);
		GradientDrawable panel = (GradientDrawable) input.findViewById(ViewIds.background).getBackground();
		assertEquals(activity.getColor(R.color.ios7_panel_background), panel.getColor().getDefaultColor());
	}
	
	@Test
	public void changingTheStyleReloadsTheLists()
	{
		ResourceHelper.putStringPref(activity, "KEY_EMOJI_STYLE", "android");
		layout();
		assertEquals(EmojiLogic.hexToEmoji("1f60a"), key(page(), 0).text.toString());
	}
	
	@Test
	public void pastTheTrialATapShowsThePromptWhoseButtonsBuyOrClose()
	{
		// sentCount is static, so setting it to the limit makes the very next tap the first one
		// past the trial.
		AppConfig.sentCount = AppConfig.TRIAL_LIMIT;
		typeEmoji(0);
		assertEquals("", field.getText().toString());
		// The prompt's root is the parent of its message view, and its visibility tells whether
		// the prompt is shown.
		View promptRoot = (View) input.findViewById(ViewIds.purchaseMessage).getParent();
		assertEquals(View.VISIBLE, promptRoot.getVisibility());
		
		input.findViewById(ViewIds.purchaseButton).performClick();
		Intent buy = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(IapActivity.class.getName(), buy.getComponent().getClassName());
		// The buy intent carries where the purchase screen was opened from.
		assertEquals("emoji_trial", buy.getStringExtra("EVENT_VALUE"));
		input.findViewById(ViewIds.closeButton).performClick();
		assertTrue(promptRoot.getVisibility() != View.VISIBLE);
	}
	
	@Test
	public void anEmojiOfTheCategoryMapOpensItsEntryOnLongPress()
	{
		// Key 0 has no popup flags. Key 10 carries a popup text, its entry in the category map.
		assertEquals(0, key(page(), 0).popupFlags);
		BaseKey smile = key(page(), 10);
		assertEquals(EmojiLogic.hexToEmoji("1f60a"), smile.text.toString());
		String entry = "\ud83d\ude0a\ud83d\ude00\ud83d\ude03\ud83d\ude04\u263a";
		assertEquals(entry, smile.popupText.toString());
		
		// held until the popup opens, slid onto its last emoji and let go there
		KeyboardView view = page();
		float x = view.getPaddingLeft() + smile.x + smile.width / 2f;
		float y = view.getPaddingTop() + smile.y + smile.height / 2f;
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		// A 1000 ms hold lets the long press open the popup before any move.
		ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
		// The move to the page's rightmost pixel column picks the popup's last emoji. Releasing
		// there commits that emoji instead of the key's own.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_MOVE, view.getWidth() - 1, y, 0));
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1200, MotionEvent.ACTION_UP, view.getWidth() - 1, y, 0));
		ShadowLooper.idleMainLooper();
		assertEquals("\u263a", field.getText().toString());
	}
	
	@Test
	public void theTrialCountsEachSentEmojiUpToItsLimit()
	{
		// At one below the limit this emoji still goes through and brings the count up to the
		// limit.
		AppConfig.sentCount = AppConfig.TRIAL_LIMIT - 1;
		String emoji = typeEmoji(0);
		assertEquals(emoji, field.getText().toString());
		assertEquals(AppConfig.TRIAL_LIMIT, AppConfig.sentCount);
		// The count is also stored under KEY_SENT_COUNT, which is what a restarted service reads.
		assertEquals(AppConfig.TRIAL_LIMIT, ResourceHelper.getIntPref(activity, "KEY_SENT_COUNT", 0));
		
		typeEmoji(1);
		assertEquals(emoji, field.getText().toString());
	}
	
	@Test
	public void aPlainLookAlikeOfThePurchaseFlagLiftsNoLimitAfterARestart()
	{
		ResourceHelper.putIntPref(activity, "KEY_SENT_COUNT", AppConfig.TRIAL_LIMIT);
		// A preference with the purchase flag's name that holds a plain string must not count as a
		// purchase.
		ResourceHelper.putStringPref(activity, "com.hi.emojikeyboard.lite.paid_enable",
			"com.hi.emojikeyboard.lite.paid_true");
		controller.destroy();
		start();
		typeEmoji(0);
		assertEquals("", field.getText().toString());
	}
}
