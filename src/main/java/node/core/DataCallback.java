/*
 * Receives a fetched value; fetchers call it only with non-null data.
 */
package node.core;

import androidx.annotation.NonNull;

public interface DataCallback<T> {
    void onResult(@NonNull T data);
}
