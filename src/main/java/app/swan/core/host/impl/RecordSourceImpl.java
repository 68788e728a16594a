package app.swan.core.host.impl;

import android.content.ContentValues;
import androidx.annotation.Nullable;
import app.host.api.RecordSource;
import java.util.List;

/**
 * The host's own RecordSource: this host adds nothing of its own to it, so each call answers plainly.
 */
public class RecordSourceImpl implements RecordSource {
    @Override
    public List<ContentValues> getRecords() {
        return null;
    }
}
