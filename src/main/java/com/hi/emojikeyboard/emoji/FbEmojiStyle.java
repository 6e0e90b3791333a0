/*
 * The fb style: keys and recents carry "fb"; categories start at emoji_deffb_1.
 */
package com.hi.emojikeyboard.emoji;

import com.evtevio.emojikeyboard.whatsapp.lite.R;

public final class FbEmojiStyle extends EmojiStyle
{
	public FbEmojiStyle()
	{
		super("fb");
	}
	
	@Override
	public int getFirstCategoryArray()
	{
		return R.array.emoji_deffb_1;
	}
}
