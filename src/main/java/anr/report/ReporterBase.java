/*
 * Abstract base for reporters that send one file under a key and return a ReportResult.
 */
package anr.report;

import androidx.annotation.NonNull;

import java.io.File;

public abstract class ReporterBase {
    public abstract ReportResult report(@NonNull String key, @NonNull File file);
}
