/*
 * Notified from ImeSetupDialog.release when the setup dialog is dismissed.
 */
package com.hi.emojikeyboard.setting;

public interface ImeSetupCallback {
	void onSetupDone();
}
