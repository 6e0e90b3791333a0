/*
 * Gesture callbacks fed by GuideTouchListener; only a fling has an effect, and it closes the guide
 * when swiped right to left on the last page.
 */
package com.hi.emojikeyboard.setting;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class GuideGestureListener implements GestureDetector.OnGestureListener {
	final Guide guide;

	GuideGestureListener(Guide guide) {
		this.guide = guide;
	}

	@Override
	public final boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// velocityX is in pixels per second and negative for a right-to-left fling. On page index
		// pageCount - 1, a fling faster than 10 to the left finishes the guide.
		if (this.guide.pager.getCurrentItem() == Guide.pageCount - 1 && velocityX < -10) {
			this.guide.finish();
		}
		return false;
	}

	@Override
	public final void onLongPress(MotionEvent e) {}

	@Override
	public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		return false;
	}

	@Override
	public final void onShowPress(MotionEvent e) {}

	@Override
	public final boolean onSingleTapUp(MotionEvent e) {
		return false;
	}
}
