/*
 * Sizes keys and candidate-bar elements as fractions of the oriented screen size. getKeyHeight
 * passes a stored Context to its fraction lookups; getContext sets that Context and release clears
 * it.
 */
package app.glyph;

import android.content.Context;

public final class PadDisplayStrategy extends DisplayStrategy {
    int screenHeight = -1;
    Context context;
    int keyHeight = -1;
    private int candidateHeight = -1;
    private int candidateFontSize = -1;
    private int arrowWidth = -1;
    private int candidateXGap = -1;
    private float candidateTextSize = -1.0F;

    @Override
    public final int getKeyHeight(Context context) {
        int screenHeight = ResourceHelper.getOrientedHeight(context);
        // Sizes are cached per oriented height, so a width change at the same height keeps the old
        // arrow width and gap. Example: height 1200 with a key fraction of 0.08 gives keyHeight
        // 96.
        if ((screenHeight != this.screenHeight)) {
            int screenWidth = ResourceHelper.getOrientedWidth(context);
            this.screenHeight = screenHeight;
            keyHeight = (int) (screenHeight * ResourceHelper.getFraction(this.context, this.context, "pad_key_height_p"));
            candidateHeight = (int) (screenHeight * ResourceHelper.getFraction(this.context, this.context, "pad_candidate_height_p"));

            candidateFontSize = (int) (screenHeight * ResourceHelper.getFraction(this.context, this.context, "pad_candidate_font_size_p"));

            arrowWidth = (int) (screenWidth * ResourceHelper.getFraction(this.context, this.context, "pad_candiate_arrow_width_p"));

            candidateXGap = (int) (screenWidth * ResourceHelper.getFraction(this.context, this.context, "pad_candidate_x_gap_p"));

            // Scaled density turns pixels into scaled units: 1200 px with fraction 0.03 is 36 px,
            // times 0.9 is 32.4, over density 2.0 is 16.2.
            candidateTextSize = screenHeight * ResourceHelper.getFraction(this.context, this.context, "pad_candidate_font_size_p") * 0.9F
                    / context.getResources().getDisplayMetrics().scaledDensity;
        }

        return keyHeight;
    }

    @Override
    final void release() {
        // Release drops the stored context; getContext stores the caller's again.
        this.context = null;
    }

    @Override
    public final Context getContext(Context context) {
        this.context = context;
        return this.context;
    }
}
