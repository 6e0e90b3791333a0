/*
 * Serializable usage record for one emoji, kept in EmojiLogic's recents map and saved to a file.
 */
package com.hi.emojikeyboard.emoji;

import java.io.Serializable;

public final class RecentEmoji implements Serializable
{
	private static final long serialVersionUID = 2L;
	
	public String		code;
	public Integer		useCount	= 0;
	public Long			lastUsed;
	
	public RecentEmoji(String code)
	{
		this.code = code;
		lastUsed = System.currentTimeMillis();
	}
}
