/*
 * Click handler that opens the purchase activity from the prompt's service and passes the prompt's
 * eventValue as the EVENT_VALUE extra.
 */
package app.iap;

import android.content.Intent;
import android.view.View;

import com.hi.emojikeyboard.setting.IapActivity;

final class OpenStoreClickListener implements View.OnClickListener {

  final PurchasePromptView owner;

  OpenStoreClickListener(PurchasePromptView owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(View v) {
    // A service is not an Activity context, so Android requires FLAG_ACTIVITY_NEW_TASK to start an
    // activity from it.
    owner.service.startActivity(new Intent(owner.service, IapActivity.class)
        .putExtra("EVENT_VALUE", owner
            .eventValue)
        .setFlags(
                     Intent.FLAG_ACTIVITY_NEW_TASK));
  }
}
