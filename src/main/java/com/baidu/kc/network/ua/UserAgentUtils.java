/*
 * Builds the app-identity fragments added to user-agent strings: a short one for API requests and
 * a longer one for web content that also reports a top inset height. Both read their key and value
 * pairs from AppGlobals, and the web variant also checks notch and status bar state through the
 * passed context.
 */
package com.baidu.kc.network.ua;

import android.app.Activity;
import android.content.Context;

import app.globals.AppGlobals;
import app.storage.DensityUtils;
import app.storage.ScreenUtils;
import app.storage.StatusBarUtil;

public class UserAgentUtils {
    public static final String ONLINE = "ONLINE";
    public static final String QA = "QA";
    public static final String RD = "RD";
    public UserAgentUtils() {
    }

    /**
     * Produces three "key/value" pairs separated by spaces, with a leading space so the result can
     * be appended directly to another agent string.
     */
    public static String getApiUserAgentString() {
        StringBuilder content = new StringBuilder();
        content.append(" ")
                .append(AppGlobals.appNameKey)
                .append("/")
                .append(AppGlobals.appAlias)
                .append(" ")
                .append(AppGlobals.versionKey)
                .append("/")
                .append(AppGlobals.productName)
                .append(" ")
                .append(AppGlobals.platformKey)
                .append("/")
                .append(AppGlobals.platformName);
        return content.toString();
    }

    /**
     * Adds the same three pairs as the API string, then the safe-top key and a height, e.g. ending
     * in "<safeTopKey>/0" when no notch applies.
     */
    public static String getWebUserAgentString(Context context) {
        StringBuilder content = new StringBuilder();
        content.append(" ")
                .append(AppGlobals.appNameKey)
                .append("/")
                .append(AppGlobals.appAlias)
                .append(" ")
                .append(AppGlobals.versionKey)
                .append("/")
                .append(AppGlobals.productName)
                .append(" ")
                .append(AppGlobals.platformKey)
                .append("/")
                .append(AppGlobals.platformName)
                .append(" ")
                .append(AppGlobals.safeTopKey);

        // status bar height in dip, only reported for activities with a notch
        int bangHeight = 0;
        // The instanceof test runs first, so the cast is reached only for activities; any other
        // context, an ignored notch or no notch leaves the height at 0.
        if (context instanceof Activity && !ScreenUtils.isNotchIgnored() && ScreenUtils.hasNotch((Activity) context)) {
            bangHeight = StatusBarUtil.getStatusBarHeight(context);
            bangHeight = DensityUtils.pxToDip(context, bangHeight);
        }

        content.append("/").append(bangHeight);

        return content.toString();
    }
}
