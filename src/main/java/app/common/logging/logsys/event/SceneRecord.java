package app.common.logging.logsys.event;

import java.io.File;

/**
 * A file a scene rule wrote into a crash log's folder, to be sent with the log.
 */
public class SceneRecord {
    public final File file;

    public SceneRecord(File file) {
        this.file = file;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SceneRecord && file.equals(((SceneRecord) o).file);
    }

    @Override
    public int hashCode() {
        return file.hashCode();
    }
}
