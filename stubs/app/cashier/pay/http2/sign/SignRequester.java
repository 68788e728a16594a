/*
 * Stand-in for the request layer of the cashier (poly) SDK of the maker and its cashier server,
 * which are not rebuilt. Every order is unpaid and nothing is ever signed: status queries answer
 * so, sign and apply requests fail with "not signed". What the server only describes (the sign
 * prompt, the sign channels, the channel redirect) is computed from the request. Answers come on
 * the main thread after a round trip. Only a test's own call may set another answer (paid,
 * signed) or another round trip.
 */
package app.cashier.pay.http2.sign;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.poly.core.error.CashierException;
import com.baidu.poly.util.param.PolyParam;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.http2.FormParams;
import app.http2.ResultCallback;

public class SignRequester {
    private static final String ALIPAY = "BAIDU-ALIPAY-WISE";
    private static final SignRequester INSTANCE = new SignRequester();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean paid;
    private boolean signed;
    private long roundTripMillis = 100;

    public static SignRequester getInstance() {
        return INSTANCE;
    }

    /** For tests only: the answers of a server where the order is paid and the agreement signed. */
    public void setAnswers(boolean paid, boolean signed) {
        this.paid = paid;
        this.signed = signed;
    }

    /** For tests only. */
    public void setRoundTripMillis(long millis) {
        roundTripMillis = millis;
    }

    /** Pay status of the order named by the query's fields. */
    public void queryPayStatus(FormParams params, ResultCallback callback) {
        JSONObject answer = json("status", paid ? 2 : 1, "payStatus", paid ? 2 : 1);
        put(answer, "orderId", params.get("orderId"));
        succeed(callback, answer);
    }

    /** Pay result of the order in the bundle. */
    public void request(Bundle order, ResultCallback callback) {
        JSONObject answer = json("payStatus", paid ? 2 : 1, "msg", paid ? "支付成功" : "未支付");
        put(answer, "payOrderNo", order.getString("orderId"));
        succeed(callback, answer);
    }

    /** Sign state of the channel on one of SignMode's endpoints. */
    public void request(boolean sign, String api, String payChannel, Bundle params, ResultCallback callback) {
        JSONObject answer;
        if (SignMode.SIGN_RESULT.equals(api)) {
            answer = json("code", signed ? 0 : 1, "msg", signed ? "signed" : "not signed");
        } else if (SignMode.SIGN_INFO.equals(api) || SignMode.LOCAL_SIGN_INFO.equals(api)) {
            answer = json("signStatus", signed ? 200 : 400, "pay_channel", payChannel);
        } else {
            answer = json("pay_channel", payChannel, "need_agreement_guide", !signed);
            put(answer, "already_signed", signed);
        }
        succeed(callback, answer);
    }

    public void querySignStatus(PolyParam param, ResultCallback callback) {
        succeed(callback, json("signStatus", signed ? 200 : 400, "payChannel", channelOf(param.getBundle())));
    }

    /** The agreement the order offers, and how it is signed: Alipay's in its app, others here. */
    public void fetchSignInfo(PolyParam param, ResultCallback callback) {
        Bundle order = param.getBundle();
        String channel = channelOf(order);
        JSONObject prompt = json("guideSignTitleTxt", "开通免密支付", "guideSignTxt", "开通后，小额订单无需输入密码");
        put(prompt, "guideSignColor", "#FF4141");
        put(prompt, "signSuccessTxt", "开通成功");
        JSONObject answer = json("payChannel", channel, "signInfo", agreementOf(order));
        put(answer, "signLogicType", ALIPAY.equals(channel) ? "SING_TO_CHANNLE" : "SING_TO_SERVER");
        put(answer, "signPromptData", prompt);
        succeed(callback, answer);
    }

    public void applySign(Bundle data, ResultCallback callback) {
        if (signed) {
            succeed(callback, 200);
        } else {
            fail(callback);
        }
    }

    /** The channels an agreement can be signed with; the order's own channel comes first, chosen. */
    public void requestChannelList(PolyParam param, ResultCallback callback) {
        Bundle order = param.getBundle();
        String first = TextUtils.isEmpty(channelOf(order)) ? ALIPAY : channelOf(order);
        JSONArray channels = new JSONArray();
        channels.put(json("payChannel", first, "displayName", nameOf(first)));
        put(channels.optJSONObject(0), "selected", 1);
        for (String channel : new String[] {ALIPAY, "BAIDU-SUPER-WECHAT-WISE"}) {
            if (!channel.equals(first)) {
                channels.put(json("payChannel", channel, "displayName", nameOf(channel)));
            }
        }
        JSONObject answer = json("titlePrompt", "开通自动续费", "buttonPrompt", "立即开通");
        put(answer, "showAmountFlag", order.containsKey("totalAmount"));
        put(answer, "signChannels", channels);
        put(answer, "closeDialog", json("is_show_dialog", 1, "dialog_title", "确定要放弃开通吗?"));
        succeed(callback, answer);
    }

    /** Alipay's agreements are signed in the Alipay app, so the answer sends the user there. */
    public void sign(PolyParam param, ResultCallback callback) {
        Bundle order = param.getBundle();
        if (ALIPAY.equals(order.getString("payChannel"))) {
            JSONObject answer = json("signLogicType", "SING_TO_CHANNLE", "signInfo", agreementOf(order));
            put(answer, "payChannel", ALIPAY);
            succeed(callback, answer);
        } else {
            fail(callback);
        }
    }

    /** The password-free agreement of a small payment. */
    public void sign(String payChannel, String scene, String token, ResultCallback callback) {
        fail(callback);
    }

    private static String channelOf(Bundle order) {
        String channel = order.getString("payChannel");
        return channel == null ? "" : channel;
    }

    private static String nameOf(String channel) {
        return ALIPAY.equals(channel) ? "支付宝" : "微信";
    }

    private static String agreementOf(Bundle order) {
        Uri.Builder agreement = new Uri.Builder();
        for (String key : order.keySet()) {
            if (order.get(key) instanceof String) {
                agreement.appendQueryParameter(key, order.getString(key));
            }
        }
        return agreement.build().getEncodedQuery();
    }

    private void succeed(final ResultCallback callback, final Object answer) {
        mainHandler.postDelayed(() -> callback.onSuccess(answer), roundTripMillis);
    }

    private void fail(final ResultCallback callback) {
        mainHandler.postDelayed(() -> callback.onFailure(new CashierException("not signed"), 1, "not signed"),
                roundTripMillis);
    }

    private static JSONObject json(String key1, Object value1, String key2, Object value2) {
        JSONObject json = new JSONObject();
        put(json, key1, value1);
        put(json, key2, value2);
        return json;
    }

    private static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
