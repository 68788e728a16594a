/*
 * Declares what an engine model config supplies: an app id, an init base path, an optional V8
 * engine configuration, and listener registration and removal.
 */
package app.model.config;

import androidx.annotation.Nullable;

import com.baidu.searchbox.v8engine.V8EngineConfiguration;

import app.platform.swan.core.model.ModelListener;

public interface EngineConfig {
    String getAppId();

    void setListener(ModelListener callback);

    @Nullable
    V8EngineConfiguration.b_2 getEngineConfig();

    void removeListener(ModelListener callback);

    String getInitBasePath();
}
