/*
 * Back control for the purchase screen; clicking it just finishes IapActivity.
 */
package com.hi.emojikeyboard.setting;

import android.view.View;

final class IapBackClickListener implements View.OnClickListener {
	final IapActivity activity;

	IapBackClickListener(IapActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		this.activity.finish();
	}
}
