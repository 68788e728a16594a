/*
 * Adapts the manager's framework stream to RxJava's OnSubscribe: subscribing passes the
 * PmsFramework subscriber to subscribeMainPackage, after call casts the untyped argument.
 */
package app.pms.download.subtask;

import rx.Observable;
import rx.Subscriber;
import swan.pms.model.PmsFramework;

public class MainPackageAction implements Observable.OnSubscribe {
    private final PkgDownloadManager manager;

    public MainPackageAction(PkgDownloadManager manager) {
        this.manager = manager;
    }

    public void subscribeTo(Subscriber<? super PmsFramework> subscriber) {
        manager.subscribeMainPackage(subscriber);
    }

    @Override
    public void call(Object o) {
        // Unchecked cast: a non-Subscriber argument throws ClassCastException.
        subscribeTo((Subscriber) o);
    }
}
