/*
 * Starts a purchase of the paid product through the activity's billing helper, then logs a click
 * event carrying the activity's event value.
 */
package com.hi.emojikeyboard.setting;

import android.view.View;

import analytics.AnalyticsHelper;

final class IapPurchaseClickListener implements View.OnClickListener {
	final IapActivity activity;

	IapPurchaseClickListener(IapActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		try {
			this.activity.billingHelper.purchase("com.hi.emojikeyboard.lite.paid", "");
			AnalyticsHelper.logEvent(v.getContext(), "dialog_purchase_clickbuy", this.activity.eventValue);
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}
}
