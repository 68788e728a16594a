/*
 * Helpers that open this app's notification settings screen and report whether its notifications
 * are enabled. Both live in the companion object, so they are called on the class without an
 * instance.
 */
package app.push

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat

class PushUtils {
    companion object {
        fun openNotificationSettings(context: Context) {
            val intent = Intent()
            // API 26 and above use EXTRA_APP_PACKAGE. API 21 to 25 send the same action with
            // "app_package" and "app_uid" extras. Older versions fall back to the app details
            // screen, addressed by a package: URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra("app_package", context.packageName)
                intent.putExtra("app_uid", context.applicationInfo.uid)
            } else {
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                intent.data = Uri.fromParts("package", context.packageName, null)
            }
            // NEW_TASK lets this start from a non-Activity context such as the application
            // context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        fun areNotificationsEnabled(context: Context): Boolean {
            var isOpened = false
            // Any exception is printed and reported as false, so callers cannot tell a failure
            // from notifications being disabled.
            try {
                isOpened = NotificationManagerCompat.from(context).areNotificationsEnabled()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return isOpened
        }
    }
}
