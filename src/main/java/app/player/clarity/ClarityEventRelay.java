/*
 * Sole bridge from AutoRotateMonitor to ClarityDispatcher: it forwards each orientation value to
 * the dispatcher, which fans it out to active callbacks.
 */
package app.player.clarity;

public final class ClarityEventRelay implements AutoRotateMonitor.RotationCallback {

    /**
     * Forwards the value to {@link ClarityDispatcher#dispatchClarity(int)}.
     */
    @Override
    public void onOrientation(int orientation) {
        ClarityDispatcher.dispatchClarity(orientation);
    }

    private ClarityEventRelay() {
    }

    public static final ClarityEventRelay instance = new ClarityEventRelay();
}
