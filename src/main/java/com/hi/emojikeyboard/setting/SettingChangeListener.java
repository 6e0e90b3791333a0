/*
 * Rewrites the preference summary through Setting.updateSummaryValue, then returns true so the new
 * value is stored.
 */
package com.hi.emojikeyboard.setting;

import android.preference.Preference;

final class SettingChangeListener implements Preference.OnPreferenceChangeListener {
	final Setting setting;

	SettingChangeListener(Setting setting) {
		this.setting = setting;
	}

	@Override
	public final boolean onPreferenceChange(Preference preference, Object value) {
		Setting.updateSummaryValue(preference, value);
		return true;
	}
}
