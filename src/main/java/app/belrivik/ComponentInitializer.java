/*
 * Starts the platform's components for a given context by running the bootstrap's three stages.
 */
package app.belrivik;

import android.content.Context;

import app.platform.framework.bootstrap.ComponentBootstrap;

public class ComponentInitializer {
    public ComponentInitializer() {
    }

    /**
     * Runs prepare, install and start in that fixed order, passing each the same context.
     */
    public static void init(Context context) {
        ComponentBootstrap.prepare(context);
        ComponentBootstrap.install(context);
        ComponentBootstrap.start(context);
    }
}
