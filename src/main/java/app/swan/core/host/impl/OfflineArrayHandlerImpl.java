package app.swan.core.host.impl;

import android.content.Context;
import androidx.annotation.NonNull;
import app.engine.update.core.cache.CacheEntry;
import app.host.api.OfflineArrayHandler;
import java.io.File;
import org.json.JSONArray;

/**
 * The host's own OfflineArrayHandler: this host adds nothing of its own to it, so each call answers plainly.
 */
public class OfflineArrayHandlerImpl implements OfflineArrayHandler {
    @Override
    public void onAdd(@NonNull JSONArray swanCoreVersionArray) {
    }

    @Override
    public void onRemove(@NonNull JSONArray swanCoreVersionArray) {
    }

    @Override
    public CacheEntry createCacheEntry(Context context, File dir, long versionCode) {
        return null;
    }
}
