package com.hi.emojikeyboard;

import com.evtevio.emojikeyboard.whatsapp.lite.R;

/**
 * Array resource ids. sampleEmojis is the first of four consecutive arrays of emoji code points.
 */
public final class ArrayRes {
    public static final int emojiCategories = R.array.emoji_icon_map;
    /**
     * emojiStyles and emojiStyleKeys go together index for index: the entry shown and the value
     * stored.
     */
    public static final int emojiStyles = R.array.emoji_style_entries;
    public static final int emojiStyleKeys = R.array.emoji_style_entry_values;
    /** emoji_nature, emoji_symbols, emoji_faces and emoji_objects take consecutive ids. */
    public static final int sampleEmojis = R.array.emoji_nature;
}
