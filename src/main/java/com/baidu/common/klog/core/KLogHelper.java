/*
 * Gathers app and device facts for log records, kept in one shared instance reached through
 * getInstance. initializeComponent must run first, because it stores the Application that
 * getNetworkType, getProcessNameMd5 and isNetworkConnected use to reach system services. Before
 * that, those methods fall back to "Unknown", "Main" and false. The network label and the process
 * tag are worked out on demand and cached in fields. The app id and debug flag are set once at
 * initialisation and read back through getters.
 */
package com.baidu.common.klog.core;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.util.List;

/**
 * 辅助类，提供统计依赖App的一些信息
 */
public class KLogHelper {

    public static final String DEFAULT_PROCESS_NAME_MD5 = "Main";
    public static final String NET_TYPE_WIFI = "wifi";
    public static final String NET_TYPE_4G = "4G";
    public static final String NET_TYPE_3G = "3G";
    public static final String NET_TYPE_2G = "2G";
    public static final String NET_TYPE_UNKNOWN = "Unknown";

    /**
     * Volatile so that a thread passing the unlocked null check in getInstance sees a fully built
     * instance.
     */
    public static volatile KLogHelper mInstance;

    /**
     * Starts true in the constructor, so the first getNetworkTypeByCache call always queries the
     * system; that method clears it after each query.
     */
    public boolean mNeedRefreshNetworkType;
    public String mNetType;

    public Application mApp;
    public boolean mIsInitializeComponent;
    public boolean mIsDebug;
    public String mAppId;
    public String mUId;
    public String mUName;
    /**
     * Cached result of getProcessNameMd5; once it is non-empty, later calls return it without
     * querying ActivityManager.
     */
    public String mProcessNameMd5;
    public String mPackageName;


    /**
     * Double-checked lazy creation: the second null check inside the lock stops two threads that
     * both saw null from each creating an instance.
     */
    public static KLogHelper getInstance() {
        if (mInstance == null) {
            synchronized (KLogManager.class) {
                if (mInstance == null) {
                    mInstance = new KLogHelper();
                }
            }
        }
        return mInstance;
    }

    public KLogHelper() {
        mUId = null;
        mUName = null;
        mNeedRefreshNetworkType = true;
        mIsInitializeComponent = false;
    }

    /**
     * Fills mPackageName so getProcessNameMd5 can recognise the main process by name; on any
     * failure the field keeps its old value.
     */
    private void initPackage(Context context) {
        PackageManager pm = context.getPackageManager();
        if (pm != null) {
            try {
                PackageInfo pi = pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_CONFIGURATIONS);
                mPackageName = pi.packageName;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public String getAppId() {
        return mAppId;
    }

    public Application getApplication() {
        return mApp;
    }

    /**
     * Returns the MD5 of source as 32 lowercase hex characters, two per digest byte, or null if
     * the digest throws.
     */
    public String getMD5(byte[] source) {
        String s = null;
        char hexDigits[] = {
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
            'a', 'b', 'c', 'd', 'e', 'f' };
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(source);

            byte tmp[] = md.digest();
            char str[] = new char[16 * 2];

            int k = 0;
            for (int i = 0; i < 16; i++) {
                byte byte0 = tmp[i];
                // The mask undoes sign extension, e.g. byte 0xAB (-85) widens to 0xFFFFFFAB, >>> 4
                // gives 0x0FFFFFFA, & 0xf gives 0xA, so 'a' then 'b' are written.
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            s = new String(str);

        } catch (Exception e) {
        }
        return s;
    }

    /**
     * Maps the active connection to a label; Ethernet is reported as wifi. If mApp is still null,
     * the resulting exception is caught and "Unknown" is returned.
     */
    public String getNetworkType() {
        String netType = NET_TYPE_UNKNOWN;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) mApp.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null) {
                return netType;
            }
            NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetInfo == null) {
                return netType;
            }
            if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI
                || activeNetInfo.getType() == ConnectivityManager.TYPE_ETHERNET) {
                netType = NET_TYPE_WIFI;
            } else if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                // The generation comes from the subtype of the mobile network entry, read
                // separately from the active one.
                NetworkInfo net = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if (net == null) {
                    return netType;
                }
                // Any subtype not listed here, including 0 for an unknown radio, yields "Unknown".
                switch (net.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                        netType = NET_TYPE_2G;
                        break;
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        netType = NET_TYPE_3G;
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        netType = NET_TYPE_4G;
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        netType = NET_TYPE_3G;
                        break;
                    default:
                        netType = NET_TYPE_UNKNOWN;
                        break;
                }
            } else {
                netType = NET_TYPE_UNKNOWN;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return netType;
    }

    /**
     * Recomputes only when nothing is cached yet or the refresh flag is set, so repeated calls
     * between refreshes cost one field read.
     */
    public String getNetworkTypeByCache() {
        if (TextUtils.isEmpty(mNetType) || mNeedRefreshNetworkType) {
            mNetType = getNetworkType();
            mNeedRefreshNetworkType = false;
        }
        return mNetType;
    }

    /**
     * Tags the current process: "Main" for the process named after the package, otherwise the last
     * 8 hex digits of the MD5 of its process name. With no Application it returns "Main" without
     * caching.
     */
    public String getProcessNameMd5() {
        if (mApp == null) {
            return DEFAULT_PROCESS_NAME_MD5;
        }
        if (!TextUtils.isEmpty(mProcessNameMd5)) {
            return mProcessNameMd5;
        }
        if (TextUtils.isEmpty(mPackageName)) {
            initPackage(mApp);
        }
        ActivityManager am = (ActivityManager) mApp.getSystemService(Context.ACTIVITY_SERVICE);
        String result = null;
        if (null != am) {
            List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
            if (runningApps != null) {
                int pid = android.os.Process.myPid();
                for (int i = 0; i < runningApps.size(); i++) {
                    // Matches this process by pid among the running processes; the loop stops at
                    // the first match that yields a tag.
                    if (runningApps.get(i).pid == pid) {
                        result = runningApps.get(i).processName;
                        if (!TextUtils.isEmpty(result)) {
                            if (result.equals(mPackageName)) {
                                result = DEFAULT_PROCESS_NAME_MD5;
                                break;
                            }
                            try {
                                String md5Result = getMD5(result.getBytes("UTF-8"));
                                // A 32-character digest ending in "…1a2b3c4d" gives "1a2b3c4d". A
                                // null digest passes through and is replaced by "Main" below.
                                if (!TextUtils.isEmpty(md5Result) && md5Result.length() > 8) {
                                    result = md5Result.substring(md5Result.length() - 8);
                                } else {
                                    result = md5Result;
                                }
                                break;
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
        if (TextUtils.isEmpty(result)) {
            result = DEFAULT_PROCESS_NAME_MD5;
        }
        // Fallback values are cached too, so a failed lookup is not retried on later calls.
        mProcessNameMd5 = result;
        return mProcessNameMd5;
    }

    public String getUName() {
        return mUName;
    }

    public String getUid() {
        return mUId;
    }

    /**
     * Only the first call takes effect; later calls are ignored even with a different Application
     * or app id.
     */
    public void initializeComponent(Application app, String appId) {
        if (mIsInitializeComponent) {
            return;
        }
        mApp = app;
        mIsInitializeComponent = true;
        // The debug flag comes from the app's debuggable manifest flag, not from the build type of
        // this library.
        mIsDebug = (mApp.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        mAppId = appId;
    }

    public boolean isDebug() {
        return mIsDebug;
    }

    /**
     * Returns false when not initialised, when there is no connectivity service or when there is
     * no active network. The three runtime exceptions caught below are counted as connected.
     */
    public boolean isNetworkConnected() {
        if (mApp == null) {
            return false;
        }
        boolean mNetWorkState = false;
        ConnectivityManager manager = (ConnectivityManager) mApp.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager != null) {
            try {
                NetworkInfo ni = manager.getActiveNetworkInfo();
                if (ni != null) {
                    mNetWorkState = ni.isConnected();
                }
            } catch (NullPointerException ne) {
                mNetWorkState = true;
            } catch (ClassCastException ce) {
                mNetWorkState = true;
            } catch (StringIndexOutOfBoundsException ce) {
                mNetWorkState = true;
            }
            return mNetWorkState;
        }

        return false;
    }
}
