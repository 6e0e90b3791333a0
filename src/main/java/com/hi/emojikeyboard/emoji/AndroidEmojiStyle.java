/*
 * Android style: keys and recents carry "android"; its five categories start at
 * emoji_defandroid_1.
 */
package com.hi.emojikeyboard.emoji;

import com.evtevio.emojikeyboard.whatsapp.lite.R;

public final class AndroidEmojiStyle extends EmojiStyle
{
	public AndroidEmojiStyle()
	{
		super("android");
	}
	
	@Override
	public int getFirstCategoryArray()
	{
		return R.array.emoji_defandroid_1;
	}
}
