package com.hi.emojikeyboard.emoji;

import com.evtevio.emojikeyboard.whatsapp.lite.R;

/**
 * The iPhone emoji style and the base of the other styles. Each style has its own five category
 * arrays, its own recents file and its own remembered pages, so switching styles keeps them apart.
 */
public class EmojiStyle
{
	private final String name;
	
	public EmojiStyle()
	{
		this("iphone");
	}
	
	EmojiStyle(String name)
	{
		// The name is part of every key and file name below. Renaming a style loses its saved
		// pages and recents.
		this.name = name;
	}
	
	/** Share of a key that an emoji may fill on a page. */
	public float getScale()
	{
		// This leaves a tenth of the key as margin around the emoji.
		return 0.9f;
	}
	
	/** Scale of the preview shown above a pressed emoji. */
	public float getFullScale()
	{
		return 1.0f;
	}
	
	/** Preference that holds the page last seen in the category. */
	public String getPageKey(int category)
	{
		// For the iphone style and category 2 this gives KEY_EMOJI_PAGE_iphone_2.
		return "KEY_EMOJI_PAGE_" + name + "_" + category;
	}
	
	/** Preference that holds the category shown last. */
	public String getCurTypeKey()
	{
		return "KEY_EMOJI_TYPE_" + name;
	}
	
	/** File that holds the recent emoji. */
	public String getRecentKey()
	{
		return "recent_emoji_" + name;
	}
	
	/** The first of the style's five consecutive category arrays. */
	public int getFirstCategoryArray()
	{
		return R.array.emoji_def6_1;
	}
}
