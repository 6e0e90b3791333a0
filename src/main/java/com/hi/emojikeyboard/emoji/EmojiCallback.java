/*
 * Receives the text and key events that EmojiLogic forwards from the emoji panel.
 */
package com.hi.emojikeyboard.emoji;

public interface EmojiCallback
{
	void onTextInput(CharSequence charSequence);
	void onKeyDown(int keyCode);
	void onKeyCode(int keyCode);
	void onKeyUp(int keyCode);
}
