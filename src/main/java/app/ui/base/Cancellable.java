/*
 * Single-method contract for objects that expose a cancel() operation to callers.
 */
package app.ui.base;

public interface Cancellable {
    void cancel();
}
