/*
 * Adapts the manager's completion step to RxJava's OnSubscribe, so subscribing hands the
 * PmsExtension subscriber to finishCompletion.
 */
package app.pms.download.subtask;

import rx.Observable;
import rx.Subscriber;
import swan.pms.model.PmsExtension;

public class CompletionAction implements Observable.OnSubscribe {
    private final PkgDownloadManager manager;

    public CompletionAction(PkgDownloadManager manager) {
        this.manager = manager;
    }

    public void subscribeTo(Subscriber<? super PmsExtension> subscriber) {
        manager.finishCompletion(subscriber);
    }

    @Override
    public void call(Object o) {
        // Raw cast; a non-Subscriber argument throws ClassCastException.
        subscribeTo((Subscriber) o);
    }
}
