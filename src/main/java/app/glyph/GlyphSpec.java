/*
 * One glyph's fractional position, text or icon, size, color and cached case conversions.
 */
package app.glyph;

import android.graphics.drawable.Drawable;

public final class GlyphSpec {

  public float positionX;
  public float positionY;
  public String text;
  public Drawable icon;
  public int textSize = 18;
  public int color = 0;

  String upperText;
  String lowerText;

}
