package app.pms.download.subtask;

import p.e_2;
import p.l_2;
import swan.pms.model.PmsSubPackage;

/**
 * Bridges the untyped call to subscribePkgList.
 */
public class PkgListAction implements e_2.a {
    private final PkgDownloadManager manager;

    public PkgListAction(PkgDownloadManager manager) {
        this.manager = manager;
    }

    public void subscribeTo(l_2<? super PmsSubPackage> subscriber) {
        manager.subscribePkgList(subscriber);
    }

    @Override
    public void call(Object subscriber) {
        // Unchecked cast: any other argument type throws ClassCastException.
        subscribeTo((l_2) subscriber);
    }
}
