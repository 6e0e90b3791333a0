package com.hi.emojikeyboard.setting;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import util.MarketHelper;

/**
 * Runs an action of the update notice (ConfigSync) and closes: 2 opens the store page of the
 * package in EXTRA_INFO, 1 removes the notice EXTRA_ID.
 */
public class NotifyActionActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// Any other EXTRA_TYPE, or a missing one (0), only closes the activity.
		if (intent.getIntExtra("EXTRA_TYPE", 0) == 1) {
			switch (intent.getIntExtra("EXTRA_ACTION", 0)) {
			case 2:
				Intent market = MarketHelper.getMarketIntent(this, intent.getStringExtra("EXTRA_INFO"));
				// With no store intent for the package, nothing is opened.
				if (market != null) {
					startActivity(market);
				}
				break;
			case 1:
				((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(intent.getIntExtra("EXTRA_ID", 0));
				break;
			}
		}
		// Reached in every case, so the activity never stays on screen.
		finish();
	}
}
