/*
 * Negative button of the non-cancelable purchase dialog; it does nothing, and the dialog closes
 * through the button's default dismissal.
 */
package com.hi.emojikeyboard.setting.theme;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnClickListener {
    final ThemeListAdapter adapter;

    DialogCancelListener(ThemeListAdapter a) {
        adapter = a;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // do nothing
    }
}
