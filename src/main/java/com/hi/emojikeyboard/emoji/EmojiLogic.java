/*
 * Drives the emoji panel of an input method. It loads emoji of the chosen style from string-array
 * resources, builds a category tab keyboard and a pager of emoji pages, and forwards typed emoji
 * and keys to an EmojiCallback. Calls must come in this order: the constructor, then setup (which
 * builds the tab keys), then createView (which selects the saved category), then show and hide,
 * and recycle last. Category 0 is the recents page, backed by a usage map saved to one file per
 * style. Categories 1 to 5 get EmojiPagerAdapters cached under soft references. Preference and
 * theme changes reload the emoji set or re-theme every built view.
 */
package com.hi.emojikeyboard.emoji;

import android.content.Context;
import android.content.SharedPreferences;
import android.inputmethodservice.InputMethodService;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hi.emojikeyboard.ArrayRes;
import com.hi.emojikeyboard.BaseConfig;
import com.hi.emojikeyboard.DimenIds;
import com.hi.emojikeyboard.IntegerRes;
import com.hi.emojikeyboard.LayoutIds;
import com.hi.emojikeyboard.ViewIds;
import com.hi.emojikeyboard.XmlIds;
import com.hi.emojikeyboard.setting.Setting;
import com.hi.emojikeyboard.ui.frame.BackgroundLinearLayout;
import com.hi.emojikeyboard.ui.frame.BaseKeyboard;
import com.hi.emojikeyboard.ui.frame.KeyboardListener;
import com.hi.emojikeyboard.ui.frame.KeyboardView;
import com.hi.emojikeyboard.ui.frame.indicator.IconPageIndicator;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import app.glyph.ResourceHelper;
import app.glyph.SymbolKeyboard;
import app.glyph.ThemeListener;
import app.glyph.ThemeManager;
import app.iap.PurchasePromptView;

public final class EmojiLogic implements SharedPreferences.OnSharedPreferenceChangeListener, ViewPager.OnPageChangeListener, KeyboardListener, ThemeListener
{	
	public EmojiLogic(InputMethodService service, final ThemeManager theme)
	{
		this.theme = theme;
		
		// Five empty slots, one for each of categories 1 to 5, so that reloadEmojiSet can fill
		// them by index with set().
		for (int i = 0; i < 5; i++)
		{
			categoryEmojis.add(null);
		}
		
		clearPageCache();
		
		PreferenceManager.getDefaultSharedPreferences(service)
			.registerOnSharedPreferenceChangeListener(this);
		
		// -1 means no view exists yet, so the reloadEmojiSet call below does not try to select a
		// page.
		selectedPage = -1;
		
		// service must be set before reloadEmojiSet, which reads resources and the recents file
		// through it.
		this.service = service;
		reloadEmojiSet();
		//初始化类别
		for (String categoryRange : service.getResources().getStringArray(ArrayRes.emojiCategories))
		{
			// Each entry is a hex code sequence and a payload separated by '|', and entries
			// without '|' are skipped. The key is the decoded emoji, so a prefix of 1f44d gives
			// the key U+1F44D.
			int index = categoryRange.indexOf('|');
			if (index >= 0)
			{
				String key = hexToEmoji(categoryRange.substring(0, index));
				categories.put(key, new EmojiCategory(this, categoryRange.substring(++index)));
			}
		}
	}
	
	/**
	 * Builds three random sample emoji. If BaseConfig gives a non-empty drawable id range, each
	 * one is an img tag whose src is a resource id from min to max - 1, because Math.abs of
	 * nextInt() % range lies in 0..range-1. That digits-only src is the form EmojiImageGetter
	 * loads as a resource. Otherwise the method picks one of four string arrays whose ids follow
	 * ArrayRes.sampleEmojis and decodes three of its hex entries.
	 */
	public static String randomEmojiTags(Context context)
	{
		StringBuilder sb = new StringBuilder();
		
		int min = BaseConfig.emojiDrawableStart;
		int max = BaseConfig.emojiDrawableEnd;
		int range = max - min;
		if (min != 0 && max != 0 && range > 0)
		{
			for (int i = 0; i < 3; i++)
			{
				sb.append("<img src=\"")
					.append(Math.abs(new Random().nextInt() % range) + min)
					.append("\"/>");
			}
		}
		else
		{
			String[] tags = context.getResources().getStringArray(ArrayRes.sampleEmojis + Math.abs(new Random().nextInt() % 4));
			
			for (int i = 0; i < 3; i++)
			{
				sb.append(hexToEmoji(tags[Math.abs(new Random().nextInt() % tags.length)]));
			}
		}
		
		return sb.toString();
	}
	
	/**
	 * Decodes a comma-separated list of hex code points into a string. For example, "1f44d,1f3fb"
	 * appends U+1F44D and then U+1F3FB. A value with no comma is parsed as a single code point,
	 * and a part that is not hex throws NumberFormatException from Integer.parseInt.
	 */
	public static String hexToEmoji(String s){
		int start = 0;
		int	end	  = s.indexOf(',');
		StringBuilder sb = new StringBuilder();
		if(-1 == end){
			return sb.appendCodePoint(Integer.parseInt(s, 0x10)).toString();
		}
		// end is recomputed from start on each pass. The part after the last comma sees end == -1,
		// takes the rest of the string and ends the loop.
		while(end != -1){
			end = s.indexOf(',', start);
			int stop = end == -1 ? s.length() : end;
			String hex = s.substring(start, stop);
			start = stop + 1;
			sb.appendCodePoint(Integer.parseInt(hex, 0x10));
		}
		return sb.toString();
	}
	
	EmojiCallback		callback;
	/**
	 * Soft references to the adapters for categories 1 to 5, at index category - 1. selectPage
	 * rebuilds an adapter when its slot is null or has been collected.
	 */
	ArrayList			pageCache		= new ArrayList(5);
	/**
	 * Decoded emoji lists for categories 1 to 5, filled by reloadEmojiSet for the current style.
	 */
	ArrayList			categoryEmojis	= new ArrayList(5);
	EmojiStyle			emojiSet		= null;
	
	/**
	 * Maps a decoded emoji key to its EmojiCategory; built once in the constructor.
	 */
	Map					categories		= new HashMap();
	
	InputMethodService			service;
	private boolean				enabled	= true;
	
	/**
	 * The selected category: 0 is recents, 1 to 5 are emoji categories, and -1 means nothing is
	 * selected yet.
	 */
	private int		selectedPage;
	private int		keyboardHeight;
	private float	bottomPadding;
	
	private ViewGroup		popupParent;
	com.hi.emojikeyboard.ui.frame.KeyboardView		keyboardView;
	EmojiViewPager			pager;
	BackgroundLinearLayout	backgroundLayout;
	com.hi.emojikeyboard.ui.frame.indicator.PageIndicator	indicator;
	private IconPageIndicator	pageIndicator;
	
	/**
	 * Maps an emoji code to its RecentEmoji; read from and written to the file named by the
	 * style's recent key.
	 */
	Map						recents;
	
	ThemeManager theme;
	
	private TextView			recentLabel;
	private TextView			recentTipsView;
	
	ViewGroup container;
	PurchasePromptView popup;
	com.hi.emojikeyboard.ui.frame.BaseKeyboard	keyboardLayout;
	/**
	 * The category tab keys at indexes 0 to 5, filled by ensureKeyboard from key codes -164 to
	 * -169.
	 */
	com.hi.emojikeyboard.ui.frame.BaseKey[] keys;
	
	ViewGroup rootLayout;
	
	private void selectPage(int index, boolean animated)
	{
		int oldPage = this.selectedPage;
		this.selectedPage = index;
		
		updateKeyHighlights();
		
		// Only the press path (animated true) touches the pager. The release path only refreshes
		// the highlights and the labels below.
		if (animated)
		{
			if (oldPage != this.selectedPage)
			{
				EmojiPagerAdapter adapter = null;
				// The recents page is always rebuilt so that it shows the latest usage; category
				// pages come from pageCache.
				if (index == 0)
				{
					adapter = new EmojiPagerAdapter(this, index);
				}
				else
				{
					SoftReference ref = (SoftReference) pageCache.get(index - 1);
					if (ref != null)
					{
						adapter = (EmojiPagerAdapter) ref.get();
					}
					if (adapter == null)
					{
						adapter = new EmojiPagerAdapter(this, index);
						pageCache.set(index - 1, new SoftReference(adapter));
					}
				}
				pager.setAdapter(adapter);
				indicator.setViewPager(pager);
				// Restores the page position that onPageSelected saved for this category, or 0 if
				// none was saved.
				indicator.setCurrentItem(
					ResourceHelper.getIntPref(service, emojiSet.getPageKey(index), 0), false);
				indicator.notifyDataSetChanged();
				// Stores the category so that selectDefaultPage reopens it next time.
				ResourceHelper.putIntPref(service, emojiSet.getCurTypeKey(), index);
				getRecents(true); // trims the recent list before it is saved
				// recordUsage changes only the in-memory map, so this write is what puts new usage
				// into the file that reloadEmojiSet reads.
				util.ObjectFileStorage.writeObjectToFile(emojiSet.getRecentKey(), service, recents);
			}
			else
			{
				// Pressing the tab that is already selected jumps back to the first page of that
				// category.
				indicator.setCurrentItem(0, false);
			}
		}
		
		// Page 0 shows the recents label instead of the page indicator, plus a tip while no emoji
		// has been used yet.
		boolean isRecentsLabelShown = index == 0;
		recentLabel.setVisibility(isRecentsLabelShown ? View.VISIBLE : View.GONE);
		pageIndicator.setVisibility(isRecentsLabelShown ? View.GONE : View.VISIBLE);
		recentTipsView.setVisibility(isRecentsLabelShown && recents.size() == 0 ? View.VISIBLE : View.GONE);
		
		if (selectedPage == 0 && popup != null)
			popup.hide();
	}
	
	/**
	 * Re-themes the panel, but only after createView has set keyboardView. With skipReset false,
	 * the tab keyboard is rebuilt so its keys pick up the new theme, and then the highlights are
	 * reapplied.
	 */
	final private void applyTheme(ThemeManager theme, boolean skipReset)
	{
		if (keyboardView != null)
		{
			backgroundLayout.setBackgroundDrawable(theme.getDrawableUncached("background"));
			recentLabel.setTextColor(theme.getIntResource("keyTextColor"));
			recentTipsView.setTextColor(theme.getIntResource("recent_input_tips_color"));
			pageIndicator.notifyDataSetChanged();
			keyboardView.applyTheme(theme);
			
			if (!skipReset)
			{
				keyboardLayout = null;
				ensureKeyboard();
				updateKeyHighlights();
				keyboardView.setKeyboard(keyboardLayout);
				keyboardView.invalidateAll();
			}
			
			// The recents adapter is not stored in pageCache, so its single page view is themed
			// here.
			if (selectedPage == 0)
			{
				EmojiPagerAdapter adapter = (EmojiPagerAdapter) pager.getAdapter();
				ArrayList views = adapter.pageViews;
				if (views != null)
				{
					if (views.size() > 0 && views.get(0) != null)
					{
						((com.hi.emojikeyboard.ui.frame.KeyboardView) views.get(0)).applyTheme(theme);
						((com.hi.emojikeyboard.ui.frame.KeyboardView) views.get(0)).invalidateAll();
					}
				}
			}
			
			// Each cached category adapter is themed too, so a later tab switch shows no old
			// colors. Null views are pages that were never instantiated.
			for (SoftReference<EmojiPagerAdapter> ref : (ArrayList<SoftReference<EmojiPagerAdapter>>) pageCache)
			{
				EmojiPagerAdapter adapter = ref == null ? null : ref.get();
				if (adapter != null)
				{
					for (KeyboardView keyboard : (ArrayList<KeyboardView>) adapter.pageViews)
					{
						if (keyboard != null)
						{
							keyboard.applyTheme(theme);
							keyboard.invalidateAll();
						}
					}
				}
			}
		}
	}
	
	public static Html.ImageGetter createImageGetter(Context context)
	{
		return new EmojiImageGetter(context);
	}
	
	/**
	 * Switches to the emoji style named by Setting. If the value matches none of the four names,
	 * emojiSet keeps its previous object.
	 */
	private void reloadEmojiSet()
	{
		// Cached adapters hold emoji from the old style, so they are dropped first.
		clearPageCache();
		
		String set = Setting.getEmojiStyle(service);
		if ("iphone".equals(set))
			emojiSet = new EmojiStyle();
		else if ("android".equals(set))
			emojiSet = new AndroidEmojiStyle();
		else if ("kk".equals(set))
			emojiSet = new KkEmojiStyle();
		else if ("fb".equals(set))
			emojiSet = new FbEmojiStyle();
		
		// load all emoji categories into memory at once
		for (int i = 1; i <= 5; i++)
		{
			// The category arrays come from five consecutive resource ids, starting at the style's
			// first category array.
			String[] strings = service.getApplicationContext().getResources()
				.getStringArray(emojiSet.getFirstCategoryArray() + i - 1);
			ArrayList emojis = new ArrayList(strings.length);
			for (int j = 0; j < strings.length; j++)
				emojis.add(hexToEmoji(strings[j]));
			categoryEmojis.set(i - 1, emojis);
		}
		
		// Each style keeps its own recents file, and a missing file gives an empty map.
		recents = (Map) util.ObjectFileStorage.readObjectFromFile(emojiSet.getRecentKey(), service);
		if (recents == null)
			recents = new HashMap();
		
		// When a view exists, selectedPage is forced to -1 so that selectPage sees a change and
		// builds a fresh adapter from the new set.
		if (selectedPage != -1)
		{
			selectedPage = -1;
			selectDefaultPage();
		}
		
		if (popup != null)
			popup.hide();
	}
	
	/**
	 * Resets the five adapter slots to null and each category count to 0. It runs on construction,
	 * on setup and on a style reload.
	 */
	private void clearPageCache()
	{
		pageCache.clear();
		for (int i = 0; i < 5; i++)
			pageCache.add(null);
		
		for (Object key : categories.keySet())
		{
			((EmojiCategory) categories.get(key)).count = 0;
		}
	}
	
	/**
	 * Marks the tab key of selectedPage as highlighted with the drawable emoji_highlight_<i>, and
	 * gives every other key emoji_<i>. keys must already be filled by ensureKeyboard, and
	 * selectedPage must be from 0 to 5.
	 */
	private void updateKeyHighlights()
	{
		for (int i = 0; i < keys.length; i++)
		{
			final com.hi.emojikeyboard.ui.frame.BaseKey key = keys[i];
			if (keys[selectedPage] == key)
			{
				key.highlighted = true;
				key.icon = theme.getDrawable("emoji_highlight_" + i);
			}
			else
			{
				key.highlighted = false;
				key.icon = theme.getDrawable("emoji_" + i);
			}
		}
	}
	
	private void selectDefaultPage()
	{
		int defaultPage = ResourceHelper.getIntPref(service, emojiSet.getCurTypeKey(), 1);
		selectPage(defaultPage, true);
	}
	
	/**
	 * Builds the tab keyboard lazily from XmlIds.emojiKeyboard and indexes its tab keys; if it is
	 * already built, returns the existing one unchanged.
	 */
	private com.hi.emojikeyboard.ui.frame.BaseKeyboard ensureKeyboard()
	{
		if (keyboardLayout == null)
		{
			keyboardLayout = new SymbolKeyboard(theme, XmlIds.emojiKeyboard, service);
			
			keys = new com.hi.emojikeyboard.ui.frame.BaseKey[6];
			List<com.hi.emojikeyboard.ui.frame.BaseKey> list = keyboardLayout.getKeys();
			for (com.hi.emojikeyboard.ui.frame.BaseKey key : list)
			{
				int code = key.codes[0];
				// key codes -169..-164 are the category tabs
				if (code >= -169 && code <= -164)
				{
					// Maps -164 to slot 0 and -169 to slot 5; for example, code -166 goes to
					// keys[2].
					keys[(-code - 164)] = key;
				}
			}
		}
		
		return keyboardLayout;
	}
	
	/**
	 * Inflates the panel, wires its views and selects the saved category. setup must run first,
	 * because selectPage reads keys, which only ensureKeyboard fills.
	 */
	public final View createView(ViewGroup container)
	{
		// Resets the selection so that selectDefaultPage always builds an adapter for the new
		// pager.
		selectedPage = -1;
		
		this.container = container;
		
		BackgroundLinearLayout layout = (BackgroundLinearLayout)
			service.getLayoutInflater().inflate(LayoutIds.emojiPanel, null);
		this.rootLayout = layout;
		layout.setFixedHeight(keyboardHeight);
		
		layout.setPadding(Setting.getPaddingLeft(service), layout.getPaddingTop(),
			Setting.getPaddingRight(service), Setting.getPaddingBottom(service));
		
		// With a null container the layout stays unattached and is only handed back as the return
		// value.
		if (this.container != null)
			this.container.addView(layout);
		
		keyboardView = layout.findViewById(ViewIds.keyboardView);
		keyboardView.setListener(this);
		keyboardView.setPadding(keyboardView.getPaddingLeft(), keyboardView.getPaddingTop(),
			keyboardView.getPaddingRight(), (int) bottomPadding);
		
		backgroundLayout = layout.findViewById(ViewIds.background);
		
		popupParent = layout.findViewById(ViewIds.popupParent);
		pager = layout.findViewById(ViewIds.pager);
		pager.setKeyboardHeight(keyboardHeight);
		pageIndicator = layout.findViewById(ViewIds.pageIndicator);
		indicator = pageIndicator;
		indicator.setOnPageChangeListener(this);
		
		recentLabel = layout.findViewById(ViewIds.recentLabel);
		recentTipsView = layout.findViewById(ViewIds.recentTips);
		
		selectDefaultPage();
		
		// skipReset is true because setup has already built the tab keyboard, so only colors and
		// backgrounds are applied here.
		applyTheme(theme, true);
		
		return layout;
	}
	
	public final EmojiStyle getEmojiSet()
	{
		return emojiSet;
	}
	
	/**
	 * Derives the emoji preview cell height. For example, with a height of 300, padding of 30 and
	 * 3 rows, the result is (300 - 30) / 4 = 67. The padding sum is stored in emojiPagePadding.
	 */
	public final BaseKeyboard setup(ThemeManager theme, int keyboardHeight, float bottomPadding)
	{
		this.keyboardHeight = keyboardHeight;
		this.bottomPadding = bottomPadding;
		
		// bottomPadding is added to the page's own top and bottom padding dimensions, so the
		// preview height shrinks as it grows.
		int paddingYSum = (int) service.getResources().getDimension(DimenIds.emojiPagePaddingTop)
			+ (int) service.getResources().getDimension(DimenIds.emojiPagePaddingBottom) + (int) bottomPadding;
		ThemeManager.emojiPagePadding = paddingYSum;
		// previewHeight also sets the pager height in EmojiViewPager.onMeasure: previewHeight
		// times rows, plus padding.
		ThemeManager.previewHeight = (keyboardHeight - ThemeManager.emojiPagePadding)
			/ (service.getResources().getInteger(IntegerRes.emojiRows) + 1);
		
		// Dropping the layout and the cached adapters makes the next ensureKeyboard and selectPage
		// rebuild them for the new height and theme.
		keyboardLayout = null;
		this.theme = theme;
		this.theme.addListener(this);
		clearPageCache();
		
		return ensureKeyboard();
	}
	
	// a page of the pager was selected
	@Override
	public final void onPageSelected(int pageIndex)
	{
		// Saves the position under the current category's page key, which selectPage reads back
		// when the category is reopened.
		ResourceHelper.putIntPref(service, emojiSet.getPageKey(selectedPage), pageIndex);
		if (popup != null && popup.getVisibility() == View.VISIBLE)
		{
			popup.hide();
		}
	}
	
	// the pager is scrolling
	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{
		// Any scroll hides the purchase prompt so that it does not stay over a different page.
		if (popup != null)
		{
			popup.hide();
		}
	}
	
	@Override
	public final void onPageScrollStateChanged(int state)
	{
	}
	
	@Override
	public final void onKey(int keyCode, int[] keyCodeArray)
	{
		// Tab codes -169 to -164 are left out here because onKeyPressed handles them. A null
		// service means recycle has already run.
		if (service != null && (keyCode < -169 || keyCode > -164))
		{
			callback.onKeyCode(keyCode);
		}
	}
	
	public final void setCallback(EmojiCallback callback)
	{
		this.callback = callback;
	}
	
	@Override
	public final void onTextInput(CharSequence text)
	{
		callback.onTextInput(text);
	}
	
	public final void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
	}
	
	@Override
	public final boolean onThemeChanged(ThemeManager theme)
	{
		this.applyTheme(theme, false);
		
		return false;
	}
	
	public final InputMethodService getService()
	{
		return service;
	}
	
	/**
	 * Returns every recent emoji, most used first, with the newest first among equal counts. With
	 * trim set and more than 60 entries, the map is rebuilt with only the top 60, but the returned
	 * list keeps them all; for example, 75 entries give a 75-item list and a 60-entry map.
	 */
	public final ArrayList getRecents(boolean trim)
	{
		ArrayList list = new ArrayList(recents.size());
		
		for (Object entry : recents.entrySet())
		{
			list.add((RecentEmoji) ((Map.Entry) entry).getValue());
		}
		try
		{
			Collections.sort(list, new EmojiUsageComparator(this));
		}
		catch (IllegalArgumentException e)
		{
			// If sorting throws, the list is returned in whatever order the sort left it.
			e.printStackTrace();
		}
		if (trim && list.size() > 60)
		{
			recents.clear();
			for (int i = 0; i < 60; i++)
			{
				RecentEmoji recentEmoji = (RecentEmoji) list.get(i);
				recents.put(recentEmoji.code, recentEmoji);
			}
		}
		
		return list;
	}
	
	/**
	 * A new entry starts at useCount 0, so its first use gives 1. Each use also stamps lastUsed,
	 * which breaks ties in the usage sort.
	 */
	public final void recordUsage(String code)
	{
		RecentEmoji recentEmoji = (RecentEmoji) recents.get(code);
		if (recentEmoji == null)
		{
			recentEmoji = new RecentEmoji(code);
			recents.put(code, recentEmoji);
		}
		recentEmoji.useCount = Integer.valueOf(recentEmoji.useCount.intValue() + 1);
		recentEmoji.lastUsed = Long.valueOf(System.currentTimeMillis());
	}
	
	/**
	 * Categories are 1-based, so category 1 reads slot 0. The recents page (0) has no list here.
	 */
	public final ArrayList getCategoryEmojis(int category)
	{
		return (ArrayList) categoryEmojis.get(category - 1);
	}
	
	public final ThemeManager getTheme()
	{
		return theme;
	}
	
	/**
	 * The prompt view is created once under popupParent and reused afterwards; showAllEmoji is
	 * passed straight to show().
	 */
	public final void showPopup(boolean showAllEmoji)
	{
		if (popup == null)
		{
			popup = new PurchasePromptView(service, popupParent);
		}
		
		popup.show("emoji", showAllEmoji);
	}
	
	public final Map getCategories()
	{
		return categories;
	}
	
	@Override
	public final void onKeyPressed(int keyCode)
	{
		if (service != null)
		{
			// A tab press switches category through the rebuilding path of selectPage. Every key,
			// tabs included, still reaches callback.onKeyDown.
			if (keyCode >= -169 && keyCode <= -164)
			{
				selectPage(-keyCode - 164, true);
				keyboardView.invalidateAll();
			}
			callback.onKeyDown(keyCode);
		}
	}
	
	@Override
	public final void onKeyReleased(int keyCode)
	{
		if (service != null)
		{
			// On release the same category is selected again without animation, which only
			// refreshes the highlights and labels.
			if (keyCode >= -169 && keyCode <= -164)
			{
				selectPage(-keyCode - 164, false);
				keyboardView.invalidateAll();
			}
			callback.onKeyUp(keyCode);
		}
	}
	
	public final boolean isEnabled()
	{
		return enabled;
	}
	
	@Override
	public final boolean isRepeatable()
	{
		return false;
	}
	
	/**
	 * Unregisters the preference listener and drops the view, callback and popup references.
	 * Afterwards the key handlers see a null service and do nothing.
	 */
	public final void recycle()
	{
		Log.d("EmojiLogic", "EmojiLogic recycle");
		
		PreferenceManager.getDefaultSharedPreferences(service)
			.unregisterOnSharedPreferenceChangeListener(this);
		
		if (keyboardView != null)
		{
			keyboardView.setEnabled(false);
			keyboardView.setOnKeyListener(null);
			keyboardView = null;
		}
		service = null;
		callback = null;
		if (popup != null)
		{
			popup.destroy();
			popup = null;
		}
		
		popupParent = null;
	}
	
	/**
	 * The position inside the current category's pager, not the category index.
	 */
	public final int getCurrentPage()
	{
		return pager.getCurrentItem();
	}
	
	public final void refreshKeyboard()
	{
		keyboardView.setKeyboard(keyboardLayout);
	}
	
	public final boolean isShowing()
	{
		return rootLayout.isShown();
	}
	
	/**
	 * 显示表情界面
	 */
	public final void show()
	{
		// Adds the root only when it is detached, since adding a view that already has a parent
		// throws IllegalStateException.
		if (rootLayout.getParent() == null)
			container.addView(rootLayout);
		
		if (backgroundLayout != null)
			backgroundLayout.onShow();
	}
	
	public final View getBackgroundLayout()
	{
		return backgroundLayout;
	}
	
	/**
	 * 影藏表情界面
	 */
	public final void hide()
	{
		container.removeView(rootLayout);
	}
	
	@Override
	public final void onSharedPreferenceChanged(SharedPreferences sharedPreference, String key)
	{
		// A style change reloads the emoji lists, the recents and the selected page for the new
		// style.
		if ("KEY_EMOJI_STYLE".equals(key))
		{
			reloadEmojiSet();
			if (keyboardView != null)
				keyboardView.invalidateAll();
		}
		else
		{
			ResourceHelper.signalKey("com.hi.emojikeyboard.lite.paid").equals(key);
		}
	}
}
