/*
 * Stand-in for the cashier (poly) SDK of the maker, which is not rebuilt: its entry points (pay an
 * order, sign a password-free agreement, sign an auto-renewal) open the cashier's screens, and the
 * screens' results come back here to the caller's listener, once each.
 */
package app.pay;

import android.app.Activity;
import android.content.Intent;

import com.baidu.poly.util.param.PolyParam;
import com.baidu.poly.wallet.paychannel.IChannelAuth;
import com.baidu.poly.widget.PolyActivity;
import com.baidu.poly.widget.activity.PolyApplySignActivity;
import com.baidu.poly.widget.activity.PolyAutoSignActivity;

public class PayManager {
    /** statusCode: 0 paid, 1 failed, 2 cancelled, 3 not paid or unknown (app.pay.channel.PayResultCode). */
    public interface PayListener {
        void onPayResult(int statusCode, String message);
    }

    /** result: 0 signed, 1 not signed, 2 closed; code tells why. */
    public interface SignListener {
        void onSignResult(int result, int code, String message);
    }

    private static final PayManager INSTANCE = new PayManager();

    private PayListener payListener;
    private SignListener signListener;
    private SignListener autoSignListener;

    public static PayManager getInstance() {
        return INSTANCE;
    }

    public void pay(Activity from, PolyParam order, PayListener listener) {
        payListener = listener;
        from.startActivity(new Intent(from, PolyActivity.class).putExtra("key_bundle", order));
    }

    public void signAbility(Activity from, PolyParam order, IChannelAuth channelAuth, SignListener listener) {
        signListener = listener;
        from.startActivity(new Intent(from, PolyApplySignActivity.class)
                .putExtra("key_bundle", order).putExtra("key_auth_channel", channelAuth));
    }

    public void autoSign(Activity from, PolyParam order, IChannelAuth channelAuth, SignListener listener) {
        autoSignListener = listener;
        from.startActivity(new Intent(from, PolyAutoSignActivity.class)
                .putExtra("key_bundle", order).putExtra("key_auth_channel", channelAuth));
    }

    public void onPayResult(int statusCode, String message) {
        PayListener listener = payListener;
        payListener = null;
        if (listener != null) {
            listener.onPayResult(statusCode, message);
        }
    }

    public void onSignResult(int result, int code, String message, Object extra) {
        SignListener listener = signListener;
        signListener = null;
        if (listener != null) {
            listener.onSignResult(result, code, message);
        }
    }

    public void onAutoSignResult(int result, int code, String message, Object extra) {
        SignListener listener = autoSignListener;
        autoSignListener = null;
        if (listener != null) {
            listener.onSignResult(result, code, message);
        }
    }
}
