package app.lifecycle;

/**
 * A page whose lifecycle (shown, hidden, started, stopped, paused, resumed) a
 * {@link LifecycleObserver2} follows.
 */
public interface Page {
}
