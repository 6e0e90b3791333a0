/*
 * Orders RecentEmoji by useCount from highest to lowest, then by lastUsed from latest to earliest.
 * For example, counts 5 and 3 put 5 first, and equal counts put the later timestamp first.
 */
package com.hi.emojikeyboard.emoji;

import java.util.Comparator;

final class EmojiUsageComparator implements Comparator
{
	final EmojiLogic owner;
	EmojiUsageComparator(EmojiLogic logic)
	{
		owner = logic;
	}

	@Override
	public final int compare(Object arg0, Object arg1)
	{
		RecentEmoji first = (RecentEmoji) arg0;
		RecentEmoji second = (RecentEmoji) arg1;

		int countDiff = second.useCount.compareTo(first.useCount);
		if (first.useCount.equals(second.useCount))
			countDiff = second.lastUsed.compareTo(first.lastUsed);

		return countDiff;
	}
}
