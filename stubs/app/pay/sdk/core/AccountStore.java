/*
 * Stand-in for the cashier (poly) SDK of the maker, which is not rebuilt: the host account and
 * device the cashier's requests carry, and their JSON bodies and headers.
 */
package app.pay.sdk.core;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.poly.util.param.PolyParam;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import app.account3.AccountManager;
import app.core.AppContextProvider;
import app.globals.AppGlobals;
import app.http2.FormParams;
import app.http2.HeaderParams;
import app.util.device.Md5Utils;

public class AccountStore {
    public static String getBduss() {
        return AccountManager.getInstance().getBduss();
    }

    public static String getCuid() {
        return AppGlobals.userChannel;
    }

    public static String getHostPackageName() {
        Context context = AppContextProvider.getContext();
        return context == null ? "" : context.getPackageName();
    }

    /** The request's string fields as a JSON object's text. */
    public static String paramsToJson(PolyParam params) {
        JSONObject json = new JSONObject();
        Bundle bundle = params.getBundle();
        try {
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String || value instanceof Number || value instanceof Boolean) {
                    json.put(key, value);
                }
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return json.toString();
    }

    public static String formToJson(FormParams params) {
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<String, String> entry : params.getMapView().entrySet()) {
                json.put(entry.getKey(), entry.getValue());
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return json.toString();
    }

    /** The account's cookie, the device and the body's MD5, which the server checks the body with. */
    public static HeaderParams buildHeaders(String json) {
        HeaderParams headers = new HeaderParams();
        String bduss = getBduss();
        if (!TextUtils.isEmpty(bduss)) {
            headers.put("Cookie", "BDUSS=" + bduss);
        }
        if (!TextUtils.isEmpty(getCuid())) {
            headers.put("cuid", getCuid());
        }
        headers.put("sign", Md5Utils.md5Hex(json.getBytes(StandardCharsets.UTF_8), false));
        return headers;
    }
}
