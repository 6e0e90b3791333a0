/*
 * Empty handler for the setup dialog's negative button; the button press still closes the dialog,
 * and that triggers the dismiss listener.
 */
package com.hi.emojikeyboard.setting;

import android.content.DialogInterface;

final class NoopDialogClickListener implements DialogInterface.OnClickListener {
	final ImeSetupDialog dialog;

	NoopDialogClickListener(ImeSetupDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
	}
}
