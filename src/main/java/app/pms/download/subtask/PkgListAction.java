/*
 * Lets an RxJava Observable subscribe to the manager's sub-package stream by handing each
 * PmsSubPackage subscriber to subscribePkgList, after call casts its raw argument.
 */
package app.pms.download.subtask;

import rx.Observable;
import rx.Subscriber;
import swan.pms.model.PmsSubPackage;

public class PkgListAction implements Observable.OnSubscribe {
    private final PkgDownloadManager manager;

    public PkgListAction(PkgDownloadManager manager) {
        this.manager = manager;
    }

    public void subscribeTo(Subscriber<? super PmsSubPackage> subscriber) {
        manager.subscribePkgList(subscriber);
    }

    @Override
    public void call(Object subscriber) {
        subscribeTo((Subscriber) subscriber);
    }
}
