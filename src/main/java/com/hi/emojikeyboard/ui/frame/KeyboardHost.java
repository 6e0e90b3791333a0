package com.hi.emojikeyboard.ui.frame;

/**
 * What holds a KeyboardView; the view keeps it but calls nothing on it.
 */
public interface KeyboardHost {
}
