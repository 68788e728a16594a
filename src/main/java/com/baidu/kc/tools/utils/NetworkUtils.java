/*
 * Classifies the device's current connection from ConnectivityManager's active NetworkInfo into a
 * NetState, and derives from it a display label, a code string or yes/no checks. getNetState is
 * the shared path: isNoNetwork, isNotWifi, getNetTypeLabel and getNetStateName each call it
 * afresh, so nothing is cached between calls. isNetworkAvailable and isMobileNetwork go through
 * getActiveNetworkInfo instead. getNetworkType builds its own "apn_subtype" string, using the
 * apnTypes table keyed by the mobile network's extra info.
 */
package com.baidu.kc.tools.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.util.HashMap;
import java.util.Map;

public class NetworkUtils {

    /**
     * Each constant carries a code string that getName returns; getNetTypeLabel ignores these
     * codes and maps constants to its own display text.
     */
    public enum NetState {
        NET_NO("net_no"),
        NET_2G("2_0"),
        NET_3G("3_0"),
        NET_4G("4_0"),
        NET_WIFI("1_0"),
        NET_UNKNOWN("net_unknown");

        /**
         * Distinct from Enum.name(): name() gives the identifier such as NET_WIFI, while this
         * field holds the code such as "1_0".
         */
        public String name;

        NetState(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Read only by getNetworkType, looked up with the mobile NetworkInfo's extra info; HashMap
     * lookup is exact and case-sensitive, so any unlisted string, or null, yields apn type 0.
     */
    public static Map<String, Integer> apnTypes = new HashMap<>();

    static {
        apnTypes.put("3gnet", 21);
        apnTypes.put("3gwap", 22);

        apnTypes.put("cmnet", 31);
        apnTypes.put("uninet", 32);
        apnTypes.put("ctnet", 33);

        apnTypes.put("cmwap", 41);
        apnTypes.put("uniwap", 42);
        apnTypes.put("ctwap", 43);
    }

    /**
     * 获取活动网络信息
     *
     * @param context 上下文
     * @return NetworkInfo 网络信息
     */
    public static NetworkInfo getActiveNetworkInfo(Context context) {
        // Returns null for a null context, a missing service or no active network, so callers must
        // null-check the result.
        if (context == null) {
            return null;
        }

        ConnectivityManager manager = (ConnectivityManager) context.
                getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return null;
        }
        return manager.getActiveNetworkInfo();
    }

    /**
     * Starts at NET_NO and changes it only for an active network that is connected or connecting.
     * Wi-Fi maps to NET_WIFI, mobile is split by subtype, and any other type becomes NET_UNKNOWN.
     * Unlike getActiveNetworkInfo, context must be non-null here because it is dereferenced
     * directly.
     */
    public static NetState getNetState(Context context) {
        NetState state = NetState.NET_NO;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;

        if (info != null && info.isConnectedOrConnecting()) {

            int netType = info.getType();
            switch (netType) {
                case ConnectivityManager.TYPE_WIFI:
                    state = NetState.NET_WIFI;
                    break;
                case ConnectivityManager.TYPE_MOBILE:
                    // Example: subtype NETWORK_TYPE_LTE gives NET_4G, while a subtype in none of
                    // these lists, such as NETWORK_TYPE_NR, falls to NET_UNKNOWN.
                    switch (info.getSubtype()) {
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                        case TelephonyManager.NETWORK_TYPE_CDMA:// 电信2G
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                            state = NetState.NET_2G;
                            break;
                        case TelephonyManager.NETWORK_TYPE_UMTS://联通的3G
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                            state = NetState.NET_3G;
                            break;
                        case TelephonyManager.NETWORK_TYPE_LTE:// 4G
                            state = NetState.NET_4G;
                            break;
                        default:
                            state = NetState.NET_UNKNOWN;
                            break;
                    }
                    break;
                // Reached by connected types other than Wi-Fi and mobile, for example Ethernet.
                default:
                    state = NetState.NET_UNKNOWN;
            }
        }
        return state;
    }


    /**
     * 用来判断网络是否通畅
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo networkInfo = getActiveNetworkInfo(context);
        // Checks isAvailable rather than a connected state, so this can be true while getNetState
        // reports NET_NO.
        return (networkInfo != null && networkInfo.isAvailable());
    }

    /**
     * 是否为移动网络：当前连着或正在连的网络是蜂窝网络
     */
    public static boolean isMobileNetwork(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnectedOrConnecting() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * 判断是否没有网络
     */
    public static boolean isNoNetwork(Context context) {
        return NetState.NET_NO == getNetState(context);
    }

    /**
     * 获取标签
     */
    public static String getNetTypeLabel(Context context) {
        // NET_NO and NET_UNKNOWN both give "Unknown", so the label cannot tell no network from an
        // unrecognized one; isNoNetwork makes that distinction.
        NetState state = getNetState(context);
        switch (state) {
            case NET_2G:
                return "2G";
            case NET_3G:
                return "3G";
            case NET_4G:
                return "4G";
            case NET_WIFI:
                return "WIFI";
            case NET_UNKNOWN:
            case NET_NO:
            default:
                return "Unknown";
        }
    }

    /**
     * 获取网络类型
     * 返回值格式为 apn类型_网络子类型，wifi 的 apn类型为 1，出错时返回 0_0
     */
    public static String getNetworkType(Context context) {
        // Any exception, for example from a null context, is printed and yields "0_0", the same
        // string a disconnected network gives.
        try {
            ConnectivityManager conMan = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = conMan != null ? conMan.getActiveNetworkInfo() : null;
            int netType = 0;
            int apnType = 0;
            if (netInfo != null && netInfo.isConnectedOrConnecting()) {

                if (ConnectivityManager.TYPE_WIFI == netInfo.getType()) {
                    apnType = 1;
                } else if (netInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    String nettype = netInfo.getExtraInfo();
                    Integer temp = apnTypes.get(nettype);
                    apnType = temp != null ? temp : 0;
                }
                // Also runs for connected types other than Wi-Fi and mobile, which keep apn type 0
                // but still report their subtype.
                netType = netInfo.getSubtype();
            }
            return apnType + "_" + netType;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0_0";
    }

    /**
     * 是否不是 wifi
     */
    public static boolean isNotWifi(Context context) {
        // True as well when there is no network or the type is unknown, not only on a cellular
        // connection.
        return !(NetState.NET_WIFI == getNetState(context));
    }

    /**
     * 获取网络状态名称
     */
    public static String getNetStateName(Context context) {
        return getNetState(context).getName();
    }
}
