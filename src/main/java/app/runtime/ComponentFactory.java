/*
 * Builds the runtime's concrete components: each call returns a new bridge or settings store that
 * is handed this factory, while the session manager is made once on first request and then reused.
 */
package app.runtime;

import app.pms.download.subtask.PlatformBridge;
import app.session.core.base.AppPageStack;
import app.session.core.impl.SessionManagerImpl;
import app.settings.storage.base.AppLaunchInfo;
import app.settings.storage.base.SettingsStoreImpl;
import swan.pms.http.AppPageView;

/**
 * Component 工厂
 */
public final class ComponentFactory extends AppComponentBase {

    @Override
    public AppPageView newPlatformBridge() {
        return new PlatformBridge(this);
    }

    @Override
    public AppLaunchInfo newSettingsStore() {
        return new SettingsStoreImpl(this);
    }

    @Override
    public AppPageStack getManager() {
        // lazily created once, guarded by this instance
        if (manager == null) {
            synchronized (this) {
                // It is checked again inside the lock, so two threads that both saw null still
                // create only one manager.
                if (manager == null) {
                    manager = new SessionManagerImpl();
                }
            }
        }
        return manager;
    }
}
