/*
 * Single unit of work run through execute, taking and returning nothing.
 */
package engine.thread;

public interface Task {
    void execute();
}
