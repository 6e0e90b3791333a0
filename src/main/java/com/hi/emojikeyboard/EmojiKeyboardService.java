package com.hi.emojikeyboard;

import android.inputmethodservice.InputMethodService;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.FrameLayout;

import com.hi.emojikeyboard.emoji.EmojiCallback;
import com.hi.emojikeyboard.emoji.EmojiLogic;

import app.glyph.DisplayStrategyHolder;
import app.glyph.KeyLayout;
import app.glyph.ResourceHelper;
import app.glyph.ThemeManager;

/**
 * The input method: shows the emoji panel, commits the emoji tapped on it and counts them for the
 * trial.
 */
public class EmojiKeyboardService extends InputMethodService implements EmojiCallback
{
	private ThemeManager	theme;
	private EmojiLogic		emojiLogic;
	
	@Override
	public void onCreate()
	{
		super.onCreate();
		// Purchase and count are loaded before the panel exists, so the trial state holds from the
		// first emoji.
		AppConfig.litePaid = ResourceHelper.isEnabled(this, "com.hi.emojikeyboard.lite.paid");
		AppConfig.sentCount = ResourceHelper.getIntPref(this, "KEY_SENT_COUNT", 0);
		
		theme = new ThemeManager(this, getApplicationContext());
		DisplayStrategyHolder.initDisplayStrategy(this);
		emojiLogic = new EmojiLogic(this, theme);
		emojiLogic.setCallback(this);
		theme.loadCurrentTheme();
	}
	
	/**
	 * The panel is as high as the emoji rows plus the tab row, each one key row high, and the
	 * paddings above and below the pages.
	 */
	@Override
	public View onCreateInputView()
	{
		KeyLayout metrics = ThemeManager.computeKeyMetrics(this);
		// One row is added for the tab row. With 3 emoji rows, a rowHeight of 50 px and paddings
		// of 8 and 8 px, the panel is 4 × 50 + 16 = 216 px.
		int rows = getResources().getInteger(IntegerRes.emojiRows) + 1;
		int height = metrics.rowHeight * rows
			+ getResources().getDimensionPixelSize(DimenIds.emojiPagePaddingTop)
			+ getResources().getDimensionPixelSize(DimenIds.emojiPagePaddingBottom);
		
		FrameLayout container = new FrameLayout(this);
		emojiLogic.setup(theme, height, 0);
		emojiLogic.createView(container);
		return container;
	}
	
	@Override
	public void onStartInputView(EditorInfo info, boolean restarting)
	{
		super.onStartInputView(info, restarting);
		// A theme chosen in the settings shows from the next start of input.
		theme.refresh();
	}
	
	@Override
	public void onDestroy()
	{
		// The emoji logic is recycled before the theme it was given is released.
		emojiLogic.recycle();
		theme.release();
		super.onDestroy();
	}
	
	@Override
	public void onTextInput(CharSequence text)
	{
		InputConnection ic = getCurrentInputConnection();
		if (ic != null)
		{
			ic.commitText(text, 1);
			// Counted only when there was a connection to commit to, and stored at once so the
			// count outlives the service.
			AppConfig.sentCount++;
			ResourceHelper.putIntPref(this, "KEY_SENT_COUNT", AppConfig.sentCount);
		}
	}
	
	@Override
	public void onKeyCode(int keyCode)
	{
		// -9 is the delete key, the only key of the tab row besides the tabs
		InputConnection ic = getCurrentInputConnection();
		if (keyCode == -9 && ic != null)
		{
			// an emoji past U+FFFF is two chars
			CharSequence before = ic.getTextBeforeCursor(2, 0);
			// A null result, or fewer than two chars before the cursor, gives a single-char
			// delete.
			boolean pair = before != null && before.length() == 2
				&& Character.isSurrogatePair(before.charAt(0), before.charAt(1));
			// Deleting one char of a pair would leave half a surrogate behind.
			ic.deleteSurroundingText(pair ? 2 : 1, 0);
		}
	}
	
	@Override
	public void onKeyDown(int keyCode)
	{
	}
	
	@Override
	public void onKeyUp(int keyCode)
	{
	}
}
