/*
 * Drives a two-step keyboard setup dialog. The enable button opens system settings. The default
 * button hides the dialog and opens TransparentActivity for a result. Each button is enabled only
 * while its step is undone, as judged by isImeEnabled and isDefaultIme. ImeHandler polls after the
 * enable step. updateButtons, refreshOnResume and destroy are the public entry points for the
 * owning activity. Dismissal reaches release, which notifies the callback and clears the dialog
 * reference.
 */
package com.hi.emojikeyboard.setting;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import com.hi.emojikeyboard.LayoutIds;
import com.hi.emojikeyboard.LocalizedStrings;
import com.hi.emojikeyboard.StringIds;
import com.hi.emojikeyboard.ViewIds;

public final class ImeSetupDialog {

	/**
	 * The no-argument Handler binds to the constructing thread's Looper, so the object must be
	 * built on a thread that has one, such as the UI thread.
	 */
	Handler handler = new ImeHandler(this);
	AlertDialog dialog;
	Activity activity;
	public Button enableButton;
	Button defaultButton;
	private ImeSetupCallback callback;

	public ImeSetupDialog(Activity activity, ImeSetupCallback callback) {
		super();
		this.activity = activity;
		this.callback = callback;

		LayoutInflater inflater = LayoutInflater.from(this.activity);
		View contentView = inflater.inflate(LayoutIds.imeSetupDialog, null);
		Button button = contentView.findViewById(ViewIds.imeEnableButton);
		this.enableButton = button;
		button.setText(LocalizedStrings.getString(this.activity, StringIds.imeEnableLabel));
		button.setEnabled(!isImeEnabled(this.activity));
		button.setOnClickListener(new ImeSettingsClickListener(this));

		button = contentView.findViewById(ViewIds.imeDefaultButton);
		this.defaultButton = button;
		button.setText(LocalizedStrings.getString(this.activity, StringIds.imeDefaultLabel));
		button.setOnClickListener(new ImeDialogHideClickListener(this));

		// The negative button's listener is empty; the press still closes the dialog, which fires
		// the dismiss listener.
		this.dialog = new AlertDialog.Builder(this.activity).setTitle(LocalizedStrings.getString(this.activity, StringIds.imeDialogTitle)).setNegativeButton(StringIds.imeDialogDismiss, new NoopDialogClickListener(this)).create();
		this.dialog.setView(contentView);
		this.dialog.setCanceledOnTouchOutside(false);
		this.dialog.show();

		// Installed on the shown dialog; release removes it again.
		this.dialog.setOnDismissListener(new ImeDialogDismissListener(this));
	}

	/**
	 * Returns true only if an enabled input method belongs to this app's package; an empty list
	 * gives false.
	 */
	public static boolean isImeEnabled(Context context) {
		boolean imeEnabled = false;
		InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		String packageName = context.getApplicationInfo().packageName;
		for (int i = 0; i < manager.getEnabledInputMethodList().size(); i++) {
			if (manager.getEnabledInputMethodList().get(i).getPackageName().equals(packageName)) {
				imeEnabled = true;
				break;
			}
		}
		return imeEnabled;
	}

	public static boolean isDefaultIme(Context context) {
		// The setting holds the default as package/service. A null value becomes empty and gives
		// false. A value starting with this package name and a slash gives true.
		String defaultIme = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
		if (defaultIme == null) {
			defaultIme = "";
		}
		Log.v("input_method", defaultIme);
		return defaultIme.startsWith(context.getPackageName() + "/");
	}

	/**
	 * After this, dialog is null, so updateButtons, refreshOnResume and destroy must not be called
	 * later.
	 */
	final void release() {
		callback.onSetupDone();
		this.dialog.setOnDismissListener(null);
		this.dialog = null;
	}

	/**
	 * Refreshes both buttons from the system state. For request code 2, the code
	 * StartTransparentActivityRunnable uses, the hidden dialog is shown again if the keyboard is
	 * still not default, or dismissed if it is. Other codes only refresh.
	 */
	public final void updateButtons(int requestCode) {
		this.enableButton.setEnabled(!isImeEnabled(this.activity));
		this.defaultButton.setEnabled(!isDefaultIme(this.activity));
		switch (requestCode) {
		case 2:
			if (this.defaultButton.isEnabled()) {
				this.dialog.show();
			} else {
				this.dialog.dismiss();
			}
			break;
		}
	}

	/**
	 * With refresh true, updates both buttons and dismisses the dialog once this keyboard is the
	 * default.
	 */
	public final void refreshOnResume(boolean refresh) {
		if (refresh) {
			this.enableButton.setEnabled(!isImeEnabled(this.activity));
			this.defaultButton.setEnabled(!isDefaultIme(this.activity));
			if (isDefaultIme(this.activity)) {
				this.dialog.dismiss();
			}
		}
	}

	public final void destroy() {
		// Pending polls are removed before the handler is nulled, so no queued check runs after
		// teardown; cancel also dismisses the dialog.
		this.handler.removeMessages(0);
		this.handler = null;
		this.dialog.cancel();
	}

	/**
	 * Posts message 0 after 100 ms; ImeHandler reposts it until the keyboard is enabled.
	 */
	public final void scheduleCheck() {
		this.handler.sendMessageDelayed(this.handler.obtainMessage(0), 100);
	}
}
