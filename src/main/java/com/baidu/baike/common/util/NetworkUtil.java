/*
 * Reports connectivity through a lazily created singleton that keeps the ConnectivityManager and
 * TelephonyManager from the first context it is given. Two static helpers write and resync WebView
 * cookies. getNetworkType and getNetworkTypeString follow the same chain: Wi-Fi first, then, if
 * mobile data is linked, a 4G, 3G and 2G subtype check in that order, otherwise unknown. The
 * subtype checks read TelephonyManager.getNetworkType afresh on each call, separately from which
 * network is active.
 */
package com.baidu.baike.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

/**
 * 网络访问工具类
 */
public class NetworkUtil {

    /**
     * Codes returned by getNetworkType. Each one matches a label in getNetworkTypeString.
     */
    public static final int NETWORK_TYPE_UNKNOWN = -1;
    public static final int NETWORK_TYPE_WIFI = 0;
    public static final int NETWORK_TYPE_4G = 1;
    public static final int NETWORK_TYPE_3G = 2;
    public static final int NETWORK_TYPE_2G = 3;

    /**
     * Built by the first instance() call. Contexts passed on later calls are ignored.
     */
    private static NetworkUtil sInstance;
    private ConnectivityManager mConnManager;
    private TelephonyManager mPhonyManager;

    private NetworkUtil(Context context) {
        mConnManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        mPhonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /**
     * 获取实例
     *
     * @param cxt context
     * @return instance
     */
    public static NetworkUtil instance(Context cxt) {
        if (null == sInstance) {
            sInstance = new NetworkUtil(cxt);
        }
        return sInstance;
    }

    /**
     * 判断网络是否可用，false代表不可用，否则可用
     *
     * @param info
     * @return true or false
     */
    private boolean isLinkable(NetworkInfo info) {
        // A null info, meaning no such network, counts as not linkable. Otherwise the network must
        // be both connected and available.
        return info != null && info.isConnected() && info.isAvailable();
    }

    /**
     * 设置Cookie，同时写入domain和".domain"
     *
     * @param context
     * @param domain
     * @param cookie
     */
    public static void setCookie(Context context, String domain, String cookie) {
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setCookie(domain, cookie);
        // The same cookie is written under the domain and under the dot-prefixed domain, so both
        // host forms carry it.
        cookieManager.setCookie("." + domain, cookie);
        // CookieSyncManager.getInstance works only after createInstance, which is why each cookie
        // helper calls createInstance first.
        CookieSyncManager.getInstance().sync();
    }

    /**
     * cookie sync between WebView and system
     *
     * @param context Activity
     * @param domain  domain
     */
    public static void syncCookies(Context context, String domain) {
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        // The domain's cookie string is read before removeSessionCookie and written back after it.
        String cookie = cookieManager.getCookie(domain);
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
        cookieManager.setCookie(domain, cookie);
        CookieSyncManager.getInstance().sync();
    }

    /**
     * @return 返回网络类型
     */
    public int getNetworkType() {
        int networkType;
        // Wi-Fi wins when it is linked at the same time as mobile data. For example, Wi-Fi plus
        // LTE gives NETWORK_TYPE_WIFI.
        if (isWifiAvailable()) {
            networkType = NETWORK_TYPE_WIFI;
        } else if (isMobileNetAvailable()) {
            // Linked mobile data with TelephonyManager's unknown subtype reaches isConnection2G
            // and reports 2G. NETWORK_TYPE_UNKNOWN here means a subtype that is in none of the
            // three lists.
            if (isConnection4G()) {
                networkType = NETWORK_TYPE_4G;
            } else if (isConnection3G()) {
                networkType = NETWORK_TYPE_3G;
            } else if (isConnection2G()) {
                networkType = NETWORK_TYPE_2G;
            } else {
                networkType = NETWORK_TYPE_UNKNOWN;
            }
        } else {
            networkType = NETWORK_TYPE_UNKNOWN;
        }
        return networkType;
    }

    /**
     * @return 返回网络类型字符串
     */
    public String getNetworkTypeString() {
        // Uses the same decision chain as getNetworkType, returning a label in place of a code.
        String networktype;
        if (isWifiAvailable()) {
            networktype = "Wifi";
        } else if (isMobileNetAvailable()) {
            if (isConnection4G()) {
                networktype = "4G";
            } else if (isConnection3G()) {
                networktype = "3G";
            } else if (isConnection2G()) {
                networktype = "2G";
            } else {
                networktype = "Unknow";
            }
        } else {
            networktype = "Unknow";
        }
        return networktype;
    }

    /**
     * 判断当前联网方式是否是2G
     *
     * @return true or false
     */
    public boolean isConnection2G() {
        boolean is2G;
        int subType = mPhonyManager.getNetworkType();
        switch (subType) {
            // The unknown subtype is counted as 2G, so getNetworkType reports 2G for it rather
            // than unknown.
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                is2G = true;
                break;
            case TelephonyManager.NETWORK_TYPE_GPRS://移动和联通2G
                is2G = true;
                break;
            case TelephonyManager.NETWORK_TYPE_EDGE:
                is2G = true;
                break;
            case TelephonyManager.NETWORK_TYPE_IDEN:
                is2G = true;
                break;
            case TelephonyManager.NETWORK_TYPE_CDMA:
                is2G = true;
                break;
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                is2G = true;
                break;
            default:
                is2G = false;
        }
        return is2G;
    }

    /**
     * 判断当前联网方式是否是3G
     *
     * @return true or false
     */
    public boolean isConnection3G() {
        boolean is3G;
        int subType = mPhonyManager.getNetworkType();
        // Subtypes that are in none of the 4G, 3G or 2G lists make all three checks false.
        switch (subType) {
            case TelephonyManager.NETWORK_TYPE_HSDPA:
                is3G = true;
                break;
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                is3G = true;
                break;
            case TelephonyManager.NETWORK_TYPE_UMTS:
                is3G = true;
                break;
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                is3G = true;
                break;
            case TelephonyManager.NETWORK_TYPE_HSUPA:
                is3G = true;
                break;
            case TelephonyManager.NETWORK_TYPE_HSPA:
                is3G = true;
                break;
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                is3G = true;
                break;
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                is3G = true;
                break;
            default:
                is3G = false;
        }
        return is3G;
    }

    /**
     * 判断当前联网方式是否是4G
     *
     * @return true or false
     */
    public boolean isConnection4G() {
        boolean is4G;
        int subType = mPhonyManager.getNetworkType();
        // Only LTE counts as 4G.
        switch (subType) {
            case TelephonyManager.NETWORK_TYPE_LTE:
                is4G = true;
                break;
            default:
                is4G = false;
        }
        return is4G;
    }

    /**
     * 判断手机网是否可用
     *
     * @return true or false
     */
    public boolean isMobileNetAvailable() {
        // Looks at the mobile network itself, not the active one, so it can be true while Wi-Fi
        // carries traffic.
        NetworkInfo info = mConnManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        return isLinkable(info);
    }

    /**
     * 网络是否可用
     *
     * @return true or false
     */
    public boolean isNetworkAvailable() {
        // Uses whatever network is active, so any transport counts. An active network that is
        // neither Wi-Fi nor mobile makes this true while getNetworkType returns
        // NETWORK_TYPE_UNKNOWN.
        NetworkInfo info = mConnManager.getActiveNetworkInfo();
        return isLinkable(info);
    }

    /**
     * 判断Wifi是否可用
     *
     * @return true or false
     */
    public boolean isWifiAvailable() {
        NetworkInfo info = mConnManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return isLinkable(info);
    }

}
