package com.baidu.baike.base.request;

import android.content.Context;
import android.net.Uri;

import com.baidu.baike.BaikeApp;
import com.baidu.baike.common.Config;
import com.baidu.baike.common.util.AppInfoUtil;
import com.baidu.baike.common.util.DeviceUtil;

import java.util.Map;
import java.util.TreeMap;

/**
 * A request builder of the oldest screens: the parameters every request carries, those of its
 * own, and the query string made of them.
 */
public abstract class BaseRequestManager {

    /** The request's own parameters, from the values the caller hands on. */
    protected abstract TreeMap<String, String> buildOwnParams(String... values);

    /** What every request carries: the app id, the device's cuid and the version. */
    protected TreeMap<String, String> buildCommonParams() {
        Context context = BaikeApp.getAppContext();
        TreeMap<String, String> params = new TreeMap<String, String>();
        params.put(Config.URL_KEY_APP_ID, String.valueOf(Config.APP_ID));
        params.put(Config.URL_KEY_CUID, DeviceUtil.getCUID(context));
        params.put(Config.URL_KEY_VERSION, AppInfoUtil.getVersionName(context));
        return params;
    }

    /** The query string of buildOwnParams(values), each value encoded. */
    protected String linkParams(String... values) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : buildOwnParams(values).entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(e.getKey()).append('=').append(Uri.encode(e.getValue() == null ? "" : e.getValue()));
        }
        return sb.toString();
    }
}
