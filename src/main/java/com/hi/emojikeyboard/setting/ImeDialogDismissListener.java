/*
 * Calls release when the setup dialog is dismissed, which notifies the callback and drops the
 * dialog reference.
 */
package com.hi.emojikeyboard.setting;

import android.content.DialogInterface;

final class ImeDialogDismissListener implements DialogInterface.OnDismissListener {
	final ImeSetupDialog dialog;

	ImeDialogDismissListener(ImeSetupDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		this.dialog.release();
	}
}
