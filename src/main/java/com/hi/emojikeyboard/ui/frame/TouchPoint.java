package com.hi.emojikeyboard.ui.frame;

/**
 * A point of a gesture trail.
 */
final class TouchPoint {
    float x;
    float y;
}
