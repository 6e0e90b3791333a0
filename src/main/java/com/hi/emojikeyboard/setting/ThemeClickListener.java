/*
 * Opens the Theme activity with an explicit intent built from the application context; returning
 * false keeps the preference's default click handling.
 */
package com.hi.emojikeyboard.setting;

import android.content.Intent;
import android.preference.Preference;

import com.hi.emojikeyboard.setting.theme.Theme;

final class ThemeClickListener implements Preference.OnPreferenceClickListener {
	final Setting setting;

	ThemeClickListener(Setting setting) {
		this.setting = setting;
	}

	@Override
	public final boolean onPreferenceClick(Preference preference) {
		Intent intent = new Intent(setting.getApplicationContext(), Theme.class);
		setting.startActivity(intent);
		return false;
	}
}
