/*
 * Implements Cancellable with a cancel() that does nothing, for places that need a Cancellable
 * with no effect.
 */
package app.ui.base;

public class EmptyRecyclable implements Cancellable {

    @Override
    public void cancel() {

    }
}
