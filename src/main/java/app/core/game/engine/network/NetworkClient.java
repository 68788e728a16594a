package app.core.game.engine.network;

import app.model.config.EngineConfig;
import app.provider.ResourceLoader;
import engine.thread.EngineThread;

/**
 * Makes the resource loader of an engine.
 */
public interface NetworkClient {
    String getName();

    ResourceLoader createLoader(String appName, EngineConfig config, EngineThread thread);
}
