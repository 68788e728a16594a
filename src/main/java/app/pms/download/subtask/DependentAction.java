package app.pms.download.subtask;

import p.e_2;
import p.l_2;
import swan.pms.model.PmsPlugin;

/**
 * Routes to subscribeSubPackage, with PmsPlugin as the element type.
 */
public class DependentAction implements e_2.a {
    private final PkgDownloadManager manager;

    public DependentAction(PkgDownloadManager manager) {
        this.manager = manager;
    }

    public void subscribeTo(l_2<? super PmsPlugin> subscriber) {
        manager.subscribeSubPackage(subscriber);
    }

    @Override
    public void call(Object subscriber) {
        // Unchecked cast: a non-l_2 argument throws ClassCastException.
        subscribeTo((l_2) subscriber);
    }
}
