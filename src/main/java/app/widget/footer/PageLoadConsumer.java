package app.widget.footer;

public final class PageLoadConsumer implements h.a.a.g.g_2 {

    public VsRefreshHeader presenter;

    public PageLoadConsumer(VsRefreshHeader presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object newValue) throws Throwable {
        // The value must be a Long, otherwise the cast throws.
        presenter.advanceDotStep((Long) newValue);
    }
}
