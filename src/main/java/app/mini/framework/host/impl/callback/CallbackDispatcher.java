package app.mini.framework.host.impl.callback;

import app.account3.AccountManager;
import app.home.launch.callback.ResultCallback;

/**
 * Hands the host account's state to a mini-app's callback, in the codes of the host's sign-in: 0
 * when a user is signed in, -1 when not.
 */
public class CallbackDispatcher {

    @SuppressWarnings("unchecked")
    public void dispatch(ResultCallback callback) {
        if (callback != null) {
            callback.onResult(AccountManager.getInstance().isLoggedIn() ? 0 : -1);
        }
    }
}
