package app.fileprovider;

import app.runtime.SwanAppController;

import java.util.HashMap;
import java.util.Map;

/**
 * 内容缓存工具
 */
public class ContentCache<T> {

    /**
     * A delay of zero or less means no auto-removal; the entry stays until it is removed or
     * cleared.
     */
    public static final long DEFAULT_DELAY = 0;

    public Map<String, CacheEntry> entries = new HashMap<>();

    public ContentCache() {
    }

    /**
     * Get the timed content!
     *
     * @param key The key to peek
     * @return The content
     */
    public T get(String key) {
        CacheEntry entry = entries.get(key);
        return entry == null ? null : entry.value;
    }

    /**
     * Remove the timed content!
     *
     * @param key The key to remove
     * @return The content before removing
     */
    public T remove(String key) {
        // The lock is reentrant, so putDelayed can call this method while already holding it.
        synchronized (this) {
            CacheEntry entry = entries.remove(key);
            if (entry == null) {
                return null;
            }
            // Cancels the pending timer so a stale entry cannot later remove a newer value stored
            // under the same key.
            SwanAppController.getHandler().removeCallbacks(entry);
            return entry.value;
        }
    }

    /**
     * Place the timed content!
     *
     * @param key   The key to place
     * @param value The content to place
     * @return The value put on
     */
    public T put(String key, T value) {
        return putDelayed(key, value, DEFAULT_DELAY);
    }

    /**
     * Place the timed content!
     *
     * @param key   The key to place
     * @param value The content to place
     * @param delayMillis The delay for auto cleaning
     * @return The value put on
     */
    public T putDelayed(String key, T value, long delayMillis) {
        synchronized (this) {
            // Removing first cancels any older entry's timer, so putting null simply removes the
            // key.
            remove(key);
            if (value == null) {
                return null;
            }
            CacheEntry entry = new CacheEntry(key, value);
            entries.put(key, entry);
            if (delayMillis > DEFAULT_DELAY) {
                SwanAppController.getHandler().postDelayed(entry, delayMillis);
            }
            return value;
        }
    }

    /**
     * Clear all timed contents!
     */
    public void clear() {
        synchronized (this) {
            for (CacheEntry entry : entries.values()) {
                if (entry != null) {
                    SwanAppController.getHandler().removeCallbacks(entry);
                }
            }
            entries.clear();
        }
    }

    /**
     * Removes its own key from the cache when run.
     */
    public class CacheEntry implements Runnable {

        public String key;
        public T value;

        public CacheEntry(String key, T value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public void run() {
            // Runs on the controller handler after the delay, reusing remove so the lock is taken.
            remove(key);
        }
    }

}
