/*
 * For scenes whose name contains UnsatisfiedLinkError, creates a sofileinfo file in dir, fills it
 * through SoFileUtils.writeSoFileInfo and returns it as a single SceneRecord. Other scenes, or a
 * failed createFile, give null. It overrides the file-based hook loadItemsFromFile, not loadItems.
 */
package app.logsystem.snapshot.rules;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import app.common.logging.logsys.event.SceneRecord;
import logsys.eventscene.EventScene;
import logsys.eventscene.handler.DeviceSnapshotHandler;
import app.core.monitor.logsystem.util.SoFileUtils;

public class UnsatisfiedLinkErrorRule extends DeviceSnapshotHandler {
    public static final String SO_FILE_INFO_NAME = "sofileinfo";
    public static final String UNSATISFIED_LINK_MESSAGE = "UnsatisfiedLinkError";

    @Override
    @Nullable
    public Set<SceneRecord> loadItemsFromFile(@NonNull Context context, @NonNull File dir, @NonNull EventScene scene) {
        if (scene.name.contains(UNSATISFIED_LINK_MESSAGE)) {
            File soFileInfo = new File(dir, SO_FILE_INFO_NAME);
            // The file is written and recorded only after createFile reports success, so no record
            // points at a file that was not created.
            if (SoFileUtils.createFile(soFileInfo)) {
                Set<SceneRecord> records = new HashSet<>(1);
                SoFileUtils.writeSoFileInfo(context, soFileInfo);
                records.add(new SceneRecord(soFileInfo));
                return records;
            }
        }
        return null;
    }
}
