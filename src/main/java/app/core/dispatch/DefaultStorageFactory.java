/*
 * Auto-registered, host-scoped storage factory that builds a new DefaultStorage for the given name
 * on every call and returns it as ExtendedSharedPreferences.
 */
package app.core.dispatch;

import swan.api.annotation.AutoRegister;
import swan.api.annotation.HostScope;
import app.core.platform.config.store.StorageFactory;
import app.util.device.ExtendedSharedPreferences;
import app.core.platform.runtime.storage.impl.DefaultStorage;
import annotations.NonNull2;

@AutoRegister
@HostScope
public class DefaultStorageFactory implements StorageFactory {
    @NonNull2
    @Override
    public ExtendedSharedPreferences createStorage(String name) {
        return new DefaultStorage(name);
    }
}
