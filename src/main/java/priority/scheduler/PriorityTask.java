/*
 * Contract for scheduled work: group and id form the priority key, and isReady decides whether the
 * timeout releases others.
 */
package priority.scheduler;

public interface PriorityTask<T> {
    T call() throws Exception;

    int getGroup();

    int getId();

    boolean isReady();

    void runPrimary(T first, T second);

    void runSecondary(T first, T second);
}
