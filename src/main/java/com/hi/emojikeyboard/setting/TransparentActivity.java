package com.hi.emojikeyboard.setting;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows the input-method picker over the setup screen and closes once the picker is gone, so the
 * caller's onActivityResult can check the default.
 */
public class TransparentActivity extends Activity {

	private boolean pickerShown = false;

	// The picker needs a focused window; focus comes back when the picker closes.
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (!hasFocus) {
			return;
		}
		if (!pickerShown) {
			pickerShown = true;
			((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showInputMethodPicker();
		} else {
			// RESULT_OK whether or not a keyboard was picked; the caller checks the default
			// itself.
			setResult(RESULT_OK);
			finish();
		}
	}
}
