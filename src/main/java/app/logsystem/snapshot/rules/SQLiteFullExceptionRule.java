/*
 * Requests the app database info device snapshot when the scene name contains the
 * SQLiteFullException class name, and returns null otherwise.
 */
package app.logsystem.snapshot.rules;

import android.content.Context;

import androidx.annotation.NonNull;

import com.baidu.searchbox.logsystem.logsys.eventscene.snapshot.DeviceSnapshotType;

import java.util.HashSet;
import java.util.Set;

import logsys.eventscene.EventScene;
import logsys.eventscene.handler.DeviceSnapshotHandler;

public class SQLiteFullExceptionRule extends DeviceSnapshotHandler {
    public static final String SQLITE_FULL_MESSAGE = "android.database.sqlite.SQLiteFullException";

    @Override
    public Set<DeviceSnapshotType> loadItems(@NonNull Context context, @NonNull EventScene scene) {
        // A substring test, so "Caused by: android.database.sqlite.SQLiteFullException: database
        // or disk is full" matches as well as the bare class name.
        if (scene.name.contains(SQLITE_FULL_MESSAGE)) {
            Set<DeviceSnapshotType> names = new HashSet<>(1);
            names.add(DeviceSnapshotType.DEVICE_APP_DB_INFO);
            return names;
        }
        return null;
    }
}
