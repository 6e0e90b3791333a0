/*
 * Handles the font button on the guide's font page. When the font package is installed, it
 * launches that app. Otherwise it asks MarketHelper for a store intent and logs a download event
 * only if one is returned.
 */
package com.hi.emojikeyboard.setting;

import android.content.Intent;
import android.view.View;

import analytics.AnalyticsHelper;
import com.hi.emojikeyboard.AppConfig;
import util.MarketHelper;

final class FontButtonClickListener implements View.OnClickListener {
	final GuidePagerAdapter adapter;
	final boolean installed;

	FontButtonClickListener(GuidePagerAdapter adapter, boolean installed) {
		this.adapter = adapter;
		this.installed = installed;
	}

	@Override
	public final void onClick(View v) {
		Intent intent;
		if (this.installed) {
			intent = this.adapter.guide.getPackageManager().getLaunchIntentForPackage(AppConfig.fontPackage);
		} else {
			intent = MarketHelper.getMarketIntent(this.adapter.guide.getApplicationContext(), AppConfig.fontPackage);
			if (intent != null) {
				AnalyticsHelper.logEvent(this.adapter.guide.getApplicationContext(), "guide_click_download_font");
			}
		}
		// Either lookup can give null (no launchable activity, or no store intent), and then the
		// click does nothing.
		if (intent != null) {
			this.adapter.guide.startActivity(intent);
		}
	}
}
