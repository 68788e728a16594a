/*
 * Something that can hand out its SwanApp, which it declares non-null.
 */
package app.runtime;

import androidx.annotation.NonNull;

/**
 * 可以提供SwanApp的对象
 */
public interface SwanAppProvider {
    @NonNull
    SwanApp requireSwanApp();
}
