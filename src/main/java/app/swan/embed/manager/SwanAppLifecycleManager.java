/*
 * Implements the host LifecycleDispatcher interface by forwarding registration, removal and
 * dispatch to its own SwanLifecycleEventDispatcher, keyed by app id. Each manager owns a separate
 * dispatcher, so callbacks registered on one manager never receive events dispatched through
 * another.
 */
package app.swan.embed.manager;

import com.baidu.swan.api.models.SwanAppLifecycleEvent;

import swan.api.annotation.AutoRegister;
import swan.api.annotation.HostScope;
import app.process.util.SwanFeatureGate;
import app.swan.runtime.state.SwanAppFrameworkState;

import app.swan.embed.manager.dispatch.SwanLifecycleEventDispatcher;
import app.swan.host.ui.LifecycleDispatcher;

@AutoRegister
@HostScope
public class SwanAppLifecycleManager implements LifecycleDispatcher {

    private SwanLifecycleEventDispatcher dispatcher;

    public SwanAppLifecycleManager() {
        dispatcher = new SwanLifecycleEventDispatcher();
    }

    @Override
    public void register(String appId, app.service.lifecycle.LifecycleDispatcher callback) {
        dispatcher.registerCallback(appId, callback);
    }

    @Override
    public void unregister(String appId, app.service.lifecycle.LifecycleDispatcher callback) {
        dispatcher.unregisterCallback(appId, callback);
    }

    @Override
    public void dispatch(SwanAppLifecycleEvent event) {
        dispatcher.dispatchEvent(event);
    }

    @Override
    public boolean isRegistered() {
        // The feature gate is checked first, so a disabled gate returns false whatever the
        // framework state is.
        if (!SwanFeatureGate.isEnabled()) return false;
        return SwanAppFrameworkState.isRunning();
    }
}
