/*
 * Picks the first settings screen the device can open for this app's notifications and returns
 * null when none resolves. It tries the API 26 notification page, then the older extras-based
 * page, then the app details page. The public methods launch that intent, report whether one
 * exists, or ask whether notifications are enabled.
 */
package app.storage

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat

/**
 * desc 应用跳转到自己的权限设置页面
 **/
object NotificationSettingsHelper {


        fun openNotificationSettings(activity: Activity) {
            createSettingsIntent(activity)?.let {
                activity.startActivity(it)
            }
        }



    fun isNotificationEnabled(context: Context): Boolean {
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }


    fun canOpenSettings(context: Context): Boolean {
        return createSettingsIntent(context) != null
    }

    /**
     * Each candidate is returned only if resolveActivity finds a handler. So on an API 26+ device
     * lacking the first page, the next branch is still tried.
     */
    private fun createSettingsIntent(context: Context): Intent? {
        // Android 8.0+：应用通知设置
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            if (resolvable(context, intent)) return intent
        }

        // Android 5.0-7.1
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val intent = Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                .putExtra("app_package", context.packageName)
                .putExtra("app_uid", context.applicationInfo.uid)
            if (resolvable(context, intent)) return intent
        }

        // 低版本/部分 ROM 兜底：应用详情页
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.fromParts("package", context.packageName, null))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Only this fallback adds FLAG_ACTIVITY_NEW_TASK. A null result here makes
        // openNotificationSettings do nothing.
        return if (resolvable(context, intent)) intent else null

    }
    private fun resolvable(context: Context, intent: Intent): Boolean {
        return context.packageManager.resolveActivity(intent, 0) != null
    }
}
