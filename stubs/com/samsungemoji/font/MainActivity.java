/*
 * Stand-in for the emoji font app's view helpers that the guide's font page calls.
 */
package com.samsungemoji.font;

import android.graphics.Paint;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.TextView;

public class MainActivity {

    /** Draws the eye to the button: a gentle, endless swell and shrink about its centre. */
    public static void showAnimation(Button button) {
        ScaleAnimation pulse = new ScaleAnimation(1.0f, 1.08f, 1.0f, 1.08f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        pulse.setDuration(600);
        pulse.setRepeatMode(Animation.REVERSE);
        pulse.setRepeatCount(Animation.INFINITE);
        button.startAnimation(pulse);
    }

    /** Underlines the text so that it reads as a link. */
    public static void styleLink(TextView view) {
        view.setPaintFlags(view.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }
}
