/*
 * An RxJava consumer that casts each emitted value to Long and hands it to the held
 * VsRefreshHeader's advanceDotStep.
 */
package app.widget.footer;

public final class RetryConsumer implements io.reactivex.rxjava3.functions.Consumer {

    public VsRefreshHeader presenter;

    public RetryConsumer(VsRefreshHeader presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Object newValue) throws Throwable {
        presenter.advanceDotStep((Long) newValue);
    }
}
