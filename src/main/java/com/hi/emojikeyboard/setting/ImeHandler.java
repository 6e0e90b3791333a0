/*
 * Message handler for ImeSetupDialog. Message 1 opens the system keyboard picker. Message 0 is the
 * poll posted by scheduleCheck. It reposts itself every 100 ms until this app's keyboard is
 * enabled. Then it refreshes both buttons and either returns to the host activity or dismisses the
 * dialog.
 */
package com.hi.emojikeyboard.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.inputmethod.InputMethodManager;

final class ImeHandler extends Handler {
	final ImeSetupDialog dialog;

	ImeHandler(ImeSetupDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			((InputMethodManager) this.dialog.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showInputMethodPicker();
			return;
		case 0:
			// Polls until the keyboard has been enabled in the system settings.
			if (ImeSetupDialog.isImeEnabled(this.dialog.activity)) {
				this.dialog.enableButton.setEnabled(!ImeSetupDialog.isImeEnabled(this.dialog.activity));
				this.dialog.defaultButton.setEnabled(!ImeSetupDialog.isDefaultIme(this.dialog.activity));
				// Keyboard is enabled but not yet default: restart the host activity class,
				// reusing the existing top instance and clearing those above it, and leave the
				// dialog open.
				if (this.dialog.defaultButton.isEnabled()) {
					Intent i = new Intent();
					i.setClass(this.dialog.activity, this.dialog.activity.getClass());
					i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
					this.dialog.activity.startActivity(i);
					return;
				}
				// Already default as well, so setup is done; dismissing fires release and the
				// callback.
				this.dialog.dialog.dismiss();
				return;
			}
			// Not enabled yet: queue another check.
			this.dialog.scheduleCheck();
		default:
		}
	}
}
