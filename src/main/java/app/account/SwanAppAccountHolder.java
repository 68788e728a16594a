package app.account;

import com.baidu.swan.apps.adaptation.interfaces.ISwanAppAccount;

/**
 * The host's own ISwanAppAccount: this host adds nothing of its own to it, so each call answers plainly.
 */
public class SwanAppAccountHolder implements ISwanAppAccount {
    private static final SwanAppAccountHolder INSTANCE = new SwanAppAccountHolder();

    public static SwanAppAccountHolder getInstance() {
        return INSTANCE;
    }
}
