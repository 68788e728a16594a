package app.pms.download.subtask;

import p.e_2;
import p.l_2;
import swan.pms.model.PmsMainPackage;

/**
 * Bridges the untyped call to subscribePkg.
 */
public class PkgAction implements e_2.a {
    private final PkgDownloadManager manager;

    public PkgAction(PkgDownloadManager manager) {
        this.manager = manager;
    }

    public void subscribeTo(l_2<? super PmsMainPackage> subscriber) {
        manager.subscribePkg(subscriber);
    }

    @Override
    public void call(Object subscriber) {
        // Unchecked cast: a non-l_2 argument throws ClassCastException.
        subscribeTo((l_2) subscriber);
    }
}
