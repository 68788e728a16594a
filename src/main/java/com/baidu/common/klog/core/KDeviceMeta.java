/*
 * Collects device and app details once into a lazily created singleton. init stores the Context in
 * the static sContext before calling the static getters, and every getter except getAppTotalMemory
 * and getPhoneTotalMemory reads that field. The results are kept in public fields, and mIsInit
 * records that init has run.
 */
package com.baidu.common.klog.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.io.IOException;
import java.io.RandomAccessFile;

public class KDeviceMeta {
  public static Context sContext;

  /**
   * The instance is created on first use; the null check is repeated inside the lock so that
   * concurrent first callers end up with one instance.
   */
  public static KDeviceMeta getInstance() {
    if (sInstance == null) {
      synchronized (KDeviceMeta.class) {
        if (sInstance == null) {
          sInstance = new KDeviceMeta();
        }
      }
    }

    return sInstance;
  }

  public void init(Context context, String phoneDeviceId, String appChannel) {
    // This must come first, because getScreenResolution and the package and telephony getters read
    // sContext.
    sContext = context;
    mScreenResolution = getScreenResolution();
    mAppTotalMemory = getAppTotalMemory();
    mAppVersionName = getAppVersionName();
    mAppVersionCode = getAppVersionCode();
    mPhoneDeviceId = phoneDeviceId;
    mAppChannel = appChannel;
    mPhoneOperator = getPhoneOperator();
    mPhoneTotalMemory = getPhoneTotalMemory();
    mSystemVersion = Build.VERSION.RELEASE;
    mPhoneModel = Build.MODEL;
    mManufacturer = Build.MANUFACTURER;
    mIsInit = true;
  }

  public boolean alreadyInit() {
    return mIsInit;
  }

  public static String getScreenResolution() {
    DisplayMetrics displayMetrics = sContext.getResources().getDisplayMetrics();

    // Produces width*height, for example "1080*1920".
    return String.format("%d*%d", displayMetrics.widthPixels, displayMetrics.heightPixels);
  }

  public static long getAppTotalMemory() {
    long result = 0L;
    // maxMemory returns Long.MAX_VALUE when the heap has no limit; in that case the current
    // totalMemory is reported instead.
    if (Runtime.getRuntime().maxMemory() != Long.MAX_VALUE) {
      result = Runtime.getRuntime().maxMemory();
    } else {
      result = Runtime.getRuntime().totalMemory();
    }
    return result;
  }

  public static int getAppVersionCode() {
    try {
      PackageInfo info = sContext.getPackageManager().getPackageInfo(sContext.getPackageName(), 0);
      return info.versionCode;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return 0;
  }

  public static String getAppVersionName() {
    try {
      PackageInfo info = sContext.getPackageManager().getPackageInfo(sContext.getPackageName(), 0);
      return info.versionName;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return "";
  }

  public static String getPhoneOperator() {
    try {
      TelephonyManager tm = (TelephonyManager) sContext.getSystemService(Context.TELEPHONY_SERVICE);
      // Any exception is printed and yields an empty string.
      return tm.getNetworkOperator();
    } catch (Exception e) {
      e.printStackTrace();
    }
    return "";
  }

  public static long getPhoneTotalMemory() {
    long result = 0L;
    RandomAccessFile fileReader = null;
    try {
      // Only the first line is read. For example, "MemTotal:  3809620 kB" splits into
      // ["MemTotal:", "3809620", "kB"], which gives 3809620 in kB. On an IOException the result
      // stays 0.
      fileReader = new RandomAccessFile("/proc/meminfo", "r");
      String load = fileReader.readLine();
      String[] loads = load.split("\\s+");
      result = Long.parseLong(loads[1]);
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      try {
        if (fileReader != null) {
          fileReader.close();
        }
      } catch (IOException e) {
        e.printStackTrace();
      }
    }

    return result;
  }

  public boolean mIsInit;
  public String mScreenResolution; // 屏幕分辨率
  public long mAppTotalMemory; // 每个应用APP总内存
  public String mAppVersionName; // App版本Name
  public int mAppVersionCode; // App版本Code
  public String mPhoneDeviceId; // 用户的设备号
  public String mPhoneOperator; // 运营商
  public long mPhoneTotalMemory; // 手机总内存
  public String mSystemVersion; // 用户的手机系统版本
  public String mPhoneModel; // 手机型号
  public String mManufacturer; // 手机厂商
  public String mAppChannel; // 渠道号

  public static KDeviceMeta sInstance;

  public KDeviceMeta() {
    mIsInit = false;
  }
}
