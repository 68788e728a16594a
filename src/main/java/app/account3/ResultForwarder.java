package app.account3;

import h.a.a.c.r0;
import h.a.a.c.t0;

public final class ResultForwarder implements t0 {
    public AccountManager manager;

    public ResultForwarder(AccountManager manager) {
        this.manager = manager;
    }

    @Override
    public final void a(r0 authResult) throws Throwable {
        // Passes the received value straight to fetchUserInfo on the held manager.
        manager.fetchUserInfo(authResult);
    }
}
