/*
 * Two static Android helpers: one hands a prefilled SMS to whichever activity handles an smsto:
 * intent, the other checks whether a package name resolves through the package manager.
 */
package app.storage;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

public class AppUtils {
  // 发送短信
  public static void sendSms(Context context, String number, String info) {
    Intent sendIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + number));
    sendIntent.putExtra("sms_body", info);
    context.startActivity(sendIntent);
  }

  /**
   * 判断apk是否安装
   */
  public static boolean isAppInstalled(Context mContext, String packageName) {
    // Null or empty names return false without querying the package manager.
    if (TextUtils.isEmpty(packageName)) {
      return false;
    }

    PackageInfo packageInfo = null;
    try {
      // An unknown package throws NameNotFoundException, which is caught, so packageInfo stays
      // null and false is returned.
      packageInfo = mContext.getPackageManager().getPackageInfo(packageName, 0);
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }

    return packageInfo != null;
  }
}
