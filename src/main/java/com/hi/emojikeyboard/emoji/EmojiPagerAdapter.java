/*
 * Pager adapter for one emoji category. It splits the category's emoji into pages of columns ×
 * rows keys, or for category 0 shows the recents as a single page, and inflates one KeyboardView
 * per page, kept in pageViews for reuse. Key presses go to EmojiLogic. Typed emoji are either
 * inserted and recorded, or in unpurchased builds turned into a purchase prompt.
 */
package com.hi.emojikeyboard.emoji;

import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.hi.emojikeyboard.AppConfig;
import com.hi.emojikeyboard.IntegerRes;
import com.hi.emojikeyboard.LayoutIds;
import com.hi.emojikeyboard.ui.frame.KeyboardListener;
import com.hi.emojikeyboard.ui.frame.KeyboardView;
import com.hi.emojikeyboard.ui.frame.indicator.IndicatorIconProvider;

import java.util.ArrayList;

public final class EmojiPagerAdapter extends PagerAdapter implements KeyboardListener,
	IndicatorIconProvider
{
	EmojiLogic	owner;
	int			category;
	ArrayList	emojis;
	ArrayList	pageViews	= null;
	
	int	columns	= 7;
	int	rows	= 3;
	int	pageCount;
	int	pageSize;
	
	ArrayList spareViews = new ArrayList(10);
	
	public EmojiPagerAdapter(EmojiLogic logic, int category)
	{
		owner = logic;
		this.category = category;
		columns = owner.getService().getResources().getInteger(IntegerRes.emojiColumns);
		rows = owner.getService().getResources().getInteger(IntegerRes.emojiRows);
		pageSize = columns * rows;
		
		if (category != 0)
		{
			emojis = owner.getCategoryEmojis(category);
			
			// Ceiling division: for example, 7 columns × 3 rows gives 21 per page, and 100 emoji
			// give 4 full pages plus one for the remaining 16, so 5.
			pageCount = emojis.size() / pageSize + (emojis.size() % pageSize > 0 ? 1 : 0);
		}
		else
		{
			// Recents are copied once, in usage order, so this adapter does not see later usage.
			// EmojiLogic builds a new adapter on each switch to category 0.
			ArrayList list = owner.getRecents(false);
			emojis = new ArrayList(list.size());
			for (Object obj : list)
			{
				emojis.add(((RecentEmoji) obj).code);
			}
			pageCount = 1;
		}
		// One null slot per page, filled lazily by instantiateItem.
		pageViews = new ArrayList(pageCount);
		for (int i = 0; i < pageCount; i++)
		{
			pageViews.add(null);
		}
	}
	
	@Override
	public final int getCount()
	{
		return pageViews.size();
	}
	
	@Override
	public final Object instantiateItem(ViewGroup container, int pageIndex)
	{
		EmojiStyle emojiSet = owner.getEmojiSet();
		KeyboardView pageView;
		// 直接reuse数据源里面的KeyboardView
		pageView = (KeyboardView) pageViews.get(pageIndex);
		if (pageView == null)
		{
			// 如果数据源里面的KeyboardView是NULL，则需要填充新的KeyboardView
			pageView = (KeyboardView) owner.getService().getLayoutInflater()
				.inflate(LayoutIds.emojiPage, null);
			pageViews.set(pageIndex, pageView);
			
			pageView.applyTheme(owner.getTheme());
			pageView.setEnabled(owner.isEnabled());
			
			pageView.setKeyScale(emojiSet.getScale());
			pageView.setPreviewScale(emojiSet.getFullScale());
		}
		
		container.addView(pageView);
		
		// The page the pager currently shows is loaded at once. Other pages are posted to the
		// view's queue so they run after the current work.
		PageIconLoader loader = new PageIconLoader(this, pageView, pageIndex, emojiSet);
		if ((pageIndex == owner.getCurrentPage()))
		{
			loader.run();
		}
		else
		{
			pageView.post(loader);
		}
		
		return pageView;
	}
	
	@Override
	public final void onKey(int keyCode, int[] keyCodeArray)
	{
	}
	
	@Override
	public final void destroyItem(ViewGroup container, int pageIndex, Object obj)
	{
		// The view is only detached. It stays in pageViews, and instantiateItem attaches it again.
		container.removeView((View) pageViews.get(pageIndex));
	}
	
	@Override
	public final void onKeyPressed(int keyCode)
	{
		owner.onKeyPressed(keyCode);
	}
	
	@Override
	public final void onKeyReleased(int keyCode)
	{
	}
	
	@Override
	public final void onTextInput(CharSequence text)
	{
		// getCurrentPage is the page index within the shown category, so in a free build only the
		// first page of each category inserts emoji. A lite build blocks all input once its limit
		// is reached.
		if (!AppConfig.isPurchased())
		{
			boolean isLiteWithLimit = AppConfig.isLite && AppConfig.isLimitReached();
			boolean currentPageIsNotRecentPage = AppConfig.isFree && owner.getCurrentPage() != 0;
			
			if (isLiteWithLimit || currentPageIsNotRecentPage)
			{
				owner.showPopup(AppConfig.isLimitReached());
			}
			else
			{
				owner.onTextInput(text);
				owner.recordUsage(text.toString());
			}
		}
		else
		{
			owner.onTextInput(text);
			owner.recordUsage(text.toString());
		}
	}
	
	@Override
	public final boolean isViewFromObject(View view, Object object)
	{
		// instantiateItem returns the page view itself as the key object.
		return view == object;
	}
	
	@Override
	public final boolean isRepeatable()
	{
		return false;
	}
	
	@Override
	public final Drawable getIndicatorIcon()
	{
		return owner.getTheme().getDrawable("indicator_icon");
	}
}
