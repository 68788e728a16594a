/*
 * Registers callbacks by name, dispatches SwanAppLifecycleEvent objects and reports registration;
 * the callback type is the same-named app.service.lifecycle interface.
 */
package app.swan.host.ui;

import com.baidu.swan.api.models.SwanAppLifecycleEvent;


/**
 * Swan小程序生命周期调度器
 *
 */
public interface LifecycleDispatcher {
    void register(String name, app.service.lifecycle.LifecycleDispatcher callback);

    void dispatch(SwanAppLifecycleEvent event);

    void unregister(String name, app.service.lifecycle.LifecycleDispatcher callback);

    boolean isRegistered();
}
