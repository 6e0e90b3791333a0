/*
 * Mutable holder that assignDrawable fills with a lowercase or an uppercase glyph drawable.
 */
package app.glyph;

import android.graphics.drawable.Drawable;

public final class DrawablePair {
  Drawable upperDrawable;
  Drawable lowerDrawable;
}
