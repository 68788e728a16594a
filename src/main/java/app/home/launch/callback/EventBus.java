package app.home.launch.callback;

/**
 * Hands values one by one to a callback.
 */
public final class EventBus {

    private EventBus() {
    }

    /**
     * Calls the callback once for each value, in order. A null callback or array does nothing.
     */
    @SafeVarargs
    public static <T> void forEach(ResultCallback<T> callback, T... values) {
        if (callback == null || values == null) {
            return;
        }
        for (T value : values) {
            callback.onResult(value);
        }
    }
}
