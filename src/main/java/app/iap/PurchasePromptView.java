/*
 * Manages a purchase prompt inflated into a parent view of an InputMethodService. The constructor
 * listens for default shared-preference changes, inflates the layout, wires the purchase button to
 * OpenStoreClickListener and the close button to DismissClickListener, and starts the prompt
 * hidden. show logs an analytics event, fills the message and fades the prompt in, and it builds
 * the eventValue that the store click later passes on. A change of the paid-state preference to
 * enabled hides the prompt. destroy unregisters the listener and clears every reference, so it has
 * to be the last call.
 */
package app.iap;

import android.content.SharedPreferences;
import android.inputmethodservice.InputMethodService;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.TextView;

import com.hi.emojikeyboard.LayoutIds;
import com.hi.emojikeyboard.StringIds;
import com.hi.emojikeyboard.ViewIds;
import com.hi.emojikeyboard.emoji.EmojiLogic;
import com.hi.emojikeyboard.ui.frame.KeyboardView;

import analytics.AnalyticsHelper;

import app.glyph.ResourceHelper;

public final class PurchasePromptView implements SharedPreferences.OnSharedPreferenceChangeListener {

  InputMethodService service;
  View view;
  TextView messageView;
  String eventValue = "";

  public PurchasePromptView(InputMethodService service, ViewGroup parentView) {
    this.service = service;

    PreferenceManager.getDefaultSharedPreferences(this.service).registerOnSharedPreferenceChangeListener(this);

    view = this.service.getLayoutInflater().inflate(LayoutIds.purchasePrompt, null);
    // Inflating with a null root drops the layout's own root layout params, so the view gets the
    // parent's default params when added.
    parentView.addView(view);
    messageView = (TextView) view.findViewById(ViewIds.purchaseMessage);

    Button purchaseButton = (Button) view.findViewById(ViewIds.purchaseButton);
    purchaseButton.setOnClickListener(new OpenStoreClickListener(this));

    view.findViewById(ViewIds.closeButton)
        .setOnClickListener(new DismissClickListener(this));

    view.setVisibility(View.INVISIBLE);
  }

  public final void hide() {
    view.setVisibility(View.INVISIBLE);
  }

  // event value: the given event followed by "_trial" or "_lite"
  public final void show(String event, boolean fromTrial) {
    // A visible prompt keeps its eventValue and message, and a repeated call logs no second event.
    if (view.getVisibility() != View.VISIBLE) {
      // Example: event "menu" with fromTrial true gives "menu_trial", otherwise "menu_lite".
      eventValue = event + "_" + (fromTrial ? "trial" : "lite");

      AnalyticsHelper.logEvent(service,
                                         "dialog_purchase_introduction",
                                         eventValue);

      view.setVisibility(View.VISIBLE);

      String text = service.getString(StringIds.purchaseMessage)
                       + EmojiLogic.randomEmojiTags(service);
      // Html.fromHtml treats raw newlines as whitespace, so they become explicit line breaks.
      text = text.replace("\n", "<br>");
      // The image getter supplies the drawables for any img tags in the message.
      messageView.setText(Html.fromHtml(text, EmojiLogic.createImageGetter(service), null));
      messageView.setTypeface(KeyboardView.loadCustomTypeface(service));

      // Fades from 30% to full opacity over 500 ms.
      AlphaAnimation anim = new AlphaAnimation(0.3f, 1.0f);
      anim.setDuration(500);
      view.startAnimation(anim);
    }
  }

  public final int getVisibility() {
    return view.getVisibility();
  }

  public final void destroy() {
    PreferenceManager.getDefaultSharedPreferences(service).unregisterOnSharedPreferenceChangeListener(this);
    view = null;
    messageView = null;
    service = null;
  }

  @Override
  public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
    // Only the key produced by signalKey for the paid SKU matters; the state is then reread, and
    // the prompt only hides here, never shows.
    if (ResourceHelper.signalKey("com.hi.emojikeyboard.lite.paid").equals
                      (key)) {
      if (ResourceHelper.isEnabled(service, "com.hi.emojikeyboard.lite.paid")) {
        hide();
      }
    }
  }
}
