package com.hi.emojikeyboard.ui.frame;

/**
 * The listener of a popup keyboard: hands its keys to the parent view's listener, and a sent key
 * closes the popup.
 */
final class PopupListener implements KeyboardListener {
    private final KeyboardView parent;

    PopupListener(KeyboardView parent) {
        this.parent = parent;
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        parent.listener.onKey(primaryCode, keyCodes);
        // Forward first, so the parent's listener has the key before the popup closes.
        parent.dismissPopup();
    }

    @Override
    public void onKeyPressed(int primaryCode) {
        // Press and release leave the popup open; only a sent key or text closes it.
        parent.listener.onKeyPressed(primaryCode);
    }

    @Override
    public void onKeyReleased(int primaryCode) {
        parent.listener.onKeyReleased(primaryCode);
    }

    @Override
    public void onTextInput(CharSequence text) {
        parent.listener.onTextInput(text);
        parent.dismissPopup();
    }

    @Override
    public boolean isRepeatable() {
        return parent.listener.isRepeatable();
    }
}
