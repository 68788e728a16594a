package app.swan.host.ui;

import android.content.Intent;

import androidx.annotation.NonNull;

/**
 * Bridge interface for dispatching events, broadcasts, and notifications
 * between the Swan bundle runtime and other components.
 */
public interface EventBridge {
    void release();

    void notifyEvent(Object target, String event);

    void dispatchEvent(Object target, String event);

    void publishEvent(Object target, String event);

    void handleIntent(@NonNull Intent intent);

    void postEvent(Object target, String event);

    /**
     * The five Object/String methods share one signature, so only the method chosen tells them
     * apart.
     */
    void broadcastEvent(Object target, String event);
}
