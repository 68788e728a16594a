/*
 * Bridges RxJava's OnSubscribe to the manager's dependent-plugin stream: each subscription passes
 * its PmsPlugin subscriber to subscribeSubPackage, after call casts the untyped argument.
 */
package app.pms.download.subtask;

import rx.Observable;
import rx.Subscriber;
import swan.pms.model.PmsPlugin;

public class DependentAction implements Observable.OnSubscribe {
    private final PkgDownloadManager manager;

    public DependentAction(PkgDownloadManager manager) {
        this.manager = manager;
    }

    public void subscribeTo(Subscriber<? super PmsPlugin> subscriber) {
        manager.subscribeSubPackage(subscriber);
    }

    @Override
    public void call(Object subscriber) {
        // Unchecked cast: a non-Subscriber argument throws ClassCastException.
        subscribeTo((Subscriber) subscriber);
    }
}
