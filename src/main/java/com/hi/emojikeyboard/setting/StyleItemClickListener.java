/*
 * Saves the tapped style under KEY_EMOJI_STYLE, using the key at the same index in the resource
 * key array, then checks the row and closes the dialog. The array is reread here, so its order
 * must match the rows built in EmojiStyleDialog.
 */
package com.hi.emojikeyboard.setting;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckedTextView;

import com.hi.emojikeyboard.ArrayRes;
import com.hi.emojikeyboard.ViewIds;

import app.glyph.ResourceHelper;

final class StyleItemClickListener implements AdapterView.OnItemClickListener {

	final Context context;
	final AlertDialog dialog;

	StyleItemClickListener(Context context, AlertDialog dialog) {
		this.context = context;
		this.dialog = dialog;
	}

	@Override
	public final void onItemClick(AdapterView parent, View itemView, int position, long id) {
		ResourceHelper.putStringPref(context, "KEY_EMOJI_STYLE", context.getResources().getStringArray(ArrayRes.emojiStyleKeys)[position]);
		CheckedTextView checkedView = itemView.findViewById(ViewIds.styleCheckedText);
		checkedView.setChecked(true);
		dialog.dismiss();
	}
}
