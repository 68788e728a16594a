package lib.base.app.menu.custom.icon;

import android.util.Pair;
import android.util.SparseArray;

/**
 * The icons of the custom menu items, by item type: each a pair of the icon's resource id and its
 * URL (CustomMenuIconLoader prefetches the URLs of the types from 13 up).
 */
public final class MenuIconCache {
    private static final MenuIconCache INSTANCE = new MenuIconCache();

    private final SparseArray<Pair<Integer, String>> icons = new SparseArray<>();

    private MenuIconCache() {
    }

    public static MenuIconCache getInstance() {
        return INSTANCE;
    }

    /** The icon of the type, null when none was given. */
    public synchronized Pair<Integer, String> getIcon(int type) {
        return icons.get(type);
    }
}
