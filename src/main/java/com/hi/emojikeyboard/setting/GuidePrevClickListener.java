/*
 * Moves the guide pager back one page; on the first page the clamped index stays at zero.
 */
package com.hi.emojikeyboard.setting;

import android.view.View;

final class GuidePrevClickListener implements View.OnClickListener {
	final Guide guide;

	GuidePrevClickListener(Guide guide) {
		this.guide = guide;
	}

	@Override
	public final void onClick(View v) {
		this.guide.pager.setCurrentItem(this.guide.pager.getCurrentItem() - 1);
	}
}
