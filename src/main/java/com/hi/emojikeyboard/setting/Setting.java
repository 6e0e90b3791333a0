package com.hi.emojikeyboard.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;

import com.hi.emojikeyboard.AppConfig;
import com.hi.emojikeyboard.R;

import app.glyph.ResourceHelper;

/**
 * The launcher: the settings screen with setup, themes, emoji style, guide, share, rate, feedback
 * and the keyboard padding.
 */
public class Setting extends PreferenceActivity implements ImeSetupCallback {

	// The open setup dialog, or null.
	ImeSetupDialog imeHelper;

	/**
	 * Order matters: getPaddingLeft, getPaddingRight and getPaddingBottom read indices 0, 1 and 2.
	 */
	static final String[] PADDING_KEYS = {"KEY_PADDING_LEFT", "KEY_PADDING_RIGHT", "KEY_PADDING_BOTTOM"};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppConfig.litePaid = ResourceHelper.isEnabled(this, "com.hi.emojikeyboard.lite.paid");
		addPreferencesFromResource(R.xml.settings);

		findPreference("KEY_SETUP").setOnPreferenceClickListener(new SettingClickListener(this));
		findPreference("KEY_THEME").setOnPreferenceClickListener(new ThemeClickListener(this));
		// Left unconsumed: onPreferenceTreeClick opens the style dialog.
		findPreference("KEY_EMOJI_STYLE_DIALOG").setOnPreferenceClickListener(new IdlePreferenceClickListener(this));
		// Left unconsumed: the preference's own intent opens the guide.
		findPreference("KEY_GUIDE").setOnPreferenceClickListener(new NoopPreferenceClickListener(this));
		findPreference("KEY_SHARE").setOnPreferenceClickListener(new ShareClickListener(this));
		findPreference("KEY_RATE").setOnPreferenceClickListener(new IntentClickListener(this));
		findPreference("KEY_FEEDBACK").setOnPreferenceClickListener(new FeedbackClickListener(this));
		for (String key : PADDING_KEYS) {
			ListPreference padding = (ListPreference) findPreference(key);
			padding.setOnPreferenceChangeListener(new SettingChangeListener(this));
			// Set here because the change listener fires only on later changes.
			updateSummaryValue(padding, padding.getValue());
		}

		ConfigSync.refreshConfig(this);
	}

	@Override
	public boolean onPreferenceTreeClick(PreferenceScreen screen, Preference preference) {
		if ("KEY_EMOJI_STYLE_DIALOG".equals(preference.getKey())) {
			EmojiStyleDialog.showStyleDialog(this);
			// Returning true consumes the click, so the default tree handling does not also run.
			return true;
		}
		return super.onPreferenceTreeClick(screen, preference);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 2 is the input-method picker of the setup dialog's second step.
		if (requestCode == 2 && imeHelper != null) {
			imeHelper.updateButtons(requestCode);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (imeHelper != null) {
			imeHelper.refreshOnResume(true);
		}
	}

	@Override
	protected void onDestroy() {
		if (imeHelper != null) {
			imeHelper.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onSetupDone() {
		// Cleared once setup is done, so onResume and onDestroy no longer reach the dialog.
		imeHelper = null;
	}

	/**
	 * The chosen theme: a package name, or "package:prefix" for a theme inside a package.
	 */
	public static String getThemeName(Context context) {
		// With no choice stored, the app's own package is the theme.
		return ResourceHelper.getStringPref(context, "KEY_THEME_NAME", context.getPackageName());
	}

	public static String getEmojiStyle(Context context) {
		return ResourceHelper.getStringPrefWithResDefault(context, "KEY_EMOJI_STYLE", "default_emoji_style");
	}

	public static int getPaddingLeft(Context context) {
		return getPadding(context, PADDING_KEYS[0]);
	}

	public static int getPaddingRight(Context context) {
		return getPadding(context, PADDING_KEYS[1]);
	}

	public static int getPaddingBottom(Context context) {
		return getPadding(context, PADDING_KEYS[2]);
	}

	// The list stores dp as text; the keyboard wants pixels.
	private static int getPadding(Context context, String key) {
		// A stored value that is not a whole number throws NumberFormatException.
		int dp = Integer.parseInt(ResourceHelper.getStringPref(context, key, "0"));
		// Rounded to the nearest pixel: 5 dp at density 1.5 is 7.5, plus 0.5 gives 8 px.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/**
	 * Shows the entry of the list preference's value as its summary.
	 */
	public static void updateSummaryValue(Preference preference, Object value) {
		ListPreference list = (ListPreference) preference;
		int index = list.findIndexOfValue(String.valueOf(value));
		// A value not in the list clears the summary.
		list.setSummary(index >= 0 ? list.getEntries()[index] : null);
	}
}
