package com.hi.emojikeyboard.ui.frame;

/**
 * Receives the keys of a KeyboardView.
 */
public interface KeyboardListener {
    /**
     * A key was sent; keyCodes holds the codes of the keys near the touch, closest first.
     */
    void onKey(int primaryCode, int[] keyCodes);

    /** A key went down. */
    void onKeyPressed(int primaryCode);

    /** A key was sent (NOT_A_KEY, -1, after a text key). */
    void onKeyReleased(int primaryCode);

    /** A key with text was sent. */
    void onTextInput(CharSequence text);

    /**
     * PopupListener passes this to its parent's listener, so a popup answers as its parent does.
     */
    boolean isRepeatable();
}
