/*
 * Stand-in for the maker's PMS SDK: the app info record of one mini-app as the PMS server sends
 * it and the PMS store keeps it. The callers read its fields under the SDK's short names.
 */
package com.baidu.swan.pms.model;

import android.text.TextUtils;

public class PMSAppInfo {
    /** app id */
    public String a;
    /** app name */
    public String appName;
    /** app key */
    public String appKey;
    /** version code */
    public long d;
    /** version name */
    public String versionName;
    /** app category: 0 mini-app, 1 mini-game */
    public int s;
    /** frame type */
    public int frameType;
    /** orientation */
    public int orientation;
    /** package type */
    public int pkgType;
    /** web link of the app */
    public String linkUrl;
    /** icon url */
    public String iconUrl;
    /** last time the app was used (ms) */
    public long lastUsed;

    /** valid: an app id and a version */
    public boolean a() {
        return !TextUtils.isEmpty(a) && d >= 0;
    }

    /** last time the app was used */
    public long c() {
        return lastUsed;
    }

    public String getAppId() {
        return a;
    }

    public String getAppName() {
        return appName;
    }

    public int getAppFrameType() {
        return frameType;
    }

    public int getOrientation() {
        return orientation;
    }

    public int getPkgType() {
        return pkgType;
    }

    @Override
    public String toString() {
        return "PMSAppInfo{appId=" + a + ", version=" + d + ", category=" + s + "}";
    }
}
