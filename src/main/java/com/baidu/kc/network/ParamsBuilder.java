/*
 * Supplies the values a request needs: a cookie built from the account's BDUSS plus global extra
 * info, the URL-encoded user channel as the device id, the app token, the version values, a
 * request id and a signature. Signing URL-decodes each '&'-separated parameter, sorts the
 * parameters by key and joins them with no separator. It then Base64-encodes the UTF-8 bytes and
 * passes the result to the anti-spam signer.
 */
package com.baidu.kc.network;

import android.text.TextUtils;
import android.util.Base64;

import com.baidu.kc.network.antispam.AntiSpamW;

import app.account3.AccountManager;
import app.globals.AppGlobals;
import app.log.AppLogger;
import app.storage.StringUtils;

import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

public class ParamsBuilder implements IParamsBuilder {
    public static AtomicInteger sCounter = new AtomicInteger(0);

    /**
     * Current milliseconds, then two random digits, then the counter's last digit, so counter
     * value 42 adds a trailing 2. The counter goes back to 0 once it passes 65535.
     */
    public static String getRequestId() {
        StringBuilder builder = new StringBuilder();
        Random random = new Random();
        int i = sCounter.getAndIncrement();
        if (i > 65535) {
            sCounter.set(0);
        }
        return builder.append(System.currentTimeMillis()).append(random.nextInt(10))
                .append(random.nextInt(10)).append(i % 10).toString();
    }

    /**
     * Rewrites params in place, ordered by key. A pair with no '=' gets an empty value, and a
     * repeated key gives every copy the last value seen for it.
     */
    private void sortKey(String[] params) {
        Map<String, String> map = new HashMap<>();
        List<String> list = new ArrayList<>();
        for (String param : params) {
            String[] keys = param.split("=", 2);
            if (keys.length == 1) {
                map.put(keys[0], "");
                list.add(keys[0]);
            } else if (keys.length == 2) {
                map.put(keys[0], keys[1]);
                list.add(keys[0]);
            }
        }
        Collections.sort(list);
        for (int i = 0; i < list.size(); i++) {
            params[i] = list.get(i) + "=" + map.get(list.get(i));
        }
    }

    @Override
    public String getCookie() {
        return "BDUSS=" + AccountManager.getInstance().getBduss() + AppGlobals.getExtraInfo();
    }

    @Override
    public String getDeviceId() {
        // Stays empty if encoding throws.
        String result = "";
        try {
            result = URLEncoder.encode(AppGlobals.userChannel, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public String getSign(String uri, String params) {
        if (TextUtils.isEmpty(params)) {
            return AntiSpamW.antiSpamGetSign(uri + "#");
        } else {
            String[] paramArr = params.split("&");
            for (int i = 0; i < paramArr.length; i++) {
                paramArr[i] = StringUtils.urlDecode(paramArr[i]);
            }
            sortKey(paramArr);
            // Pairs are joined with no separator, so "b=2&a=1" becomes "a=1b=2".
            String postParam = TextUtils.join("", paramArr);
            String postParamBase64 = Base64.encodeToString(postParam.getBytes(
                    Charset.forName("UTF-8")), Base64.NO_WRAP);
            AppLogger.debug("ParamsBuilder", "request get sign sort key result is %1$s ", postParamBase64);
            String signature = AntiSpamW.antiSpamGetSign(postParamBase64);
            AppLogger.debug("ParamsBuilder", "AntiSpam.getSign %1$s ", signature);
            return signature;
        }
    }

    @Override
    public String getToken() {
        return AppGlobals.appToken;
    }

    @Override
    public String getVersionCode() {
        return String.valueOf(AppGlobals.versionCode);
    }

    @Override
    public String getVersionName() {
        // Returns the product name, not a numeric version.
        return AppGlobals.productName;
    }
}
