/*
 * Orders themes by ascending sortOrder, then older installTime first; e.g. sort 0 comes before
 * sort 1, and bundled themes with installTime 0 come before packs of the same sort.
 */
package com.hi.emojikeyboard.setting.theme;

import java.util.Comparator;

final class ThemeComparator implements Comparator {
    final ThemeListAdapter adapter;

    ThemeComparator(ThemeListAdapter a) {
        adapter = a;
    }

    @Override
    public final int compare(Object left, Object right) {
        ThemeItem li = (ThemeItem) left;
        ThemeItem ri = (ThemeItem) right;
        return li.sortOrder != ri.sortOrder ? li.sortOrder - ri.sortOrder : li.installTime.compareTo(
                ri.installTime);
    }
}
