package account.quicklogin;

import com.baidu.sapi2.SapiAccountManager;
import com.baidu.sapi2.result.OneKeyLoginOptResult;
import com.baidu.swan.bdprivate.extensions.quicklogin.QuickLoginInfo;

import app.account.DefaultAccountFactory;

/**
 * Quick login: the carrier's one-key login of the Pass SDK, which the host's account factory
 * prepares for a scene.
 */
public final class QuickLoginLauncher {
    /** Time the carrier is given to answer, in milliseconds. */
    public static final int TIMEOUT_MS = 5000;

    private QuickLoginLauncher() {
    }

    /** Quick login goes through the Pass SDK: it is offered once the SDK is set up. */
    public static boolean isEnabled() {
        return SapiAccountManager.getInstance().getConfignation() != null;
    }

    /**
     * Looks up whether the device's SIM allows a one-key login: the callback gets its carrier, or
     * null when it does not.
     */
    public static void launch(QuickLoginCallback callback) {
        DefaultAccountFactory.createDefault().prepareOneKeyLogin(QuickLoginFetcher.TAG, TIMEOUT_MS, result ->
                callback.onResult(result.getResultCode() == OneKeyLoginOptResult.SUCCESS
                        ? new QuickLoginInfo(result.getOperator()) : null));
    }

    /**
     * Prepares the one-key login for the scene named by tag, in the Pass SDK's quick-login mode;
     * the callback gets the carrier's result code (0 when the login can be had).
     */
    public static void launch(String tag, int mode, IntResultCallback callback) {
        DefaultAccountFactory.createDefault().prepareOneKeyLogin(tag, TIMEOUT_MS, result ->
                callback.onResult(result.getResultCode()));
    }
}
