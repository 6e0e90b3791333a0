/*
 * Turns the src of an HTML img tag into a drawable for Html rendering, either as a resource id or
 * by name through ResourceHelper. Because fixedWidth and fixedHeight are final and set to 0 in the
 * only constructor, the bounds always take the drawable's intrinsic width and height.
 */
package com.hi.emojikeyboard.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;

import app.glyph.ResourceHelper;

final class EmojiImageGetter implements Html.ImageGetter
{
	final Context context;
	final int fixedWidth;
	final int fixedHeight;
	
	EmojiImageGetter(Context context)
	{
		this.context = context;
		this.fixedWidth = 0;
		this.fixedHeight = 0;
	}
	
	@Override
	public final Drawable getDrawable(String source)
	{
		Drawable d = null;
		
		// a source of digits only is a drawable resource id
		if (TextUtils.isDigitsOnly(source))
		{
			d = context.getResources().getDrawable(Integer.valueOf(source));
		}
		else
		{
			d = ResourceHelper.getDrawableByName(context, source);
		}
		
		int width;
		if (fixedWidth != 0)
		{
			width = fixedWidth;
		}
		else
		{
			width = (int) (d.getIntrinsicWidth() * 1.0f);
		}
		
		int height;
		if (fixedHeight != 0)
		{
			height = fixedHeight;
		}
		else
		{
			height = (int) (d.getIntrinsicHeight() * 1.0f);
		}
		
		d.setBounds(0, 0, width, height);
		
		return d;
	}
}
