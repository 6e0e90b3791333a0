/*
 * The kk style: keys and recents carry "kk"; categories start at emoji_defkk_1.
 */
package com.hi.emojikeyboard.emoji;

import com.evtevio.emojikeyboard.whatsapp.lite.R;

public final class KkEmojiStyle extends EmojiStyle
{
	public KkEmojiStyle()
	{
		super("kk");
	}
	
	@Override
	public int getFirstCategoryArray()
	{
		return R.array.emoji_defkk_1;
	}
}
