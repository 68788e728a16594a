package host.sdk.core.app.account;

import android.content.Context;

import app.account3.AccountManager;

/**
 * The host's account page for a signed-in user: the account tools of the app's account manager.
 */
public final class AccountHelper {

    private AccountHelper() {
    }

    /**
     * @return whether the account page opens without asking first: the user's account is verified
     */
    public static boolean isEnabled() {
        return AccountManager.getInstance().isLoginVerified();
    }

    /**
     * Opens the account tools of the signed-in user.
     */
    public static void launch(Context context) {
        AccountManager.getInstance().openAccountTools(context);
    }
}
