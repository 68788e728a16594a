package app.pms.download.subtask;

import p.e_2;
import p.l_2;
import swan.pms.model.PmsCorePackage;

/**
 * Bridges the untyped call to subscribeMainPackage.
 */
public class MainPackageAction implements e_2.a {
    private final PkgDownloadManager manager;

    public MainPackageAction(PkgDownloadManager manager) {
        this.manager = manager;
    }

    public void subscribeTo(l_2<? super PmsCorePackage> subscriber) {
        manager.subscribeMainPackage(subscriber);
    }

    @Override
    public void call(Object o) {
        // Unchecked cast: a non-l_2 argument throws ClassCastException.
        subscribeTo((l_2) o);
    }
}
