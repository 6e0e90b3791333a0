/*
 * A ViewPager that sizes itself from the key metrics width and a height of previewHeight per emoji
 * row plus its vertical padding, ignoring the size the parent offers. previewHeight comes from
 * EmojiLogic.setup, which must run before measuring.
 */
package com.hi.emojikeyboard.emoji;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.hi.emojikeyboard.IntegerRes;

import app.glyph.ThemeManager;

public class EmojiViewPager extends ViewPager
{
	public EmojiViewPager(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
	
	private int keyboardHeight;
	
	public final void setKeyboardHeight(int height)
	{
		keyboardHeight = height;
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		// super.onMeasure still runs so the pager measures its children; its own size is then
		// replaced.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		
		int w = ThemeManager.computeKeyMetrics(getContext()).width;
		int h = ThemeManager.previewHeight * getContext().getResources().getInteger(IntegerRes.emojiRows)
			+ getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(w, h);
	}
}
