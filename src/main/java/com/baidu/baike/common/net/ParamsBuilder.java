/*
 * Implements IParamsBuilder from app globals, the account manager and the AntiSpamW signer. Most
 * getters return or lightly format global values. getSign turns a query into decoded key=value
 * pairs sorted by key before signing, and getRequestId builds time-based ids from a shared
 * counter.
 */
package com.baidu.baike.common.net;

import android.text.TextUtils;
import android.util.Base64;

import com.baidu.kc.network.antispam.AntiSpamW;

import app.account3.AccountManager;
import app.globals.AppGlobals;
import app.storage.StringUtils;

import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

public class ParamsBuilder implements IParamsBuilder {
    /**
     * Shared by every getRequestId call; only its last decimal digit reaches the id.
     */
    private static AtomicInteger sCounter = new AtomicInteger(0);

    @Override // com.baidu.baike.common.net.IParamsBuilder
    public String getCookie() {
        return "BDUSS=" + AccountManager.getInstance().getBduss() + AppGlobals.getExtraInfo();
    }

    @Override // com.baidu.baike.common.net.IParamsBuilder
    public String getDeviceId() {
        String encode;
        try {
            encode = URLEncoder.encode(AppGlobals.userChannel, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            encode = "";
        }
        return encode;
    }

    @Override // com.baidu.baike.common.net.IParamsBuilder
    public String getVersionName() {
        return AppGlobals.productName;
    }

    @Override // com.baidu.baike.common.net.IParamsBuilder
    public String getToken() {
        return AppGlobals.appToken;
    }

    @Override // com.baidu.baike.common.net.IParamsBuilder
    public String getSign(String prefix, String query) {
        String sign;
        // An empty query is signed as just the prefix followed by '#'.
        if (StringUtils.isEmpty(query)) {
            sign = AntiSpamW.antiSpamGetSign(prefix + "#");
        } else {
            String[] split = query.split("&");
            for (int i = 0; i < split.length; i++) {
                // Pairs are URL-decoded before sorting, so a decoded '=' inside a value stays in
                // the value, because sortKey splits only at the first '='.
                split[i] = StringUtils.urlDecode(split[i]);
            }
            // The sorted pairs are joined with no separator and Base64-encoded with flag 2
            // (NO_WRAP, so no line breaks). For query b=2&a=1 the joined text is a=1b=2.
            sortKey(split);
            // Signs "prefix#base64(sorted key=value pairs joined)"
            sign = AntiSpamW.antiSpamGetSign(String.format("%s#%s", prefix, Base64.encodeToString(TextUtils.join("", split).getBytes(Charset.forName("UTF-8")), 2)));
        }
        return sign;
    }

    public static String getRequestId() {
        StringBuilder sb = new StringBuilder();
        Random random = new Random();
        int andIncrement = sCounter.getAndIncrement();
        // The reset happens after the increment, so the value read here is still used; in a single
        // thread the ids see values 0 through 65536.
        if (andIncrement > 65535) {
            sCounter.set(0);
        }
        // With time T ms, random digits 4 and 7 and counter 123, the id is T followed by 473.
        sb.append(System.currentTimeMillis()).append(random.nextInt(10)).append(random.nextInt(10)).append(andIncrement % 10);
        return sb.toString();
    }

    // Rewrites the "key=value" pairs in place, ordered by key
    private static void sortKey(String[] pairs) {
        HashMap hashMap = new HashMap();
        ArrayList arrayList = new ArrayList();
        for (String pair : pairs) {
            String[] split = pair.split("=", 2);
            // A pair without '=' gets an empty value, so flag becomes flag=. A repeated key keeps
            // its last value in the map but appears twice in the list, so a=1 and a=2 both come
            // out as a=2.
            if (split.length == 1) {
                hashMap.put(split[0], "");
                arrayList.add(split[0]);
            } else if (split.length == 2) {
                hashMap.put(split[0], split[1]);
                arrayList.add(split[0]);
            }
        }
        Collections.sort(arrayList);
        for (int i = 0; i < arrayList.size(); i++) {
            pairs[i] = ((String) arrayList.get(i)) + "=" + ((String) hashMap.get(arrayList.get(i)));
        }
    }
}
