/*
 * Wraps the caller's callback for loadCelebrityInfo and relays each result unchanged, doing
 * nothing when the wrapped callback is null.
 */
package app.account2;

public class ForwardCallback implements AuthRequestManager.ResultCallback {
    private final AuthRequestManager manager;
    private final AuthRequestManager.ResultCallback callback;

    public ForwardCallback(AuthRequestManager manager, AuthRequestManager.ResultCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onResult(Object data) {
        if (callback != null) callback.onResult(data);
    }
}
