/*
 * Preference click handler that builds an m_2 from the given Setting, calls d on it, and returns
 * false.
 */
package com.hi.emojikeyboard.setting;

import android.preference.Preference;

final class FeedbackClickListener implements Preference.OnPreferenceClickListener {
	final Setting setting;

	FeedbackClickListener(Setting setting) {
		this.setting = setting;
	}

	@Override
	public final boolean onPreferenceClick(Preference preference) {
		new com.umeng.fb.m_2(setting).d();
		return false;
	}
}
