package app.account;

import android.content.Context;

import com.baidu.swan.apps.adaptation.interfaces.ISwanAppAccount;

import app.account3.AccountManager;

/**
 * The host's own ISwanAppAccount: signed in as the app's AccountManager is; its state checks
 * answer as app.account.SwanAppAccount's do (the state always ready, the step ended at once).
 */
public class SwanAppAccountHolder implements ISwanAppAccount {
    private static final SwanAppAccountHolder INSTANCE = new SwanAppAccountHolder();

    public static SwanAppAccountHolder getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean e(Context context) {
        return AccountManager.getInstance().isLoggedIn();
    }

    @Override
    public void a(ISwanAppAccount.c_2 callback) {
        callback.a(true);
    }

    @Override
    public void a(ISwanAppAccount.a finishCallback) {
        finishCallback.onFinish();
    }
}
