package lib.base.app.core.preload;

import android.view.LayoutInflater;
import android.view.View;

import app.game.factory.SwanServiceLocator;

/**
 * Hands out the mini-app's common views ready made: inflated in the application's context, apart
 * from any screen, so a view can take one before its own is laid out.
 */
public final class ItemStore {
    private static final ItemStore INSTANCE = new ItemStore();

    private ItemStore() {
    }

    public static ItemStore instance() {
        return INSTANCE;
    }

    /** @return a new view of the layout, not yet in any parent */
    public View getView(int layout) {
        return LayoutInflater.from(SwanServiceLocator.getAppContext()).inflate(layout, null, false);
    }
}
