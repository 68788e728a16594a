/*
 * Adapts the raw dispatcher listener to LogUploader, casting each event to Void and passing it to
 * onDataReady.
 */
package app.log2;

/**
 * 把Void事件转交给LogUploader
 */
public final class VoidEventListener implements EventDispatcher.Listener {

    public LogUploader delegate;

    public VoidEventListener(LogUploader delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onEvent(Object o) {
        delegate.onDataReady((Void) o);
    }
}
