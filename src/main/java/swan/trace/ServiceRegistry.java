package swan.trace;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The threads the trace entries are kept for: refresh takes in the names of the threads that run now.
 */
public final class ServiceRegistry {
    private static final ServiceRegistry INSTANCE = new ServiceRegistry();
    private final Set<String> threadNames = Collections.synchronizedSet(new HashSet<>());

    private ServiceRegistry() {
    }

    public static ServiceRegistry getInstance() {
        return INSTANCE;
    }

    /** The names of the threads at the last refresh. */
    public Set<String> getThreadNames() {
        synchronized (threadNames) {
            return new HashSet<>(threadNames);
        }
    }

    public void refresh() {
        Set<String> names = new HashSet<>();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            names.add(thread.getName());
        }
        synchronized (threadNames) {
            threadNames.clear();
            threadNames.addAll(names);
        }
    }
}
