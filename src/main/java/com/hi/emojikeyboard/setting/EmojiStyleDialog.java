/*
 * Builds and shows a list dialog for choosing the emoji style. Each entry of the style-name array
 * becomes a map row. The row holds the name plus either a drawable or a text sample, and
 * StyleAdapter binds it into the item layout and checks it against the saved style. The dialog is
 * created and shown first. Only then does the list get a StyleItemClickListener, which stores the
 * picked key and dismisses that dialog.
 */
package com.hi.emojikeyboard.setting;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.hi.emojikeyboard.ArrayRes;
import com.hi.emojikeyboard.DrawableIds;
import com.hi.emojikeyboard.LayoutIds;
import com.hi.emojikeyboard.ViewIds;
import com.hi.emojikeyboard.emoji.EmojiLogic;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class EmojiStyleDialog {

	public static AlertDialog showStyleDialog(Context context) {
		ListView styleListView = new ListView(context);

		List<Map<String, Object>> itemList = new ArrayList<Map<String, Object>>();

		String[] emojiStyleNames = context.getResources().getStringArray(ArrayRes.emojiStyles);
		// Keys are read by the same index as the names, so both arrays must have the same length
		// and order.
		String[] emojiStyleKeys = context.getResources().getStringArray(ArrayRes.emojiStyleKeys);

		for (int i = 0; i < emojiStyleNames.length; i++) {
			Map<String, Object> itemMap = new HashMap<String, Object>();
			itemMap.put("emoji_style_checked_text", emojiStyleNames[i]);
			// Only indices 0 to 3 get a sample; any further row shows just its name. Index 1 gets
			// an emoji character instead of an icon, and StyleAdapter draws it in the custom
			// typeface.
			switch (i) {
			case 0:
				itemMap.put("emoji_style_img2", DrawableIds.emojiStyleIcon0);
				break;
			case 1:
				itemMap.put("emoji_style_text", EmojiLogic.hexToEmoji("1f61c"));
				break;
			case 2:
				itemMap.put("emoji_style_img2", DrawableIds.emojiStyleIcon2);
				break;
			case 3:
				itemMap.put("emoji_style_img2", DrawableIds.emojiStyleIcon3);
				break;
			}
			itemList.add(itemMap);
		}

		SimpleAdapter adapter = new StyleAdapter(context, itemList, LayoutIds.emojiStyleItem, new String[] {"emoji_style_checked_text", "emoji_style_img2", "emoji_style_text"}, new int[] {ViewIds.styleCheckedText, ViewIds.styleImage, ViewIds.styleText}, context, emojiStyleKeys);

		styleListView.setAdapter(adapter);

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setView(styleListView);
		builder.setNegativeButton(android.R.string.cancel, null);

		final AlertDialog dialog = builder.create();
		dialog.show();

		// The listener takes the created dialog so it can dismiss it once a style is picked.
		styleListView.setOnItemClickListener(new StyleItemClickListener(context, dialog));

		return dialog;
	}

}
