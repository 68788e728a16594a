package app.common.callback;

/**
 * A single no-argument action; each preview task binds one view model method.
 */
public interface Callback2 {
    void call();
}
