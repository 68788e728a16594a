/*
 * Callback that hands an activity the payment outcome code and tip text.
 */
package app.pay.channel;

import android.app.Activity;

public interface ActivityResultListener {
    void onPayResult(Activity activity, String code, String tip);
}
