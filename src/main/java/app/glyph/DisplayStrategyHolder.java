/*
 * Keeps one shared DisplayStrategy chosen from the layout-mode bits; initDisplayStrategy rebuilds
 * it with a Context and getDisplayStrategy hands it out.
 */
package app.glyph;

import android.content.Context;

public final class DisplayStrategyHolder {
    /**
     * Bits 4 to 7 pick the layout and bits 0 to 3 survive initDisplayStrategy; before its first
     * run getLayoutMode returns -1 & 240 = 240.
     */
    static int layoutMode = -1;
    public static final String[] PAD_PREFIXES = new String[]{"pad0_", "pad1_", "pad2_", "pad3_"};
    static DisplayStrategy strategy = new DisplayStrategy();


    public static int getLayoutMode() {
        return layoutMode & 240;
    }

    public static void initDisplayStrategy(Context context) {
        layoutMode = 0 | (layoutMode & 15);

        if ((strategy != null)) {
            strategy.release();
        }

        DisplayStrategy container;
        switch ((layoutMode & 240)) {
            case 16:
                container = new PadDisplayStrategy();
                break;
            default:
                container = new DisplayStrategy();
                break;
        }

        strategy = container;

        Context strategyContext = strategy.getContext(context);
        // A null context swaps in the base strategy and zeroes every mode bit.
        if ((null == strategyContext)) {

            container = new DisplayStrategy();
            layoutMode = 0;
            strategy = container;

        }

    }


    public static DisplayStrategy getDisplayStrategy() {
        return strategy;
    }


}
