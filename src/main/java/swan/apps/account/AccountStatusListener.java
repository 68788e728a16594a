package swan.apps.account;

/**
 * Told when the host's user signs in or out.
 */
public interface AccountStatusListener {

    void onStatusChanged(boolean isLogin);
}
