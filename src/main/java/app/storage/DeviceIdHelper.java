/*
 * Static helpers for identifiers and stats. Stored ids, session ids and id-listener registration
 * go through IdManager, the CUID and device id go through DeviceId, and pending stats are flushed
 * through StatsManager. Every method except getDeviceId passes these helpers the application
 * context instead of the caller's context.
 */
package app.storage;

import android.content.Context;

import androidx.annotation.NonNull;

import app.helios.IdListener;
import app.helios.IdManager;
import app.helios.stats.StatsManager;

import com.baidu.android.common.util.DeviceId;

public class DeviceIdHelper {
    public static void addIdListener(@NonNull Context context, IdListener<String> listener) {
        IdManager.getInstance(context.getApplicationContext()).addListener(listener);
    }

    public static void removeIdListener(@NonNull Context context, IdListener<String> listener) {
        IdManager.getInstance(context.getApplicationContext()).removeListener(listener);
    }

    public static String getCuid(@NonNull Context context) {
        return DeviceId.getCUID(context.getApplicationContext());
    }

    /**
     * Unlike the other methods, this passes the caller's context to DeviceId unchanged.
     */
    public static String getDeviceId(@NonNull Context context) {
        return DeviceId.getDeviceID(context);
    }

    public static String getStoredId(@NonNull Context context) {
        return IdManager.getInstance(context.getApplicationContext()).getStoredId();
    }

    public static void flushPendingStats(@NonNull Context context) {
        StatsManager.getInstance(context.getApplicationContext()).getPendingStats().flush();
    }

    public static String getSessionId(@NonNull Context context) {
        return IdManager.getInstance(context.getApplicationContext()).getSessionId();
    }
}
