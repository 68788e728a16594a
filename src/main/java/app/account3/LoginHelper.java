package app.account3;

import android.app.Activity;

import com.baidu.baike.R;

import app.dialog.SwanAlertDialog;
import app.game.factory.SwanServiceLocator;
import app.host.api.AccountHandler;
import app.runtime.SwanApp;

/**
 * Signs the user in for a page of a mini-app through the host's account handler, and shows why a
 * sign-in failed.
 */
public class LoginHelper {
    public static class Placeholder {
    }
    public LoginHelper() {

    }

    /**
     * Told how a sign-in ended; errMsg says why it failed, null on success.
     */
    public interface LoginResultListener {
        void onLoginResult(boolean isSucc, String errMsg);
    }

    /**
     * Signs the user in from the activity: at once when already signed in, else after the host's
     * sign-in, whose outcome is read again from the host.
     */
    public static void login(SwanApp app, final Activity activity, final LoginResultListener listener) {
        final AccountHandler handler = SwanServiceLocator.getAccountHandler();
        if (handler.isLoggedIn(activity)) {
            listener.onLoginResult(true, null);
            return;
        }
        handler.handleLogin(activity, "swan_page", app.getAppId(), null, () -> {
            boolean loggedIn = handler.isLoggedIn(activity);
            listener.onLoginResult(loggedIn, loggedIn ? null : activity.getString(R.string.swanpage_login_failed));
        });
    }

    /**
     * Shows why a sign-in failed in an alert with the given title.
     */
    public static void showErrorWithTitle(Activity activity, int titleResId, String errMsg) {
        new SwanAlertDialog.Builder(activity).setTitleResId(titleResId).setMessage(errMsg)
                .setPositiveButton(R.string.aiapps_confirm, null).create();
    }

    /**
     * Shows why a sign-in failed.
     */
    public static void showError(Activity activity, String errMsg) {
        new SwanAlertDialog.Builder(activity).setMessage(errMsg)
                .setPositiveButton(R.string.aiapps_confirm, null).create();
    }
}
