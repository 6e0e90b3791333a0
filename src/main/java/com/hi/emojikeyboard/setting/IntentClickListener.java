/*
 * Preference click handler that asks MarketHelper for a store intent with no package given and
 * starts it if one is returned; returning false keeps default handling.
 */
package com.hi.emojikeyboard.setting;

import android.content.Intent;
import android.preference.Preference;

import util.MarketHelper;

final class IntentClickListener implements Preference.OnPreferenceClickListener {
	final Setting setting;

	IntentClickListener(Setting setting) {
		this.setting = setting;
	}

	@Override
	public final boolean onPreferenceClick(Preference preference) {
		Intent intent = MarketHelper.getMarketIntent(setting.getApplicationContext(), null);
		if (intent != null)
			setting.startActivity(intent);
		return false;
	}
}
