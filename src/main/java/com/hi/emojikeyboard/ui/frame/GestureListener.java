package com.hi.emojikeyboard.ui.frame;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Flings over a KeyboardView: a fast swipe across half the view in one direction is handed to
 * the view, which takes none of them (swipeRight... return false), so the touch goes on as keys.
 */
final class GestureListener extends GestureDetector.SimpleOnGestureListener {
    private final KeyboardView view;

    GestureListener(KeyboardView view) {
        this.view = view;
    }

    @Override
    public boolean onFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {
        // Not for events made up from a change in the pointer count.
        if (view.inMultiTouch || me1 == null) {
            return false;
        }
        float absX = Math.abs(velocityX);
        float absY = Math.abs(velocityY);
        float deltaX = me2.getX() - me1.getX();
        float deltaY = me2.getY() - me1.getY();
        // Half the view each way: a 1080 px wide view needs more than 540 px of horizontal travel.
        int travelX = view.getWidth() / 2;
        int travelY = view.getHeight() / 2;
        // Speed and travel must point the same way, and the swipe's axis must be the faster one.
        if (velocityX > view.swipeThreshold && absY < absX && deltaX > travelX) {
            return view.swipeRight();
        } else if (velocityX < -view.swipeThreshold && absY < absX && deltaX < -travelX) {
            return view.swipeLeft();
        } else if (velocityY < -view.swipeThreshold && absX < absY && deltaY < -travelY) {
            return view.swipeUp();
        } else if (velocityY > view.swipeThreshold && absX < absY / 2 && deltaY > travelY) {
            return view.swipeDown();
        }
        return false;
    }
}
