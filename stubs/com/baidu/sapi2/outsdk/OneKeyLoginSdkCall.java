/*
 * Stand-in for the carrier one-key login SDK that the Pass SDK (com.baidu.sapi2) wraps: the
 * carrier reads the phone number of the device's SIM card, which this build has neither. Prepare
 * fails and no token comes back, unless a test sets a SIM (its token and carrier).
 */
package com.baidu.sapi2.outsdk;

import com.baidu.sapi2.callback.inner.OneKeyLoginOptCallback;
import com.baidu.sapi2.result.OneKeyLoginOptResult;

import org.json.JSONException;
import org.json.JSONObject;

public class OneKeyLoginSdkCall {
    /** The carrier could not be reached or the device has no SIM card. */
    public static final int CODE_UNAVAILABLE = -108;

    private static volatile String simToken;
    private static volatile String simOperator;

    /** Told the carrier's token answer: {"code", "token", "operator"} or {"code", "msg"}. */
    public interface TokenListener {
        void onGetTokenComplete(JSONObject result);
    }

    /** The SIM of later calls; a null token takes it out. */
    public static void setSim(String token, String operator) {
        simToken = token;
        simOperator = operator;
    }

    /** Asks the carrier whether a one-key login can be had, within the time given. */
    public void preGetPhoneInfo(int timeoutMs, OneKeyLoginOptCallback callback) {
        if (callback == null) {
            return;
        }
        callback.onFinish(simToken == null
                ? new OneKeyLoginOptResult(CODE_UNAVAILABLE, "no SIM card", null)
                : new OneKeyLoginOptResult(OneKeyLoginOptResult.SUCCESS, "", simOperator));
    }

    public void getToken(TokenListener listener) {
        if (listener == null) {
            return;
        }
        JSONObject result = new JSONObject();
        try {
            if (simToken == null) {
                result.put("code", CODE_UNAVAILABLE).put("msg", "no SIM card");
            } else {
                result.put("code", 0).put("token", simToken).put("operator", simOperator);
            }
        } catch (JSONException e) {
            // plain keys and strings: not thrown
        }
        listener.onGetTokenComplete(result);
    }
}
