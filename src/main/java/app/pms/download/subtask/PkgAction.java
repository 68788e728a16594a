/*
 * Connects an RxJava Observable to the manager's main-package stream: each subscription passes its
 * PmsMainPackage subscriber to subscribePkg, after call casts the raw argument.
 */
package app.pms.download.subtask;

import rx.Observable;
import rx.Subscriber;
import swan.pms.model.PmsMainPackage;

public class PkgAction implements Observable.OnSubscribe {
    private final PkgDownloadManager manager;

    public PkgAction(PkgDownloadManager manager) {
        this.manager = manager;
    }

    public void subscribeTo(Subscriber<? super PmsMainPackage> subscriber) {
        manager.subscribePkg(subscriber);
    }

    @Override
    public void call(Object subscriber) {
        // Unchecked cast: a non-Subscriber argument throws ClassCastException.
        subscribeTo((Subscriber) subscriber);
    }
}
