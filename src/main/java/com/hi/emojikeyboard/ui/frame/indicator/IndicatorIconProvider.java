package com.hi.emojikeyboard.ui.frame.indicator;

import android.graphics.drawable.Drawable;

/**
 * A pager adapter that gives the icon of its pages in an IconPageIndicator; a state list with a
 * selected state marks the current page.
 */
public interface IndicatorIconProvider {
    /**
     * Called once per page, with nothing to tell the pages apart.
     */
    Drawable getIndicatorIcon();
}
