/*
 * An RxJava consumer that casts each emitted value to Long and hands it to the held
 * VsRefreshHeader's onDelayElapsed.
 */
package app.widget.footer;

public final class PageLoadConsumer implements io.reactivex.rxjava3.functions.Consumer {

    public VsRefreshHeader presenter;

    public PageLoadConsumer(VsRefreshHeader presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object newValue) throws Throwable {
        // A non-Long emission fails here with a ClassCastException.
        presenter.onDelayElapsed((Long) newValue);
    }
}
