/*
 * Wraps a SwanAppRuntime and forwards lifecycle, event, listener and accessor calls to it, so code
 * that holds this BaseAppContext acts on the wrapped runtime. The target is fixed when the object
 * is built: either the runtime passed in or, when none is given, the controller's runtime. Each
 * override calls getDelegate() and hands the same arguments to the matching method. The only
 * exception is onStop, which does nothing.
 */
package app.runtime;

import android.app.Activity;
import android.os.Bundle;

import app.bundle.codec.AbstractBundleBuilder;
import app.frame.ActivityListener;
import app.config.model.info.SwanAppInfo;
import app.launch.model.frame.PageFrame;
import app.launch.model.info.LaunchInfo;
import app.settings.AppSettings;
import base.storage.Storage;
import app.home.launch.callback.ResultCallback;
import com.baidu.swan.apps.extcore.cores.SwanAppCores;
import com.baidu.swan.apps.process.SwanAppProcessInfo;

/**
 * Forwards calls to a wrapped {@link SwanAppRuntime}.
 */
public class DelegatingSwanApp extends BaseAppContext {

    /**
     * The field is public and not final, so it can be replaced after construction. Every
     * forwarding call reads it through getDelegate() at call time, so a new value takes effect on
     * the next call.
     */
    public SwanAppRuntime delegate;
    /*
     * Constructor
     */
    public DelegatingSwanApp() {
        // This passes null on purpose, so the other constructor falls back to the controller's
        // runtime.
        this(null);
    }

    /**
     * @param delegate SwanAppRuntime; when null the controller's runtime is used
     */
    public DelegatingSwanApp(SwanAppRuntime delegate) {
        super();
        // The fallback is resolved once, here, and not on each call. A runtime the controller
        // exposes later is not picked up by this wrapper.
        this.delegate = delegate == null ? SwanAppController.getRuntime() : delegate;
    }
    /**
     * @return SwanAppRuntime
     */
    public SwanAppRuntime getDelegate() {
        return delegate;
    }
    @Override
    public void restoreState(Bundle state, String tag) {
        getDelegate().restoreState(state, tag);
    }
    @Override
    public boolean isActive() {
        return getDelegate().isActive();
    }
    /**
     * Unlike onDetach, this override leaves the wrapped runtime untouched.
     */
    @Override
    public void onStop() {
        // not forwarded
    }
    @Override
    public void detachActivity(Activity activity) {
        getDelegate().detachActivity(activity);
    }
    @Override
    public void attachActivity(Activity activity) {
        getDelegate().attachActivity(activity);
    }
    @Override
    public PageFrame getPageFrame() {
        return getDelegate().getPageFrame();
    }

    @Override
    public boolean isReady() {
        return getDelegate().isReady();
    }
    @Override
    public void dispatchEvent(String tag) {
        // The three dispatchEvent overloads forward with the same argument types, so the delegate
        // runs the same overload the caller chose.
        getDelegate().dispatchEvent(tag);
    }
    @Override
    public void dispatchEvent(String tag, Bundle data) {
        getDelegate().dispatchEvent(tag, data);
    }
    @Override
    public void dispatchEvent(SwanAppEvent.Basic event) {
        getDelegate().dispatchEvent(event);
    }
    @Override
    public void addEventListener(ActivityListener listener) {
        // Listeners end up registered on the delegate, not on this wrapper. Anyone else holding
        // that runtime sees them too.
        getDelegate().addEventListener(listener);
    }

    @Override
    public void addEventListener(ResultCallback<SwanAppEvent.Basic> listener) {
        getDelegate().addEventListener(listener);
    }

    @Override
    public void removeCallback(ResultCallback<SwanAppEvent.Basic> listener) {
        getDelegate().removeCallback(listener);
    }
    @Override
    public void onDetach() {
        getDelegate().onDetach();
    }
    @Override
    public void removeCallback(ActivityListener listener) {
        getDelegate().removeCallback(listener);
    }
    @Override
    public String getAppId() {
        return getDelegate().getAppId();
    }
    @Override
    public LaunchInfo getLaunchInfo() {
        return getDelegate().getLaunchInfo();
    }
    @Override
    public boolean isDebug() {
        return getDelegate().isDebug();
    }
    @Override
    public AbstractBundleBuilder getPrefetchInfo() {
        return getDelegate().getPrefetchInfo();
    }
    @Override
    public SwanAppCores getCores() {
        return getDelegate().getCores();
    }
    @Override
    public Storage getStorage() {
        return getDelegate().getStorage();
    }
    @Override
    public LaunchInfo getRunningInfo() {
        return getDelegate().getRunningInfo();
    }
    @Override
    public SwanApp getSwanAppRuntime() {
        return getDelegate().getSwanAppRuntime();
    }
    @Override
    public int getState() {
        return getDelegate().getState();
    }
    @Override
    public SwanAppProcessInfo getProcessInfo() {
        return getDelegate().getProcessInfo();
    }
    @Override
    public ActivityListener getCallback() {
        return getDelegate().getCallback();
    }
    @Override
    public SwanAppInfo getSwanAppInfo() {
        return getDelegate().getSwanAppInfo();
    }
    @Override
    public String buildPath(String... rhs) {
        // The varargs array is passed on as a single array, not wrapped again, so the delegate
        // receives exactly the caller's segments.
        return getDelegate().buildPath(rhs);
    }
    @Override
    public AppSettings getSettings() {
        return getDelegate().getSettings();
    }

    @Override
    public Activity getActivity() {
        return getDelegate().getActivity();
    }

    @Override
    public void clear() {
        // This clears the wrapped runtime itself, so every other holder of that runtime sees the
        // cleared state.
        getDelegate().clear();
    }

    @Override
    public boolean hasLaunched() {
        return getDelegate().hasLaunched();
    }
}
