package app.navigation;

import android.os.Bundle;

import androidx.annotation.NonNull;

import app.core.base.process.ipc.delegate.bridge.SwanBaseBridge;
import app.lightframe.LightFrameManager;
import app.route.AppContextHolder;

/**
 * The host's side of a navigation's preload: before another mini-app opens, the host prepares a
 * page widget for it (the light frame's pool), so its first page shows sooner.
 */
public class PlayActions extends SwanBaseBridge {

    @Override
    public Bundle execCall(@NonNull Bundle bundle) {
        LightFrameManager.getInstance().preloadWidget(AppContextHolder.getAppContext());
        return result;
    }
}
