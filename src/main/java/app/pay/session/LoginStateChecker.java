/*
 * Returns true only when the cashier config's source is "swan" and its user id is non-empty; a
 * null source gives false.
 */
package app.pay.session;

import android.text.TextUtils;

import app.pay.sdk.data.config.CashierConfig;

public class LoginStateChecker {

    public static boolean isSwanLoggedIn() {
        String source = CashierConfig.getInstance().getSource();
        String userId = CashierConfig.getInstance().getUserId();
        return "swan".equals(source) && !TextUtils.isEmpty(userId);
    }

}
