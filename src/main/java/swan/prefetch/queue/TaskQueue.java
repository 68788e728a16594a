package swan.prefetch.queue;

/**
 * Where prefetch handlers wait for their turn to run.
 */
public interface TaskQueue<T> {

    void schedule(T task);
}
