package app.pay.session;

import android.app.Activity;
import android.content.Intent;

/**
 * The host's account pages that the cashier's risk checks open: the verify page (login, bind phone,
 * account normalization, real name, picture check, told by the "cmd" extra) and the identity
 * authentication page. Null when the host has no page for the action.
 */
public class AuthIntents {
    public static final String ACTION_VERIFY = "com.baidu.poly.action.RISK_VERIFY";
    public static final String ACTION_AUTH = "com.baidu.poly.action.RISK_AUTH";

    public static Intent getVerifyIntent(Activity activity) {
        return intentFor(activity, ACTION_VERIFY);
    }

    public static Intent getAuthIntent(Activity activity) {
        return intentFor(activity, ACTION_AUTH);
    }

    private static Intent intentFor(Activity activity, String action) {
        Intent intent = new Intent(action).setPackage(activity.getPackageName());
        return intent.resolveActivity(activity.getPackageManager()) == null ? null : intent;
    }
}
