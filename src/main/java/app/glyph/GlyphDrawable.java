/*
 * Draws a list of GlyphSpec entries onto a canvas, each as centered text or as a centered icon, at
 * positions given as fractions of this drawable's own width and height. Unless keepCase is set,
 * text is converted to lowercase or uppercase under the configured locale, and the converted
 * string is cached on the GlyphSpec so later draws reuse it. Shadow, typeface and locale are only
 * stored by their setters and are read at the next draw. Alpha and color filters are accepted and
 * ignored.
 */
package app.glyph;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import java.util.LinkedList;
import java.util.Locale;

public final class GlyphDrawable extends Drawable {
  Locale locale;
  /**
   * Raw list: draw casts every element to GlyphSpec, so any other element type throws
   * ClassCastException.
   */
  LinkedList glyphs;
  int width;
  int height;

  /**
   * Picks the case that draw converts text to; it has no effect while keepCase is true.
   */
  boolean lowercase;
  private float shadowRadius;
  private int shadowColor;
  private Typeface typeface;

  public boolean keepCase = false;

  public GlyphDrawable(boolean lower, int width, int height, LinkedList glyphs) {
    this.lowercase = lower;
    this.width = width;
    this.height = height;
    this.glyphs = glyphs;
  }

  public final void setShadow(float radius, int color) {
    this.shadowColor = color;
    this.shadowRadius = radius;
  }

  @Override
  public final int getOpacity() {
    return PixelFormat.UNKNOWN;
  }

  public final void setTypeface(Typeface tf) {
    typeface = tf;
  }

  public final void setLocale(Locale locale) {
    this.locale = locale;
  }

  @Override
  public final void draw(Canvas canvas) {
    canvas.save();
    Paint paint = new Paint();
    paint.setTypeface(typeface);
    paint.setAntiAlias(true);

    // Zero offsets put the shadow evenly around each glyph, and a radius of 0 removes the shadow
    // layer.
    paint.setShadowLayer(shadowRadius, 0, 0, shadowColor);

    paint.setTextAlign(Paint.Align.CENTER);
    for (Object o : glyphs) {
      GlyphSpec glyph = (GlyphSpec) o;

      // A fresh Paint starts with opaque black, so a glyph left at the GlyphSpec default color 0
      // still gets its color set and draws fully transparent.
      if (paint.getColor() != glyph.color) {
        paint.setColor(glyph.color);
      }
      if (paint.getTextSize() != glyph.textSize) {
        paint.setTextSize(glyph.textSize);
      }
      // Example: positionX 0.5 with width 120 gives x 60; center alignment centers text on that x,
      // and y is the text baseline.
      int glyphX = (int) (glyph.positionX  * width);
      int glyphY= (int) (glyph.positionY * height);
      String glyphText = glyph.text;
      Drawable drawable = glyph.icon;
      if (glyphText != null) {
        if(!keepCase) {
          if (lowercase) {
            // The conversion runs once per GlyphSpec and is reused on later draws even if the
            // locale changes; setLocale must have been called first.
            if (glyph.lowerText == null) {
              glyph.lowerText = glyphText.toLowerCase(locale);
            }
            glyphText = glyph.lowerText;
          } else {

            if (glyph.upperText == null) {
              glyph.upperText = glyphText.toUpperCase(locale);
            }
            glyphText = glyph.upperText;
          }
        }
        canvas.drawText(glyphText, glyphX , glyphY, paint);
      } else if (drawable != null) {
        int w= drawable.getIntrinsicWidth();
        int h=  drawable.getIntrinsicHeight();
        ResourceHelper.drawAt(canvas, drawable, glyphX - w / 2, glyphY - h / 2,w,h);
      }
    }
    // Balances the save at the start so the caller's canvas state is unchanged.
    canvas.restore();
  }

  @Override
  public final void setAlpha(int alpha) {
  }

  @Override
  public final void setColorFilter(ColorFilter cf) {
  }

  @Override
  public final int getIntrinsicHeight() {
    return this.height;
  }

  @Override
  public final int getIntrinsicWidth() {
    return this.width;
  }
}
