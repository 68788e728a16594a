package app.pms.download.subtask;

import p.e_2;
import p.l_2;
import swan.pms.model.PmsExtension;

/**
 * Passes the subscriber to finishCompletion rather than a subscribe method.
 */
public class CompletionAction implements e_2.a {
    private final PkgDownloadManager manager;

    public CompletionAction(PkgDownloadManager manager) {
        this.manager = manager;
    }

    public void subscribeTo(l_2<? super PmsExtension> subscriber) {
        manager.finishCompletion(subscriber);
    }

    @Override
    public void call(Object o) {
        // Unchecked cast: other argument types throw ClassCastException.
        subscribeTo((l_2) o);
    }
}
