package app.modules.swan.uuid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The install's own id for the mini-app host: made once (a random UUID) and kept in the app's
 * preferences, so it stays the same across starts until the app's data is cleared.
 */
public final class UuidManager {
    private static final String PREFS = "swan_uuid";
    private static final String KEY_UUID = "uuid";
    private static volatile UuidManager instance;

    private final SharedPreferences prefs;

    private UuidManager(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static UuidManager getInstance(Context context) {
        if (instance == null) {
            synchronized (UuidManager.class) {
                if (instance == null) {
                    instance = new UuidManager(context);
                }
            }
        }
        return instance;
    }

    public synchronized String getUuid() {
        String uuid = prefs.getString(KEY_UUID, null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_UUID, uuid).apply();
        }
        return uuid;
    }
}
