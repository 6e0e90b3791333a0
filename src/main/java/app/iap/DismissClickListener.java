/*
 * Click handler that hides its prompt's view, making it invisible while it keeps its layout space.
 */
package app.iap;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {

  final PurchasePromptView owner;

  DismissClickListener(PurchasePromptView owner) {
    this.owner = owner;
  }

  @Override
  public final void onClick(View v) {
    owner.view.setVisibility(View.INVISIBLE);
  }

}
