package app.startup;

import app.globals.AppGlobals;

/**
 * Runs the start-up initializers with the application context.
 */
public class StartupHook {
    public static void run() {
        new AppInitializer().initialize(AppGlobals.application);
    }
}
