/*
 * Logs a support click, then shows an alert on the guide activity with an icon, a title, and a
 * message made by joining two string resources. No buttons are added, so it closes by back or an
 * outside tap.
 */
package com.hi.emojikeyboard.setting;

import android.app.AlertDialog;
import android.view.View;

import analytics.AnalyticsHelper;
import com.hi.emojikeyboard.DrawableIds;
import com.hi.emojikeyboard.StringIds;

final class SupportClickListener implements View.OnClickListener {
	final GuidePagerAdapter adapter;

	SupportClickListener(GuidePagerAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		AnalyticsHelper.logEvent(this.adapter.guide, "click_support_list");
		new AlertDialog.Builder(this.adapter.guide).setIcon(DrawableIds.supportIcon).setTitle(StringIds.supportTitle).setMessage(this.adapter.guide.getString(StringIds.supportMessage1) + this.adapter.guide.getString(StringIds.supportMessage2)).create().show();
	}
}
