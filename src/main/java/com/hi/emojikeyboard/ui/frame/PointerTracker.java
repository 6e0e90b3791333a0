package com.hi.emojikeyboard.ui.frame;

import android.view.MotionEvent;

/**
 * The times of the last few events of a touch, newest first. KeyboardView zeroes eventTimes[0] on
 * a down event, so a 0 marks where the current touch began.
 */
final class PointerTracker {
    private static final int NUM_PAST = 4;

    final long[] eventTimes = new long[NUM_PAST];

    PointerTracker(byte unused) {
    }

    void track(MotionEvent me) {
        // Shifts older times right, dropping the oldest: [t3, t2, t1, t0] becomes [t4, t3, t2,
        // t1].
        System.arraycopy(eventTimes, 0, eventTimes, 1, NUM_PAST - 1);
        eventTimes[0] = me.getEventTime();
    }
}
