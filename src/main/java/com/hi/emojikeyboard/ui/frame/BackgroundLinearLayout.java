package com.hi.emojikeyboard.ui.frame;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The panel under the keyboard views; it takes the fixed height it is given.
 */
public class BackgroundLinearLayout extends LinearLayout {
    private int fixedHeight;

    public BackgroundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFixedHeight(int height) {
        fixedHeight = height;
        // The new height applies from the next measure pass.
        requestLayout();
    }

    /**
     * Called when the panel is shown again: it is measured anew at its fixed height.
     */
    public void onShow() {
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Zero or less keeps the parent's spec, so the layout measures as usual until a height is
        // set.
        if (fixedHeight > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(fixedHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
