/*
 * Passes every touch on the guide to the gesture detector and returns false, so the touched view
 * still handles the event and pager swipes keep working.
 */
package com.hi.emojikeyboard.setting;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

final class GuideTouchListener implements View.OnTouchListener {
	final Guide guide;
	final GestureDetector detector;

	GuideTouchListener(Guide guide, GestureDetector detector) {
		this.guide = guide;
		this.detector = detector;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		this.detector.onTouchEvent(event);
		return false;
	}
}
