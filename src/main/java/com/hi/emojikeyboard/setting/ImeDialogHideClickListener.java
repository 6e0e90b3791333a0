/*
 * Handles the default-keyboard button of the setup dialog, then starts TransparentActivity after a
 * 200 ms delay.
 */
package com.hi.emojikeyboard.setting;

import android.view.View;

final class ImeDialogHideClickListener implements View.OnClickListener {
	final ImeSetupDialog dialog;

	ImeDialogHideClickListener(ImeSetupDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		// hide keeps the dialog alive without firing the dismiss listener, so release does not run
		// and updateButtons can show it again.
		this.dialog.dialog.hide();
		v.postDelayed(new StartTransparentActivityRunnable(this), 200);
	}
}
