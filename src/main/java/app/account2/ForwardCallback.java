package app.account2;

/**
 * Hands each result unchanged to the wrapped callback. When that callback is null, results are
 * dropped.
 */
public class ForwardCallback implements AuthRequestManager.AuthResultCallback {
    private final AuthRequestManager manager;
    private final AuthRequestManager.AuthResultCallback callback;

    public ForwardCallback(AuthRequestManager manager, AuthRequestManager.AuthResultCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onResult(Object data) {
        if (callback != null) callback.onResult(data);
    }
}
