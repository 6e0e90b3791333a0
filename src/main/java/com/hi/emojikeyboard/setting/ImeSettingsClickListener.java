/*
 * Opens the system input method settings and starts the ImeSetupDialog poll that detects when the
 * keyboard gets enabled.
 */
package com.hi.emojikeyboard.setting;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.hi.emojikeyboard.LocalizedStrings;
import com.hi.emojikeyboard.StringIds;

final class ImeSettingsClickListener implements View.OnClickListener {
	final ImeSetupDialog dialog;

	ImeSettingsClickListener(ImeSetupDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		try {
			this.dialog.activity.startActivity(new Intent("android.settings.INPUT_METHOD_SETTINGS").addCategory(Intent.CATEGORY_DEFAULT));
			this.dialog.scheduleCheck();
		} catch (ActivityNotFoundException e) {
			Toast.makeText(this.dialog.activity, LocalizedStrings.getString(this.dialog.activity, StringIds.imeSettingsToast), Toast.LENGTH_SHORT).show();
		}
	}
}
