package app.swan.adapter.update;

import androidx.annotation.NonNull;
import app.host.api.UpdateListener;
import com.baidu.swan.apps.event.SwanJSVersionUpdateEvent;

/**
 * The host's own UpdateListener: this host adds nothing of its own to it, so each call answers plainly.
 */
public class UpdateListenerImpl implements UpdateListener {
    @Override
    public void onVersionUpdate(@NonNull SwanJSVersionUpdateEvent event) {
    }

    @Override
    public void onUpdateResult(String bundleId,boolean isSuccess) {
    }
}
