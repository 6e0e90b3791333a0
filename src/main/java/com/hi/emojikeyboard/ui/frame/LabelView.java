package com.hi.emojikeyboard.ui.frame;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Lays out and draws a key label in the text size, colour, shadow and font of its KeyboardView.
 */
final class LabelView extends TextView {
    private final KeyboardView keyboardView;

    LabelView(KeyboardView keyboardView, Context context) {
        super(context);
        this.keyboardView = keyboardView;
        setGravity(Gravity.CENTER);
        // Without font padding the measured height is the text's own, so the label centres in
        // small keys.
        setIncludeFontPadding(false);
    }

    /**
     * Measures the label within width x height and lays it out at its measured size.
     */
    void layoutText(CharSequence label, int width, int height) {
        // The style is set on every call, so changes to the view's text size, colour or shadow
        // show on the next label.
        setText(label);
        setTextSize(TypedValue.COMPLEX_UNIT_PX, keyboardView.keyTextSize);
        setTextColor(keyboardView.keyTextColor);
        setTypeface(KeyboardView.customTypeface);
        setShadowLayer(keyboardView.shadowRadius, 0, 0, keyboardView.shadowColor);
        // AT_MOST: the label takes its own size, at most the key's; it is laid out at the origin,
        // and placing it is up to the caller.
        measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }
}
