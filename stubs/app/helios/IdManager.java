// Stand-in for the maker's Helios device-id SDK. The stored id (the SDK's OAID) and the session
// id are random UUIDs kept in the app's SharedPreferences "helios"; listeners added are told the
// stored id at once. getBridgeService() is the SDK's bridge (HeliosBridge) that answers these ids.
package app.helios;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public final class IdManager {
    private static IdManager instance;
    private final SharedPreferences prefs;
    private final CopyOnWriteArrayList<IdListener<String>> listeners = new CopyOnWriteArrayList<>();
    private final HeliosBridge bridge = new HeliosBridge(this);

    private IdManager(Context context) {
        prefs = context.getSharedPreferences("helios", Context.MODE_PRIVATE);
    }

    public static synchronized IdManager getInstance(Context context) {
        if (instance == null) {
            instance = new IdManager(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public void addListener(IdListener<String> listener) {
        listeners.add(listener);
        listener.onResult(getStoredId());
    }

    public void removeListener(IdListener<String> listener) {
        listeners.remove(listener);
    }

    public app.bridge3.BridgeService getBridgeService() {
        return bridge;
    }

    public String getStoredId() {
        return idFor("stored_id");
    }

    public String getSessionId() {
        return idFor("session_id");
    }

    private synchronized String idFor(String key) {
        String id = prefs.getString(key, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(key, id).apply();
        }
        return id;
    }
}
