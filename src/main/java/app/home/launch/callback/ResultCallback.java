package app.home.launch.callback;

/**
 * Typed result callback of the mini-app host.
 *
 * @param <T> type of the result
 */
public interface ResultCallback<T> {

    void onResult(T result);

    /**
     * Same as {@link #onResult(Object)}; some callers deliver through this name.
     */
    default void onCallback(T result) {
        onResult(result);
    }
}
