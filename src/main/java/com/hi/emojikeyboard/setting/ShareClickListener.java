/*
 * Shares the app as plain text. It formats the share string with the package name as its argument
 * and adds a subject. It then opens a chooser titled with Setting's title and returns false,
 * leaving default handling.
 */
package com.hi.emojikeyboard.setting;

import android.content.Intent;
import android.preference.Preference;

import com.hi.emojikeyboard.StringIds;

final class ShareClickListener implements Preference.OnPreferenceClickListener {
	final Setting setting;

	ShareClickListener(Setting setting) {
		this.setting = setting;
	}

	@Override
	public final boolean onPreferenceClick(Preference preference) {
		String text = setting.getString(StringIds.shareText, setting.getPackageName());
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, setting.getString(StringIds.shareSubject));
		intent.putExtra(Intent.EXTRA_TEXT, text);
		setting.startActivity(Intent.createChooser(intent, setting.getTitle()));
		return false;
	}
}
