/*
 * Adapts the raw dispatcher listener to LogUploader, casting each event to Long and passing it to
 * onIntervalTick.
 */
package app.log2;

/**
 * 把Long事件转交给LogUploader
 */
public final class LongEventListener implements EventDispatcher.Listener {

    public LogUploader delegate;

    public LongEventListener(LogUploader delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onEvent(Object o) {
        delegate.onIntervalTick((Long) o);
    }
}
