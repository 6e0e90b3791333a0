/*
 * On a preference click, builds an ImeSetupDialog for the Setting screen and stores it in
 * imeHelper; returning false leaves the click unconsumed.
 */
package com.hi.emojikeyboard.setting;

import android.preference.Preference;

final class SettingClickListener implements Preference.OnPreferenceClickListener {
    final Setting settings;

    SettingClickListener(Setting s) {
        settings = s;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        settings.imeHelper = new ImeSetupDialog(settings, settings);

        return false;
    }
}
