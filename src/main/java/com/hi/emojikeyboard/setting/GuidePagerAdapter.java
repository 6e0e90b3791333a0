/*
 * Pager adapter that builds the guide pages on demand and supplies the indicator icon. Each page
 * inflates a common shell with a per-position title and indicator. Its content area then gets the
 * intro layout at position 0, the font page at position 4, or an info layout otherwise. Views are
 * stored in pages by position so destroyItem removes the same view. Resource ids are computed as a
 * base plus an offset, so each family must be declared consecutively.
 */
package com.hi.emojikeyboard.setting;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.hi.emojikeyboard.DrawableIds;
import com.hi.emojikeyboard.LayoutIds;
import com.hi.emojikeyboard.LocalizedStrings;
import com.hi.emojikeyboard.AppConfig;
import com.hi.emojikeyboard.StringIds;
import com.hi.emojikeyboard.ViewIds;
import com.hi.emojikeyboard.ui.frame.indicator.IndicatorIconProvider;
import com.samsungemoji.font.MainActivity;

import util.MarketHelper;

final class GuidePagerAdapter extends android.support.v4.view.PagerAdapter implements IndicatorIconProvider {

	final Guide guide;
	/**
	 * Holds the view built for each position; sized to Guide.pageCount, which also fixes getCount.
	 */
	View[] pages;

	GuidePagerAdapter(Guide guide) {
		super();
		this.pages = new View[Guide.pageCount];
		this.guide = guide;
	}

	// Page count.
	@Override
	public final int getCount() {
		return this.pages.length;
	}

	// Creates the page at the given position.
	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		LayoutInflater inflater = this.guide.getLayoutInflater();
		// Inflated without a parent, then added to the container explicitly, as PagerAdapter
		// expects of instantiateItem.
		View v = inflater.inflate(LayoutIds.guidePage, null);
		this.pages[position] = v;
		container.addView(v);
		TextView titleView = v.findViewById(ViewIds.guideTitle);
		// Header id is guideHeaderBase plus position; position 2 reads the id two past the base.
		titleView.setText(LocalizedStrings.getString(this.guide, StringIds.guideHeaderBase + position));
		// The shell holds one indicator view per page; only the one for this position is made
		// visible.
		v.findViewById(ViewIds.guideIndicatorBase + position).setVisibility(View.VISIBLE);
		ViewGroup contentView = v.findViewById(ViewIds.guideContent);
		switch (position) {
		case 0:
			inflater.inflate(LayoutIds.guideContentLayout + position, contentView).findViewById(ViewIds.guideContentView);
			break;
		case 4:
			// Position 4 reuses the font page layout, hides its top and bottom hints, and zeroes
			// the footer's bottom padding and the image's top padding.
			View contentView2 = inflater.inflate(LayoutIds.fontPage, contentView);
			contentView2.findViewById(ViewIds.fontHintTop).setVisibility(View.GONE);
			contentView2.findViewById(ViewIds.fontHintBottom).setVisibility(View.GONE);
			View footerButton = v.findViewById(ViewIds.guideFooter);
			footerButton.setPadding(footerButton.getPaddingLeft(), footerButton.getPaddingTop(), footerButton.getPaddingRight(), 0);
			ImageView imageView = contentView2.findViewById(ViewIds.fontImage);
			imageView.setPadding(imageView.getPaddingLeft(), 0, imageView.getPaddingRight(), imageView.getPaddingBottom());
			Button fontButton = contentView2.findViewById(ViewIds.fontButton);
			MainActivity.showAnimation(fontButton);
			// A non-null package context means the font app is installed. The button then gets the
			// open label, and its listener launches the app instead of the store.
			boolean installed = MarketHelper.getPackageContext(this.guide.getApplicationContext(), AppConfig.fontPackage) != null;
			if (installed) {
				fontButton.setText(StringIds.fontOpenLabel);
			}
			fontButton.setOnClickListener(new FontButtonClickListener(this, installed));
			TextView linkView = contentView2.findViewById(ViewIds.fontLink);
			MainActivity.styleLink(linkView);
			linkView.setOnClickListener(new SupportClickListener(this));
			break;
		default:
			View view = inflater.inflate(LayoutIds.guideInfoPage, contentView);
			TextView titleView2 = view.findViewById(ViewIds.titleView);
			TextView descView = view.findViewById(ViewIds.descView);
			ImageView iconView = view.findViewById(ViewIds.iconView);
			TextView labelView = view.findViewById(ViewIds.labelView);
			// Info pages start at position 1, so every id uses position - 1. For example, position
			// 3 reads base + 2 of the title, description, icon and label families.
			titleView2.setText(LocalizedStrings.getString(this.guide, StringIds.guideTitleBase + position - 1));
			descView.setText(LocalizedStrings.getString(this.guide, StringIds.guideDescBase + position - 1));
			iconView.setImageResource(DrawableIds.guidePageIcon + position - 1);
			// The int overload of setText treats the value as a string resource id.
			labelView.setText(StringIds.guideLabelBase + position - 1);
			break;
		}
		return v;
	}

	// Removes the page at the given position.
	@Override
	public final void destroyItem(ViewGroup container, int position, Object object) {
		// Removes the view stored for this position, which is the same object instantiateItem
		// returned.
		container.removeView(this.pages[position]);
	}

	// Whether the view belongs to the given page object.
	@Override
	public final boolean isViewFromObject(View view, Object object) {
		// Holds because instantiateItem returns the page view itself as its key object.
		return view == object;
	}

	@Override
	public final Drawable getIndicatorIcon() {
		// Looked up through the guide's resources on every call.
		return this.guide.getResources().getDrawable(DrawableIds.guideBackground);
	}
}
