package aiapps.core.framework.base.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.game.factory.SwanServiceLocator;

/**
 * Inflates the mini-app's views: in the container's context, else the application's.
 */
public final class ItemStore {
    private static final ItemStore INSTANCE = new ItemStore();

    private ItemStore() {
    }

    public static ItemStore getInstance() {
        return INSTANCE;
    }

    public View inflate(int layout, ViewGroup container, boolean attachToRoot) {
        Context context = container != null ? container.getContext() : SwanServiceLocator.getAppContext();
        return LayoutInflater.from(context).inflate(layout, container, attachToRoot);
    }
}
