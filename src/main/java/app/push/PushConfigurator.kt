/*
 * Configures and starts the push service. enablePushServices first installs a default notification
 * builder, then switches each vendor proxy on or off, and finally starts the service. Vendor
 * credentials and the api_key value are read from the application's manifest meta-data. enablePush
 * turns all five vendors on. If the app's notifications are off, the launch task level is then set
 * through setLaunchTaskLevel(false).
 */
package app.push

import android.content.Context
import android.content.pm.PackageManager
import app.storage.NotificationSettingsHelper
import com.baidu.baike.R
import com.baidu.android.pushservice.BasicPushNotificationBuilder
import com.baidu.android.pushservice.PushManager
import com.baidu.android.pushservice.PushNotificationBuilder

object PushConfigurator {

    const val API_KEY_META = "api_key"

    const val MI_APP_ID_KEY = "mi_push_app_id"
    const val MI_APP_KEY_KEY = "mi_push_app_key"

    const val OPPO_APP_KEY_KEY = "oppo_push_app_key"
    const val OPPO_APP_SECRET_KEY = "oppo_push_app_secret"

    const val MEIZU_APP_ID_KEY = "meizu_push_app_id"
    const val MEIZU_APP_KEY_KEY = "meizu_push_app_key"

    /**
     * The icon comes from the application icon, and the channel id and name from string resources,
     * so those resources must exist.
     */
    private fun configureNotificationBuilder(context: Context) {
        val notificationBuilder: PushNotificationBuilder = BasicPushNotificationBuilder()
        notificationBuilder.setStatusbarIcon(context.applicationInfo.icon)
        notificationBuilder.setChannelId(
            context.resources.getString(R.string.push_notification_channel_id)
        )
        notificationBuilder.setChannelName(
            context.resources.getString(R.string.push_notification_channel_name)
        )
        PushManager.setDefaultNotificationBuilder(context, notificationBuilder)
    }

    fun enablePush(context: Context) {
        enablePushServices(context, true, true, true, true, true)
    }

    fun enablePushServices(
        context: Context,
        isHuawei: Boolean,
        isXiaomi: Boolean,
        isOppo: Boolean,
        isVivo: Boolean,
        isMeizu: Boolean
    ) {
        // The default builder is installed before any proxy is enabled or the service is started.
        configureNotificationBuilder(context)

        PushManager.enableHuaweiProxy(context, isHuawei)
        PushManager.enableVivoProxy(context, isVivo)

        PushManager.enableXiaomiProxy(
            context, isXiaomi,
            readMetaData(context, MI_APP_ID_KEY),
            readMetaData(context, MI_APP_KEY_KEY)
        )

        PushManager.enableOppoProxy(
            context, isOppo,
            readMetaData(context, OPPO_APP_KEY_KEY),
            readMetaData(context, OPPO_APP_SECRET_KEY)
        )

        PushManager.enableMeizuProxy(
            context, isMeizu,
            readMetaData(context, MEIZU_APP_ID_KEY),
            readMetaData(context, MEIZU_APP_KEY_KEY)
        )

        // The api key comes from the same meta-data lookup, so it can be null if the key is
        // missing or empty if there is no meta-data bundle.
        PushManager.startWork(context, 0, readMetaData(context, API_KEY_META))

        if (!NotificationSettingsHelper.isNotificationEnabled(context)) {
            setLaunchTaskLevel(context, false)
        }
    }

    /**
     * The package manager is queried again on every call, so one enablePushServices run performs
     * seven lookups. A NameNotFoundException from getApplicationInfo is not caught here.
     */
    private fun readMetaData(context: Context, key: String): String? {
        val ai = context.packageManager.getApplicationInfo(
            context.packageName, PackageManager.GET_META_DATA
        )
        // Without a meta-data bundle the result is empty; a missing key stays null
        val metaData = ai.metaData
        return if (metaData != null) metaData.getString(key) else ""
    }

    /**
     * Maps enable=true to level 0 and false to level 1. For example, enablePushServices passes
     * false when notifications are off, so level 1 is sent.
     */
    fun setLaunchTaskLevel(context: Context, enable: Boolean) {
        PushManager.setPushLaunchTaskLevel(
            if (!enable) 1 else 0,
            context
        )
    }
}
