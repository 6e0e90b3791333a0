package com.hi.emojikeyboard.setting;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Updates the footer and arrow to match the selected page.
 */
final class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
	final Guide guide;

	GuidePageChangeListener(Guide guide) {
		this.guide = guide;
	}

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

	// Called when a page is selected: hides the back control on the first page and the forward control on the last.
	@Override
	public final void onPageSelected(int page) {
		// Both start visible, so middle pages show both controls.
		this.guide.backButton.setVisibility(View.VISIBLE);
		this.guide.nextButton.setVisibility(View.VISIBLE);

		if (page == 0) {
			this.guide.backButton.setVisibility(View.GONE);
			this.guide.nextButton.setVisibility(View.VISIBLE);
		} else if (page == Guide.pageCount - 1) {
			this.guide.backButton.setVisibility(View.VISIBLE);
			this.guide.nextButton.setVisibility(View.GONE);
		}
	}

	@Override
	public final void onPageScrollStateChanged(int state) {}
}
