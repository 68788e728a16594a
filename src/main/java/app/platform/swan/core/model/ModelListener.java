package app.platform.swan.core.model;

/**
 * A listener set on an EngineConfig.
 */
public interface ModelListener {
}
