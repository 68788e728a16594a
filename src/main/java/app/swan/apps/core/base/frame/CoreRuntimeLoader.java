package app.swan.apps.core.base.frame;

/**
 * A runtime frame that loads its core (the app's JS) once the runtime is ready.
 */
public interface CoreRuntimeLoader {
    void load();
}
