package app.swan.core.factory.bridge;

import android.app.Activity;

/**
 * The host's guide to topping a mini-app, shown over the app's activity; a host without such a
 * guide shows none.
 */
public interface DetachManager {

    default void detach(Activity activity) {
    }
}
