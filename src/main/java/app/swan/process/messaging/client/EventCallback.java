package app.swan.process.messaging.client;

import androidx.annotation.Nullable;

import com.baidu.swan.apps.process.SwanAppProcessInfo;

/**
 * One mini-app client process as the host sees it: its process slot, whether it is up (online),
 * the app it runs (occupied) and whether it died.
 */
public class EventCallback {
    public final SwanAppProcessInfo process;
    private volatile boolean online;
    private volatile boolean dead;
    @Nullable
    private volatile String appId;

    public EventCallback(SwanAppProcessInfo process) {
        this.process = process;
    }

    public boolean isOnline() {
        return online && !dead;
    }

    public boolean isDead() {
        return dead;
    }

    /**
     * @return whether an app runs in the process
     */
    public boolean isOccupied() {
        return appId != null;
    }

    @Nullable
    public String getAppId() {
        return appId;
    }

    void setOnline(boolean online) {
        this.online = online;
        if (online) {
            dead = false;
        }
    }

    void setDead() {
        dead = true;
        online = false;
        appId = null;
    }

    void setAppId(@Nullable String appId) {
        this.appId = appId;
    }

    @Override
    public String toString() {
        return "client " + process + (online ? " online" : "") + (appId != null ? " app " + appId : "");
    }
}
