/*
 * SimpleAdapter for the style list. After normal binding, it draws row 1's sample in the
 * keyboard's custom typeface and checks the row whose key equals the saved emoji style.
 */
package com.hi.emojikeyboard.setting;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.hi.emojikeyboard.ViewIds;
import com.hi.emojikeyboard.ui.frame.KeyboardView;

import java.util.List;
import java.util.Map;

final class StyleAdapter extends SimpleAdapter {
	final Context context;
	final String[] styleKeys;

	/**
	 * context2 serves the typeface and preference lookups; styleKeys needs an entry for every data
	 * row, read by position.
	 */
	StyleAdapter(Context context, List<? extends Map<String, ?>> data, int resource, String[] from, int[] to, Context context2, String[] styleKeys) {
		super(context, data, resource, from, to);
		this.context = context2;
		this.styleKeys = styleKeys;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		view = super.getView(position, view, parent);

		// Row 1 is the only one whose sample is an emoji character instead of an image.
		if (position == 1) {
			TextView textView = view.findViewById(ViewIds.styleText);
			textView.setTypeface(KeyboardView.loadCustomTypeface(context));
		}

		CheckedTextView checkedView = view.findViewById(ViewIds.styleCheckedText);
		// The checked state is set both ways on every call, because a recycled view can carry the
		// previous row's state.
		if (styleKeys[position].equals(Setting.getEmojiStyle(context))) {
			checkedView.setChecked(true);
		} else {
			checkedView.setChecked(false);
		}
		return view;
	}
}
