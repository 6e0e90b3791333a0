/*
 * Turns a textual glyph spec into a LinkedList of GlyphSpec objects, and wraps such a list in a
 * GlyphDrawable. Each regex match is split at its first '(' into comma-separated key=value
 * settings and a body. Settings are literals or theme references resolved through ThemeManager,
 * and unknown keys are ignored. The body becomes the glyph's text, or its icon when it is a
 * drawable reference. assignDrawable stores a new drawable in the lower or the upper slot of a
 * DrawablePair.
 */
package app.glyph;

import java.util.LinkedList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class GlyphSpecParser {

  /**
   * Parse icon spec and return glyphs as a linked list of glyph specs.
   *
   * @param spec glyph specification
   * @param theme theme resources used to resolve references
   * @return list object reference to the parsed linked list of  gliph spec
   */
  public static LinkedList parseGlyphs(String spec, ThemeManager theme) {

    // each glyph: comma separated key=value pairs, then '(' and the text or a @drawable/ reference
    int width = ResourceHelper.getOrientedHeight(theme.getAppContext());
    LinkedList list = new LinkedList();

    // Each match ends just before a ')' because the trailing class excludes it, so the closing
    // parenthesis is never part of the body.
    Pattern pattern = Pattern.compile("(\\w+=[\\w+@],?)+[^\\)]*");
    Matcher matcher = pattern.matcher(spec);

    while (matcher.find()) {
      GlyphSpec glyphSpec = new GlyphSpec();
      String match = matcher.group();
      String infoString;
      // Every match must contain '('; otherwise indexOf returns -1 and substring throws.
      int lpInd = match.indexOf('(');
      infoString = match.substring(0, lpInd);

      int commaIndex = 0; // exclusive until where to cut
      int curr = 0; // inclusive from where to cut
      boolean last = false;

      // Example: "x=0.5,y=0.3" finds the comma at 5, giving entry "x=0.5" and curr 6; the next
      // search from 6 finds none, so the last entry is "y=0.3".
      while (!last) {
        commaIndex++;
        commaIndex = infoString.indexOf(',', commaIndex);

        if (commaIndex == -1) {
          last = true;
          commaIndex = infoString.length();
        }

        String entry = infoString.substring(curr, commaIndex);

        // An entry without '=' makes substring throw, so every setting needs one.
        int equalIdx = entry.indexOf('=');
        String type = entry.substring(0, equalIdx).trim();
        String value = entry.substring(equalIdx + 1).trim();

        if ("fontsize".equals(type)) {
          if (value.startsWith("@dimen/")) {
            // Strips the seven-character prefix and truncates the theme value to int.
            glyphSpec.textSize = (int) theme.getFloat(value.substring(7));
          } else if(value.startsWith("@fraction/")){
            // Example: fraction 0.05 with a value of 1080 from getOrientedHeight gives a text size
            // of 54.
            glyphSpec.textSize = (int)
                (theme.getFraction(value.substring(10)) * width);
          } else {
            // Plain numbers are taken as integer dp and scaled by display density, e.g. 18 at
            // density 2.0 gives 36 pixels; a non-integer throws NumberFormatException.
            float textSize = Integer.parseInt(value);
            textSize *= theme.getBaseContext().getResources().getDisplayMetrics().density;
            glyphSpec.textSize = (int) textSize;
          }
        } else if ("color".equals(type)) {
          if (value.startsWith("#")) {
            glyphSpec.color = android.graphics.Color.parseColor(value);
          } else if (value.startsWith("@color/")) {
            glyphSpec.color = theme.getIntResource(value.substring(7));
          } else {
            // Anything not hex-prefixed or a color reference must be a decimal int holding the
            // packed color.
            glyphSpec.color = Integer.parseInt(value);
          }
        } else if ("x".equals(type)) {
          if(value.startsWith("@fraction/")){
            glyphSpec.positionX = theme.getFraction(value.substring(10));
          } else {
            // GlyphDrawable multiplies this fraction by its width, and positionY by its height.
            glyphSpec.positionX = Float.parseFloat(value);
          }
        } else if ("y".equals(type)) {
          if(value.startsWith("@fraction/")){
            glyphSpec.positionY = theme.getFraction(value.substring(10));
          } else {
            glyphSpec.positionY = Float.parseFloat(value);
          }
        }

        // Moves past the comma so the next entry starts at its first character.
        curr = commaIndex + 1;
      }

      String body = match.substring(lpInd + 1);

      // An empty body means the glyph's text was ')' itself, which the pattern cannot include in
      // the match.
      if (lpInd + 1 == match.length()) { // an empty body stands for ')'
        body = ")";
      }

      if (body.startsWith("@drawable/")) {
        glyphSpec.icon = theme.getDrawable(body.substring(10));
      } else {
        glyphSpec.text = body;
      }

      list.add(glyphSpec);
    }

    return list;
  }

  /**
   * The drawable keeps the given list itself, so later changes to it show at the next draw; the
   * other slot of the pair is left as it was.
   */
  public static void assignDrawable(LinkedList glyphs, boolean lower,
                                    int width, int height, DrawablePair drawablePair) {
    if (lower) {
      drawablePair.lowerDrawable = new GlyphDrawable(lower, width, height, glyphs);
    } else {
      drawablePair.upperDrawable = new GlyphDrawable(lower, width, height, glyphs);
    }
  }
}
