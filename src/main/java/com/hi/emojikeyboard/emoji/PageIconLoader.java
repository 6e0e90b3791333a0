package com.hi.emojikeyboard.emoji;

import com.hi.emojikeyboard.XmlIds;
import com.hi.emojikeyboard.ui.frame.BaseKey;
import com.hi.emojikeyboard.ui.frame.BaseKeyboard;
import com.hi.emojikeyboard.ui.frame.KeyboardView;

/**
 * Fills one page view with its slice of the adapter's emoji, one key each, columns by rows. A key
 * whose emoji has an entry in the category map opens a popup of that entry's emoji on long press.
 */
final class PageIconLoader implements Runnable
{
	final EmojiPagerAdapter	adapter;
	final KeyboardView		pageView;
	final int				pageIndex;
	final EmojiStyle		style;
	
	PageIconLoader(EmojiPagerAdapter adapter, KeyboardView pageView, int pageIndex, EmojiStyle style)
	{
		this.adapter = adapter;
		this.pageView = pageView;
		this.pageIndex = pageIndex;
		this.style = style;
	}
	
	@Override
	public final void run()
	{
		EmojiLogic owner = adapter.owner;
		// With a page size of 28, page 2 starts at emoji 56 and covers 56 to 83.
		int start = pageIndex * adapter.pageSize;
		// Clamped so the last page may hold fewer emoji instead of reading past the list.
		int end = Math.min(start + adapter.pageSize, adapter.emojis.size());
		StringBuilder emojis = new StringBuilder();
		for (int i = start; i < end; i++)
			emojis.append((String) adapter.emojis.get(i));
		
		BaseKeyboard keyboard = new BaseKeyboard(owner.getTheme(), owner.getService(),
			XmlIds.emojiTemplate, emojis, 0);
		for (BaseKey key : keyboard.getKeys())
		{
			// Looked up by the key's emoji text; a key with no entry gets no popup.
			EmojiCategory category = (EmojiCategory) owner.getCategories().get(String.valueOf(key.text));
			if (category != null)
			{
				// The popup is laid out with the same template as the page, filled with the
				// entry's emoji.
				key.popupFlags = XmlIds.emojiTemplate;
				key.popupText = category.emojis;
			}
		}
		pageView.setKeyboard(keyboard);
		pageView.setListener(adapter);
	}
}
