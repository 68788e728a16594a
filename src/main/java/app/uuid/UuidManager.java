package app.uuid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * This install's id: made once at random and kept in the app's preferences.
 */
public final class UuidManager {
    private static final String PREFS = "swan_uuid";
    private static final String KEY_UUID = "uuid";
    private static volatile UuidManager instance;

    public final String uuid;

    private UuidManager(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String saved = prefs.getString(KEY_UUID, null);
        if (saved == null) {
            saved = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_UUID, saved).apply();
        }
        uuid = saved;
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
}
