package app.home.launch.callback;

/**
 * Decides on a value, such as whether an event passes.
 *
 * @param <T> type of the value looked at
 * @param <R> type of the answer
 */
public interface EventFilter<T, R> {

    R apply(T value);
}
