package app.compat.activity;

/**
 * The loader managers' shared state: {@link LoaderManager2#setDebug(boolean)} switches their debug
 * logging for every manager at once.
 */
final class LoaderManagerImpl {
    static boolean debug = false;

    private LoaderManagerImpl() {
    }
}
