/*
 * Tests EmojiLogic directly, with a created keyboard service as its context: hex decoding, the
 * order and the trimming of the recents map, and the reload of the emoji set when the style
 * preference changes. Recents are added with recordUsage and read back with getRecents. lastUsed
 * is set by hand so that ties sort the same way on every run.
 */
package com.hi.emojikeyboard.emoji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.inputmethodservice.InputMethodService;
import android.preference.PreferenceManager;

import com.hi.emojikeyboard.EmojiKeyboardService;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.glyph.ThemeManager;

/**
 * The rules under the panel: hex lists to emoji, the order and the cut of the recents.
 */
@RunWith(RobolectricTestRunner.class)
public class EmojiLogicTest
{
	private InputMethodService service;
	private EmojiLogic logic;
	
	@Before
	public void setUp()
	{
		service = Robolectric.buildService(EmojiKeyboardService.class).create().get();
		logic = new EmojiLogic(service, new ThemeManager(service, service.getApplicationContext()));
	}
	
	@Test
	public void hexToEmojiReadsOneOrMoreCodePoints()
	{
		assertEquals("\u263a", EmojiLogic.hexToEmoji("263a"));
		assertEquals(new String(Character.toChars(0x1f600)), EmojiLogic.hexToEmoji("1f600"));
		// Comma-separated code points decode in order and are joined into one string.
		assertEquals(new String(Character.toChars(0x1f1fa)) + new String(Character.toChars(0x1f1f8)),
			EmojiLogic.hexToEmoji("1f1fa,1f1f8"));
	}
	
	@Test
	public void recentsGoByUseCountThenByLastUse()
	{
		logic.recordUsage("a");
		logic.recordUsage("b");
		logic.recordUsage("b");
		logic.recordUsage("c");
		((RecentEmoji) logic.recents.get("a")).lastUsed = 1L;
		((RecentEmoji) logic.recents.get("c")).lastUsed = 2L;
		
		// a and c tie at one use each. c, with lastUsed 2, comes before a, with lastUsed 1.
		ArrayList list = logic.getRecents(false);
		assertEquals("b", ((RecentEmoji) list.get(0)).code);
		assertEquals("c", ((RecentEmoji) list.get(1)).code);
		assertEquals("a", ((RecentEmoji) list.get(2)).code);
		assertEquals(2, ((RecentEmoji) list.get(0)).useCount.intValue());
	}
	
	@Test
	public void recentsAreCutToTheSixtyMostUsedOnlyWhenAskedTo()
	{
		// Emoji e i is recorded i + 1 times, so e60 has 61 uses and e0 has one.
		for (int i = 0; i < 61; i++)
		{
			for (int n = 0; n <= i; n++)
				logic.recordUsage("e" + i);
		}
		assertEquals(61, logic.getRecents(false).size());
		assertEquals(61, logic.recents.size());
		
		// Trimming drops the least used entry from the map, here e0 with its single use.
		ArrayList list = logic.getRecents(true);
		// the list returned is the full sorted one; the map keeps the sixty most used
		assertEquals(61, list.size());
		assertEquals(60, logic.recents.size());
		assertFalse(logic.recents.containsKey("e0"));
		assertTrue(logic.recents.containsKey("e60"));
		assertEquals("e60", ((RecentEmoji) list.get(0)).code);
	}
	
	@Test
	public void styleChangedBeforeThePanelIsShownReloadsTheEmoji()
	{
		// The commit alone, with no panel shown, must replace emojiSet.
		PreferenceManager.getDefaultSharedPreferences(service).edit().putString("KEY_EMOJI_STYLE", "android").commit();
		assertTrue(logic.emojiSet instanceof AndroidEmojiStyle);
	}
}
