package app.rxbus;

/**
 * The thread a {@link Subscribe} method is called on; RxBus maps each mode to its scheduler.
 */
public enum ThreadMode {
    MAIN,
    NEW_THREAD,
    CURRENT_THREAD,
    IO
}
