package app.swan.process.messaging.client;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.baidu.swan.apps.process.SwanAppProcessInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The host's list of the mini-app client processes, one per process slot (P0 to P5): which are
 * up, which app each runs. A process that comes online tells the listeners
 * ({@link #EVENT_ONLINE}); one without an app is a blank client, ready to take the next app.
 */
public final class SwanClientRegistry {
    public static final String EVENT_ONLINE = "event_puppet_online";

    private static final SwanClientRegistry INSTANCE = new SwanClientRegistry();

    private final List<EventCallback> clients = new ArrayList<>();
    private final List<SwanClientListener> listeners = new CopyOnWriteArrayList<>();

    private SwanClientRegistry() {
        for (SwanAppProcessInfo info : SwanAppProcessInfo.values()) {
            if (info.isSwanAppProcess()) {
                clients.add(new EventCallback(info));
            }
        }
    }

    public static SwanClientRegistry getInstance() {
        return INSTANCE;
    }

    public void addListener(SwanClientListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(SwanClientListener listener) {
        listeners.remove(listener);
    }

    @Nullable
    public EventCallback getClient(SwanAppProcessInfo process) {
        for (EventCallback client : clients) {
            if (client.process == process) {
                return client;
            }
        }
        return null;
    }

    /**
     * @return the client that may take the next app: an online one without an app, else the first
     * not yet started (what is sent to it waits until it is online); null when every one runs an app
     */
    @Nullable
    public synchronized EventCallback getBlankClient() {
        EventCallback offline = null;
        for (EventCallback client : clients) {
            if (client.isOccupied()) {
                continue;
            }
            if (client.isOnline()) {
                return client;
            }
            if (offline == null) {
                offline = client;
            }
        }
        return offline;
    }

    /**
     * @return the clients that run the app
     */
    public synchronized List<EventCallback> getClients(String appId) {
        List<EventCallback> result = new ArrayList<>();
        for (EventCallback client : clients) {
            if (!client.isDead() && TextUtils.equals(appId, client.getAppId())) {
                result.add(client);
            }
        }
        return result;
    }

    /**
     * The process of the slot is up: the listeners hear {@link #EVENT_ONLINE}.
     */
    public void onClientOnline(SwanAppProcessInfo process) {
        EventCallback client = getClient(process);
        if (client == null) {
            return;
        }
        synchronized (this) {
            client.setOnline(true);
        }
        for (SwanClientListener listener : listeners) {
            listener.onEvent(EVENT_ONLINE, client);
        }
    }

    /**
     * The process of the slot runs the app now (null: none).
     */
    public synchronized void onAppLoaded(SwanAppProcessInfo process, @Nullable String appId) {
        EventCallback client = getClient(process);
        if (client != null) {
            client.setAppId(TextUtils.isEmpty(appId) ? null : appId);
        }
    }

    public synchronized void onClientDead(SwanAppProcessInfo process) {
        EventCallback client = getClient(process);
        if (client != null) {
            client.setDead();
        }
    }
}
