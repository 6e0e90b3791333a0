/*
 * Holds one category's emoji string from resources, plus a count that clearPageCache resets to 0.
 */
package com.hi.emojikeyboard.emoji;

public final class EmojiCategory
{
	final EmojiLogic owner;
	public int	count;
	public String emojis;
	
	public EmojiCategory(EmojiLogic logic, String emojis)
	{
		owner = logic;
		count = 0;
		this.emojis = emojis;
	}
}
