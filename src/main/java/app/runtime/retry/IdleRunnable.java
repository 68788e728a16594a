/*
 * Runnable that initialises NetworkUtils2 when it runs; the runtime given at construction is only
 * stored in a field.
 */
package app.runtime.retry;

import app.home.launch.NetworkUtils2;

public class IdleRunnable implements Runnable {
    public final LiteRuntime liteRuntime;

    public IdleRunnable(LiteRuntime liteRuntime) {
        this.liteRuntime = liteRuntime;
    }

    @Override
    public void run() {
        NetworkUtils2.init();
    }
}
