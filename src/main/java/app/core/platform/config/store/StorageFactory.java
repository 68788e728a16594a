package app.core.platform.config.store;

import app.util.device.ExtendedSharedPreferences;

/**
 * Makes the named key-value storage of the mini-app runtime.
 */
public interface StorageFactory {
    ExtendedSharedPreferences createStorage(String name);
}
