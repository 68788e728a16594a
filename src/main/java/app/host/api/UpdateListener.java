/*
 * Receives JS version update events, and per-bundle update results with a success flag.
 * DefaultUpdateListener ignores both, so using it drops these notifications silently.
 */
package app.host.api;

import androidx.annotation.NonNull;

import com.baidu.swan.apps.event.SwanJSVersionUpdateEvent;

public interface UpdateListener {
    void onVersionUpdate(@NonNull SwanJSVersionUpdateEvent event);

    void onUpdateResult(String bundleId,boolean isSuccess);

    class DefaultUpdateListener implements UpdateListener {
        @Override
        public void onVersionUpdate(@NonNull SwanJSVersionUpdateEvent event) {

        }

        @Override
        public void onUpdateResult(String bundleId,boolean isSuccess) {

        }
    }
}
