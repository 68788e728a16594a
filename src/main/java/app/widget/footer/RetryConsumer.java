package app.widget.footer;

public final class RetryConsumer implements h.a.a.g.g_2 {

    public VsRefreshHeader presenter;

    public RetryConsumer(VsRefreshHeader presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object newValue) throws Throwable {
        // The value must be a Long, otherwise the cast throws.
        presenter.onDelayElapsed((Long) newValue);
    }
}
