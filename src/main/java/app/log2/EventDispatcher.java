/*
 * Keeps an ordered list of listeners and hands each dispatched value to every one of them in
 * registration order, on the caller's thread.
 */
package app.log2;

import java.util.ArrayList;
import java.util.List;

public class EventDispatcher<DataT> {

    public List<Listener<DataT>> listeners;

    public EventDispatcher() {
        this.listeners = new ArrayList<>();
    }

    public static <DataT> EventDispatcher<DataT> create() {
        return new EventDispatcher<>();
    }

    public void removeListener(Listener<DataT> listener) {
        this.listeners.remove(listener);
    }

    public void addListener(Listener<DataT> listener) {
        // Duplicates, judged by equals, are skipped, so a listener runs once per dispatch.
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    public void dispatch(DataT data) {
        for (Listener<DataT> listener : listeners) {
            listener.onEvent(data);
        }
    }

    public interface Listener<T> {
        public void onEvent(T data);
    }
}
