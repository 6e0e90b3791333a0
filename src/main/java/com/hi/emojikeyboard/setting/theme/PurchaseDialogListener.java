/*
 * Purchase button of the lite-theme dialog: opens IapActivity with the event value "theme_lite",
 * the same value logged when the dialog is shown.
 */
package com.hi.emojikeyboard.setting.theme;

import android.content.DialogInterface;
import android.content.Intent;

import com.hi.emojikeyboard.setting.IapActivity;

final class PurchaseDialogListener implements DialogInterface.OnClickListener {
    final ThemeListAdapter adapter;

    PurchaseDialogListener(ThemeListAdapter a) {
        adapter = a;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        adapter.theme.startActivity(
                new Intent(adapter.theme, IapActivity.class).putExtra(
                        "EVENT_VALUE", "theme_lite"));
    }
}
