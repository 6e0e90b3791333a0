package com.hi.emojikeyboard.ui.frame;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

/**
 * The timed work of a KeyboardView, by the message numbers it sends.
 */
final class KeyHandler extends Handler {
    private static final int MSG_SHOW_PREVIEW = 1;
    private static final int MSG_REMOVE_PREVIEW = 2;
    private static final int MSG_REPEAT = 3;
    private static final int MSG_LONGPRESS = 4;

    /** Time between two fires of a held repeatable key. */
    private static final int REPEAT_INTERVAL = 50;

    private final KeyboardView view;

    KeyHandler(KeyboardView view) {
        // The main looper, so every message runs on the UI thread whatever thread made the
        // handler.
        super(Looper.getMainLooper());
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case KeyboardView.MSG_SINGLE_TAP:
                // Only bounds the multi-tap window of a multi-code key; nothing is left to do.
                break;
            case MSG_SHOW_PREVIEW:
                KeyboardView.showPreview(view, msg.arg1);
                break;
            case MSG_REMOVE_PREVIEW:
                // Only the content is hidden; the popup window itself stays.
                view.previewPopup.getContentView().setVisibility(View.INVISIBLE);
                break;
            case MSG_REPEAT:
                // Sent when a repeatable key fired on press: while it is held it
                // fires again.
                if (view.repeatKey()) {
                    // The chain ends on the first repeatKey() that returns false.
                    sendMessageDelayed(obtainMessage(MSG_REPEAT), REPEAT_INTERVAL);
                }
                break;
            case MSG_LONGPRESS:
                // Sent with the down event once the key has been held for the long-press time.
                KeyboardView.openLongPressPopup(view, (MotionEvent) msg.obj);
                break;
            default:
                break;
        }
    }
}
