/*
 * Delayed step of ImeDialogHideClickListener: starts TransparentActivity with request code 2,
 * which updateButtons uses to reshow or dismiss the hidden dialog.
 */
package com.hi.emojikeyboard.setting;

import android.content.Intent;

final class StartTransparentActivityRunnable implements Runnable {
	final ImeDialogHideClickListener listener;

	StartTransparentActivityRunnable(ImeDialogHideClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		this.listener.dialog.activity.startActivityForResult(new Intent(this.listener.dialog.activity, TransparentActivity.class), 2);
	}
}
