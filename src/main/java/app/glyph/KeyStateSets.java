package app.glyph;

/**
 * State sets shared by the key backgrounds and the key text colours.
 */
public final class KeyStateSets {
    /**
     * A functional key at rest: state_single without state_pressed. As a state list entry it is
     * put first and leaves pressed functional keys to the entries after it.
     */
    public static final int[] FUNCTIONAL = {android.R.attr.state_single, -android.R.attr.state_pressed};
}
