package app.host.api;

import android.content.Context;

import app.display.font.FontSizeConfig;

/**
 * Interface for managing plugins in an application environment.
 *
 * <p>This interface defines methods for binding, loading, and unloading plugins.
 */
public interface PluginLoader {

    /**
     * Binds a plugin to the given context and reference configuration.
     *
     * @param context   The context in which the plugin should be bound.
     * @param fontSizeConfig The reference configuration to use for binding the plugin.
     */
    void bindPlugin(Context context, FontSizeConfig fontSizeConfig);

    /**
     * Loads a plugin in the given context.
     *
     * @param context The context in which the plugin should be loaded.
     * @return The reference configuration of the loaded plugin.
     */
    FontSizeConfig loadPlugin(Context context);

    /**
     * Unloads all plugins.
     */
    void unloadAll();
}
