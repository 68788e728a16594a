/*
 * Queue backed by an ArrayList: add appends, while poll and peek work on index 0, giving FIFO
 * order. add and clear call notifyAll to wake threads waiting on this object's monitor. Mutators
 * lock on this, but contains, find, size and iterator read the list without locking, so a caller
 * needing a consistent view must hold the lock.
 */
package app.taskqueue;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SyncQueue<T> {
    public List<T> items = new ArrayList<>();

    public SyncQueue() {}

    public boolean contains(T t) {
        if (t != null) {
            // Scans from tail to head with the argument's equals, so the newest equal item is hit
            // first; a null argument returns false.
            for (int i = items.size() - 1; i >= 0; --i) {
                if (t.equals(items.get(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    public void clear() {
        synchronized (this) {
            items.clear();
            notifyAll();
        }
    }

    public boolean remove(Object object) {
        boolean removed;
        synchronized (this) {
            removed = items.remove(object);
        }
        return removed;
    }

    public T poll() {
        synchronized (this) {
            if (items.isEmpty()) {
                return null;
            }
            T element = items.get(0);
            items.remove(0);
            return element;
        }
    }

    public T peek() {
        synchronized (this) {
            if (items.isEmpty()) {
                return null;
            }
            return (items.get(0));
        }
    }

    public void add(T t) {
        synchronized (this) {
            items.add(t);
            notifyAll();
        }
    }

    public int size() {
        return items.size();
    }

    @NonNull
    public Iterator<T> iterator() {
        return items.iterator();
    }

    /**
     * Same backward scan as contains, but returns the stored element, which may be a different
     * object from the argument; null gives null.
     */
    public T find(T t) {
        if (t != null) {
            for (int i = items.size() - 1; i >= 0; --i) {
                if (t.equals(items.get(i))) {
                    return items.get(i);
                }
            }
        }

        return null;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The size is read before the lock is taken, so it may differ from the number of items
        // listed.
        sb.append(",Queue Size:" + items.size());
        int j = 0;
        synchronized (this) {
            for (T x : items) {
                sb.append(":[" + j + "]" + x);
                j++;
            }
        }
        return sb.toString();
    }
}
