package app.host.api;

import android.content.ContentValues;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * Interface for retrieving a list of content values records.
 * <p>
 * Implementations of this interface provide a method to retrieve records as a list of
 * ContentValues.
 */
public interface RecordSource {

    /**
     * Retrieves a list of ContentValues records.
     *
     * @return A list of ContentValues, or null.
     */
    @Nullable
    List<ContentValues> getRecords();
}
