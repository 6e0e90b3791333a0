package com.hi.emojikeyboard.setting;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.hi.emojikeyboard.AppConfig;
import com.hi.emojikeyboard.R;
import com.hi.emojikeyboard.StringIds;

import app.iap.BillingManager;

/**
 * The purchase screen of the lite edition: buy the full version, or close.
 */
public class IapActivity extends Activity {

	BillingManager billingHelper;
	// Where the screen was opened from, logged with the buy click.
	String eventValue;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.iap_activity);
		// Null when the intent was started without this extra.
		eventValue = getIntent().getStringExtra("EVENT_VALUE");

		((TextView) findViewById(R.id.iap_tip_txt)).setText(getString(StringIds.purchase_introduction, AppConfig.edition.getName()));
		findViewById(R.id.iap_btn_purchase).setOnClickListener(new IapPurchaseClickListener(this));
		findViewById(R.id.iap_btn_cancel).setOnClickListener(new IapCloseClickListener(this));
		// Wired now, but only showSuccess makes it visible.
		findViewById(R.id.iap_btn_success).setOnClickListener(new IapBackClickListener(this));

		billingHelper = new BillingManager(this);
	}

	/**
	 * Called by the billing once the item is bought: thanks in place of the offer.
	 */
	public void showSuccess() {
		((TextView) findViewById(R.id.iap_tip_txt)).setText(R.string.iap_success);
		findViewById(R.id.iap_btn_group).setVisibility(View.GONE);
		findViewById(R.id.iap_btn_success).setVisibility(View.VISIBLE);
	}

	@Override
	protected void onDestroy() {
		// Disposed before super, so the billing ends together with the screen.
		billingHelper.dispose();
		super.onDestroy();
	}
}
