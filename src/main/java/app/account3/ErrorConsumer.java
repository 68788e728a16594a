package app.account3;

import h.a.a.g.g_2;

public final class ErrorConsumer implements g_2 {

    /**
     * Holds no state, so a single shared instance is reused everywhere.
     */
    public static final ErrorConsumer INSTANCE  = new ErrorConsumer();

    private ErrorConsumer() {
    }

    @Override
    public final void accept(Object o) throws Throwable {
        AccountManager.logError((Throwable) o);
    }
}
