/*
 * Preference click handler with no action; returning false lets the preference run its default
 * click behavior.
 */
package com.hi.emojikeyboard.setting;

import android.preference.Preference;

final class NoopPreferenceClickListener implements Preference.OnPreferenceClickListener {

	final Setting setting;

	NoopPreferenceClickListener(Setting setting) {
		super();
		this.setting = setting;
	}

	@Override
	public final boolean onPreferenceClick(Preference preference) {
		return false;
	}
}
