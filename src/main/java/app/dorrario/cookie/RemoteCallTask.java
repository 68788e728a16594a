/*
 * Wraps a service and its request Bundle as a ResultSupplier, so MainLooperTask can run
 * CookieRemoteService's handler on the main looper and return its Bundle.
 */
package app.dorrario.cookie;

import android.os.Bundle;

/**
 * @see CookieRemoteService
 */
public class RemoteCallTask implements ResultSupplier<Bundle> {

    public final CookieRemoteService service;

    public final Bundle bundle;

    public RemoteCallTask(CookieRemoteService service, Bundle bundle) {
        this.service = service;
        this.bundle = bundle;
    }

    @Override
    public Bundle call() {
        return CookieRemoteService.dispatchRemote(service, bundle);
    }

}
