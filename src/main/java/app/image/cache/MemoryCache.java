/*
 * Holds bitmaps in a HashMap under string keys, bounded by a capacity, with a pluggable policy
 * choosing which entry to drop when full. Each get, put, contains, remove and clean locks the
 * cache instance. get lets the policy update the entry's hit count and access time, and put asks
 * the policy for a victim only once the map has reached capacity. Removing or clearing entries
 * recycles their bitmaps, so a bitmap must not be used after its entry leaves the cache.
 */
package app.image.cache;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class MemoryCache implements ImageCache {

    public interface EvictionPolicy {

        static final int NO_HITS = 0;
        /**
         * Hit count given to new entries and to expired entries that are accessed again.
         */
        static final int INITIAL_HITS = 1;

        /**
         * Called by put under the cache lock when the map is full; the returned key is removed.
         */
        String selectEvictionKey(Map<String, CacheEntry> entries);
        /**
         * Called by get on every hit to update the entry's statistics.
         */
        void recordAccess(CacheEntry entry);
    }

    public static class CacheEntry {
        /**
         * Milliseconds from System.currentTimeMillis, set on insertion and on each access.
         */
        public long lastAccessTime;
        public int hitCount;
        public Bitmap bitmap;
    }


    public static class LeastRecentlyUsedPolicy implements EvictionPolicy {

        @Override
        public String selectEvictionKey(Map<String, CacheEntry> entries) {
            String minKey = null;
            CacheEntry minEntry = null;

            // Keeps the first entry with the smallest access time, so ties go to the earlier key
            // in HashMap order; an empty map yields null.
            for (String key : entries.keySet()) {
                CacheEntry entry = entries.get(key);
                if (minEntry == null || entry.lastAccessTime < minEntry.lastAccessTime) {
                    minKey = key;
                    minEntry = entry;
                }
            }
            return minKey;
        }

        @Override
        public void recordAccess(CacheEntry entry) {
            // The hit count is kept up to date, but only the access time affects this policy's
            // choice.
            entry.hitCount++;
            entry.lastAccessTime = System.currentTimeMillis();
        }
    }

    public static class TimedEvictionPolicy implements EvictionPolicy {

        public long ttlMillis;

        public TimedEvictionPolicy(long ttlSeconds) {
            // For example, 60 seconds gives a ttlMillis of 60000.
            this.ttlMillis = ttlSeconds * 1000;
        }

        // Until an expired entry is found the least hit fresh entry is chosen;
        // after that only older expired entries replace the choice.
        @Override
        public String selectEvictionKey(Map<String, CacheEntry> entries) {
            String minKey = null;
            CacheEntry minEntry = null;
            boolean timedOut = false;

            for (String key : entries.keySet()) {
                CacheEntry entry = entries.get(key);
                // An entry is fresh while less than ttlMillis has passed since its last access:
                // with 60000, an entry accessed 59999 ms ago is fresh and one accessed 60000 ms
                // ago is expired.
                if ((System.currentTimeMillis() - entry.lastAccessTime) < ttlMillis) {
                    if (!timedOut && (minEntry == null || (entry.hitCount < minEntry.hitCount))) {
                        minKey = key;
                        minEntry = entry;
                    }
                } else if (minEntry == null || (entry.lastAccessTime < minEntry.lastAccessTime)) {
                    timedOut = true;
                    minKey = key;
                    minEntry = entry;
                }
            }
            return minKey;
        }

        @Override
        public void recordAccess(CacheEntry entry) {
            long now = System.currentTimeMillis();
            // With ttlMillis 60000, an entry last accessed at 1000 and read at 62000 is reset to
            // INITIAL_HITS rather than adding to its stale count.
            if (entry.lastAccessTime + ttlMillis < now) {
                entry.hitCount = EvictionPolicy.INITIAL_HITS;
            } else {
                entry.hitCount++;
            }
            entry.lastAccessTime = System.currentTimeMillis();
        }
    }

    public Map<String, CacheEntry> entries;
    public int capacity;
    public EvictionPolicy evictionPolicy;

    public MemoryCache(int capacity) {
        this(capacity, null);
    }

    public MemoryCache(int capacity, EvictionPolicy evictionPolicy) {
        entries = new HashMap<String, MemoryCache.CacheEntry>();
        this.capacity = capacity;
        this.evictionPolicy = evictionPolicy;
        // Falling back to least recently used lets get and put call the policy without null
        // checks.
        if (evictionPolicy == null) {
            this.evictionPolicy = new LeastRecentlyUsedPolicy();
        }
    }

    public MemoryCache setEvictionPolicy(EvictionPolicy evictionPolicy) {
        this.evictionPolicy = evictionPolicy;
        return this;
    }

    public MemoryCache setCapacity(int capacity) {
        // A smaller capacity evicts nothing now; put evicts at most one entry per call.
        this.capacity = capacity;
        return this;
    }

    @Override
    public Bitmap get(String key) {
        synchronized (this) {
            CacheEntry entry = entries.get(key);
            if (entry == null) {
                return null;
            }
            evictionPolicy.recordAccess(entry);
            return entry.bitmap;
        }
    }

    @Override
    public void put(String key, Bitmap bitmap) {
        synchronized (this) {
            // An existing key is left untouched: its bitmap is not replaced and its statistics are
            // not refreshed.
            if (contains(key)) {
                return;
            }
            // Evicting before inserting keeps the size at capacity; with capacity 20 and 20
            // entries, one is removed and the new one brings the count back to 20.
            if (entries.size() >= capacity) {
                String removeKey = evictionPolicy.selectEvictionKey(entries);
                // remove takes the same monitor again, which Java allows for the owning thread,
                // and recycles the victim's bitmap.
                remove(removeKey);
            }

            CacheEntry entry = new CacheEntry();
            entry.hitCount = EvictionPolicy.INITIAL_HITS;
            entry.lastAccessTime = System.currentTimeMillis();
            entry.bitmap = bitmap;
            entries.put(key, entry);
        }
    }

    @Override
    public boolean contains(String key) {
        synchronized (this) {
            return entries.get(key) != null;
        }
    }

    @Override
    public void remove(String key) {
        synchronized (this) {
            CacheEntry entry = entries.remove(key);
            // A null or already recycled bitmap is skipped, so no bitmap is recycled twice here.
            if (entry != null && entry.bitmap != null && !entry.bitmap.isRecycled()) {
                entry.bitmap.recycle();
            }
        }
    }

    @Override
    public void clean() {
        synchronized (this) {
            Set<String> keys = entries.keySet();
            Iterator<String> iterator = keys.iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                CacheEntry entry = entries.get(key);
                if (entry != null && entry.bitmap != null && !entry.bitmap.isRecycled()) {
                    entry.bitmap.recycle();
                }
                // Removing through the iterator empties the map while traversing it without a
                // ConcurrentModificationException.
                iterator.remove();
            }
        }
    }
}
